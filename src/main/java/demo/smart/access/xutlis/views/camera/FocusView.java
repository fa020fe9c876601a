/*
 * Draws a square focus frame in translucent green with a 4 px stroke, plus a short tick pointing
 * inward from the middle of each edge. The side length is one third of the screen width, taken
 * when the field is initialised. onMeasure forces that size and computes the centre and half-side
 * that onDraw uses for the frame, so drawing relies on measuring having happened first.
 */
package demo.smart.access.xutlis.views.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.permission.ScreenUtil;

public class FocusView extends View {
    private Paint paint;

    /**
     * For example, a 1080 px wide screen gives a 360 px square.
     */
    private int size = ScreenUtil.getScreenWidth() / 3;
    private int halfSize;
    private int centerX;
    private int centerY;

    public FocusView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(
                centerX - halfSize,
                centerY - halfSize,
                centerX + halfSize,
                centerY + halfSize,
                paint
        );
        // Each tick is size / 10 long, for example 36 px for a 360 px view. Ticks start 2 px in
        // from the edge so that they begin on the frame line.
        canvas.drawLine(2, getHeight() / 2, size / 10, getHeight() / 2, paint);
        canvas.drawLine(getWidth() - 2, getHeight() / 2, getWidth() - size / 10, getHeight() / 2, paint);
        canvas.drawLine(getWidth()/2, 2, getWidth()/2, size / 10, paint);
        canvas.drawLine(getWidth()/2, getHeight() - 2, getWidth()/2, getHeight() - size / 10, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size, size);
        centerX = (int)(size / 2.0);
        centerY = (int)(size / 2.0);
        // The half-side is 2 px less than half the view so the 4 px stroke stays inside the
        // bounds: size 360 gives centre 180, half-side 178 and a frame from 2 to 358.
        halfSize = (int)(size / 2.0) - 2;
    }

    public FocusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public FocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xee16ae16);		//	画笔颜色
        paint.setStrokeWidth(4f);		//	画笔宽度
        paint.setStyle(Paint.Style.STROKE);
    }


}
