/*
 * Connects the product screen's layout to its fields and click handling. The constructor finds
 * each required view, casts it to the field's type and stores it on the target. The five clickable
 * views all route to the one onViewClicked switch. Those five views are also kept here so that
 * unbind can remove their listeners after clearing every field.
 */
package com.zallerex.join.add_updateproduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zallerex.R;

public class ProductAddActivity_ViewBinding<T extends ProductAddActivity> implements Unbinder {
    /**
     * Activity receiving the views; null after unbind, which marks the bindings as cleared.
     */
    protected T target;
    /**
     * Clickable views held only so unbind can detach their listeners.
     */
    private View backView;
    private View selectLayoutView;
    private View typeLayoutView;
    private View priceLayoutView;
    private View submitView;

    /**
     * Must run on the UI thread after the content view is set, since every lookup fails if its id
     * is absent from source.
     */
    @UiThread
    public ProductAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Missing views raise an exception naming the field and method, so a layout change breaks
        // at bind time, not on first use.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
        target.toorbarLayoutMainBack = butterknife.internal.Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        backView = view;
        // Debouncing filters rapid repeat clicks, so a double tap on submit does not send the form
        // twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and type-checked in one call.
        target.toorbarTxtMainTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        target.activityMainToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
        target.camera = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", ImageView.class);
        target.selectImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onViewClicked'");
        target.layoutSelect = butterknife.internal.Utils.castView(view, R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
        selectLayoutView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.productType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.productType, "field 'productType'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lay_producttype, "field 'layProducttype' and method 'onViewClicked'");
        target.layProducttype = butterknife.internal.Utils.castView(view, R.id.lay_producttype, "field 'layProducttype'", RelativeLayout.class);
        typeLayoutView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.productName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", EditText.class);
        target.companyInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.companyInfo, "field 'companyInfo'", EditText.class);
        target.productPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.lay_price, "field 'layPrice' and method 'onViewClicked'");
        target.layPrice = butterknife.internal.Utils.castView(view, R.id.lay_price, "field 'layPrice'", RelativeLayout.class);
        priceLayoutView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = butterknife.internal.Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toorbarLayoutMainBack = null;
        target.toorbarTxtMainTitle = null;
        target.activityMainToolbar = null;
        target.camera = null;
        target.selectImg = null;
        target.layoutSelect = null;
        target.productType = null;
        target.layProducttype = null;
        target.productName = null;
        target.companyInfo = null;
        target.productPrice = null;
        target.layPrice = null;
        target.btnSubmit = null;
        target.progressbar = null;

        // Listeners are removed before the held views are dropped, because after this point
        // nothing here can reach them.
        backView.setOnClickListener(null);
        backView = null;
        selectLayoutView.setOnClickListener(null);
        selectLayoutView = null;
        typeLayoutView.setOnClickListener(null);
        typeLayoutView = null;
        priceLayoutView.setOnClickListener(null);
        priceLayoutView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
