/*
 * Turns raw AppBarLayout offset callbacks into three coarse states and calls the abstract
 * onStateChanged only when the state differs from the last one seen. The state starts as IDLE, so
 * a first offset partway through the range reports nothing.
 */
package com.zallerex.agent_home_page.appbarlayout;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum ScrollState {
        EXPANDED, COLLAPSED, IDLE
    }

    private ScrollState currentState = ScrollState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != ScrollState.EXPANDED) {
                onStateChanged(appBarLayout, ScrollState.EXPANDED);
            }
            currentState = ScrollState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != ScrollState.COLLAPSED) {
                onStateChanged(appBarLayout, ScrollState.COLLAPSED);
            }
            currentState = ScrollState.COLLAPSED;
        } else {
            if (currentState != ScrollState.IDLE) {
                onStateChanged(appBarLayout, ScrollState.IDLE);
            }
            currentState = ScrollState.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, ScrollState state);

}
