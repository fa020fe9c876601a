/*
 * Builds a consent dialog whose text is HTML with links, and makes each link open in the app's
 * WebViewActivity instead of being handled as a plain URL. The constructor inflates the layout,
 * converts the HTML through buildClickableText, and points both buttons at this class.
 * buildClickableText passes each link span to setLinkSpan, which swaps it for a LinkSpan that
 * chooses a page by matching text in the URL. A tap on either button reports to the inherited
 * clickListener and then closes the dialog.
 */
package cc.orange.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.orange.R;
import cc.orange.mainView.WebViewActivity;

public class LoginNotifyDialog extends CustomDialog implements View.OnClickListener {
    private TextView messageText;
    private TextView cancelButton;
    private TextView sureButton;

    public LoginNotifyDialog(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.item_logins_notify_dialog, null);
        showContent(contentView, 2);

        messageText = contentView.findViewById(R.id.ln_text);
        // The HTML has four anchors, two for each document, and each becomes a LinkSpan through
        // buildClickableText.
        messageText.setText(buildClickableText(context, "<font color=\"#666666\">请你务必审慎阅读、充分理解<font " +
                "><a href= http" +
                "://203.0.113.10:8081/system/xy/detail?code=xieyi70>《服务协议》</a ></font>和<font " +
                "><a href=http://203.0.113.10:8081/system/xy/detail?code=yonghu70>《隐私政策》</a ></font>各条款，包括但不限于:为了向你提供位置共享等服务。" +
                "<br/>我们需要收集你的当前位置信息、Android_ID、IMEI、设备MAC地址、唯一设备识别码、应用列表等个人信息。你可以在”我的”中变更、删除个人信息，也可在”个性设置”中阅读<font ><a href= http" +
                "://203.0.113.10:8081/system/xy/detail?code=xieyi70>《服务协议》</a ></font>和<font " +
                "><a href=http://203.0.113.10:8081/system/xy/detail?code=yonghu70>" +
                "《隐私政策》</a ></font>了解详细信息或通过您手机中的设置进行管理本软件权限。如你同意请点击”同意”开始接受我们的服务。<br/>" +
                "</font>"));
        // Without LinkMovementMethod, taps on the text never reach the LinkSpan click handlers, so
        // the links would not respond.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());

        cancelButton = contentView.findViewById(R.id.ln_cancle);
        sureButton = contentView.findViewById(R.id.ln_sure);
        // Both buttons share one handler, so the listener has to tell them apart by the view it
        // receives.
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    /**
     * Each URLSpan from the HTML is replaced by a LinkSpan over the same range with the same
     * flags. The span array is read before any span is added, so new spans are
     * not revisited.
     */
    public static CharSequence buildClickableText(Context context, String text) {
        Spanned spanned = Html.fromHtml(text);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
        URLSpan[] originalSpans = ssb.getSpans(0, spanned.length(), URLSpan.class);

        for (URLSpan span : originalSpans) {
            setLinkSpan(context, ssb, span);
        }
        return ssb;
    }

    @Override
    public void onClick(View view) {
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        clickListener.onClick(view);
        dismiss();
    }

    /**
     * Start, end and flags are read before the span is removed, because a detached span no longer
     * has a position in the builder.
     */
    public static void setLinkSpan(Context context, SpannableStringBuilder ssb, URLSpan span) {
        int start = ssb.getSpanStart(span);
        int end = ssb.getSpanEnd(span);
        int flags = ssb.getSpanFlags(span);

        LinkSpan linkSpan = new LinkSpan() {
            @Override
            public void onClick(View widget) {
                // The span's URL is used only to choose a page: a URL containing "yonghu" opens
                // the fixed privacy page, and one containing "xieyi" opens the fixed agreement
                // page. A URL containing neither does nothing, and "yonghu" is checked first if
                // both appear.
                if (span.getURL().contains("yonghu")) {
                    WebViewActivity.start2(context, "隐私政策", "http://203.0.113.10:8081/system/xy/detail?code=yonghu70");
                } else if (span.getURL().contains("xieyi")) {
                    WebViewActivity.start2(context, "服务协议", "http://203.0.113.10:8081/system/xy/detail?code=xieyi70");
                }
            }
        };
        // Removing the URLSpan first leaves only the LinkSpan over that range, so one tap fires
        // only one handler.
        ssb.removeSpan(span);
        ssb.setSpan(linkSpan, start, end, flags);
    }

}
