/*
 * Connects AboutUsActivity's annotated fields to views found under a source view, and forwards
 * clicks on the back layout to onViewClicked. The constructor does all lookups and wiring at once.
 * unbind reverses it by clearing the fields and the click listener, then dropping the target. A
 * second unbind finds target null and throws IllegalStateException.
 */
package com.zallerex.about_us;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.zallerex.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View toolbarBackView;

    @UiThread
    public AboutUsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
        // castView checks that the found view really is a LinearLayout before assigning it.
        target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        toolbarBackView = view;
        // The debouncing listener filters rapid repeated clicks before calling doClick, so one tap
        // closes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // findRequiredViewAsType combines the required lookup and the type check in one step.
        target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
        target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", AvatarImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind; after the first, target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toorbarLayoutMainBack = null;
        target.toorbarTxtMainTitle = null;
        target.activityMainToolbar = null;
        target.itemAvatar = null;

        // Clearing the listener breaks the link from the view back to the target held by the
        // anonymous listener.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

        this.target = null;
    }
}
