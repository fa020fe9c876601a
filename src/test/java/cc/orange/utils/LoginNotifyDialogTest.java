package cc.orange.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cc.orange.R;
import cc.orange.mainView.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginNotifyDialogTest {

    @Test
    public void buttonsCallBackAndCloseLinksOpenAgreements() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        for (int id : new int[]{R.id.ln_sure, R.id.ln_cancle}) {
            LoginNotifyDialog dialog = new LoginNotifyDialog(activity);
            dialog.setOnClickListener(v -> clicked.add(v.getId()));
            dialog.show();
            dialog.dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of(R.id.ln_sure, R.id.ln_cancle), clicked);

        TextView text = new LoginNotifyDialog(activity).dialog.findViewById(R.id.ln_text);
        LinkSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), LinkSpan.class);
        assertEquals(4, links.length);
        String[][] expected = {{"服务协议", "xieyi70"}, {"隐私政策", "yonghu70"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][0], intent.getStringExtra("title"));
            assertEquals(true, intent.getStringExtra("url").endsWith("code=" + expected[i][1]));
        }
    }
}
