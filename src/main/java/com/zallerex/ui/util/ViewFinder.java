package com.zallerex.ui.util;

import android.util.SparseArray;
import android.view.View;

/**
 * This allows to find UI component by ID without the need
 * to operate a cast before you use it.
 */

public class ViewFinder {

    /**
     * Found children are cached in a SparseArray kept as the parent's tag, so that tag must be
     * unused or already hold this cache.
     */
    public static  <T extends View> T findCachedView(View parentView, int id) {
        @SuppressWarnings("unchecked")
        SparseArray<View> cachedViews = (SparseArray<View>) parentView.getTag();
        if (null == cachedViews) {
            cachedViews = new SparseArray<>();
            parentView.setTag(cachedViews);
        }

        View childView = cachedViews.get(id);
        if (null == childView) {
            childView = parentView.findViewById(id);
            cachedViews.put(id, childView);
        }

        // Unchecked cast; a wrong T fails at the caller.
        @SuppressWarnings("unchecked")
        T t = (T) childView;
        return t;
    }

    public static  <T extends View> T findView(View parentView, int id) {
        return parentView.findViewById(id);
    }

}
