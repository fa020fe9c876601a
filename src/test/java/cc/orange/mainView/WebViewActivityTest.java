/*
 * Launches the web page screen through Robolectric with a title and a URL in the intent extras. It
 * then checks that the title view shows that title and that the WebView loaded exactly that URL
 * with mixed content never allowed. Finally it checks that the back control finishes the activity.
 */
package cc.orange.mainView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cc.orange.R;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void opensTheGivenUrlUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "服务协议").putExtra("url", "http://127.0.0.1:8081/system/xy/detail?code=xieyi70");
        // setup() takes the activity through create, start and resume, so the views exist and the
        // first load has run before the asserts.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("服务协议", ((TextView) activity.findViewById(R.id.tv_web_title)).getText().toString());
        WebView web = activity.findViewById(R.id.web);
        // The shadow records the last URL handed to the WebView; nothing is fetched.
        assertEquals("http://127.0.0.1:8081/system/xy/detail?code=xieyi70", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        activity.findViewById(R.id.step_back).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
