/*
 * Connects MessageTypeActivity to its toolbar, list, progress bar and empty view, and routes
 * clicks on the title, the back button and the "go" text to the activity's onViewClicked. The
 * constructor finds each view by id and assigns it to the activity's field. It also keeps the
 * three clickable views in private fields so that unbind can remove their listeners. unbind nulls
 * every field and the target, so a second call throws.
 */
package com.zallerex.main.fragment.message.messagetype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.xlistview.XListView;

public class MessageTypeActivity_ViewBinding<T extends MessageTypeActivity> implements Unbinder {
    protected T target;

    private View viewMainTitle;

    private View viewMainBack;

    private View viewMainGo;

    @UiThread
    public MessageTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and the method, so a missing id reports both
        // uses of that view.
        view = Utils.findRequiredView(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle' and method 'onViewClicked'");
        target.toorbarTxtMainTitle = Utils.castView(view, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        viewMainTitle = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after an accepted
        // one, so a quick double tap on a toolbar item calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so that the anonymous listener can capture it; the click goes
                // straight to the activity, not to this binding.
                target.onViewClicked(p0);
            }
        });

        target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
        target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        viewMainBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toorbar_txt_main_go, "field 'toorbar_txt_main_go' and method 'onViewClicked'");
        target.toorbar_txt_main_go = Utils.castView(view, R.id.toorbar_txt_main_go, "field 'toorbar_txt_main_go'", TextView.class);
        viewMainGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toorbarTxtMainTitle = null;
        target.xListView = null;
        target.progress = null;
        target.linearEmptyView = null;
        target.toorbarLayoutMainBack = null;
        target.toorbar_txt_main_go = null;

        // The listeners are removed before the references are dropped, because each one captures
        // the activity and would otherwise keep it reachable from its view.
        viewMainTitle.setOnClickListener(null);
        viewMainTitle = null;
        viewMainBack.setOnClickListener(null);
        viewMainBack = null;
        viewMainGo.setOnClickListener(null);
        viewMainGo = null;

        this.target = null;
    }
}
