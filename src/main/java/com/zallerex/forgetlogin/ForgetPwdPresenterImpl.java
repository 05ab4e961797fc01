/*
 * Sits between the activity and the network model. Calls from the view go to ForgetPwdModelImpl,
 * and its callbacks come back here. Here a server code of "000000" counts as success, every other
 * reply is shown as an error message, and Volley failures are turned into readable text. Every
 * callback checks the view for null, so after detach the results are dropped.
 */
package com.zallerex.forgetlogin;

import android.content.Context;

import cn.jpush.sms.SMSSDK;
import cn.jpush.sms.listener.SmscheckListener;

import com.android.volley.VolleyError;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.net.VolleyErrorHelper;

public class ForgetPwdPresenterImpl implements ForgetPwdPresenter, ForgetPwdModelCallback {
    /**
     * Used only to build readable Volley error messages.
     */
    private Context context;
    private ForgetPwdModel model;
    private ForgetPwdView view;


    public ForgetPwdPresenterImpl(ForgetPwdView view, Context context) {
        this.context = context;
        this.view = view;
        // The model reports back to this object, so responses return here before any view method
        // is called.
        model = new ForgetPwdModelImpl(this);
    }


    @Override
    public void detach() {
        // Sets view to null; every callback below checks for that, so late responses do nothing.
        this.view = null;
    }

    /**
     * 校验验证码 这个是极光的短信验证
     */
    @Override
    public void verifySmsCode(String phone, String code) {
        // Checks the code with the JPush SMS SDK instead of the app's server, and reports the
        // SDK's failure text as a toast.
        SMSSDK.getInstance().checkSmsCodeAsyn(phone, code, new SmscheckListener() {
            @Override
            public void checkCodeSuccess(String s) {
                if (view != null) {
                    view.onCodeVerified();
                }
            }

            @Override
            public void checkCodeFail(int i, String s) {
                if (view != null) {
                    view.showToast(s);
                }
            }
        });
    }

    /**
     * 请求短信验证码
     */
    @Override
    public void requestSmsCode(String phone) {
        model.requestSmsCode(phone);
    }

    /***
     * 修改密码
     */
    @Override
    public void resetPassword(String newPwd, String phone, String code, String msgId) {
        // Loading is shown only for the reset; both reset callbacks hide it again.
        view.showLoading();
        model.resetPassword(newPwd, phone, code, msgId);
    }


    @Override
    public void onResetResponse(UploadBean uploadBean) {
        if (view != null) {
            view.hideLoading();
            //如果响应不为空并且code为000000
            if (uploadBean != null && "000000".equals(uploadBean.getCode())) {
                view.onResetSuccess(uploadBean);
            } else {
                // An empty body is handled without a server message, so the fixed "修改失败" text is
                // shown.
                view.showError(uploadBean != null ? uploadBean.getMessage() : "修改失败");
            }
        }
    }

    @Override
    public void onResetError(VolleyError volleyError) {
        if (view != null) {
            view.hideLoading();
            // The message comes from VolleyErrorHelper, which gets the context it needs to build
            // the text.
            view.showError(VolleyErrorHelper.getMessage(volleyError, context));
        }
    }


    @Override
    public void onSmsResponse(Regist_Result_Beam registResultBeam) {
        if (view != null) {
            view.hideLoading();
            // With a null body nothing is shown and the countdown is not started.
            if (registResultBeam != null) {
                try {
                    if ("000000".equals(registResultBeam.getCode())) {

                        view.onSmsSent(registResultBeam);
                    }else{
                        view.showSmsError(registResultBeam.getMessage());
                    }
                } catch (NullPointerException e) {
                    view.showSmsError("发送失败");
                }
            }
        }

    }

    @Override
    public void onSmsError(VolleyError volleyError) {
        if (view != null) {
            view.hideLoading();
            // Goes through showSendCodeError, which also makes the send link clickable again.
            view.showSendCodeError(VolleyErrorHelper.getMessage(volleyError, context));
        }
    }
}
