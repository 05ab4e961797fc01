/*
 * Registration screen: the user enters a phone number, an SMS code and a password twice. Tapping
 * the send link validates the phone and asks the presenter for a code. On success the activity
 * keeps the server's message id and starts a one-minute countdown that blocks the link. Tapping
 * register validates every field in order, then doRegister builds a RegistBean with the encrypted
 * password and the message id, and hands it to the presenter. The activity is also the RegistView
 * the presenter calls back into; it detaches the presenter in onDestroy so late network replies
 * are ignored.
 */
package com.zallerex.regist_first;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.RegistBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.login.LoginActivity;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.style.BiuEditText;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppUtil;
import com.zallerex.utils.EmailUtils;
import com.zallerex.utils.EncryptUtils;
import com.zallerex.webview.Webview;

public class RegistOneActivity extends AppCompatActivity implements RegistView {
    /**
     * Created in initView, which onCreate calls after binding, so clicks cannot reach it before it
     * exists.
     */
    private RegistPresenter presenter;

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.regist_activity_phonenum)
    BiuEditText registActivityPhonenum;
    @BindView(R.id.regist_activity_phonecode)
    BiuEditText registActivityPhonecode;
    @BindView(R.id.regist_activity_pwd1)
    BiuEditText registActivityPwd1;
    @BindView(R.id.regist_activity_pwb2)
    BiuEditText registActivityPwb2;
    @BindView(R.id.regist_btn_regist)
    Button registBtnRegist;
    @BindView(R.id.txt_send_sms)
    TextView txtSendSms;
    @BindView(R.id.txt_regist_argument)
    TextView txtRegistArgument;

    /**
     * Created in initView; onDestroy cancels it without a null check.
     */
    private SmsCountDown countDownTimer;
    private Intent intent;

    /**
     * submitRegister fills these from the inputs, and doRegister reads them afterwards.
     */
    private String phone, code, pwd1, pwd2, pwd1Txt, pwd2Txt;
    /**
     * Set only by onSmsSentResult; it stays null if the user registers without a successful code
     * send.
     */
    private String msgId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_one);
        ButterKnife.bind(this);
        //允许布局延伸到整个屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        //将Activity加入管理容器
        DSLApplication.getInstance().addActivity(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching first makes presenter callbacks that arrive later skip this view. Cancelling
        // the timer stops its ticks from writing to the send link.
        presenter.detachView();
        countDownTimer.cancel();
        //将Activity移除管理容器
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }

    @Override
    public void initView() {
        //实例化presenter
        presenter = new RegistPresenterImpl(this, this);
        toorbarTxtMainTitle.setText(R.string.title_regist);
        //60秒倒计时
        countDownTimer = new SmsCountDown(60000, 1000);
    }

    @Override
    public void onSmsSentResult(Regist_Result_Beam beam) {
        // The result field is turned into a string and kept as msgId, which doRegister sends along
        // with the code.
        msgId = beam.getResult().toString();
        Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
        countDownTimer.start();
    }

    @Override
    public void onSmsSendFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        //重置发送按钮
        if (countDownTimer != null) {
            // Calling onFinish directly restores the send link's text and makes it clickable at
            // once, without waiting for a countdown.
            countDownTimer.onFinish();
        }
    }

    @Override
    public void doRegister() {
        RegistBean bean = new RegistBean();
        bean.setPhone(phone);
        // Only the first password is encrypted and sent; the second one is only compared with it.
        bean.setPwd1(EncryptUtils.encrypt(pwd1));
        bean.setVerifyCode(code);
        bean.setMsgId(msgId);
        presenter.register(bean);
    }

    @Override
    public void onRegisterSuccess() {
        //提示用户注册成功
        AppUtil.showSmileToast(this, "注册成功");
        // This screen is not finished here, so it stays under LoginActivity in the back stack.
        intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void showRegisterError(String message) {
        // The presenter passes the server's message, or a generic text when the result cannot be
        // read.
        AppUtil.showImageToast(this, message);
    }

    @Override
    public void showVolleyError(VolleyError error) {
        // Turns the network error into readable text with the shared helper before showing it.
        AppUtil.showImageToast(this, VolleyErrorHelper.getMessage(error, this));
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onSmsCodeSent() {
        Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
        //验证码成功发送后，开始验证码倒计时
        countDownTimer.start();
    }

    @Override
    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSmsError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    @OnClick({R.id.txt_send_sms, R.id.regist_btn_regist, R.id.toorbar_layout_main_back, R.id.txt_regist_argument})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_send_sms:
                sendSmsCode();
                break;
            case R.id.regist_btn_regist:
                submitRegister();
                break;
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.txt_regist_argument:
                // Opens the agreement page inside the app's web view screen, passing the address
                // as the "url" extra.
                intent = new Intent(this, Webview.class);
                intent.putExtra("url", ApiUrls.agreementUrl);
                startActivity(intent);
                break;
        }
    }

    // 验证码计时，1分钟
    class SmsCountDown extends CountDownTimer {

        /**
         * Both times are in milliseconds.
         */
        public SmsCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs when the minute ends, and is also called directly by the error handlers to free
            // the link early.
            txtSendSms.setText("重新获取");
            txtSendSms.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, e.g. 45300 ms gives "45秒", while keeping the link
            // unclickable.
            txtSendSms.setClickable(false);
            txtSendSms.setText(millisUntilFinished / 1000 + "秒");
        }
    }
    /**
     * An empty or malformed number only shows a toast; no request is sent.
     */
    public void sendSmsCode() {
        String telTxt = registActivityPhonenum.getText().toString();
        if (TextUtils.isEmpty(telTxt)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!EmailUtils.isPhoneNumber(telTxt)) {
            Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            presenter.sendSmsCode(telTxt);
        }
    }
    /**
     * Checks run in order and the first failure shows its toast and stops. The fields keep the
     * entered values either way.
     */
    public void submitRegister() {
        phone = registActivityPhonenum.getText().toString();
        code = registActivityPhonecode.getText().toString();
        pwd1 = registActivityPwd1.getText().toString();
        pwd2 = registActivityPwb2.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(RegistOneActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!EmailUtils.isPhoneNumber(phone)) {
            Toast.makeText(RegistOneActivity.this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(RegistOneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(pwd1)) {
            Toast.makeText(RegistOneActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (!EmailUtils.isPassword(pwd1)) {
            Toast.makeText(RegistOneActivity.this, "请输入6-16位字母加数字", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(pwd2)) {
            Toast.makeText(RegistOneActivity.this, "请再次输入密码", Toast.LENGTH_SHORT).show();
        } else if (!EmailUtils.isPassword(pwd2)) {
            Toast.makeText(RegistOneActivity.this, "请输入6-16位字母加数字", Toast.LENGTH_SHORT).show();
        } else if (!pwd1.equals(pwd2)) {
            Toast.makeText(RegistOneActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            doRegister();
        }
    }
}
