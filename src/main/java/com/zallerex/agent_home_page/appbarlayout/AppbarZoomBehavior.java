/*
 * Lets an over-pull on the expanded app bar zoom the avatar image and stretch the bar past its
 * laid-out height, then brings both back when the gesture ends. onLayoutChild records the header
 * and avatar heights, and onNestedPreScroll feeds each pull into applyZoomDelta, which accumulates
 * zoomOffset and moves the bar bottom. A fast fling clears canRestoreZoom, so restoreZoom jumps
 * back instead of animating. headerAnimator is shared between restoreZoom and the scroll
 * callbacks, which cancel it or wait for it.
 */
package com.zallerex.agent_home_page.appbarlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zallerex.R;

public class AppbarZoomBehavior extends AppBarLayout.Behavior {
    private int headerHeight;
    private int avatarHeight;
    private float zoomOffset;
    private float zoomScale;
    private int targetBottom;

    private boolean canRestoreZoom;
    /**
     * Pull distance at which the avatar reaches its largest scale of 2.
     */
    private static final float MAX_ZOOM_OFFSET = 500f;
    private ImageView avatarView;

    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child,
                                 int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        initHeaderViews(child);
        return handled;
    }

    private void initHeaderViews(AppBarLayout child) {
        // With clipping off, the scaled avatar can draw past the bar's bounds.
        child.setClipChildren(false);
        headerHeight = child.getHeight();
        avatarView = (ImageView) child.findViewById(R.id.item_avatar);
        if (avatarView != null) {
            avatarHeight = avatarView.getHeight();
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts every nested scroll and assumes an animated restore unless a fling says
        // otherwise. A restore still running from the last release stops, so it does not fight
        // the new gesture.
        canRestoreZoom = true;
        if (headerAnimator != null) headerAnimator.cancel();
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed) {
        // A downward pull with the bar at or beyond full height zooms; dy is not marked consumed
        // here, so the scrolling child still receives it.
        if (avatarView != null && appBarLayout.getBottom() >= headerHeight
                && dy < 0) {
            applyZoomDelta(appBarLayout, dy);
        } else if (avatarView != null && appBarLayout.getBottom() > headerHeight
                && dy > 0) {
            // Pushing up while still stretched is consumed wholly here, so content does not scroll
            // until the bar is back at headerHeight.
            consumed[1] = dy;
            applyZoomDelta(appBarLayout, dy);
        } else if (headerAnimator == null || !headerAnimator.isRunning()) {
            super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy,
                    consumed);
        }
    }

    private void applyZoomDelta(AppBarLayout appBarLayout, int delta) {
        // Example: dy -100 from rest gives offset 100 and scale 1.2; the cap of 500 keeps scale at
        // most 2, and a negative offset leaves scale at 1.
        zoomOffset += -delta;
        zoomOffset = Math.min(zoomOffset, MAX_ZOOM_OFFSET);
        zoomScale = Math.max(1, zoomOffset / MAX_ZOOM_OFFSET + 1);
        ViewCompat.setScaleX(avatarView, zoomScale);
        ViewCompat.setScaleY(avatarView, zoomScale);
        // The bar grows by half the avatar's added height, e.g. avatar 200 at scale 1.2 adds 20
        // px.
        targetBottom = headerHeight + (int) (avatarHeight / 2 * (zoomScale - 1));
        appBarLayout.setBottom(targetBottom);
    }


    @Override
    public boolean onNestedPreFling(CoordinatorLayout parent, AppBarLayout child, View target, float velocityX, float velocityY) {
        // Flings with velocityY over 100 make the restore jump instead of animate.
        if (velocityY > 100) {
            canRestoreZoom = false;
        }
        return super.onNestedPreFling(parent, child, target, velocityX, velocityY);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target) {
        onScrollStopped(coordinatorLayout, abl, target);
    }

    /**
     * Does the restore first, then the base stop handling; onStopNestedScroll delegates here.
     */
    public void onScrollStopped(CoordinatorLayout parent,
                                AppBarLayout child,
                                View target) {
        restoreZoom(child);
        super.onStopNestedScroll(parent, child, target);
    }

    /**
     * Null until the first animated restore.
     */
    ValueAnimator headerAnimator;

    private void restoreZoom(final AppBarLayout appBarLayout) {
        if (zoomOffset != 0) {
            // Resetting before the restore means the next pull starts again from scale 1, also
            // after an upward scroll drove the offset below 0.
            zoomOffset = 0;
            if (canRestoreZoom) {
                // Animates the scale from its current value back to 1 over 220 ms.
                headerAnimator = ValueAnimator.ofFloat(zoomScale, 1).setDuration(220);
                headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        ViewCompat.setScaleX(avatarView, value);
                        ViewCompat.setScaleY(avatarView, value);
                        // Bottom moves linearly from targetBottom to headerHeight by the animation
                        // fraction, e.g. 320 to 300 passes 310 halfway.
                        appBarLayout.setBottom((int)
                                (targetBottom - (targetBottom - headerHeight)
                                        * animation.getAnimatedFraction()));
                    }
                });
                headerAnimator.start();
            } else {
                // Without the animation, scale and bottom jump straight to rest.
                ViewCompat.setScaleX(avatarView, 1);
                ViewCompat.setScaleY(avatarView, 1);
                appBarLayout.setBottom(headerHeight);
            }
        }
    }
}
