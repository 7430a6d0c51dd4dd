package app.pkg.util;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * One-shot pre-draw listener that starts a circular reveal once the view has been laid out.
 */
public final class CircularRevealStarter implements ViewTreeObserver.OnPreDrawListener {

    public final View view;

    public final int centerX;

    public final int centerY;

    public final int radiusRatio;

    public final int durationMs;

    public CircularRevealStarter(View view, int centerX, int centerY, int radiusRatio, int durationMs) {
        this.view = view;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radiusRatio = radiusRatio;
        this.durationMs = durationMs;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the reveal starts only once. Returning true lets this frame draw.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        int left = view.getLeft();
        int centerXInView = (view.getRight() + left) / 2;
        int top = view.getTop();
        int centerYInView = (view.getBottom() + top) / 2;
        int width = view.getWidth();
        int height = view.getHeight();
        // Distance from the view's centre, in parent coordinates, to the farthest edge, times
        // radiusRatio. For a 100x200 view at 0,0 with ratio 1: hypot(50, 100) ≈ 111.8.
        float radius = (float) Math.hypot(Math.max(centerXInView, width - centerXInView), Math.max(centerYInView, height - centerYInView)) * radiusRatio;
        // Throws IllegalArgumentException unless the parent is that reveal group type.
        if (!(view.getParent() instanceof h.a.a.a_2)) {
            throw new IllegalArgumentException("Parent must be instance of RevealViewGroup");
        }
        h.a.a.a_2 revealViewGroup = (h.a.a.a_2) view.getParent();
        if (revealViewGroup.getViewRevealManager() == null) throw null;

        // The circle grows from radius 0 at (centerX, centerY).
        Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0, radius);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.setDuration(durationMs);
        revealAnimator.start();
        return true;
    }
}
