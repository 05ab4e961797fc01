/*
 * Wires a SearchTwoAdapter row holder to its four views. The constructor finds the avatar image
 * and the three text views by id and casts each one to its declared type. unbind clears all four
 * fields and the target, so the holder no longer references the row.
 */
package com.zallerex.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.zallerex.R;

public class SearchTwoAdapter$ViewHolder_ViewBinding<T extends SearchTwoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTwoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", SquareAvatarImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.persionName = Utils.findRequiredViewAsType(source, R.id.persion_name, "field 'persionName'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because the first call nulled the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemAvatar = null;
    target.name = null;
    target.persionName = null;
    target.type = null;

    this.target = null;
  }
}
