/*
 * Draws a TextView's text itself, one line per row, using the line breaks the platform Layout
 * chose. onMeasure runs the base measure, copies each layout line into lines, measures the glyph
 * bounds of the whole text into textBounds and sets the view size from them. onDraw then paints
 * each stored line with a row step of the bounds height plus line spacing. onDraw reads lines, so
 * a measure pass with a non-null layout must come first.
 */
package cc.orange.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 组件
 */
public class LineWrapTextView extends AppCompatTextView {

    private final String tag = LineWrapTextView.class.getSimpleName();

    private TextPaint paint;
    private String[] lines;
    private Rect textBounds;
    /**
     * -1 means not captured yet; captureLayoutWidth keeps the first layout width it sees and every
     * later measure reuses it.
     */
    private int layoutWidth = -1;
    private float lineSpacingExtra = 0;
    private float lineSpacingMultiplier = 1.0f;

    public LineWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = getPaint();
        textBounds = new Rect();
        lineSpacingExtra = getLineSpacingExtra();
        lineSpacingMultiplier = getLineSpacingMultiplier();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int textHeight = textBounds.bottom - textBounds.top;

        float lineOffset = lineSpacingExtra * lineSpacingMultiplier;

        for (int i = 0; i < lines.length; i++) {
            String lineStr = lines[i];
            Log.e(tag, "LINE[" + (i + 1) + "]=" + lineStr);
            // Row i's baseline is (height + offset) * i minus textBounds.top, which is negative
            // above the baseline. E.g. top -30, bottom 8, extra 4, multiplier 1: height 38, offset
            // 4, so row 0 sits at 30 and row 1 at 72.
            canvas.drawText(lineStr, 0, (textHeight + lineOffset) * i - textBounds.top, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        if (layout != null) {
            String text = TextUtils.isEmpty(getText()) ? "" : getText().toString();
            int textLen = text.length();

            // The bounds cover the whole string as one run, so their height is the glyph extent of
            // all the text and serves as every row's height.
            paint.getTextBounds(text, 0, textLen, textBounds);
            paint.setTextSize(getTextSize());
            paint.setColor(getCurrentTextColor());

            splitLines(layout);

            int lineHeight = textBounds.bottom - textBounds.top;

            captureLayoutWidth(layout);

            int[] measuredDimension = computeMeasuredSize(widthMeasureSpec, heightMeasureSpec,
                    layoutWidth, layout.getLineCount(), lineHeight);
            setMeasuredDimension(measuredDimension[0], measuredDimension[1]);
        }
    }

    private void captureLayoutWidth(Layout layout) {
        if (layoutWidth < 0) {
            layoutWidth = layout.getWidth();
        }
    }

    /**
     * Width is the captured layout width minus the left bound unless the width spec is EXACTLY;
     * height is lines times row height plus one spacing gap per extra line unless the height spec
     * is EXACTLY. E.g. 3 lines of 38 px, extra 4, multiplier 1: 114 + (int)(4 * 2) = 122.
     */
    private int[] computeMeasuredSize(int widthMeasureSpec, int heightMeasureSpec,
                                      int layoutWidth, int lineCount, int textHeight) {

        int widthMeasureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMeasureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int retWidth = layoutWidth - textBounds.left; // Eliminate spaces on the left
        int retHeight = lineCount * textHeight;

        if (widthMeasureSpecMode == MeasureSpec.EXACTLY) {
            retWidth = widthMeasureSpecSize;
        }

        if (heightMeasureSpecMode == MeasureSpec.EXACTLY) {
            retHeight = heightMeasureSpecSize;
        } else if (lineCount > 1) {
            float factor = lineSpacingExtra * lineSpacingMultiplier;
            retHeight += (int) (factor * (lineCount - 1));
        }

        return new int[]{retWidth, retHeight};
    }

    private void splitLines(Layout layout) {
        lines = new String[layout.getLineCount()];
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            lines[i] = getText().subSequence(lineStart, lineEnd).toString();
        }
    }

    public LineWrapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
