/*
 * Binds the ten widget fields of a CourAdapter.ViewHolder to the views inside one list row, and
 * releases them again. The constructor looks up each view by resource id with Butter Knife's
 * required-view lookup, which checks both that the view is present and its type. unbind nulls
 * every field and then the stored target. The constructor must run on the UI thread, and unbind
 * may only be called once per binding.
 */
package com.zallerex.ocurse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.zallerex.R;

public class CourAdapter$ViewHolder_ViewBinding<T extends CourAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder until unbind; a null value here marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public CourAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a description string that Butter Knife uses in its error message when the
    // id is missing or the view has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.courseType = Utils.findRequiredViewAsType(source, R.id.courseType, "field 'courseType'", TextView.class);
    target.createdTime = Utils.findRequiredViewAsType(source, R.id.createdTime, "field 'createdTime'", TextView.class);
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", SquareAvatarImageView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.courseTime, "field 'courseTime'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.courseInfo = Utils.findRequiredViewAsType(source, R.id.courseInfo, "field 'courseInfo'", TextView.class);
    target.playTimes = Utils.findRequiredViewAsType(source, R.id.playTimes, "field 'playTimes'", TextView.class);
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.collectionCount, "field 'collectionCount'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.coursePrice, "field 'coursePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.courseType = null;
    target.createdTime = null;
    target.itemAvatar = null;
    target.courseTime = null;
    target.courseName = null;
    target.courseInfo = null;
    target.playTimes = null;
    target.collectionCount = null;
    target.coursePrice = null;

    // Dropping the target last lets the guard above detect repeated calls.
    this.target = null;
  }
}
