/*
 * Binds and releases the six row views of a ProgressAdapter.ViewHolder. The constructor looks up
 * each view by id in the row view and assigns it to the holder. unbind sets those fields back to
 * null, so the holder no longer keeps the views.
 */
package com.zallerex.declar_edetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class ProgressAdapter$ViewHolder_ViewBinding<T extends ProgressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProgressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type. The string names the
    // field in that error.
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.img_circle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'img_circle'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtGo = Utils.findRequiredViewAsType(source, R.id.txt_go, "field 'txtGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_top = null;
    target.img = null;
    target.img_circle = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.txtGo = null;

    this.target = null;
  }
}
