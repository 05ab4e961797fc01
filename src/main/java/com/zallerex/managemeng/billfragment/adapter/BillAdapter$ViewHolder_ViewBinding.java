/*
 * Binds the five views of a bill list row into the fields of a BillAdapter.ViewHolder and clears
 * them again. The constructor looks up each view by id in the row and casts it, so a row layout
 * missing any of these ids fails at binding. unbind nulls the fields and then the target, so a
 * second unbind throws IllegalStateException.
 */
package com.zallerex.managemeng.billfragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.zallerex.R;

public class BillAdapter$ViewHolder_ViewBinding<T extends BillAdapter.ViewHolder> implements Unbinder {
    /**
     * Holds the bound holder and becomes null once unbind has run, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public BillAdapter$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.itemAvatar = Utils.findRequiredViewAsType(view, R.id.item_avatar, "field 'itemAvatar'", AvatarImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        target.money = Utils.findRequiredViewAsType(view, R.id.money, "field 'money'", TextView.class);
        target.declareNo = Utils.findRequiredViewAsType(view, R.id.declareNo, "field 'declareNo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemAvatar = null;
        target.name = null;
        target.time = null;
        target.money = null;
        target.declareNo = null;

        this.target = null;
    }
}
