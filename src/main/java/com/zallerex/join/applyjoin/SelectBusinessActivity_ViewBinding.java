/*
 * Connects SelectBusinessActivity's view fields to the views in its layout and sends both toolbar
 * clicks to onViewClicked. The constructor finds each id in source, checks its type and stores it
 * in the matching target field. If a view is missing or of another type, the error names the field
 * from the description string. unbind undoes all of this, and a second call throws
 * IllegalStateException.
 */
package com.zallerex.join.applyjoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;

public class SelectBusinessActivity_ViewBinding<T extends SelectBusinessActivity> implements Unbinder {
    /**
     * Held until unbind and nulled at its end, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View backView;
    private View goView;

    @UiThread
    public SelectBusinessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Looked up as a plain View because it needs both a field and a click listener; the
        // description names both for the failure message.
        View view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
        target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        backView = view;
        // DebouncingOnClickListener ignores clicks that arrive too quickly after another and
        // forwards the rest to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without a listener use findRequiredViewAsType, which looks up and type-checks the
        // view in one step.
        target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toorbar_txt_main_go, "field 'toorbarTxtMainGo' and method 'onViewClicked'");
        target.toorbarTxtMainGo = Utils.castView(view, R.id.toorbar_txt_main_go, "field 'toorbarTxtMainGo'", TextView.class);
        goView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
        // Each label and checkbox pair is bound by the same numbering that initView uses to build
        // its parallel lists.
        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt1'", TextView.class);
        target.check1 = Utils.findRequiredViewAsType(source, R.id.check_1, "field 'check1'", CheckBox.class);
        target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt_2, "field 'txt2'", TextView.class);
        target.check2 = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'check2'", CheckBox.class);
        target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt3'", TextView.class);
        target.check3 = Utils.findRequiredViewAsType(source, R.id.check_3, "field 'check3'", CheckBox.class);
        target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt_4, "field 'txt4'", TextView.class);
        target.check4 = Utils.findRequiredViewAsType(source, R.id.check_4, "field 'check4'", CheckBox.class);
        target.txt5 = Utils.findRequiredViewAsType(source, R.id.txt_5, "field 'txt5'", TextView.class);
        target.check5 = Utils.findRequiredViewAsType(source, R.id.check_5, "field 'check5'", CheckBox.class);
        target.txt6 = Utils.findRequiredViewAsType(source, R.id.txt_6, "field 'txt6'", TextView.class);
        target.check6 = Utils.findRequiredViewAsType(source, R.id.check_6, "field 'check6'", CheckBox.class);
        target.txt7 = Utils.findRequiredViewAsType(source, R.id.txt_7, "field 'txt7'", TextView.class);
        target.check7 = Utils.findRequiredViewAsType(source, R.id.check_7, "field 'check7'", CheckBox.class);
        target.txt8 = Utils.findRequiredViewAsType(source, R.id.txt_8, "field 'txt8'", TextView.class);
        target.check8 = Utils.findRequiredViewAsType(source, R.id.check_8, "field 'check8'", CheckBox.class);
        target.qualifiedInfo = Utils.findRequiredViewAsType(source, R.id.qualifiedInfo, "field 'qualifiedInfo'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing every bound field drops the activity's references to the layout's views.
        target.toorbarLayoutMainBack = null;
        target.toorbarTxtMainTitle = null;
        target.toorbarTxtMainGo = null;
        target.activityMainToolbar = null;
        target.txt1 = null;
        target.check1 = null;
        target.txt2 = null;
        target.check2 = null;
        target.txt3 = null;
        target.check3 = null;
        target.txt4 = null;
        target.check4 = null;
        target.txt5 = null;
        target.check5 = null;
        target.txt6 = null;
        target.check6 = null;
        target.txt7 = null;
        target.check7 = null;
        target.txt8 = null;
        target.check8 = null;
        target.qualifiedInfo = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // target.
        backView.setOnClickListener(null);
        backView = null;
        goView.setOnClickListener(null);
        goView = null;

        this.target = null;
    }
}
