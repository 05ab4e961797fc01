/*
 * Shows the splash screen: it binds views, starts a background re-login through the presenter, and
 * runs a five-second countdown that opens MainActivity when it ends. Tapping the countdown text
 * cancels the timer, shows a progress bar and opens MainActivity at once, while onDestroy detaches
 * the presenter and cancels the timer.
 */
package com.zallerex.Splash_gride;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.main.MainActivity;

public class SplashActivity extends AppCompatActivity implements SplashView {

    private SkipCountDownTimer countDownTimer;
    private Intent mainIntent;

    @BindView(R.id.start_skip_count_down)
    TextView startSkipCountDown;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.start_skip)
    FrameLayout startSkip;
    private SplashPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        startSplash();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is always set here, because startSplash runs from onCreate before any
        // onDestroy.
        presenter.detachView();
        // Cancelling stops onFinish from opening MainActivity after this screen is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void startSplash() {
        presenter = new SplashPresenterImpl(this);
        presenter.checkLogin(this);
        // 5000 ms in all, with a tick every 1000 ms; navigation does not wait for the login
        // request started just above.
        countDownTimer = new SkipCountDownTimer(5000, 1000);
        countDownTimer.start();
    }

    @OnClick(R.id.start_skip_count_down)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_skip_count_down:
                startSkipCountDown.setVisibility(View.GONE);
                progressbar.setVisibility(View.VISIBLE);
                // Cancel first so onFinish cannot start a second MainActivity.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
                mainIntent = new Intent(this, MainActivity.class);
                startActivity(mainIntent);
                break;
            default:
                break;
        }
    }

    class SkipCountDownTimer extends CountDownTimer {

        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds the remaining time up to whole seconds, then subtracts one: 4998 ms gives
            // (4998+999)/1000 = 5, minus 1 = 4, so the first label reads 4s.
            startSkipCountDown.setText(((millisUntilFinished + 999) / 1000 - 1) + "s|跳过");
        }

        @Override
        public void onFinish() {
            mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(mainIntent);
        }
    }
}
