/*
 * Moves and shrinks an ImageView in step with the AppBarLayout it depends on as the bar scrolls
 * away. On each change of the bar, a fraction range is computed from the bar's Y over
 * AgentHomeActivity.appBarScrollRange. The image is then shifted up and right and resized from the
 * geometry first recorded at rest.
 */
package com.zallerex.agent_home_page.appbarlayout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zallerex.agent_home_page.AgentHomeActivity;

public class FollowBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private int originalTop;
    private int originalLeft;
    private int originalWidth;
    private int originalHeight;

    public FollowBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        // Original geometry is captured once, the first time the bar sits at Y 0 fully expanded
        // with the image laid out. Until then these fields are 0.
        if (dependency.getY() == 0 && originalWidth == 0) {
            originalWidth = child.getWidth();
            originalHeight = child.getHeight();
            originalTop = child.getTop();
            originalLeft = child.getLeft();
        }
        float dependencyY = dependency.getY();
        // Example: bar Y -150 with a scroll range of 300 gives range 0.5, so the image sits at
        // 57.5% of its original top, 150 px right, and at 62.5% of its size.
        float range = Math.abs(dependencyY) / AgentHomeActivity.appBarScrollRange;
        child.setY(originalTop * (1 - (float) (range * .85)));
        child.setX(originalLeft + 150 * 2 * range);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        layoutParams.width = (int) (originalWidth * (1 - range * 3 / 4));
        layoutParams.height = (int) (originalHeight * (1 - range * 3 / 4));
        // Size goes through layout params, so each change triggers a new layout rather than a
        // scale transform.
        child.setLayoutParams(layoutParams);

        // True tells CoordinatorLayout the child's position or size changed.
        return true;
    }
}
