/*
 * Connects a SearchActivity to its inflated layout. The constructor looks up each view by id and
 * assigns it to the matching field on the target. It also attaches listeners that forward clicks
 * on the cancel text and the three panels to onViewClicked. unbind reverses this by nulling every
 * field and removing the listeners, and it can succeed only once.
 */
package com.zallerex.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.myviews.MyListView;
import com.zallerex.style.ClearEditText;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View txtCancelView;
  private View layoutOneView;
  private View layoutTwoView;
  private View layoutThreeView;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;

    // The view is looked up untyped first because it is needed both as a typed field and as the
    // listener host. The description text goes into the error raised when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before doClick forwards to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without listeners are looked up and cast in one call.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", RelativeLayout.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.ListViewOneProduct = Utils.findRequiredViewAsType(source, R.id.ListView_one_product, "field 'ListViewOneProduct'", MyListView.class);
    target.ListViewOneCompany = Utils.findRequiredViewAsType(source, R.id.ListView_one_company, "field 'ListViewOneCompany'", MyListView.class);

    view = Utils.findRequiredView(source, R.id.layout_one, "field 'layoutOne' and method 'onViewClicked'");
    target.layoutOne = Utils.castView(view, R.id.layout_one, "field 'layoutOne'", LinearLayout.class);
    layoutOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.ListViewTwoProduct = Utils.findRequiredViewAsType(source, R.id.ListView_two_product, "field 'ListViewTwoProduct'", MyListView.class);
    target.ListViewTwoCompany = Utils.findRequiredViewAsType(source, R.id.ListView_two_company, "field 'ListViewTwoCompany'", MyListView.class);

    view = Utils.findRequiredView(source, R.id.layout_two, "field 'layoutTwo' and method 'onViewClicked'");
    target.layoutTwo = Utils.castView(view, R.id.layout_two, "field 'layoutTwo'", LinearLayout.class);
    layoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.txtSearchMsg = Utils.findRequiredViewAsType(source, R.id.txt_search_msg, "field 'txtSearchMsg'", TextView.class);

    view = Utils.findRequiredView(source, R.id.layout_three, "field 'layoutThree' and method 'onViewClicked'");
    target.layoutThree = Utils.castView(view, R.id.layout_three, "field 'layoutThree'", LinearLayout.class);
    layoutThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.editextSearch = Utils.findRequiredViewAsType(source, R.id.editext_search, "field 'editextSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each field lets the activity stop holding the view tree.
    target.txtCancel = null;
    target.searchView = null;
    target.activityMainToolbar = null;
    target.ListViewOneProduct = null;
    target.ListViewOneCompany = null;
    target.layoutOne = null;
    target.ListViewTwoProduct = null;
    target.ListViewTwoCompany = null;
    target.layoutTwo = null;
    target.txtSearchMsg = null;
    target.layoutThree = null;
    target.progressbar = null;
    target.editextSearch = null;

    // Listeners are removed so the views stop holding closures that point at the target.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    layoutOneView.setOnClickListener(null);
    layoutOneView = null;
    layoutTwoView.setOnClickListener(null);
    layoutTwoView = null;
    layoutThreeView.setOnClickListener(null);
    layoutThreeView = null;

    this.target = null;
  }
}
