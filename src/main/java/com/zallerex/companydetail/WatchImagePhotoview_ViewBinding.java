/*
 * Binds WatchImagePhotoview's photo view and its img view, forwarding debounced clicks on img to
 * onViewClicked; unbind clears both fields and the click listener, and throws if called twice.
 */
package com.zallerex.companydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.wingsofts.dragphotoview.DragPhotoView;

public class WatchImagePhotoview_ViewBinding<T extends WatchImagePhotoview> implements Unbinder {
  protected T target;

  private View imgView;

  @UiThread
  public WatchImagePhotoview_ViewBinding(final T target, View source) {
    this.target = target;

    // The photo view gets no click binding here, so only a typed lookup is needed; the activity
    // sets its exit and tap listeners itself.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", DragPhotoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no parameter, so the clicked view is not forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.img = null;

    // imgView is kept apart from the target field so the listener can still be removed after
    // target.img is nulled.
    imgView.setOnClickListener(null);
    imgView = null;

    this.target = null;
  }
}
