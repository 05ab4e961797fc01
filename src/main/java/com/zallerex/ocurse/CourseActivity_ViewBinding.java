/*
 * Binds the course screen's views to the fields of a CourseActivity and routes its clicks to one
 * handler. The constructor looks up each view by id in source, casts it and stores it on target.
 * Six of those views also get a debounced click listener that forwards to target.onViewClicked.
 * unbind reverses this: it nulls every bound field, detaches the six listeners through references
 * this class keeps, and clears target. Construct once on the UI thread, then call unbind at most
 * once; a second call throws.
 */
package com.zallerex.ocurse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;
import cn.jzvd.JzvdStd;

import com.zallerex.R;
import com.zallerex.myviews.MyListView;

/**
 * The type parameter lets the binding fill the fields of CourseActivity or any subclass of it.
 */
public class CourseActivity_ViewBinding<T extends CourseActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * are already cleared.
   */
  protected T target;

  /**
   * This field and the five below hold the clickable views so that unbind can still remove their
   * listeners after the matching target fields have been nulled.
   */
  private View viewPayBtn;

  private View viewTxtInformation;

  private View viewImgHideShow;

  private View viewTxtCollege;

  private View viewShareImg;

  private View viewLayoutTopBack;

  @UiThread
  public CourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field when the id is absent or
    // the view has another type, so a layout change surfaces at bind time rather than as a later
    // null.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    // topLay is typed as MyRelativeLayout, the layout in this package that can block touches to
    // its children.
    target.topLay = Utils.findRequiredViewAsType(source, R.id.top_lay, "field 'topLay'", MyRelativeLayout.class);
    // One local is reused for each clickable view, so each block must save it to its own field
    // before the next lookup overwrites it.
    View view;
    // Lookup and cast are split so the uncast View can be kept and given a listener; the
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    viewPayBtn = view;
    // The debouncing listener filters rapid repeated clicks, and every clickable view calls the
    // same onViewClicked, which must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.courseTime, "field 'courseTime'", TextView.class);
    // lin1 and lin2 are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.lin1 = Utils.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.playTimes = Utils.findRequiredViewAsType(source, R.id.playTimes, "field 'playTimes'", TextView.class);
    target.lin2 = Utils.findRequiredView(source, R.id.lin2, "field 'lin2'");
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.collectionCount, "field 'collectionCount'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.coursePrice, "field 'coursePrice'", TextView.class);
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_information, "field 'txtInformation' and method 'onViewClicked'");
    target.txtInformation = Utils.castView(view, R.id.txt_information, "field 'txtInformation'", TextView.class);
    viewTxtInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hide_show, "field 'img_hide_show' and method 'onViewClicked'");
    target.img_hide_show = Utils.castView(view, R.id.img_hide_show, "field 'img_hide_show'", ImageView.class);
    viewImgHideShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.courseType = Utils.findRequiredViewAsType(source, R.id.courseType, "field 'courseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_college, "field 'txtCollege' and method 'onViewClicked'");
    target.txtCollege = Utils.castView(view, R.id.txt_college, "field 'txtCollege'", TextView.class);
    viewTxtCollege = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.createdTime = Utils.findRequiredViewAsType(source, R.id.createdTime, "field 'createdTime'", TextView.class);
    target.courseInfo = Utils.findRequiredViewAsType(source, R.id.courseInfo, "field 'courseInfo'", TextView.class);
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", AvatarImageView.class);
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'peopleName'", TextView.class);
    target.peopleInfo = Utils.findRequiredViewAsType(source, R.id.people_info, "field 'peopleInfo'", TextView.class);
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_img, "field 'share_img' and method 'onViewClicked'");
    target.share_img = Utils.castView(view, R.id.share_img, "field 'share_img'", ImageView.class);
    viewShareImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_top_back, "field 'layout_top_back' and method 'onViewClicked'");
    target.layout_top_back = Utils.castView(view, R.id.layout_top_back, "field 'layout_top_back'", RelativeLayout.class);
    viewLayoutTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check runs before any field is touched, so a repeated call changes nothing and fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree so the views can be
    // collected after unbinding.
    target.videoplayer = null;
    target.topLay = null;
    target.payBtn = null;
    target.courseTime = null;
    target.lin1 = null;
    target.playTimes = null;
    target.lin2 = null;
    target.collectionCount = null;
    target.coursePrice = null;
    target.layTime = null;
    target.txtInformation = null;
    target.img_hide_show = null;
    target.courseType = null;
    target.txtCollege = null;
    target.courseName = null;
    target.createdTime = null;
    target.courseInfo = null;
    target.itemAvatar = null;
    target.peopleName = null;
    target.peopleInfo = null;
    target.mylistview = null;
    target.back_img = null;
    target.share_img = null;
    target.layout_top_back = null;
    target.img = null;

    // The listeners are removed through the saved views because the target fields are already
    // null; this also drops each anonymous listener's hold on target.
    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;
    viewTxtInformation.setOnClickListener(null);
    viewTxtInformation = null;
    viewImgHideShow.setOnClickListener(null);
    viewImgHideShow = null;
    viewTxtCollege.setOnClickListener(null);
    viewTxtCollege = null;
    viewShareImg.setOnClickListener(null);
    viewShareImg = null;
    viewLayoutTopBack.setOnClickListener(null);
    viewLayoutTopBack = null;

    // Cleared last, after the fields and listeners, so that the guard above trips on any repeat
    // call.
    this.target = null;
  }
}
