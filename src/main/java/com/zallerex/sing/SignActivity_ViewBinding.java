/*
 * Binds SignActivity's ten view fields from the layout and routes clicks on five of them to
 * onViewClicked. Clickable views are fetched with findRequiredView, cast separately, kept in their
 * own fields and given a DebouncingOnClickListener. The other five are fetched and cast in a
 * single call each. unbind nulls every activity field, removes each listener and then clears the
 * target, so calling it twice throws.
 */
package com.zallerex.sing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.venusic.handwrite.view.HandWriteView;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  /**
   * The five views that received click listeners, kept so unbind can detach them.
   */
  private View backClickView, titleClickView, saveClickView, 
    clearPathClickView, goClickView;

  @UiThread
  public SignActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the main
    // thread, so a quick double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle' and method 'onViewClicked'");
    target.toorbarTxtMainTitle = Utils.castView(view, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.nailName = Utils.findRequiredViewAsType(source, R.id.nail_name, "field 'nailName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_path, "field 'clearPath' and method 'onViewClicked'");
    target.clearPath = Utils.castView(view, R.id.clear_path, "field 'clearPath'", TextView.class);
    clearPathClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.BName = Utils.findRequiredViewAsType(source, R.id.B_name, "field 'BName'", HandWriteView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_go, "field 'toorbarTxtMainGo' and method 'onViewClicked'");
    target.toorbarTxtMainGo = Utils.castView(view, R.id.toorbar_txt_main_go, "field 'toorbarTxtMainGo'", TextView.class);
    goClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.btnSave = null;
    target.content = null;
    target.nailName = null;
    target.clearPath = null;
    target.BName = null;
    target.scrollview = null;
    target.progressbar = null;
    target.toorbarTxtMainGo = null;

    // Listeners are detached before the references are dropped, so a lingering view can no longer
    // call into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    clearPathClickView.setOnClickListener(null);
    clearPathClickView = null;
    goClickView.setOnClickListener(null);
    goClickView = null;

    // Cleared last; the null check at the top relies on it to detect a repeated unbind.
    this.target = null;
  }
}
