/*
 * Fills the header ViewHolder's fields with the score layout, score view and layout_high row found
 * in the header view, and clears them again on unbind. Each lookup is required, so a header layout
 * that lacks one of these ids fails as soon as the holder is built.
 */
package com.zallerex.main.fragment.declare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.myviews.ScoreView;

public class DeclareFragment$ViewHolder_ViewBinding<T extends DeclareFragment.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DeclareFragment$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", RelativeLayout.class);
        target.scorview = Utils.findRequiredViewAsType(source, R.id.scorview, "field 'scorview'", ScoreView.class);
        target.layoutHigh = Utils.findRequiredViewAsType(source, R.id.layout_high, "field 'layoutHigh'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of passing quietly, because the first unbind nulls
        // target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.scoreLayout = null;
        target.scorview = null;
        target.layoutHigh = null;

        this.target = null;
    }
}
