/*
 * Looks up nine TextViews in a list-row view by resource id and stores them in the matching fields
 * of a CompanyMmtAdapter.ViewHolder, then clears those fields on unbind. The constructor has to
 * run on the UI thread before the holder's fields are read, and unbind works only once.
 */
package com.zallerex.managemeng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class CompanyMmtAdapter$ViewHolder_ViewBinding<T extends CompanyMmtAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CompanyMmtAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the row or the view is not a
        // TextView, and puts the quoted field name in the error message.
        target.declareNo = Utils.findRequiredViewAsType(source, R.id.declareNo, "field 'declareNo'", TextView.class);
        target.declareType = Utils.findRequiredViewAsType(source, R.id.declareType, "field 'declareType'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
        target.declareDate = Utils.findRequiredViewAsType(source, R.id.declareDate, "field 'declareDate'", TextView.class);
        target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
        target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", TextView.class);
        target.txtPay = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'txtPay'", TextView.class);
        target.txtCopy = Utils.findRequiredViewAsType(source, R.id.txt_copy, "field 'txtCopy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails loudly instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.declareNo = null;
        target.declareType = null;
        target.companyName = null;
        target.head = null;
        target.declareDate = null;
        target.txt_state = null;
        target.callPhone = null;
        target.txtPay = null;
        target.txtCopy = null;

        // Dropping the reference releases the holder and arms the check above for any later call.
        this.target = null;
    }
}
