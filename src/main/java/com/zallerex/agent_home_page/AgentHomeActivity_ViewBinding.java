/*
 * Connects AgentHomeActivity's annotated fields to views under a source view and wires four click
 * targets. The two avatars and the follow text call onViewClicked(View), which switches on the
 * view id. The back layout calls onViewClicked() with no argument. Each clickable view is kept in
 * a field so unbind can remove its listener. unbind nulls every bound field, clears and drops the
 * four views, then drops the target, so calling it again throws IllegalStateException.
 */
package com.zallerex.agent_home_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.zallerex.R;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

public class AgentHomeActivity_ViewBinding<T extends AgentHomeActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields exist only so unbind can detach the listeners set in the constructor.
     */
    private View avatarClickView;
    private View followView;
    private View toolbarBackView;
    private View titleAvatarClickView;

    @UiThread
    public AgentHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if item_avatar is missing from the layout; the message names both the field and
        // the click method.
        view = Utils.findRequiredView(source, R.id.item_avatar, "field 'itemAvatar' and method 'onViewClicked'");
        target.itemAvatar = Utils.castView(view, R.id.item_avatar, "field 'itemAvatar'", SquareAvatarImageView.class);
        avatarClickView = view;
        // Passing the clicked view lets the activity's shared handler tell the avatar apart from
        // the follow text by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.rationbar = Utils.findRequiredViewAsType(source, R.id.rationbar, "field 'rationbar'", AppCompatRatingBar.class);
        target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
        // The follow text is both a bound field and a click target, so it is looked up, cast and
        // stored like the avatar.
        view = Utils.findRequiredView(source, R.id.txt_follow, "field 'txtFollow' and method 'onViewClicked'");
        target.txtFollow = Utils.castView(view, R.id.txt_follow, "field 'txtFollow'", TextView.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back area goes to the no-argument overload, separate from the shared view handler.
        view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
        target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        toolbarBackView = view;
        // Debouncing filters rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Non-clickable views use the combined required lookup and type check, with no saved view
        // reference.
        target.lineIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'lineIndicator'", TabIndicator.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The title avatar routes to the same handler as item_avatar, which treats both ids alike.
        view = Utils.findRequiredView(source, R.id.item_avatar_title, "field 'itemAvatarTitle' and method 'onViewClicked'");
        target.itemAvatarTitle = Utils.castView(view, R.id.item_avatar_title, "field 'itemAvatarTitle'", SquareAvatarImageView.class);
        titleAvatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards a second unbind, since the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.itemAvatar = null;
        target.companyName = null;
        target.rationbar = null;
        target.personName = null;
        target.txtFollow = null;
        target.toorbarLayoutMainBack = null;
        target.lineIndicator = null;
        target.appbar = null;
        target.viewpager = null;
        target.itemAvatarTitle = null;

        // Each listener is cleared before its view reference is dropped, so views no longer reach
        // the target through the anonymous listeners.
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
        followView.setOnClickListener(null);
        followView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        titleAvatarClickView.setOnClickListener(null);
        titleAvatarClickView = null;

        // Cleared last, after all fields and listeners, which makes any later unbind throw.
        this.target = null;
    }
}
