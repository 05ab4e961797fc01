/*
 * Binds the six view fields of a company-list row holder to the child views of an inflated row,
 * and clears them again. The constructor looks each child up by resource id and casts it to the
 * field's declared type, so a missing or wrongly typed view fails at bind time rather than on
 * first use. unbind nulls every field and the stored target so the row views can be released. It
 * works only once.
 */
package com.zallerex.collection_company.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.zallerex.R;

public class CollectCompanyAdapter$ViewHolder_ViewBinding<T extends CollectCompanyAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * Held so unbind can reach the same holder; null once unbind has run.
   */
  protected T target;
  
  @UiThread
  public CollectCompanyAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.itemAvatar = Utils.findRequiredViewAsType(view, R.id.item_avatar, "field 'itemAvatar'", SquareAvatarImageView.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.persionName = Utils.findRequiredViewAsType(view, R.id.persion_name, "field 'persionName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", TextView.class);
    target.type = Utils.findRequiredViewAsType(view, R.id.type, "field 'type'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.itemAvatar = null;
    target.name = null;
    target.persionName = null;
    target.time = null;
    target.address = null;
    target.type = null;
    this.target = null;
  }
}
