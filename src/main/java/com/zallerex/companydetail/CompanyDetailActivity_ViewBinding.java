/*
 * Wires CompanyDetailActivity's fields and click handling to its layout: the constructor finds
 * each required view, assigns it to the activity field, and gives the back button, title and image
 * a debouncing click listener that forwards the clicked view to onViewClicked. Those three
 * clickable views are also kept in fields here so unbind can detach their listeners; unbind clears
 * every activity field and those listeners, then drops the target, after which a second call
 * throws.
 */
package com.zallerex.companydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;

public class CompanyDetailActivity_ViewBinding<T extends CompanyDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's field so unbind can remove its listener after the target fields
   * are nulled.
   */
  private View backView;

  private View titleView;

  private View imgView;

  @UiThread
  public CompanyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming both the field and the method, if the id is missing, since
    // both depend on this view.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    // castView checks the found view is a LinearLayout and throws otherwise.
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs on the next
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed through because onViewClicked switches on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle' and method 'onViewClicked'");
    target.toorbarTxtMainTitle = Utils.castView(view, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handling, so only the typed lookup is needed.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.areaCode = Utils.findRequiredViewAsType(source, R.id.areaCode, "field 'areaCode'", TextView.class);
    target.creditCode = Utils.findRequiredViewAsType(source, R.id.creditCode, "field 'creditCode'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.technicalField = Utils.findRequiredViewAsType(source, R.id.technicalField, "field 'technicalField'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.img = null;
    target.companyName = null;
    target.areaCode = null;
    target.creditCode = null;
    target.companyAddress = null;
    target.email = null;
    target.technicalField = null;
    target.head = null;
    target.progressbar = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which
    // captures the target.
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    imgView.setOnClickListener(null);
    imgView = null;

    // Nulling last makes the check above fail on any later unbind call.
    this.target = null;
  }
}
