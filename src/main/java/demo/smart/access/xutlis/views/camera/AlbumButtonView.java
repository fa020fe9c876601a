/*
 * Draws the album icon as a fixed-size square button with a white anti-aliased stroke paint. The
 * two-argument constructor must be used, because it alone sets the size, stroke width and paint
 * that onMeasure and onDraw read. Each draw converts the album drawable to a bitmap and places it
 * at an inset equal to the stroke width.
 */
package demo.smart.access.xutlis.views.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.R;
import app.permission.BitmapUtil;
import androidx.core.content.ContextCompat;

public class AlbumButtonView extends View {
    private int size;
    private float strokeWidth;
    private int centerX;
    private int centerY;
    private Context context;
    private Paint paint;
    Path path;

    public AlbumButtonView(Context context) {
        super(context);
    }

    public AlbumButtonView(Context context, int size) {
        this(context);
        this.context = context;
        this.size = size;
        centerX = centerY = size / 2;
        // The stroke width is one fifteenth of the side; for example, size 150 gives 10 px, which
        // is also the bitmap's left and top offset in onDraw.
        strokeWidth = size / 15f;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bm = BitmapUtil.toBitmap(ContextCompat.getDrawable(context, R.mipmap.camera_album));
        canvas.drawBitmap(bm, strokeWidth, strokeWidth, paint);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so the parent cannot stretch or shrink the button below
        // or above size by size.
        setMeasuredDimension(size, size);
    }

}
