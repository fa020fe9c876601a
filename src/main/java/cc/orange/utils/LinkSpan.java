/*
 * Clickable span whose click does nothing and whose drawing shows the text bold in a fixed color,
 * with no underline or shadow.
 */
package cc.orange.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The parent sets the link color and an underline first; the lines below overwrite both,
        // so they must come after this call.
        super.updateDrawState(paint);
        //设置文字颜色
        paint.setColor(Color.parseColor("#FE5EDA"));
        //设置字形
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 去掉下划线
        paint.setUnderlineText(false);
        paint.clearShadowLayer();
    }
}
