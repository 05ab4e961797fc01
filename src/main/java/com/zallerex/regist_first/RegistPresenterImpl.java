/*
 * Sits between the registration screen and the network model. sendSmsCode and register pass
 * straight to RegistModelImpl, which reports back to this same object as its RegistCallback. The
 * result handlers treat the code "000000" as success and otherwise show the server's message.
 * Every callback checks view for null first, so after detachView all late results are dropped
 * without effect. verifyCode instead checks the code through the JPush SMS SDK and, on success,
 * asks the view to register.
 */
package com.zallerex.regist_first;

import android.content.Context;

import cn.jpush.sms.SMSSDK;
import cn.jpush.sms.listener.SmscheckListener;

import com.android.volley.VolleyError;
import com.zallerex.bean.RegistBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.VolleyErrorHelper;

public class RegistPresenterImpl implements RegistPresenter, RegistCallback {

    private RegistModel model;
    private RegistView view;
    private Context context;

    public RegistPresenterImpl(RegistView view, Context context) {
        this.view = view;
        // Passing this as the callback is what routes the model's results back into the handlers
        // below.
        this.model = new RegistModelImpl(this);
        this.context = context;
    }

    @Override
    public void verifyCode(String tel, String code) {
        // The check runs asynchronously, so the view may already be detached when either listener
        // method runs.
        SMSSDK.getInstance().checkSmsCodeAsyn(tel, code, new SmscheckListener() {
            @Override
            public void checkCodeSuccess(String phone) {
                if (view != null) {      // 校验成功，请求注册接口
                    view.doRegister();
                }
            }

            @Override
            public void checkCodeFail(int i, String s) {
                if (view != null) {      // 校验失败，提示用户
                    view.hideLoading();
                    // The SDK's numeric failure code is turned into a message by getErrorMessage.
                    view.showToast(getErrorMessage(i));
                }
            }
        });
    }


    @Override
    public void sendSmsCode(String tel) {
        model.sendSmsCode(tel);
    }

    /**
     * 将View解绑，防止内存泄露
     */
    @Override
    public void detachView() {
        // After this, every callback skips its view calls.
        view = null;
    }

    @Override
    public void register(RegistBean bean) {
        model.register(bean);
    }

    /**
     * 根据错误码返回错误提示
     */
    public String getErrorMessage(int code) {
        // Returned for any code not listed in the switch.
        String errorMessage = "验证失败";
        switch (code) {
            case 2996:
                errorMessage = "两次请求不超过 1 分钟";
                break;
            case 2997:
                errorMessage = "未获取验证码";
                break;
            case 2998:
                errorMessage = "网络错误";
                break;
            case 2993:
                errorMessage = "验证码校验失败";
                break;
            case 4015:
                errorMessage = "验证码不正确";
                break;
            case 4017:
                errorMessage = "验证码超时";
                break;
            case 4018:
                errorMessage = "重复验证";
                break;
            case 4003:
                errorMessage = "无效的来源";
                break;
            case 3001:
                errorMessage = "请求超时";
                break;
            case 3002:
                errorMessage = "无效的手机号码";
                break;
        }
        return errorMessage;
    }

    @Override
    public void onRegisterResult(Regist_Result_Beam result) {
        if (view != null) {
            // Loading is hidden for every reply, but a null result shows no message at all.
            view.hideLoading();
            if (result != null) {
                try {
                    // The constant comes first, so a null code falls through to the error branch
                    // instead of throwing.
                    if ("000000".equals(result.getCode())) {
                        view.onRegisterSuccess(); // 注册成功
                    } else {
                        view.showRegisterError(result.getMessage());
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException thrown while the result is read becomes a generic
                    // failure message.
                    view.showRegisterError("注册失败");
                }
            }
        }
    }

    @Override
    public void onRegisterError(VolleyError volleyError) {
        if (view != null) {
            view.hideLoading();
            view.showVolleyError(volleyError);
        }
    }

    // 验证码发送结果
    @Override
    public void onSendCodeResult(Regist_Result_Beam result) {
        if (view != null) {
            view.hideLoading();
            if (result != null) {
                try {
                    if ("000000".equals(result.getCode())) {
                        // The whole result goes to the view, which takes the message id from it.
                        view.onSmsSentResult(result);  // 把结果交给view
                    } else {
                        view.onSmsSendFailure(result.getMessage());
                    }
                } catch (NullPointerException e) {
                    view.onSmsSendFailure("发送失败");
                }
            }
        }
    }

    @Override
    public void onSendCodeError(VolleyError volleyError) {
        if (view != null) {
            view.hideLoading();
            // The error is turned into text here with the stored context, whereas onRegisterError
            // passes the raw error on to the view.
            view.showSmsError(VolleyErrorHelper.getMessage(volleyError, context));
        }
    }
}
