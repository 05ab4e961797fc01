/*
 * Connects CompanyFragment's view fields to the views of its layout with Butter Knife and sends
 * their clicks back to the fragment. The constructor looks up each view by id in source, casts it
 * to the field's type and stores it on target. Fourteen of these views also get a debouncing click
 * listener that calls target.onViewClicked, and each of them is kept in a private field here.
 * unbind reverses all of this: it nulls the twenty target fields, removes the fourteen listeners
 * and drops target, so a binding can be cleared once only. The constructor must run on the UI
 * thread, with a layout that holds every id.
 */
package com.zallerex.main.fragment.company;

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

public class CompanyFragment_ViewBinding<T extends CompanyFragment> implements Unbinder {
  /**
   * The fragment whose fields get filled. It stays set until unbind, which reads a null value here
   * as a sign of a second call.
   */
  protected T target;

  /**
   * Each of the fourteen view fields below keeps a clickable view. unbind removes the listener
   * through these fields and not through target, whose fields it has already nulled by then.
   */
  private View viewCompanyLayInstall;

  private View viewCompanyLayAboutUs;

  private View viewCompanyLayCustomerQQ;

  private View viewCompanyLayCustomerTelephone;

  private View viewCompanyLayBusinessManagement;

  private View viewCompanyLayCustomerCap;

  private View viewCompanyLayMessage;

  private View viewCompanyLayLogin;

  private View viewTxtMsg;

  private View viewTxtNoCompany;

  private View viewLayCollec1;

  private View viewLayCollec2;

  private View viewLayCollec3;

  private View viewLayCollec4;

  /**
   * source is searched for every id below. Utils.findRequiredView throws if an id is missing, and
   * castView throws if a view has a different type, so the layout and the fragment's fields must
   * agree. The quoted strings only name the field and the method in those error messages.
   */
  @UiThread
  public CompanyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view takes three steps: find it, cast it into target's field, then keep the
    // uncast view here for unbind.
    view = Utils.findRequiredView(source, R.id.company_lay_install, "field 'companyLayInstall' and method 'onViewClicked'");
    target.companyLayInstall = Utils.castView(view, R.id.company_lay_install, "field 'companyLayInstall'", RelativeLayout.class);
    viewCompanyLayInstall = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so a fast double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen listeners call this same method, so onViewClicked must tell the views apart
        // by v, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_lay_about_us, "field 'companyLayAboutUs' and method 'onViewClicked'");
    target.companyLayAboutUs = Utils.castView(view, R.id.company_lay_about_us, "field 'companyLayAboutUs'", RelativeLayout.class);
    viewCompanyLayAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_lay_customer_QQ, "field 'companyLayCustomerQQ' and method 'onViewClicked'");
    target.companyLayCustomerQQ = Utils.castView(view, R.id.company_lay_customer_QQ, "field 'companyLayCustomerQQ'", RelativeLayout.class);
    viewCompanyLayCustomerQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_lay_customer_telephone, "field 'companyLayCustomerTelephone' and method 'onViewClicked'");
    target.companyLayCustomerTelephone = Utils.castView(view, R.id.company_lay_customer_telephone, "field 'companyLayCustomerTelephone'", RelativeLayout.class);
    viewCompanyLayCustomerTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_lay_Business_management, "field 'companyLayBusinessManagement' and method 'onViewClicked'");
    target.companyLayBusinessManagement = Utils.castView(view, R.id.company_lay_Business_management, "field 'companyLayBusinessManagement'", RelativeLayout.class);
    viewCompanyLayBusinessManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The target field here is company_lay_customer_Cap, while the kept view is
    // viewCompanyLayCustomerCap. Renaming either one means changing both the lookup here and the
    // matching line in unbind.
    view = Utils.findRequiredView(source, R.id.company_lay_customer_Cap, "field 'company_lay_customer_Cap' and method 'onViewClicked'");
    target.company_lay_customer_Cap = Utils.castView(view, R.id.company_lay_customer_Cap, "field 'company_lay_customer_Cap'", RelativeLayout.class);
    viewCompanyLayCustomerCap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar title and the toolbar get no listener. findRequiredViewAsType finds and casts
    // them in one call, and nothing is kept here for unbind.
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.company_lay_message, "field 'companyLayMessage' and method 'onViewClicked'");
    target.companyLayMessage = Utils.castView(view, R.id.company_lay_message, "field 'companyLayMessage'", RelativeLayout.class);
    viewCompanyLayMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_lay_login, "field 'companyLayLogin' and method 'onViewClicked'");
    target.companyLayLogin = Utils.castView(view, R.id.company_lay_login, "field 'companyLayLogin'", RelativeLayout.class);
    viewCompanyLayLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are display only: the fragment fills them in, but clicking them calls
    // nothing.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.companyPhone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'companyPhone'", TextView.class);
    target.companyEmail = Utils.findRequiredViewAsType(source, R.id.company_email, "field 'companyEmail'", TextView.class);
    target.companyTxtName = Utils.findRequiredViewAsType(source, R.id.company_txt_name, "field 'companyTxtName'", TextView.class);
    // txtMsg and txtNoCompany are TextViews, but they still take clicks through the same handler
    // as the layouts.
    view = Utils.findRequiredView(source, R.id.txt_msg, "field 'txtMsg' and method 'onViewClicked'");
    target.txtMsg = Utils.castView(view, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    viewTxtMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_no_company, "field 'txtNoCompany' and method 'onViewClicked'");
    target.txtNoCompany = Utils.castView(view, R.id.txt_no_company, "field 'txtNoCompany'", TextView.class);
    viewTxtNoCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four layCollec rows are cast to LinearLayout, not RelativeLayout. The layout must
    // declare them that way or castView throws.
    view = Utils.findRequiredView(source, R.id.lay_collec1, "field 'layCollec1' and method 'onViewClicked'");
    target.layCollec1 = Utils.castView(view, R.id.lay_collec1, "field 'layCollec1'", LinearLayout.class);
    viewLayCollec1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_collec2, "field 'layCollec2' and method 'onViewClicked'");
    target.layCollec2 = Utils.castView(view, R.id.lay_collec2, "field 'layCollec2'", LinearLayout.class);
    viewLayCollec2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_collec3, "field 'layCollec3' and method 'onViewClicked'");
    target.layCollec3 = Utils.castView(view, R.id.lay_collec3, "field 'layCollec3'", LinearLayout.class);
    viewLayCollec3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_collec4, "field 'layCollec4' and method 'onViewClicked'");
    target.layCollec4 = Utils.castView(view, R.id.lay_collec4, "field 'layCollec4'", LinearLayout.class);
    viewLayCollec4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all twenty fields lets the old views be freed while the fragment lives on. Any use
    // of them after this throws a NullPointerException until a new binding sets them again.
    target.companyLayInstall = null;
    target.companyLayAboutUs = null;
    target.companyLayCustomerQQ = null;
    target.companyLayCustomerTelephone = null;
    target.companyLayBusinessManagement = null;
    target.company_lay_customer_Cap = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.companyLayMessage = null;
    target.companyLayLogin = null;
    target.progressbar = null;
    target.companyPhone = null;
    target.companyEmail = null;
    target.companyTxtName = null;
    target.txtMsg = null;
    target.txtNoCompany = null;
    target.layCollec1 = null;
    target.layCollec2 = null;
    target.layCollec3 = null;
    target.layCollec4 = null;

    // Each anonymous listener holds target, so leaving it in place would keep the fragment
    // reachable from the view. The kept views are used here because target's fields were just set
    // to null.
    viewCompanyLayInstall.setOnClickListener(null);
    viewCompanyLayInstall = null;
    viewCompanyLayAboutUs.setOnClickListener(null);
    viewCompanyLayAboutUs = null;
    viewCompanyLayCustomerQQ.setOnClickListener(null);
    viewCompanyLayCustomerQQ = null;
    viewCompanyLayCustomerTelephone.setOnClickListener(null);
    viewCompanyLayCustomerTelephone = null;
    viewCompanyLayBusinessManagement.setOnClickListener(null);
    viewCompanyLayBusinessManagement = null;
    viewCompanyLayCustomerCap.setOnClickListener(null);
    viewCompanyLayCustomerCap = null;
    viewCompanyLayMessage.setOnClickListener(null);
    viewCompanyLayMessage = null;
    viewCompanyLayLogin.setOnClickListener(null);
    viewCompanyLayLogin = null;
    viewTxtMsg.setOnClickListener(null);
    viewTxtMsg = null;
    viewTxtNoCompany.setOnClickListener(null);
    viewTxtNoCompany = null;
    viewLayCollec1.setOnClickListener(null);
    viewLayCollec1 = null;
    viewLayCollec2.setOnClickListener(null);
    viewLayCollec2 = null;
    viewLayCollec3.setOnClickListener(null);
    viewLayCollec3 = null;
    viewLayCollec4.setOnClickListener(null);
    viewLayCollec4 = null;

    // This is set last so that the check at the top rejects any later call.
    this.target = null;
  }
}
