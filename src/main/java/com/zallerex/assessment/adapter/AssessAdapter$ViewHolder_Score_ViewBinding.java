/*
 * Connects the score header row's layout to ViewHolder_Score, filling its img, right, name and
 * score fields by view id. findRequiredViewAsType fails at construction if a view is missing or of
 * another type. unbind nulls every field and the target so the holder no longer holds the views.
 */
package com.zallerex.assessment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class AssessAdapter$ViewHolder_Score_ViewBinding<T extends AssessAdapter.ViewHolder_Score> implements Unbinder {
  protected T target;

  @UiThread
  public AssessAdapter$ViewHolder_Score_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.right = null;
    target.name = null;
    target.score = null;

    this.target = null;
  }
}
