/*
 * Wires a PolicyAdapter.ViewHolder to the views of one inflated list row. The constructor looks up
 * each required view in the source by id and stores it on the holder, and unbind sets those fields
 * back to null.
 */
package com.zallerex.main.fragment.message.policy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class PolicyAdapter$ViewHolder_ViewBinding<T extends PolicyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PolicyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has the wrong type,
    // and the quoted field name goes into that error message.
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
    target.midView = Utils.findRequiredView(source, R.id.mid_view, "field 'midView'");
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHot = null;
    target.midView = null;
    target.company = null;
    target.time = null;
    target.title = null;
    target.content = null;
    target.img = null;

    this.target = null;
  }
}
