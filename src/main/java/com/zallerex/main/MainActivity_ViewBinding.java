/*
 * Wires MainActivity's annotated view fields and its onViewClicked handler to views found in a
 * given root view, and undoes that wiring in unbind. The constructor looks up each bound view by
 * id and fails if a required view is missing or of the wrong type. It attaches a debouncing click
 * listener to each of the four tab layouts that forwards to target.onViewClicked. unbind nulls the
 * fields, removes those listeners and clears target, so a second unbind throws.
 */
package com.zallerex.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;

/**
 * Generic over MainActivity and its subclasses, so one binder serves any of them.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * The four tab layouts are kept here so unbind can detach their click listeners.
     */
    private View shouyeLayoutView;
    private View declareLayoutView;
    private View messageLayoutView;
    private View companyLayoutView;

    @UiThread
    public MainActivity_ViewBinding(final T target, View view) {
        this.target = target;

                // findRequiredViewAsType throws if the id is absent under view or the found view
                // is not the given class; the string names the field in that error.
                target.mainImgShouye = Utils.findRequiredViewAsType(view, R.id.main_img_shouye, "field 'mainImgShouye'", ImageView.class);
                target.mainTxtShouye = Utils.findRequiredViewAsType(view, R.id.main_txt_shouye, "field 'mainTxtShouye'", TextView.class);
        // Each layout is found once as a plain View, cast for the field, and reused for the
        // listener so unbind can reach the same instance.
        shouyeLayoutView = Utils.findRequiredView(view, R.id.main_layout_shouye, "field 'mainLayoutShouye' and method 'onViewClicked'");
        target.mainLayoutShouye =Utils.castView(shouyeLayoutView, R.id.main_layout_shouye, "field 'mainLayoutShouye'", RelativeLayout.class);
        // DebouncingOnClickListener filters repeated clicks in quick succession before calling
        // doClick.
        shouyeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, whose id onViewClicked switches on.
                target.onViewClicked(p0);
            }
        });
        target.mainImgDeclare =Utils.findRequiredViewAsType(view, R.id.main_img_declare, "field 'mainImgDeclare'", ImageView.class);
        target.mainTxtDeclare =Utils.findRequiredViewAsType(view, R.id.main_txt_declare, "field 'mainTxtDeclare'", TextView.class);
        declareLayoutView =Utils.findRequiredView(view, R.id.main_layout_declare, "field 'mainLayoutDeclare' and method 'onViewClicked'");
        target.mainLayoutDeclare =Utils.castView(declareLayoutView, R.id.main_layout_declare, "field 'mainLayoutDeclare'", RelativeLayout.class);
        declareLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainImgMessage =Utils.findRequiredViewAsType(view, R.id.main_img_message, "field 'mainImgMessage'", ImageView.class);
        target.maintxtmessage = Utils.findRequiredViewAsType(view, R.id.main_txt_message, "field 'maintxtmessage'", TextView.class);
        messageLayoutView = Utils.findRequiredView(view, R.id.main_layout_message, "field 'mainLayoutMessage' and method 'onViewClicked'");
        target.mainLayoutMessage =Utils.castView(messageLayoutView, R.id.main_layout_message, "field 'mainLayoutMessage'", RelativeLayout.class);
        messageLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainImgCompany =Utils.findRequiredViewAsType(view, R.id.main_img_company, "field 'mainImgCompany'", ImageView.class);
        target.maintxtcompany =Utils.findRequiredViewAsType(view, R.id.main_txt_company, "field 'maintxtcompany'", TextView.class);
        companyLayoutView =Utils.findRequiredView(view, R.id.main_layout_company, "field 'mainLayoutCompany' and method 'onViewClicked'");
        target.mainLayoutCompany =Utils.castView(companyLayoutView, R.id.main_layout_company, "field 'mainLayoutCompany'", RelativeLayout.class);
        companyLayoutView.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is null only after a previous unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every bound field so the activity holds no views after unbind.
        target.mainImgShouye = null;
        target.mainTxtShouye = null;
        target.mainLayoutShouye = null;
        target.mainImgDeclare = null;
        target.mainTxtDeclare = null;
        target.mainLayoutDeclare = null;
        target.mainImgMessage = null;
        target.maintxtmessage = null;
        target.mainLayoutMessage = null;
        target.mainImgCompany = null;
        target.maintxtcompany = null;
        target.mainLayoutCompany = null;

        // Removing listeners drops the anonymous classes' references to target along with the
        // views.
        shouyeLayoutView.setOnClickListener(null);
        shouyeLayoutView = null;
        declareLayoutView.setOnClickListener(null);
        declareLayoutView = null;
        messageLayoutView.setOnClickListener(null);
        messageLayoutView = null;
        companyLayoutView.setOnClickListener(null);
        companyLayoutView = null;

        this.target = null;
    }
}
