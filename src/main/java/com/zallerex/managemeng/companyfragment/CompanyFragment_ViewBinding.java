/*
 * Looks up the fragment's list and progress bar by id in its inflated layout and writes them into
 * CompanyFragment's fields; a missing id fails at binding. unbind nulls both fields and then the
 * target, so calling it twice throws IllegalStateException, and the fragment's views stay null
 * until they are bound again.
 */
package com.zallerex.managemeng.companyfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.xlistview.XListView;

public class CompanyFragment_ViewBinding<T extends CompanyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CompanyFragment_ViewBinding(T target, View view) {
        this.target = target;

        target.xListView = Utils.findRequiredViewAsType(view, R.id.xListView, "field 'xListView'", XListView.class);
        target.progressbar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.xListView = null;
        target.progressbar = null;

        this.target = null;
    }
}
