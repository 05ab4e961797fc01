/*
 * Finds FragmentMsg's views in its layout, stores them on the fragment's fields and sends taps on
 * the image and the registered-address view to onViewClicked. unbind undoes all of this. The
 * constructor throws if a required id is missing or its view has the wrong type. unbind can run
 * only once, because the first call clears target.
 */
package com.zallerex.agent_home_page.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.style.ChangeTextViewSpace;

public class FragmentMsg_ViewBinding<T extends FragmentMsg> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View imgClickView;

  private View registAddrClickView;

  @UiThread
  public FragmentMsg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    // After a click, DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread has run. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_addrresss, "field 'registAddrresss' and method 'onViewClicked'");
    target.registAddrresss = Utils.castView(view, R.id.regist_addrresss, "field 'registAddrresss'", ChangeTextViewSpace.class);
    registAddrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contact_address, "field 'contactAddress'", ChangeTextViewSpace.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", ChangeTextViewSpace.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", ChangeTextViewSpace.class);
    target.mainBusiness = Utils.findRequiredViewAsType(source, R.id.main_business, "field 'mainBusiness'", ChangeTextViewSpace.class);
    target.qualifiedInfo = Utils.findRequiredViewAsType(source, R.id.qualifiedInfo, "field 'qualifiedInfo'", ChangeTextViewSpace.class);
    target.companyInfo = Utils.findRequiredViewAsType(source, R.id.companyInfo, "field 'companyInfo'", ChangeTextViewSpace.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.registAddrresss = null;
    target.contactAddress = null;
    target.contactPerson = null;
    target.contactPhone = null;
    target.mainBusiness = null;
    target.qualifiedInfo = null;
    target.companyInfo = null;

    // Removing the listeners drops their reference to the fragment, and then the stored views are
    // released.
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    registAddrClickView.setOnClickListener(null);
    registAddrClickView = null;

    this.target = null;
  }
}
