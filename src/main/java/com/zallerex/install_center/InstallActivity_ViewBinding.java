/*
 * Wires InstallActivity's views and click handling. The constructor finds each view by id in the
 * source view and stores it in the matching activity field. For the nine clickable views it also
 * keeps a private reference and installs a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind() nulls every activity field, detaches each of those listeners, then drops
 * the private references and finally the target, so a bound instance can be unbound exactly once.
 */
package com.zallerex.install_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;

public class InstallActivity_ViewBinding<T extends InstallActivity> implements Unbinder {
  /**
   * The bound activity, which becomes null after unbind(); that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The nine private View fields keep the clickable views so that unbind() can remove their
   * listeners after the activity's own fields have been nulled.
   */
  private View view2131689846;

  private View view2131689848;

  private View view2131689849;

  private View view2131689850;

  private View view2131689860;

  private View view2131689861;

  private View view2131689862;

  private View view2131689854;

  private View view2131689856;

  @UiThread
  public InstallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A shared local reused for each clickable view: each view is looked up once, cast into the
    // activity field, then given the click listener.
    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    view2131689846 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
    // re-enable runs. A rapid double tap, for example on logout, therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, so onViewClicked can tell them apart
        // with getId().
        target.onViewClicked(v);
      }
    });
    // The title text has no click handler, so it is looked up and typed in one call and gets no
    // private reference.
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.install_exitlogin_btn, "field 'installExitloginBtn' and method 'onViewClicked'");
    target.installExitloginBtn = Utils.castView(view, R.id.install_exitlogin_btn, "field 'installExitloginBtn'", Button.class);
    view2131689848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_lay_setting, "field 'installLaySetting' and method 'onViewClicked'");
    target.installLaySetting = Utils.castView(view, R.id.install_lay_setting, "field 'installLaySetting'", RelativeLayout.class);
    view2131689849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_lay_notice, "field 'installLayNotice' and method 'onViewClicked'");
    target.installLayNotice = Utils.castView(view, R.id.install_lay_notice, "field 'installLayNotice'", RelativeLayout.class);
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_lay_law, "field 'installLayLaw' and method 'onViewClicked'");
    target.installLayLaw = Utils.castView(view, R.id.install_lay_law, "field 'installLayLaw'", RelativeLayout.class);
    view2131689860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_lay_fallback, "field 'installLayFallback' and method 'onViewClicked'");
    target.installLayFallback = Utils.castView(view, R.id.install_lay_fallback, "field 'installLayFallback'", RelativeLayout.class);
    view2131689861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_lay_evalte, "field 'installLayEvalte' and method 'onViewClicked'");
    target.installLayEvalte = Utils.castView(view, R.id.install_lay_evalte, "field 'installLayEvalte'", RelativeLayout.class);
    view2131689862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_lay_potol, "field 'installLayPotol' and method 'onViewClicked'");
    target.installLayPotol = Utils.castView(view, R.id.install_lay_potol, "field 'installLayPotol'", RelativeLayout.class);
    view2131689854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_lay_cache, "field 'installLayCache' and method 'onViewClicked'");
    target.installLayCache = Utils.castView(view, R.id.install_lay_cache, "field 'installLayCache'", RelativeLayout.class);
    view2131689856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last five views, including the switch, get no listener here; the activity sets the
    // switch's change listener itself.
    target.txt_clear_cache = Utils.findRequiredViewAsType(source, R.id.txt_clear_cache, "field 'txt_clear_cache'", TextView.class);
    target.txt_clear_versionname = Utils.findRequiredViewAsType(source, R.id.txt_clear_versionname, "field 'txt_clear_versionname'", TextView.class);
    target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, these fields are null, so any later use of them in the activity throws
    // NullPointerException.
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.installExitloginBtn = null;
    target.installLaySetting = null;
    target.installLayNotice = null;
    target.installLayLaw = null;
    target.installLayFallback = null;
    target.installLayEvalte = null;
    target.installLayPotol = null;
    target.installLayCache = null;
    target.txt_clear_cache = null;
    target.txt_clear_versionname = null;
    target.txt_tip = null;
    target.txtTips = null;
    target.switchBtn = null;

    // Listeners are removed through the privately kept views because the activity's fields are
    // already null at this point. Without this, each view would keep a listener that holds the
    // activity.
    view2131689846.setOnClickListener(null);
    view2131689846 = null;
    view2131689848.setOnClickListener(null);
    view2131689848 = null;
    view2131689849.setOnClickListener(null);
    view2131689849 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
    view2131689860.setOnClickListener(null);
    view2131689860 = null;
    view2131689861.setOnClickListener(null);
    view2131689861 = null;
    view2131689862.setOnClickListener(null);
    view2131689862 = null;
    view2131689854.setOnClickListener(null);
    view2131689854 = null;
    view2131689856.setOnClickListener(null);
    view2131689856 = null;

    // The target is cleared last, so the check at the top guards the whole method.
    this.target = null;
  }
}
