/*
 * Factory methods that build configured rotate, alpha and scale view animations without starting
 * them. Most overloads fill in DEFAULT_DURATION and a null listener, then delegate to one full
 * builder per kind: the six-argument pivot rotate builder, the four-argument createAlphaAnimation,
 * and the two-argument scale builders. Alpha and rotate set a listener only when it is non-null,
 * whereas the scale builders pass it straight through. Callers attach the returned object to a
 * view to run it.
 */
package app.permission;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 *
 * 动画属性类
 *
 * 1、#### 透明动画
 *    持续时间 400ms
 *
 * 2、#### 缩放动画
 *
 * 3、旋转动画
 *
 */
public class AnimationUtil {
    /**
     * Milliseconds, as passed to Animation.setDuration, used by every overload that has no
     * duration parameter.
     */
    public static final long DEFAULT_DURATION = 400;
    /**
     * Full rotate builder; pivot types are Animation constants such as RELATIVE_TO_SELF, where
     * pivot values are fractions of the view's size, or ABSOLUTE, where they are pixels.
     */
    public static RotateAnimation createRotateAnimation(final float fromDegrees, final float toDegrees,
                                                        final int pivotXType, final float pivotXValue,
                                                        final int pivotYType, final float pivotYValue,
                                                        final long duration, final Animation.AnimationListener animationListener) {
        RotateAnimation rotateAnimation = new RotateAnimation(
                fromDegrees, toDegrees,
                pivotXType,pivotXValue,
                pivotYType,pivotYValue
        );
        rotateAnimation.setDuration(duration);
        if (animationListener != null) {
            rotateAnimation.setAnimationListener(animationListener);
        }
        return rotateAnimation;
    }

    /**
     * No-argument form: one 400 ms turn about the centre with no listener.
     */
    public static RotateAnimation createRotateAnimation() {
        return createRotateAnimation(DEFAULT_DURATION, null);
    }

    /**
     * Fades from fully transparent to opaque over 400 ms.
     */
    public static AlphaAnimation createFadeInAnimation() {
        return createAlphaAnimation(0f, 1f, DEFAULT_DURATION, null);
    }

    /**
     * Turns from 0 to 359 degrees about the view's centre, both pivots being 0.5 of its own size;
     * no repeat count is set, so it runs once.
     */
    public static RotateAnimation createRotateAnimation(final long duration, final Animation.AnimationListener animationListener) {
        return createRotateAnimation(
                0.0f,359.0f,
                 Animation.RELATIVE_TO_SELF,0.5f,
                 Animation.RELATIVE_TO_SELF,0.5f,
                duration,animationListener
        );
    }

    public static AlphaAnimation createFadeInAnimation(final long duration, final Animation.AnimationListener animationListener) {
        return createAlphaAnimation(0f, 1f, duration, animationListener);
    }

    public static AlphaAnimation createFadeOutAnimation(final long duration, final Animation.AnimationListener animationListener) {
        return createAlphaAnimation(1f, 0f, duration, animationListener);
    }

    /**
     * Shrinks from full size to nothing on both axes; this ScaleAnimation constructor treats its
     * last two arguments as absolute pixel pivots, so the view collapses toward the point (1, 1)
     * near its top-left corner.
     */
    public static ScaleAnimation createScaleDownAnimation(long duration, final Animation.AnimationListener animationListener) {
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(1f, 0f, 1f, 0f, 1.0f, 1.0f);
        scaleAnimation.setDuration(duration);
        // The listener is set even when null, unlike in the alpha and rotate builders.
        scaleAnimation.setAnimationListener(animationListener);
        return scaleAnimation;
    }

    public static RotateAnimation createRotateAnimation(final long duration) {

        return createRotateAnimation(duration,null);
    }

    public static AlphaAnimation createFadeInAnimation(final long duration) {

        return createAlphaAnimation(0f, 1f, duration, null);
    }

    public static AlphaAnimation createFadeOutAnimation(final long duration) {

        return createFadeOutAnimation(duration, null);
    }

    public static RotateAnimation createRotateAnimation(final Animation.AnimationListener animationListener) {
        return createRotateAnimation(DEFAULT_DURATION,animationListener);
    }

    public static AlphaAnimation createFadeInAnimation(final Animation.AnimationListener animationListener) {
        return createAlphaAnimation(0f, 1f, DEFAULT_DURATION, animationListener);
    }

    /**
     * Full alpha builder: 0 is transparent and 1 opaque, so fade-in runs 0 to 1 and fade-out 1 to
     * 0.
     */
    public static AlphaAnimation createAlphaAnimation(float fromAlpha, float toAlpha, final long duration, final Animation.AnimationListener animationListener) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        if (null != animationListener) {
            alphaAnimation.setAnimationListener(animationListener);
        }
        return alphaAnimation;
    }

    public static AlphaAnimation createFadeOutAnimation(Animation.AnimationListener animationListener) {
        return createFadeOutAnimation(DEFAULT_DURATION, animationListener);
    }

    public static ScaleAnimation createScaleDownAnimation(long duration) {
        return createScaleDownAnimation(duration,null);
    }

    public static ScaleAnimation createScaleDownAnimation(Animation.AnimationListener animationListener) {

        return createScaleDownAnimation(DEFAULT_DURATION, animationListener);
    }

    public static AlphaAnimation createAlphaAnimation(float fromAlpha, float toAlpha, long duration) {

        return createAlphaAnimation(fromAlpha,toAlpha,duration,null);
    }

    public static AlphaAnimation createAlphaAnimation(float fromAlpha, float toAlpha, Animation.AnimationListener animationListener) {

       return createAlphaAnimation(fromAlpha,toAlpha,DEFAULT_DURATION,animationListener );
    }

    public static AlphaAnimation createAlphaAnimation(float fromAlpha, float toAlpha) {

        return createAlphaAnimation(fromAlpha,toAlpha,DEFAULT_DURATION,null);
    }

    /**
     * Fade-out over 400 ms with no listener.
     */
    public static AlphaAnimation createFadeOutAnimation() {
        return createFadeOutAnimation(DEFAULT_DURATION, null);
    }

    /**
     * Grows from zero to full size, using the same absolute (1, 1) pivot as scale-down.
     */
    public static ScaleAnimation createScaleUpAnimation(long duration, final Animation.AnimationListener animationListener) {
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(0f, 1f, 0f, 1f, 1.0f, 1.0f);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setAnimationListener(animationListener);
        return scaleAnimation;
    }

    public static ScaleAnimation createScaleUpAnimation(long duration) {

        return createScaleUpAnimation(duration,null);
    }

    /**
     * Scale-up over 400 ms with the given listener.
     */
    public static ScaleAnimation createScaleUpAnimation(Animation.AnimationListener animationListener) {

        return createScaleUpAnimation(DEFAULT_DURATION, animationListener);
    }
}
