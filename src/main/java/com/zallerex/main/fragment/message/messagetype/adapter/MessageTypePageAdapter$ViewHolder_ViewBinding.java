/*
 * Binds the five view fields of a message-list row holder to views in an inflated row, and clears
 * them again on unbind. The constructor finds each id under the source view and fails if a view is
 * absent or of another type; unbind nulls the same fields and then its own target.
 */
package com.zallerex.main.fragment.message.messagetype.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.zallerex.R;

public class MessageTypePageAdapter$ViewHolder_ViewBinding<T extends MessageTypePageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageTypePageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", AvatarImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.titme = Utils.findRequiredViewAsType(source, R.id.titme, "field 'titme'", TextView.class);
    target.img_point = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'img_point'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemAvatar = null;
    target.title = null;
    target.content = null;
    target.titme = null;
    target.img_point = null;

    this.target = null;
  }
}
