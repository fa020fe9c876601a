/*
 * Tests the login notice dialog. Each of its two buttons must dismiss the dialog and pass the
 * clicked view to the listener. The notice text holds clickable link spans that start the web page
 * screen with a title and a URL ending in a code. Links are checked two ways: once by a real tap
 * routed through the TextView's touch handling, and once by calling the spans directly. Started
 * activities are read from the activity shadow's queue, so each check consumes the intent it
 * reads.
 */
package cc.orange.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import cc.orange.R;
import cc.orange.mainView.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginNotifyDialogTest {

    /** Taps the link through the TextView's movement method, as a finger would, and checks the page it opens; needs native graphics, as legacy graphics place no text. */
    public static void tapOpensAgreement(Activity activity, TextView text, String link, String title) {
        // A fixed 1000-pixel width gives the text a layout; without it getLayout() would be null
        // and no offset could be mapped to a point.
        text.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        text.layout(0, 0, 1000, text.getMeasuredHeight());
        Layout layout = text.getLayout();
        // Two characters past the start of the link text lands inside the span rather than on its
        // edge.
        int offset = text.getText().toString().indexOf(link) + 2;
        float x = layout.getPrimaryHorizontal(offset) + text.getTotalPaddingLeft();
        // One pixel below the line's top keeps the point within the line that holds the offset.
        float y = layout.getLineTop(layout.getLineForOffset(offset)) + text.getTotalPaddingTop() + 1;
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point and time form a tap; the link fires on the up
        // event.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            text.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, WebViewActivity.class), intent.getComponent());
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void buttonsCallBackAndCloseLinksOpenAgreements() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        // A fresh dialog is built for each button, since a click dismisses the dialog it belongs
        // to.
        for (int id : new int[]{R.id.ln_sure, R.id.ln_cancle}) {
            LoginNotifyDialog dialog = new LoginNotifyDialog(activity);
            dialog.setOnClickListener(v -> clicked.add(v.getId()));
            dialog.show();
            dialog.dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        // The order shows the listener got the sure button first and then cancel, with one call
        // each.
        assertEquals(List.of(R.id.ln_sure, R.id.ln_cancle), clicked);

        TextView text = new LoginNotifyDialog(activity).dialog.findViewById(R.id.ln_text);
        tapOpensAgreement(activity, text, "《服务协议》", "服务协议");
        LinkSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), LinkSpan.class);
        // Of the four spans, only the first two are checked below, in order.
        assertEquals(4, links.length);
        String[][] expected = {{"服务协议", "xieyi70"}, {"隐私政策", "yonghu70"}};
        for (int i = 0; i < 2; i++) {
            // Calling onClick directly skips touch handling and tests the span's target alone;
            // each pass reads the next queued intent.
            links[i].onClick(text);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][0], intent.getStringExtra("title"));
            assertEquals(true, intent.getStringExtra("url").endsWith("code=" + expected[i][1]));
        }
    }
}
