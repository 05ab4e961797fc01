/*
 * Butter Knife binding for RegistTwoActivity.ViewHolder. The constructor looks up the two
 * ListViews by id in the source view and stores them on the target. unbind nulls them so the
 * holder stops referencing those views.
 */
package com.zallerex.regist_two;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class RegistTwoActivity$ViewHolder_ViewBinding<T extends RegistTwoActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RegistTwoActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ListViewOne = Utils.findRequiredViewAsType(source, R.id.ListView_one, "field 'ListViewOne'", ListView.class);
    target.ListViewTwo = Utils.findRequiredViewAsType(source, R.id.ListView_two, "field 'ListViewTwo'", ListView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ListViewOne = null;
    target.ListViewTwo = null;

    this.target = null;
  }
}
