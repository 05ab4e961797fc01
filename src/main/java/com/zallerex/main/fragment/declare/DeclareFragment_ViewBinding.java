/*
 * Connects DeclareFragment's annotated fields and click handler to views in its root view, and
 * undoes this on unbind. The constructor looks up each view by id and casts it to the field's
 * type. For the four clickable views (start text, right text, item_top and layout_high) it
 * installs a listener that forwards to target.onViewClicked. Each lookup is required, so a layout
 * that lacks one of these ids fails while binding.
 */
package com.zallerex.main.fragment.declare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;

public class DeclareFragment_ViewBinding<T extends DeclareFragment> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept in their own fields so unbind can still remove their listeners
     * after it has nulled the target's fields.
     */
    private View startClickView;

    private View rightClickView;

    private View itemTopClickView;

    /**
     * layout_high has no matching field on the fragment; this reference is what lets unbind detach
     * its listener.
     */
    private View highClickView;

    @UiThread
    public DeclareFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View start;
        // The error text names both the field and the handler, so a missing view reports
        // everything that depends on it.
        start = Utils.findRequiredView(source, R.id.toorbar_txt_start, "field 'toorbarTxtStart' and method 'onViewClicked'");
        target.toorbarTxtStart = Utils.castView(start, R.id.toorbar_txt_start, "field 'toorbarTxtStart'", TextView.class);
        startClickView = start;
        // Butter Knife's DebouncingOnClickListener drops a click that follows another too quickly,
        // which keeps a fast double tap from reaching onViewClicked twice in a row.
        start.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toorbarTxtMid = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_mid, "field 'toorbarTxtMid'", TextView.class);
        View right;
        right = Utils.findRequiredView(source, R.id.toorbar_txt_right, "field 'toorbarTxtRight' and method 'onViewClicked'");
        target.toorbarTxtRight = Utils.castView(right, R.id.toorbar_txt_right, "field 'toorbarTxtRight'", TextView.class);
        rightClickView = right;
        right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        View top;
        top = Utils.findRequiredView(source, R.id.item_top, "field 'itemTop' and method 'onViewClicked'");
        target.itemTop = Utils.castView(top, R.id.item_top, "field 'itemTop'", RelativeLayout.class);
        itemTopClickView = top;
        top.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
        target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
        target.linear_empty_view = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linear_empty_view'", LinearLayout.class);
        View high;
        high = Utils.findRequiredView(source, R.id.layout_high, "method 'onViewClicked'");
        highClickView = high;
        high.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // click-view fields already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toorbarTxtStart = null;
        target.toorbarTxtMid = null;
        target.toorbarTxtRight = null;
        target.progressbar = null;
        target.itemTop = null;
        target.emptyImg = null;
        target.emptyTitle = null;
        target.emptyMsg = null;
        target.linear_empty_view = null;

        // Each listener captured target, so removing the listeners cuts the link from the views
        // back to the fragment.
        startClickView.setOnClickListener(null);
        startClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
        itemTopClickView.setOnClickListener(null);
        itemTopClickView = null;
        highClickView.setOnClickListener(null);
        highClickView = null;

        this.target = null;
    }
}
