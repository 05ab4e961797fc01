/*
 * Screen for resetting a forgotten password with a phone code. The user's actions are checked on
 * the device first, then passed to a ForgetPwdPresenter, which answers through the ForgetPwdView
 * methods here. A successful code request stores msgId and starts a 60-second countdown on the
 * send link. Submitting sends the encrypted password, phone, code and that stored msgId. A
 * successful reset opens LoginActivity. onDestroy cancels tagged requests and the countdown, then
 * detaches the presenter so late responses are dropped.
 */
package com.zallerex.forgetlogin;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.login.LoginActivity;
import com.zallerex.style.BiuEditText;
import com.zallerex.utils.AppUtil;
import com.zallerex.utils.EmailUtils;
import com.zallerex.utils.EncryptUtils;

public class ForgetLoginActivity extends AppCompatActivity implements ForgetPwdView {


    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.msg_1)
    ImageView msg1;
    @BindView(R.id.regist_activity_phonenum)
    BiuEditText registActivityPhonenum;
    @BindView(R.id.txt_send_sms)
    TextView txtSendSms;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.regist_activity_phonecode)
    BiuEditText registActivityPhonecode;
    @BindView(R.id.msg_3)
    ImageView msg3;
    @BindView(R.id.regist_activity_pwd1)
    BiuEditText registActivityPwd1;
    @BindView(R.id.msg_5)
    ImageView msg5;
    @BindView(R.id.regist_activity_pwb2)
    BiuEditText registActivityPwb2;
    @BindView(R.id.regist_btn_regist)
    Button registBtnRegist;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Created in initView with this activity as both view and context; every network action goes
     * through it.
     */
    private ForgetPwdPresenter presenter;
    /**
     * Set only by onSmsSent, so it stays null until a code request succeeds in this activity
     * instance, and null is then what resetPassword receives.
     */
    private String msgId;
    private String password, confirmPassword;
    private String phone, code;
    /**
     * Created in initView and started only after a code is reported sent; onDestroy cancels it, so
     * initView must have run first.
     */
    private SendCodeTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        // Together with the next flag this lets the window lay out over the full screen area, not
        // just inside the system bars.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Registers the activity with the application; onDestroy removes it again, so the two
        // calls must stay paired.
        DSLApplication.getInstance().addActivity(this);
        // Must follow ButterKnife.bind, because initView writes the title into a bound view and
        // creates the presenter and timer that later callbacks use.
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued or running Volley requests tagged "tag", which covers the reset request, so
        // it cannot answer into a destroyed screen.
        DSLApplication.getRequestQueue().cancelAll("tag");
        timer.cancel();
        // After this the presenter's null checks on its view discard any response that still
        // arrives.
        presenter.detach();
        DSLApplication.getInstance().removeActivity(this);
        ForgetLoginActivity.this.finish();
    }

    @Override
    public void initView() {
        presenter = new ForgetPwdPresenterImpl(this, this);
        toorbarTxtMainTitle.setText(R.string.title_forget_pwd);
        // Counts down 60000 ms in 1000 ms steps; onTick shows the whole seconds left on the send
        // link.
        timer = new SendCodeTimer(60000, 1000);//60秒定时 间隔一秒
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
    public void onCodeVerified() {
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same user-visible effect as onSmsSent, but it does not store a msgId.
     */
    @Override
    public void onCodeSent() {
        AppUtil.showSmileToast(this, "验证码已发送");
        timer.start();
    }

    @Override
    public void showSendCodeError(String errorMsg) {
        // Calls onFinish directly to restore the "重新获取" label and make the send link clickable
        // again, so the user can retry after a failed request.
        AppUtil.showImageToast(this, errorMsg);
        if (timer != null) {
            timer.onFinish();
        }
    }

    @Override
    public void onResetSuccess(UploadBean uploadBean) {
        AppUtil.showSmileToast(this, "修改成功");
        // Starts the login screen with a plain Intent; this activity is not finished here.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showError(String errorMsg) {
        AppUtil.showImageToast(this, errorMsg);
    }

    @Override
    public void onSmsSent(Regist_Result_Beam registResultBeam) {
        // The server's result is kept as text and later sent back as msgId with the reset request.
        msgId = registResultBeam.getResult().toString();
        AppUtil.showSmileToast(this, "验证码已发送");
        timer.start();
    }

    @Override
    public void showSmsError(String errorMsg) {
        // Like showSendCodeError, this restores the send link so another code can be requested.
        AppUtil.showImageToast(this, errorMsg);
        if (timer != null) {
            timer.onFinish();
        }
    }

    /**
     * The generated binding class sends clicks on these three views here, and the view id picks
     * the action.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.txt_send_sms, R.id.regist_btn_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            //发送验证码
            case R.id.txt_send_sms:
                requestSmsCode();
                break;
            case R.id.regist_btn_regist:
                submitReset();
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void requestSmsCode() {
        // This local shadows the phone field, so requesting a code does not change the value
        // submitReset reads.
        String phone = registActivityPhonenum.getText().toString();
        // Emptiness is checked before format so an empty field gets its own message; only a number
        // that passes both checks reaches the presenter.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!EmailUtils.isPhoneNumber(phone)) {
            Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            presenter.requestSmsCode(phone);
        }

    }

    /**
     * Reads all four fields into the fields, then runs the checks in order and stops at the first
     * failure with a toast. For example, a valid phone and code with password "abc" fails
     * isPassword and shows the 6-16 letters-and-digits message, and the confirmation is never
     * checked.
     */
    public void submitReset() {
        phone = registActivityPhonenum.getText().toString();
        code = registActivityPhonecode.getText().toString();
        password = registActivityPwd1.getText().toString();
        confirmPassword = registActivityPwb2.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        } else if (!EmailUtils.isPhoneNumber(phone)) {
            Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }else if (!EmailUtils.isPassword(password)) {
            Toast.makeText(this, "请输入6-16位字母加数字", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
            return;
        } else if (!EmailUtils.isPassword(confirmPassword)) {
            Toast.makeText(this, "请输入6-16位字母加数字", Toast.LENGTH_SHORT).show();
            return;
        } else if (!password.equals(confirmPassword)) {
            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the new password is encrypted, and only after the plain-text match with the
        // confirmation; phone, code and msgId are sent as entered or stored.
        presenter.resetPassword(EncryptUtils.encrypt(password), phone, code, msgId);
    }

    /**
     * Inner class, so its callbacks change the outer activity's txtSendSms directly.
     */
    class SendCodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs when the countdown ends or when an error handler calls it, and restores the
            // send link so the user can ask again.
            txtSendSms.setText("重新获取");
            txtSendSms.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the link unclickable while the countdown runs, which stops repeated code
            // requests.
            txtSendSms.setClickable(false);
            // Integer division drops the fraction, so 45500 ms left shows "45秒".
            txtSendSms.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
