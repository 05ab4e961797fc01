/*
 * Connects 23 views in the home fragment's layout to one click handler, target.onViewClicked. The
 * constructor looks up each view by id, keeps it in a field and gives it a
 * DebouncingOnClickListener that passes the clicked view to the fragment. The fragment must
 * therefore tell the clicks apart by the view or its id. unbind removes every listener, drops each
 * view reference, and then clears target, so it can run only once.
 */
package com.zallerex.main.fragment.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each view is held only so that unbind can remove its listener later.
   */
  private View layoutHigh;

  private View layoutAdult;

  private View layoutMyknowledge;

  private View layoutEnvluation;

  private View layoutGao1;

  private View layoutGao2;

  private View layoutShen1;

  private View layoutShen2;

  private View layoutZi1;

  private View layoutZi2;

  private View layoutZi3;

  private View layoutZi4;

  private View layoutZi5;

  private View layoutZi6;

  private View layoutZi7;

  private View layoutZi8;

  private View layoutZi9;

  /**
   * The location, search and message views each come in two ids, and both ids in each pair route
   * to the same handler.
   */
  private View txtLocationCity;

  private View txtLocationCity1;

  private View searchView;

  private View searchView1;

  private View messageImg;

  private View messageImg1;

  /**
   * Must run on the UI thread, as the annotation states, because it attaches listeners to views.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The quoted text names the target
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.layout_high, "method 'onViewClicked'");
    layoutHigh = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it re-enables
    // after handling the previous one. The flag is shared by every such listener, so a fast second
    // tap on any of these views is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the single handler can branch on it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_adult, "method 'onViewClicked'");
    layoutAdult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_myknowledge, "method 'onViewClicked'");
    layoutMyknowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_envluation, "method 'onViewClicked'");
    layoutEnvluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The gao, shen and zi groups are wired exactly like the views above, so every click in the
    // layout reaches the same handler.
    view = Utils.findRequiredView(source, R.id.layout_gao_1, "method 'onViewClicked'");
    layoutGao1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gao_2, "method 'onViewClicked'");
    layoutGao2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shen_1, "method 'onViewClicked'");
    layoutShen1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shen_2, "method 'onViewClicked'");
    layoutShen2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout_zi_1 to layout_zi_9 each get their own listener and field. Adding or removing one
    // means matching changes here and in unbind.
    view = Utils.findRequiredView(source, R.id.layout_zi_1, "method 'onViewClicked'");
    layoutZi1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zi_2, "method 'onViewClicked'");
    layoutZi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zi_3, "method 'onViewClicked'");
    layoutZi3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zi_4, "method 'onViewClicked'");
    layoutZi4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zi_5, "method 'onViewClicked'");
    layoutZi5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zi_6, "method 'onViewClicked'");
    layoutZi6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zi_7, "method 'onViewClicked'");
    layoutZi7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zi_8, "method 'onViewClicked'");
    layoutZi8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zi_9, "method 'onViewClicked'");
    layoutZi9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both location ids lead to onViewClicked, so the fragment has to handle txt_location_city and
    // txt_location_city1.
    view = Utils.findRequiredView(source, R.id.txt_location_city, "method 'onViewClicked'");
    txtLocationCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_location_city1, "method 'onViewClicked'");
    txtLocationCity1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both search ids share the handler, just as the location pair does.
    view = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_view_1, "method 'onViewClicked'");
    searchView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last pair, the message ids, also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.message_img, "method 'onViewClicked'");
    messageImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_img1, "method 'onViewClicked'");
    messageImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener ends the view's link to the fragment through the anonymous listener,
    // and nulling the field drops this binding's own reference.
    layoutHigh.setOnClickListener(null);
    layoutHigh = null;
    layoutAdult.setOnClickListener(null);
    layoutAdult = null;
    layoutMyknowledge.setOnClickListener(null);
    layoutMyknowledge = null;
    layoutEnvluation.setOnClickListener(null);
    layoutEnvluation = null;
    layoutGao1.setOnClickListener(null);
    layoutGao1 = null;
    layoutGao2.setOnClickListener(null);
    layoutGao2 = null;
    layoutShen1.setOnClickListener(null);
    layoutShen1 = null;
    layoutShen2.setOnClickListener(null);
    layoutShen2 = null;
    layoutZi1.setOnClickListener(null);
    layoutZi1 = null;
    layoutZi2.setOnClickListener(null);
    layoutZi2 = null;
    layoutZi3.setOnClickListener(null);
    layoutZi3 = null;
    layoutZi4.setOnClickListener(null);
    layoutZi4 = null;
    layoutZi5.setOnClickListener(null);
    layoutZi5 = null;
    layoutZi6.setOnClickListener(null);
    layoutZi6 = null;
    layoutZi7.setOnClickListener(null);
    layoutZi7 = null;
    layoutZi8.setOnClickListener(null);
    layoutZi8 = null;
    layoutZi9.setOnClickListener(null);
    layoutZi9 = null;
    // The text, search and message views are released the same way, one listener and one field
    // each.
    txtLocationCity.setOnClickListener(null);
    txtLocationCity = null;
    txtLocationCity1.setOnClickListener(null);
    txtLocationCity1 = null;
    searchView.setOnClickListener(null);
    searchView = null;
    searchView1.setOnClickListener(null);
    searchView1 = null;
    messageImg.setOnClickListener(null);
    messageImg = null;
    messageImg1.setOnClickListener(null);
    messageImg1 = null;

    // Cleared only after all listeners are removed, so the guard above catches any repeat call.
    this.target = null;
  }
}
