/*
 * Shows the gender popup three times over the activity's decor view and taps a different one of
 * its three items each time. After each tap it checks that the popup closed. It also checks that
 * the listener received one value per tap, in tap order. The first choice's label comes from the
 * caller, while the values the listener receives are expected to differ from those labels.
 */
package cc.orange.utils.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import java.util.ArrayList;
import java.util.List;

import cc.orange.R;

@RunWith(RobolectricTestRunner.class)
public class GenderSelectPopupTest {

    @Test
    public void eachChoiceReportsItsGender() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        List<String> picked = new ArrayList<>();
        // Each of the three choice callbacks adds its value, so the list records both order and
        // count.
        GenderSelectPopup.Listener listener = new GenderSelectPopup.Listener() {
            public void onShow() { }
            public void onMenPicked(String gender) { picked.add(gender); }
            public void onWomenPicked(String gender) { picked.add(gender); }
            public void onCancel(String gender) { picked.add(gender); }
        };
        for (int id : new int[]{R.id.item_popu_men, R.id.item_popu_women, R.id.item_popu_cancle}) {
            // A new popup is shown for each item, since each tap closes the one that is showing.
            GenderSelectPopup.showGenderSelectPopup(activity, root, listener, "男生", "女生");
            // The application shadow tracks the most recent PopupWindow, which is the one just
            // shown.
            View content = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals("男生", ((TextView) content.findViewById(R.id.item_popu_men)).getText().toString());
            content.findViewById(id).performClick();
            assertEquals(false, shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        }
        // Men, women, then cancel, matching the loop's order; cancel reports its own value rather
        // than a gender.
        assertEquals(List.of("男", "女", "请选择"), picked);
    }
}
