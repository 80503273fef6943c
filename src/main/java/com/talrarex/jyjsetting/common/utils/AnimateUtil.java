/*
 * Static helpers built on ViewPropertyAnimator and RotateAnimation. One pair runs show and hide
 * transitions, where one view slides vertically by a height while another fades. Two methods
 * rotate a view to an absolute angle or back to zero, and one builds an endless spin. Every method
 * ignores a null target view, and durations are in milliseconds.
 */
package com.talrarex.jyjsetting.common.utils;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimateUtil {

    /**
     * Fades show in from alpha 0. If hide is given, hide first slides down by show's current
     * height, and the fade starts duration+200 ms later. Example: with duration 300, hide moves
     * during 0–300 ms and show fades during 500–800 ms. If show has not been laid out, its height
     * is 0 and hide does not move.
     */
    public static void setShowAndTranslationY(final View show, View hide, int duration) {
        if (show != null) {
            show.clearAnimation();
            if (hide != null) {
                hide.clearAnimation();
            }
            int showViewMeasuredHeight = show.getHeight();
            if (hide != null) {
                hide.animate().translationY(showViewMeasuredHeight).
                        setDuration(duration).setStartDelay(0).start();
                show.animate().alpha(1f).setDuration(duration).setStartDelay(duration + 200).
                        withStartAction(new Runnable() {
                            @Override
                            public void run() {
                                // Set in the start action so the view becomes visible only when
                                // its delayed fade actually begins, starting transparent.
                                show.setVisibility(View.VISIBLE);
                                show.setAlpha(0);
                            }
                        }).start();
            } else {
                show.animate().alpha(1f).
                        setDuration(duration).setStartDelay(0)
                        .withStartAction(new Runnable() {
                            @Override
                            public void run() {
                                show.setVisibility(View.VISIBLE);
                                show.setAlpha(0);
                            }
                        }).start();
            }
        }
    }

    /**
     * Mirrors setShowAndTranslationY. hide fades out and becomes INVISIBLE when its fade ends.
     * show returns to translationY 0 after duration+200 ms, undoing the slide from the show
     * transition.
     */
    public static void setHideAndTranslationY(final View hide, View show, int duration) {
        if (hide != null) {
            hide.clearAnimation();
            if (show != null) {
                show.clearAnimation();
            }
            int showViewMeasuredHeight = hide.getHeight();
            // Resets opacity so the fade always starts from fully opaque, even if an earlier fade
            // was cut short.
            hide.setAlpha(1f);
            if (show != null) {
                hide.animate().alpha(0f).setDuration(duration).setStartDelay(0).
                        withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // INVISIBLE keeps the view's layout space, so neighbouring views
                                // do not jump.
                                hide.setVisibility(View.INVISIBLE);
                            }
                        }).start();
                show.animate().translationY(0).
                        setDuration(duration).setStartDelay(duration + 200).start();
            } else {
                hide.animate().alpha(0f).setDuration(duration).setStartDelay(0).
                        withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                hide.setVisibility(View.INVISIBLE);
                            }
                        }).start();
            }
        }

    }

    /**
     * rotation() sets an absolute angle, so toDegree is the final angle, not an increment. Calling
     * twice with the same angle does nothing the second time.
     */
    public static void setShunRotate(View view, int duration, float toDegree) {
        if (view != null) {
            view.animate().setDuration(duration).rotation(toDegree).start();
        }
    }

    public static void setNiRotate(View view, int duration) {
        if (view != null) {
            view.animate().setDuration(duration).rotation(0).start();
        }
    }

    /**
     * Spins around the view's centre at constant speed and repeats forever, since a repeat count
     * of -1 is Animation.INFINITE. It ends at 359 rather than 360, so each restart does not draw
     * the 0° frame twice. The caller must clear the animation to stop it.
     */
    public static RotateAnimation getRotateAnimation(int duration) {
        RotateAnimation animation = new RotateAnimation(0, 359, Animation
                .RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        return animation;
    }


}
