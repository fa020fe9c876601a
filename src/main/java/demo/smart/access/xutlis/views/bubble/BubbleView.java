/*
 * Draws a speech-bubble background behind its children: a padded rectangle, with corners rounded
 * by a CornerPathEffect, joined to a triangular arrow on one side. init reads optional XML
 * attributes into the static sizing fields and sets up a shadowed fill paint plus a second paint
 * copied from it. It also pads the layout so children sit inside the drawn body. setArrow records
 * the side and offset, which arrowMatrix turns into a rotation and translation of the prebuilt
 * arrow path on every onDraw. The sizing fields are static, so values read from one instance's
 * attributes apply to every instance created afterwards.
 */
package demo.smart.access.xutlis.views.bubble;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;

import app.R;
import app.permission.UiUtil;

public class BubbleView extends RelativeLayout {

    private final Path bubblePath = new Path();
    private final Path arrowPath = new Path();
    /**
     * Inset of the drawn body from the view edges, also used as the view padding; the arrow is
     * drawn inside this margin.
     */
    public static int padding = 30;
    public static int legHalfWidth = 30;
    public static float strokeWidth = 2f;
    public static float cornerRadius = 30f;
    public static int shadowColor = Color.argb(40, 60, 60, 60);
    /**
     * Smallest distance the arrow keeps from either end of its edge; with the defaults it is 30 +
     * 30 = 60.
     */
    public static float arrowOffset = padding + legHalfWidth; // 箭头偏移
    private final Paint strokePaint = new Paint(Paint.DITHER_FLAG);
    private Paint gradientPaint = null;
    /**
     * Arrow distance along its edge in pixels, set through setArrow and clamped in arrowMatrix.
     */
    private float arrowPosition = 1;
    private Direction arrowDirection = Direction.LEFT;
    /**
     * Stays white unless a nonzero colour resource is passed to the constructor.
     */
    private int fillColor = Color.WHITE;

    public BubbleView(Context context, @ColorRes int bgResID) {
        this(context, null, bgResID);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs, @ColorRes int bgResID) {
        if (bgResID != 0) {
            fillColor = UiUtil.getColor(bgResID);
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.bubble);
            try {
                padding = ta.getDimensionPixelSize(R.styleable.bubble_padding, padding);
                shadowColor = ta.getInt(R.styleable.bubble_shadowColor, shadowColor);
                legHalfWidth = ta.getDimensionPixelSize(R.styleable.bubble_halfBaseOfLeg, legHalfWidth);
                // Recomputed here because it is derived from the two values just read.
                arrowOffset = padding + legHalfWidth;
                strokeWidth = ta.getFloat(R.styleable.bubble_stroke_width, strokeWidth);
                cornerRadius = ta.getFloat(R.styleable.bubble_corner_radius_text, cornerRadius);
            } finally {
                if (ta != null) {
                    // recycle array
                    ta.recycle();
                }
            }
        }
        strokePaint.setColor(fillColor);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setPathEffect(new CornerPathEffect(cornerRadius));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, strokePaint);
        }
        // Copied before setShadowLayer, so the second pass draws no shadow. Its gradient runs from
        // fillColor to fillColor, which gives a solid fill.
        gradientPaint = new Paint(strokePaint);
        gradientPaint.setColor(Color.WHITE);
        gradientPaint.setShader(new LinearGradient(100, 0, 100, 200,
                fillColor, fillColor, Shader.TileMode.CLAMP));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, gradientPaint);
        }
        strokePaint.setShadowLayer(3, 1, 2, shadowColor);
        // Built once at construction from the padding at that moment, so later changes to padding
        // do not resize this view's arrow.
        buildArrowPath();
        setPadding(padding, padding, padding, padding);
    }

    /**
     * 创建箭头的path
     */
    private void buildArrowPath() {
        // A triangle with its tip at the origin and its base 2.5 × padding away along +x, spanning
        // ±padding/0.8. With padding 30 the base is at x 75, running from y -37.5 to 37.5, so
        // unrotated it points left.
        arrowPath.moveTo(0, 0);
        arrowPath.lineTo(padding * 2.5f, -padding / 0.8f);
        arrowPath.lineTo(padding * 2.5f, padding / 0.8f);
        arrowPath.close();
    }

    /**
     * 屏幕方向改变
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 绘制气泡和箭头
     */
    @Override
    protected void onDraw(Canvas canvas) {

        final float width = canvas.getWidth();
        final float height = canvas.getHeight();

        float[] outerR = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        // Rebuilt on every draw, since the canvas size and the arrow can change between draws.
        bubblePath.rewind();
        // The radii are zero here; the paint's CornerPathEffect rounds the corners and the arrow
        // joins when the path is drawn.
        bubblePath.addRoundRect(new RectF(padding, padding, width - padding,
                height - padding), outerR, Path.Direction.CW);
        bubblePath.addPath(arrowPath, arrowMatrix(width, height));
        // The first pass, with strokePaint, draws the shape together with its shadow.
        canvas.drawPath(bubblePath, strokePaint);
        // 缩放
        float scaleFactorX = (width - strokeWidth) / width;
        float scaleFactorY = (height - strokeWidth) / height;
        // Shrinks the second pass by about the stroke width, for example 398/400 on a 400 px wide
        // canvas, so the shadowed shape from the first pass shows around its rim.
        canvas.scale(scaleFactorX, scaleFactorY, width / 2.5f, height / 2.5f);
        canvas.drawPath(bubblePath, gradientPaint);
    }

    /**
     * 构造方法
     */
    public BubbleView(Context context, AttributeSet attrs, @ColorRes int bgResID) {
        super(context, attrs);
        init(context, attrs, bgResID);
    }

    /**
     * 设置箭头位置
     */
    public void setArrow(Direction pos, float arrowOffset) {
        arrowPosition = arrowOffset;
        arrowDirection = pos;
    }

    /**
     * 使用视图的箭头位置准备一个matrix
     */
    private Matrix arrowMatrix(float width, float height) {
        // right and bottom arrows sit on the far edge
        float x = width;
        float y = height;
        final Matrix matrix = new Matrix();
        // pos is at least arrowOffset and is then kept arrowOffset short of the far end. For a
        // LEFT arrow on a 200 px tall view with arrowPosition 360, y = min(360, 140) = 140.
        final float pos = Math.max(arrowPosition, arrowOffset);
        // The rotation turns the left-pointing arrow toward its side (90° up, 180° right, 270°
        // down). It happens before the move to the edge point, because postTranslate is applied
        // after postRotate.
        switch (arrowDirection) {
            case LEFT:
                x = 0;
                y = Math.min(pos, height - arrowOffset);
                break;
            case TOP:
                x = Math.min(pos, width - arrowOffset);
                y = 0;
                matrix.postRotate(90);
                break;
            case RIGHT:
                y = Math.min(pos, height - arrowOffset);
                matrix.postRotate(180);
                break;
            case BOTTOM:
                x = Math.min(pos, width - arrowOffset);
                matrix.postRotate(270);
                break;
            default:
                // NONE reaches this branch and draws a left arrow.
                x = 0;
                y = Math.min(pos, height - arrowOffset);
                break;
        }
        matrix.postTranslate(x, y);
        return matrix;
    }

    public void refresh() {

    }

    /**
     * 箭头的方向类型
     */
    public enum Direction {
        TOP, LEFT, RIGHT, BOTTOM, NONE
    }
}
