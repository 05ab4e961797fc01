/*
 * Wires a course row holder to its views: the constructor finds ten views by id inside the row and
 * stores them in the holder's fields, and unbind sets every field back to null and drops the
 * target. Lookups are required, so a row layout missing one of these ids, or holding a view of
 * another type, fails at bind time instead of later with a null field.
 */
package com.zallerex.main.fragment.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.zallerex.R;

public class CourseAdapter$ViewHolder_ViewBinding<T extends CourseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.courseType = Utils.findRequiredViewAsType(source, R.id.courseType, "field 'courseType'", TextView.class);
    target.createdTime = Utils.findRequiredViewAsType(source, R.id.createdTime, "field 'createdTime'", TextView.class);
    // The avatar field must be a SquareAvatarImageView; the adapter loads the course image into
    // this one, not into img.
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
    // Unbinding twice throws, because the first call nulls target at the end.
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

    this.target = null;
  }
}
