/*
 * Checks with Robolectric that every layout listed in LAYOUTS yields its generated data-binding
 * class with all of that class's view fields filled, and that the string ids held in AppResources
 * resolve to the expected resource names. Layouts are bound one after another in a single
 * activity, and the layout's resource name decides whether it is bound with setContentView or
 * inflated detached.
 */
package cc.orange.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.AppResources;
import cc.orange.R;

/**
 * Robolectric supplies the resources, inflater and activity that the bindings are created with.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {
    /**
     * Each row pairs a layout id with the binding class that layout must produce; row[0] is
     * unboxed through Integer and row[1] is cast to Class, so both positions must keep these
     * types.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_a12_con, ActivityA12ConBinding.class},
            {R.layout.activity_a12_info, A12InfoBinding.class},
            {R.layout.activity_a12_login, ActivityA12LoginBinding.class},
            {R.layout.activity_convekf, ActivityConvekfBinding.class},
            {R.layout.activity_conversation_list, ConversationListBinding.class},
            {R.layout.activity_conversation_list_a2, ConversationListAltBinding.class},
            {R.layout.activity_fate_shake, FateShakeBinding.class},
            {R.layout.activity_info_msg, InfoMsgBinding.class},
            {R.layout.activity_kf_a2, KfA2Binding.class},
            {R.layout.activity_login, ActivityLoginBinding.class},
            {R.layout.activity_main, ActivityMainBinding.class},
            {R.layout.activity_main_a21, ActivityMainA21Binding.class},
            {R.layout.activity_mate, ActivityMateBinding.class},
            {R.layout.activity_recycle_bin, ActivityRecycleBinBinding.class},
            {R.layout.activity_shell_like, ShellLikeBinding.class},
            {R.layout.activity_shell_note, ShellNoteBinding.class},
            {R.layout.activity_web_view, ActivityWebViewBinding.class},
            {R.layout.fragment_a12_msg_list, MsgListBinding.class},
            {R.layout.fragment_a12_set, SettingsBinding.class},
            {R.layout.fragment_discover2, DiscoverBinding.class},
            {R.layout.fragment_face_a1, FaceFragmentBinding.class},
            {R.layout.fragment_home, FragmentHomeBinding.class},
            {R.layout.fragment_message, FragmentMessageBinding.class},
            {R.layout.fragment_mine, FragmentMineBinding.class},
            {R.layout.fragment_msg, FragmentMsgBinding.class},
            {R.layout.fragment_msg_list, FragmentMsgListBinding.class},
            {R.layout.view_empty, ViewEmptyBinding.class}
    };

    /** Activities bind through setContentView, fragments through inflate(inflater, id, container, false). */
    @Test
    public void eachLayoutGivesItsBindingWithEveryViewSet() throws Exception {
        // One started activity serves every row, and each activity_ layout replaces the previous
        // content through setContentView.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Parent for the fragment layouts, so their root layout params are resolved; with
        // attachToParent false nothing is ever added to it.
        FrameLayout container = new FrameLayout(activity);
        for (Object[] row : LAYOUTS) {
            int layout = (Integer) row[0];
            Class<?> type = (Class<?>) row[1];
            // The entry name, for example activity_main or fragment_home, picks the binding path
            // below and labels every failure message.
            String name = activity.getResources().getResourceEntryName(layout);
            ViewDataBinding binding = name.startsWith("activity_")
                    ? DataBindingUtil.setContentView(activity, layout)
                    : DataBindingUtil.inflate(LayoutInflater.from(activity), layout, container, false);
            // A layout bound to a different generated class fails here, with the layout name as
            // the message.
            assertTrue(name, type.isInstance(binding));
            // getDeclaredFields covers only the fields declared on the binding class itself, not
            // those inherited from ViewDataBinding; any of them typed as View or a View subclass
            // must be non-null, and a null one fails with a message such as
            // activity_main.fieldName.
            for (Field field : type.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    /** AppResources holds string ids as constants; public.xml keeps them on the same strings. */
    @Test
    public void appResourcesIdsNameTheirStrings() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Compares the resource entry name behind each constant, so a constant that drifted to
        // another id fails even if that id is a valid string.
        assertEquals("app_name", resources.getResourceEntryName(AppResources.Strings.app_name));
        assertEquals("ijkplayer_dummy", resources.getResourceEntryName(AppResources.Strings.ijkplayer_dummy));
    }
}
