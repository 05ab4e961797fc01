/*
 * Settings screen that shows the app version and cache size, toggles push notifications and routes
 * taps on its rows. ButterKnife binds the views in onCreate before initViews touches them, and
 * onViewClicked dispatches each clicked view by its id. The push switch state lives in the
 * "InstallActivity" preferences file and drives JPush on every change. Logout wipes the
 * "Login_Info" preferences and the shared AppConstants credentials after queuing a logout request.
 */
package com.zallerex.install_center;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.forgetlogin.ForgetLoginActivity;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.CacheUtils;
import com.zallerex.utils.EmailUtils;
import com.zallerex.webview.Webview;

import java.util.HashMap;
import java.util.Map;

public class InstallActivity extends AppCompatActivity {

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.install_exitlogin_btn)
    Button installExitloginBtn;
    @BindView(R.id.install_lay_setting)
    RelativeLayout installLaySetting;
    @BindView(R.id.install_lay_notice)
    RelativeLayout installLayNotice;
    @BindView(R.id.install_lay_law)
    RelativeLayout installLayLaw;
    @BindView(R.id.install_lay_fallback)
    RelativeLayout installLayFallback;
    @BindView(R.id.install_lay_evalte)
    RelativeLayout installLayEvalte;
    @BindView(R.id.install_lay_potol)
    RelativeLayout installLayPotol;
    @BindView(R.id.install_lay_cache)
    RelativeLayout installLayCache;
    @BindView(R.id.txt_clear_cache)
    TextView txt_clear_cache;
    @BindView(R.id.txt_clear_versionname)
    TextView txt_clear_versionname;
    @BindView(R.id.txt_tip)
    TextView txt_tip;
    @BindView(R.id.txt_tips)
    TextView txtTips;
    @BindView(R.id.switch_btn)
    Switch switchBtn;

    /**
     * One handler serves all nine clickable views, and the switch below decides what each id does.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.install_exitlogin_btn, R.id.install_lay_setting, R.id.install_lay_notice, R.id.install_lay_law, R.id.install_lay_fallback, R.id.install_lay_evalte, R.id.install_lay_potol, R.id.install_lay_cache})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.install_exitlogin_btn:
                logout();
                break;
            case R.id.install_lay_setting://修改密码
                startActivity(new Intent(InstallActivity.this, ForgetLoginActivity.class));
                break;
            // The next four rows only show a short toast and open nothing.
            case R.id.install_lay_notice:
                Toast.makeText(InstallActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.install_lay_law:
                Toast.makeText(InstallActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.install_lay_fallback:
                Toast.makeText(InstallActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.install_lay_evalte:
                Toast.makeText(InstallActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.install_lay_potol:
                // The agreement page opens in the app's Webview activity, which receives the
                // address under the "url" extra.
                Intent intent = new Intent(InstallActivity.this, Webview.class);
                intent.putExtra("url", ApiUrls.agreementUrl);
                startActivity(intent);
                break;
            case R.id.install_lay_cache://清除缓存

                // Both the success branch and the exception branch reset the label to "0kb" and
                // show the same toast; if clearCache returns false, nothing changes on screen.
                try {
                    if (CacheUtils.clearCache(InstallActivity.this)) {
                        txt_clear_cache.setText("0kb");
                        Toast.makeText(InstallActivity.this, "清除缓存成功", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    txt_clear_cache.setText("0kb");
                    Toast.makeText(InstallActivity.this, "清除缓存成功", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private Intent pushIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        // The views must be bound before initViews, because it dereferences them immediately.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {

        toorbarTxtMainTitle.setText(R.string.title_install);
        // The listener is attached before the saved state is applied below, so whenever the
        // restored value differs from the switch's current state the listener runs. For example,
        // restoring "on" over an unchecked switch hides the tip, writes true back and calls
        // resumePush.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    txtTips.setVisibility(View.GONE);
                    setPushEnabled(true);
                    JPushInterface.resumePush(getApplicationContext()); // 开启
                } else {
                    txtTips.setVisibility(View.VISIBLE);
                    setPushEnabled(false);
                    JPushInterface.stopPush(getApplicationContext()); // 关闭
                }
            }
        });
        // isPushEnabled defaults to true, so on a first run with nothing saved the switch starts
        // checked.
        if (isPushEnabled()) {
            switchBtn.setChecked(true);
        } else {
            switchBtn.setChecked(false);
        }
        txt_clear_versionname.setText("V" + EmailUtils.getVersionName(InstallActivity.this));
        try {
            // If reading the cache size throws, the label falls back to a no-cache text and the
            // screen still opens.
            txt_clear_cache.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            txt_clear_cache.setText("暂无缓存");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }


    // 注销登录,清理usreName,token
    public void logout() {
        // The logout request is only queued here, and its listeners ignore the outcome. Local
        // logout therefore goes ahead whether or not the server call succeeds.
        postLogoutRequest();// 向后台发送请求
        SharedPreferences sharedPreferences = getSharedPreferences("Login_Info", MODE_PRIVATE);
        // commit() writes synchronously, so the stored login is gone before finish() is called.
        sharedPreferences.edit().clear().commit();
        // The static copies in AppConstants are reset as well, since clearing the preferences
        // alone would leave them in memory.
        AppConstants.token = "";
        AppConstants.userName = "";
        AppConstants.userId = "";
        finish();
    }

    /**
     * 请求后台推出
     */

    public void postLogoutRequest() {
        // The request is built with an empty parameter map.
        Map<String, String> maps = new HashMap<>();
        GsonRequest<Regist_Result_Beam> logoutRequest = new GsonRequest<>(Request.Method.POST,
                ApiUrls.loginOutUrl,
                Regist_Result_Beam.class,
                maps,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam result) {

                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        //添加取消标记
        logoutRequest.setTag("tag");
        //添加请求队列
        DSLApplication.getRequestQueue().add(logoutRequest);
    }

    /**
     * Reads the push flag from the "InstallActivity" preferences file under
     * AppConstants.pushSwitchKey. setPushEnabled writes the same file and key, so the two must
     * change together.
     */
    public boolean isPushEnabled() {
        return getSharedPreferences("InstallActivity", MODE_PRIVATE).getBoolean(AppConstants.pushSwitchKey, true);
    }

    public void setPushEnabled(boolean enabled) {
        // commit() writes before returning, so a later isPushEnabled call sees the new value.
        getSharedPreferences("InstallActivity", MODE_PRIVATE).edit().putBoolean(AppConstants.pushSwitchKey, enabled).commit();
    }

}
