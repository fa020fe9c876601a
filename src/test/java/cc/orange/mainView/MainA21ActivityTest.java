/*
 * Starts MainA21Activity through its launcher entry and drives its three ViewPager2 pages: chats,
 * tree hole and settings. It also works the popups and alert dialogs these pages open. Results are
 * checked in views, started intents, toasts, the sticky SuerInfosEntity event and server replies
 * fetched through call. The pages reuse view ids, so view() first finds the page's fragment by
 * class and only then looks up the id. Tests that need the loaded profile go through settings(),
 * which waits until the nickname appears before acting.
 */
package cc.orange.mainView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.permission.SpUtils;
import cc.orange.BackendTest;
import cc.orange.R;
import cc.orange.entity.SuerInfosEntity;

/** The second skin, started from its own launcher entry, against the backend stand-in. */
public class MainA21ActivityTest extends BackendTest {

    /**
     * Set by start(); every helper reads views and started intents from it.
     */
    private MainA21Activity main;

    /**
     * Finds MainA21Activity among the package's launcher activities and starts it with that same
     * launcher intent. It returns only once the pager rests on page 1, the tree hole, which is
     * where this screen opens.
     */
    private MainA21Activity start() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String entry = null;
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.equals(MainA21Activity.class.getName())) entry = info.activityInfo.name;
        }
        main = open(MainA21Activity.class, launcher.setClassName(app, entry));
        waitUntil(() -> pager().getCurrentItem() == 1);
        return main;
    }

    private ViewPager2 pager() {
        return main.findViewById(R.id.home_framel);
    }

    /** A view of the given page (0 chats, 1 tree hole, 2 settings): the pages share some ids. */
    private <T extends View> T view(int page, int id) {
        // The page index selects a fragment class: an index outside 0..2 throws, and a page whose
        // fragment is not yet created fails with the AssertionError below.
        Class<?> type = new Class<?>[]{MsgListFragment.class, FaceFragment.class, SettingsFragment.class}[page];
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.requireView().findViewById(id);
        }
        throw new AssertionError("page " + page + " not created");
    }

    private RecyclerView list(int page) {
        return view(page, R.id.home_recycler);
    }

    private String rowText(int page, int row, int id) {
        RecyclerView list = list(page);
        // A fixed measure and a 1000×2000 layout make the RecyclerView bind its rows. Without
        // them, findViewHolderForAdapterPosition has no holder to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private View popup(int id) {
        // Reads the most recently shown popup window of the whole application, so the caller must
        // open the popup first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static int idOf(String token) throws IOException {
        return info(token).getAsJsonObject("data").get("id").getAsInt();
    }

    private static JsonObject info(String token) throws IOException {
        return JsonParser.parseString(call("app/user/info", token, null)).getAsJsonObject();
    }

    private Intent started() {
        // Each call consumes one started intent, so consecutive calls return consecutive launches.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startsOnTheTreeHoleAndSwitchesTabs() throws Exception {
        String peer = signIn("tabs-peer");
        String me = signIn("tabs");
        // The peer sends one message to the signed-in user, so the chats page must show exactly
        // one row.
        call("app/chat/save", peer, "{\"womanId\":\"" + idOf(me) + "\",\"chat\":\"在吗\",\"type\":\"0\"}");
        start();
        main.findViewById(R.id.home_rel1).performClick();
        assertEquals(0, pager().getCurrentItem());
        waitUntil(() -> list(0).getAdapter().getItemCount() == 1);
        assertEquals("在吗", rowText(0, 0, R.id.item_home_chat));
        // A chat row opens A12ConversationListActivity with type_t "0"; tree-hole rows pass "1",
        // as the tree-hole list test checks.
        list(0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = started();
        assertEquals(A12ConversationListActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("0", chat.getStringExtra("type_t"));

        pager().setCurrentItem(2);
        // Pages 1 and 2 both use msglist_title2, which only view()'s lookup by fragment class
        // tells apart.
        assertEquals("树洞", ((TextView) view(1, R.id.msglist_title2)).getText().toString());
        assertEquals("我的", ((TextView) view(2, R.id.msglist_title2)).getText().toString());
        ImageView settingsIcon = main.findViewById(R.id.home_img3);
        // After switching to page 2, the settings tab icon must be the selected drawable
        // icon_a21_img2_c.
        assertEquals(R.drawable.icon_a21_img2_c, shadowOf(settingsIcon.getDrawable()).getCreatedFromResId());
        main.findViewById(R.id.home_rel2).performClick();
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void loggedOutTapsOpenTheSecondSkinsLogin() throws Exception {
        start();
        // While logged out, both the chats-page button and the settings logout row toast and open
        // A12LoginActivity.
        view(0, R.id.msg_rel4).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(A12LoginActivity.class.getName(), started().getComponent().getClassName());
        main.findViewById(R.id.set_a12_rel6).performClick();
        assertEquals(A12LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void treeHoleListShowsWhatIsPickedUp() throws Exception {
        call("app/hole/add", signIn("hole-a"), "{\"sendContent\":\"第一条\"}");
        String second = signIn("hole-b");
        // The last account signed in is the one the screen uses; hole-me's token is not needed by
        // the test itself.
        signIn("hole-me");
        start();
        waitUntil(() -> list(1).getAdapter().getItemCount() == 1);
        assertEquals("第一条", rowText(1, 0, R.id.item_home_chat));

        call("app/hole/add", second, "{\"sendContent\":\"第二条\"}");
        // A second message is thrown after start, so only a new pick-up through shell_recives
        // brings it in. The newer message is listed first, at row 0.
        main.findViewById(R.id.shell_recives).performClick();
        waitUntil(() -> list(1).getAdapter().getItemCount() == 2);
        assertEquals("第二条", rowText(1, 0, R.id.item_home_chat));
        list(1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1", started().getStringExtra("type_t"));
    }

    @Test
    public void aThrownMessageIsPickedUpByAnother() throws Exception {
        signIn("thrower");
        start();
        // The throw popup takes the text and confirms with item_disc_popup_text2. Another account
        // then collects it over the API and finds it as the first type=1 chat.
        main.findViewById(R.id.shell_shellike).performClick();
        ((TextView) popup(R.id.item_disc_popup_eidt1)).setText("树洞你好");
        popup(R.id.item_disc_popup_text2).performClick();
        waitUntil(() -> "已扔进树洞".equals(ShadowToast.getTextOfLatestToast()));
        String other = signIn("catcher");
        assertEquals(0, JsonParser.parseString(call("app/hole/collect", other, "{}")).getAsJsonObject().get("code").getAsInt());
        String list = call("app/chat/list?type=1", other, null);
        assertEquals("树洞你好", JsonParser.parseString(list).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("dataList").get(0).getAsJsonObject().get("chat").getAsString());
    }

    /** The settings page once the profile has loaded. */
    private void settings() throws InterruptedException {
        start();
        main.findViewById(R.id.home_rel3).performClick();
        // Accounts from signIn are expected to carry the nickname 小橙, so seeing it here means the
        // profile has loaded.
        waitUntil(() -> ((TextView) main.findViewById(R.id.set_text1)).getText().toString().equals("小橙"));
    }

    @Test
    public void treeHoleViewRecreatedRegistersAgainAndShowsTheUser() throws Exception {
        signIn("a12-again");
        settings();
        // The rebuilt FaceFragment view must show the sex mark and nickname again, which needs the
        // fragment to register for the profile afresh.
        View view = recreateView(main, FaceFragment.class);
        assertEquals("♂ 小橙", ((TextView) view.findViewById(R.id.face1_text2)).getText().toString());
    }

    @Test
    public void profileReplyAfterTheScreenIsLeftIsDropped() throws Exception {
        signIn("a12-leave");
        settings();
        EventBus.getDefault().post("getsus"); // the settings page loads the profile again
        close(main); // and is left before the reply comes
        // No assertion follows: the test passes when settle() ends without the late reply breaking
        // anything.
        settle();
    }

    @Test
    public void nicknameIsChangedThroughNicknameDialog() throws Exception {
        String token = signIn("a12-nickname");
        settings();
        main.findViewById(R.id.set_text2).performClick();
        ((TextView) popup(R.id.name_edit)).setText(" 新名字 ");
        popup(R.id.name_sure).performClick();
        waitUntil(() -> ((TextView) main.findViewById(R.id.set_text1)).getText().toString().equals("新名字"));
        assertEquals("新名字", info(token).getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void accountThenPasswordAreSetThroughEditDialog() throws Exception {
        signIn("a12-account");
        settings();
        main.findViewById(R.id.set_a12_rel1).performClick();
        ((TextView) popup(R.id.account_edit)).setText("13900000021");
        ((TextView) popup(R.id.account_password)).setText("old");
        popup(R.id.account_sure).performClick();
        // Completion is detected through the sticky SuerInfosEntity, whose userName becomes the
        // new account.
        waitUntil(() -> "13900000021".equals(EventBus.getDefault().getStickyEvent(SuerInfosEntity.class).getData().getUserName()));

        main.findViewById(R.id.set_a12_rel2).performClick();
        // The second opening only changes the password, so the account field is disabled. A login
        // with the new password must then return code 0.
        assertFalse(popup(R.id.account_edit).isEnabled());
        ((TextView) popup(R.id.account_password)).setText("new");
        popup(R.id.account_sure).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String login = call("app/user/userLogin", null, "{\"userName\":\"13900000021\",\"passWord\":\"new\"}");
        assertEquals(0, JsonParser.parseString(login).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void accountIsDeletedFromEditDialog() throws Exception {
        String token = signIn("a12-delete");
        settings();
        main.findViewById(R.id.set_a12_rel1).performClick();
        popup(R.id.account_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> "账号注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先登录", ((TextView) main.findViewById(R.id.set_text1)).getText().toString());
        assertEquals(401, info(token).get("code").getAsInt());
    }

    @Test
    public void teenModeIsTurnedOnThroughTheAgeCheck() throws Exception {
        String token = signIn("a12-teen");
        settings();
        main.findViewById(R.id.set_a12_rel5).performClick();
        popup(R.id.picker_teen).performClick();
        // Choosing picker_teen in the age-check popup turns the teen switch on and sets
        // isTeenagers to "1" on the server.
        waitUntil(((Switch) main.findViewById(R.id.set_a12_switch2))::isChecked);
        assertEquals("1", info(token).getAsJsonObject("data").get("isTeenagers").getAsString());
    }

    @Test
    public void logoutReturnsTheTabToLoggedOut() throws Exception {
        signIn("a12-logout");
        settings();
        main.findViewById(R.id.set_a12_rel6).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> "账号已退出".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先登录", ((TextView) main.findViewById(R.id.set_text1)).getText().toString());
        // Logging out also clears the isLogin_hr flag in preferences.
        assertFalse(new SpUtils().getBoolean("isLogin_hr", false));
    }
}
