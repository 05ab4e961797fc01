/*
 * Logs the user in by phone number and password. The login button runs local checks, then hands
 * the phone and the EncryptUtils-processed password to LoginRequesterImpl, which answers through
 * the LoginCallback methods of this activity. A successful answer fills the shared AppConstants
 * user fields, saves the credentials in the "Login_Info" preferences and closes the screen. Any
 * other answer, or a network error, shows a toast and leaves the form in place. The progress bar
 * is shown when a request starts and hidden by whichever callback ends it.
 */
package com.zallerex.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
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
import com.zallerex.Splash_gride.LoginCallback;
import com.zallerex.Splash_gride.LoginRequester;
import com.zallerex.Splash_gride.LoginRequesterImpl;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.LoginBean;
import com.zallerex.forgetlogin.ForgetLoginActivity;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.regist_first.RegistOneActivity;
import com.zallerex.style.BiuEditText;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.AppUtil;
import com.zallerex.utils.EmailUtils;
import com.zallerex.utils.EncryptUtils;

public class LoginActivity extends AppCompatActivity implements LoginCallback {

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.login_phone)
    BiuEditText loginPhone;
    @BindView(R.id.login_pwd)
    BiuEditText loginPwd;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.txt_regist)
    TextView txtRegist;
    @BindView(R.id.txt_forget)
    TextView txtForget;
    @BindView(R.id.progress)
    ProgressBar progress;

    private LoginRequester requester;
    /**
     * Kept in fields because the success callback saves exactly the phone and processed password
     * that were sent.
     */
    private String phone, password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registered in the application's activity list here and removed in onDestroy, so the two
        // calls must stay paired.
        DSLApplication.getInstance().addActivity(this);
        requester = new LoginRequesterImpl(this);
        toorbarTxtMainTitle.setText(R.string.title_login);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.login_btn, R.id.txt_regist, R.id.txt_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.txt_regist:
                startActivity(new Intent(this, RegistOneActivity.class));
                break;
            case R.id.txt_forget:
                startActivity(new Intent(this, ForgetLoginActivity.class));
                break;
        }
    }

    public void login() {
        // The checks run in order and stop at the first failure: empty phone, then phone format,
        // then empty password. The password is not processed and no request is sent unless all of
        // them pass.
        phone = loginPhone.getText().toString();
        String pwd = loginPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!EmailUtils.isPhoneNumber(phone)) {
            Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            // The processed value, not the typed text, is what is sent and later saved.
            password = EncryptUtils.encrypt(pwd);
            progress.setVisibility(View.VISIBLE);
            requester.login(phone, password);
        }
    }

    @Override
    public void onLoginSuccess(LoginBean response) {
        progress.setVisibility(View.GONE);
        // A null response only hides the progress bar; the user stays on the form.
        if (response == null) {
            return;
        }
        // Only this exact code string leads to the saved login; any other code shows the server's
        // message instead.
        if ("000000".equals(response.getCode())) {
            AppConstants.userId = response.getResult().getUserId();
            AppConstants.token = response.getResult().getToken();
            // The user name is the phone text as it was when the request was sent.
            AppConstants.userName = phone;
            SharedPreferences.Editor editor = getSharedPreferences("Login_Info", MODE_PRIVATE).edit();
            editor.putString("phone", phone);
            editor.putString("password", password);
            // commit writes synchronously, so the saved values are stored before finish closes the
            // screen.
            editor.commit();
            finish();
        } else {
            AppUtil.showImageToast(this, response.getMessage());
        }
    }

    @Override
    public void onLoginError(VolleyError error) {
        progress.setVisibility(View.GONE);
        // The error is turned into text by VolleyErrorHelper before being shown.
        AppUtil.showImageToast(this, VolleyErrorHelper.getMessage(error, this));
    }
}
