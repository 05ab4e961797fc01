/*
 * Binds the eleven views of one declaration list row to the fields of a
 * DeclarePageAdapter.ViewHolder, and later releases them. The constructor finds each view by
 * resource id inside the row and stores it in the holder. unbind nulls every field and then clears
 * target, so the two calls must come in that order and unbind works at most once.
 */
package com.zallerex.main.fragment.declare.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

/**
 * The type bound lets the same binding serve ViewHolder or any subclass of it.
 */
public class DeclarePageAdapter$ViewHolder_ViewBinding<T extends DeclarePageAdapter.ViewHolder> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  protected T target;

  @UiThread
  public DeclarePageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given class. The quoted field name is used only in that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.declare_img, "field 'img'", ImageView.class);
    target.progress_txt = Utils.findRequiredViewAsType(source, R.id.progress_txt, "field 'progress_txt'", TextView.class);
    target.declareNo = Utils.findRequiredViewAsType(source, R.id.declareNo, "field 'declareNo'", TextView.class);
    target.declareType = Utils.findRequiredViewAsType(source, R.id.declareType, "field 'declareType'", TextView.class);
    target.declareDate = Utils.findRequiredViewAsType(source, R.id.declareDate, "field 'declareDate'", TextView.class);
    // The six step views radio_1 to radio_6 are bound as TextView, which is the type
    // updateProgress needs to set icons and colors.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", TextView.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", TextView.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio3'", TextView.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'radio4'", TextView.class);
    target.radio5 = Utils.findRequiredViewAsType(source, R.id.radio_5, "field 'radio5'", TextView.class);
    target.radio6 = Utils.findRequiredViewAsType(source, R.id.radio_6, "field 'radio6'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than writing nulls into a holder that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views.
    target.img = null;
    target.progress_txt = null;
    target.declareNo = null;
    target.declareType = null;
    target.declareDate = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radio5 = null;
    target.radio6 = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
