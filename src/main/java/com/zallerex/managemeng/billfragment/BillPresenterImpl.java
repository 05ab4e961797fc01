/*
 * Sits between BillView and BillLoaderImpl: start shows progress and fires the load, and the
 * loader calls back here with the outcome. Each callback first checks that stop has not cleared
 * the view and hides the progress bar. Code 000000 goes to showBills and any other code to
 * showMessage. Code 100001 also clears the stored token and user id and opens LoginActivity.
 */
package com.zallerex.managemeng.billfragment;

import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.zallerex.bean.BillBean;
import com.zallerex.login.LoginActivity;
import com.zallerex.utils.AppConstants;

/**
 * 获取数据后的操作
 *
 */

public class BillPresenterImpl implements BillPresenter, BillLoaderCallback {
    private BillView view;
    private BillLoader loader;
    private Context context;

    public BillPresenterImpl(BillView view, Context context) {
        this.view = view;
        this.loader = new BillLoaderImpl(this);
        this.context = context;
    }

    @Override
    public void start() {
        view.showProgress();
        loader.load();
    }

    @Override
    public void stop() {
        // Callbacks can still arrive after this; the null checks below drop them.
        this.view = null;
    }

    @Override
    public void onSuccess(BillBean bean) {
        if (this.view != null) {
            this.view.hideProgress();
            // A null bean is dropped after the progress bar is hidden, so no message is shown.
            if (bean != null) {
                if ("000000".equals(bean.getCode())) {
                    view.showBills(bean);
                } else {
                    if ("100001".equals(bean.getCode())) {
                        //清空会话信息
                        AppConstants.token = "";
                        AppConstants.userId = "";
                        //跳转到登录Activity
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                    view.showMessage(bean.getMessage());
                }
            }
        }
    }

    @Override
    public void onError(VolleyError error) {
        if (this.view != null) {
            this.view.hideProgress();
            view.showError(error);
        }
    }
}
