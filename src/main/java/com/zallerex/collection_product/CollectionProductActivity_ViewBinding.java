/*
 * Binds the saved-products activity's fields to views in its layout and wires the back area and
 * the toolbar to its onViewClicked method. The constructor fills every field by resource id,
 * failing if a required view is missing or has the wrong type. It keeps the two clickable views so
 * unbind can remove their listeners. unbind nulls every field, the listeners and the target, and
 * works only once.
 */
package com.zallerex.collection_product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.xlistview.XListView;

public class CollectionProductActivity_ViewBinding<T extends CollectionProductActivity>
  implements Unbinder
{
  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View backView;
  protected T target;
  private View toolbarView;
  
  @UiThread
  public CollectionProductActivity_ViewBinding(final T target, View source)
  {
    this.target = target;
    // Looked up as a plain View first, because the same view is needed both for the field and for
    // the listener.
    View back = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(back, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    this.backView = back;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so the back action does not fire twice.
    back.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // Both listeners pass the clicked view, and the activity branches on its id.
        target.onViewClicked(v);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    View toolbar = Utils.findRequiredView(source, R.id.activity_main_toolbar, "field 'activityMainToolbar' and method 'onViewClicked'");
    target.activityMainToolbar = Utils.castView(toolbar, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    this.toolbarView = toolbar;
    toolbar.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.xListView = null;
    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
    target.progressbar = null;
    // The listener is removed before the reference is dropped, so the listener no longer holds the
    // activity.
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.toolbarView.setOnClickListener(null);
    this.toolbarView = null;
    // Cleared last; it also marks this binding as already unbound.
    this.target = null;
  }
}
