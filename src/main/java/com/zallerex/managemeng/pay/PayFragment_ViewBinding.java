package com.zallerex.managemeng.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class PayFragment_ViewBinding<T extends PayFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PayFragment_ViewBinding(T target, View view) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
        target.imgQr = Utils.findRequiredViewAsType(view, R.id.img_qr, "field 'imgQr'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webview = null;
        target.imgQr = null;

        this.target = null;
    }
}
