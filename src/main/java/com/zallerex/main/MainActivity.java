/*
 * Hosts the app's four bottom tabs, swapping one content fragment in and out of R.id.content and
 * recoloring tab icons and labels to match. The selected tab lives in the global
 * AppConstants.currentTab, so onStart and every click redraw from that shared value. Startup
 * creates the presenter inside initView and then asks it to remove a cached APK, load company info
 * and check for a new version. initView must run first because presenter is only assigned there. A
 * back press shows a toast, and the app exits only if back is pressed again within two seconds.
 */
package com.zallerex.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.login.LoginActivity;
import com.zallerex.main.fragment.company.CompanyFragment;
import com.zallerex.main.fragment.course.CourseFragment;
import com.zallerex.main.fragment.declare.DeclareFragment;
import com.zallerex.main.fragment.homepage.HomeFragment;
import com.zallerex.utils.AppConstants;

public class MainActivity extends AppCompatActivity implements MainView {
    /**
     * Static, so it is shared by all MainActivity instances and survives recreation in the same
     * process; it is true only during the two seconds after a first back press.
     */
    private static Boolean exitPending = false;//退出确认标记
    private MainPresenter presenter;
    /**
     * Reassigned on every switchFragment call, and each transaction is committed once.
     */
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment is created lazily on first selection and afterwards only hidden or shown,
     * so its state is kept while other tabs are visible.
     */
    private HomeFragment homeFragment;
    private DeclareFragment declareFragment;
    private CourseFragment courseFragment;
    private CompanyFragment companyFragment;

    @BindView(R.id.main_img_shouye)
    ImageView mainImgShouye;
    @BindView(R.id.main_txt_shouye)
    TextView mainTxtShouye;
    @BindView(R.id.main_layout_shouye)
    RelativeLayout mainLayoutShouye;
    @BindView(R.id.main_img_declare)
    ImageView mainImgDeclare;
    @BindView(R.id.main_txt_declare)
    TextView mainTxtDeclare;
    @BindView(R.id.main_layout_declare)
    RelativeLayout mainLayoutDeclare;
    @BindView(R.id.main_img_message)
    ImageView mainImgMessage;
    @BindView(R.id.main_txt_message)
    TextView maintxtmessage;
    @BindView(R.id.main_layout_message)
    RelativeLayout mainLayoutMessage;
    @BindView(R.id.main_img_company)
    ImageView mainImgCompany;
    @BindView(R.id.main_txt_company)
    TextView maintxtcompany;
    @BindView(R.id.main_layout_company)
    RelativeLayout mainLayoutCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On Lollipop and later, content draws behind a transparent status bar, and STABLE keeps
        // insets constant when system bars change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        DSLApplication.getInstance().addActivity(this);
        // Binding fills the tab view fields that refreshTabs, run later from onStart, reads.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        // Relies on presenter having been created in initView just above; the three calls run in
        // this order each time the activity is created.
        presenter.clearApkCache();
        presenter.loadCompanyInfo();//加载企业信息
        presenter.checkUpdate();//版本更新
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redraws from the shared currentTab each time the activity becomes visible again,
        // including on return from LoginActivity.
        refreshTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference so it no longer points to this destroyed activity.
        presenter.detachView();
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView(Bundle bundle) {
        fragmentManager = getSupportFragmentManager();
        if (bundle != null) {//可能由于内存紧张等原因导致Activity被回收，那么可以通过getSupportFragmentManager()的findFragmentByTag()方法来得到之前生成的Fragment
            // These tags must match the ones passed to transaction.add in switchFragment, or
            // restored fragments would be missed and duplicates added on top.
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("homeFragment");
            declareFragment = (DeclareFragment) fragmentManager.findFragmentByTag("declareFragment");
            courseFragment = (CourseFragment) fragmentManager.findFragmentByTag("courseFragment");
            companyFragment = (CompanyFragment) fragmentManager.findFragmentByTag("companyFragment");
        }
        // Created here rather than in onCreate, so initView must run before any presenter call.
        presenter = new MainPresenterImpl(this, MainActivity.this);
    }

    /**
     * Tabs 2 and 3 need a non-empty token. Without one, LoginActivity opens and currentTab
     * keeps its old value.
     */
    @OnClick({R.id.main_layout_shouye, R.id.main_layout_declare, R.id.main_layout_message, R.id.main_layout_company})
    public void onViewClicked(View view) {
        // Tabs 1 and 4 open without a login check.
        switch (view.getId()) {
            case R.id.main_layout_shouye:
                AppConstants.currentTab = 1;
                refreshTabs();
                break;
            case R.id.main_layout_declare:
                if (TextUtils.isEmpty(AppConstants.token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    AppConstants.currentTab = 2;
                    refreshTabs();
                }
                break;
            case R.id.main_layout_message:
                if (TextUtils.isEmpty(AppConstants.token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    AppConstants.currentTab = 3;
                    refreshTabs();
                }
                break;
            case R.id.main_layout_company:
                AppConstants.currentTab = 4;
                refreshTabs();
                break;
        }
    }

    /**
     * Resets all four tabs to grey, then shows the fragment and highlights the icon and label for
     * currentTab. A value outside 1 to 4 leaves every tab grey and the fragments unchanged.
     */
    public void refreshTabs() {
        resetTabs();
        if (AppConstants.currentTab == 1) {
            switchFragment(1);
            mainTxtShouye.setTextColor(getResources().getColor(R.color.colorPrimary));
            mainImgShouye.setImageDrawable(getResources().getDrawable(R.mipmap.se_home2x));
        } else if (AppConstants.currentTab == 2) {
            switchFragment(2);
            mainTxtDeclare.setTextColor(getResources().getColor(R.color.colorPrimary));
            mainImgDeclare.setImageDrawable(getResources().getDrawable(R.mipmap.se_declare2x));
        } else if (AppConstants.currentTab == 3) {
            switchFragment(3);
            maintxtmessage.setTextColor(getResources().getColor(R.color.colorPrimary));
            mainImgMessage.setImageDrawable(getResources().getDrawable(R.mipmap.se_message2x));
        } else if (AppConstants.currentTab == 4) {
            switchFragment(4);
            maintxtcompany.setTextColor(getResources().getColor(R.color.colorPrimary));
            mainImgCompany.setImageDrawable(getResources().getDrawable(R.mipmap.se_enterprise2x));
        }
    }

    public void resetTabs() {
        mainTxtShouye.setTextColor(getResources().getColor(R.color.hui));
        mainTxtDeclare.setTextColor(getResources().getColor(R.color.hui));
        maintxtmessage.setTextColor(getResources().getColor(R.color.hui));
        maintxtcompany.setTextColor(getResources().getColor(R.color.hui));
        mainImgShouye.setImageDrawable(getResources().getDrawable(R.mipmap.no_home2x));
        mainImgDeclare.setImageDrawable(getResources().getDrawable(R.mipmap.no_declare2x));
        mainImgMessage.setImageDrawable(getResources().getDrawable(R.mipmap.no_message2x));
        mainImgCompany.setImageDrawable(getResources().getDrawable(R.mipmap.no_enterprise2x));
    }

    /**
     * One transaction first hides every fragment already created, then adds the chosen one if
     * needed and shows it. Example: a first call with i = 2 hides homeFragment, creates a
     * DeclareFragment, adds it under the tag "declareFragment" and shows it. A later call with i =
     * 2 only hides the others and shows that same instance.
     */
    public void switchFragment(int i) {
        transaction = fragmentManager.beginTransaction();
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (declareFragment != null) {
            transaction.hide(declareFragment);
        }
        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }
        if (companyFragment != null) {
            transaction.hide(companyFragment);
        }

        if (i == 1) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.content, homeFragment, "homeFragment");
            }
            transaction.show(homeFragment);
        }
        if (i == 2) {
            if (declareFragment == null) {
                declareFragment = new DeclareFragment();
                transaction.add(R.id.content, declareFragment, "declareFragment");
            }
            transaction.show(declareFragment);
        }
        if (i == 3) {
            if (courseFragment == null) {
                courseFragment = new CourseFragment();
                transaction.add(R.id.content, courseFragment, "courseFragment");
            }
            transaction.show(courseFragment);
        }
        if (i == 4) {
            if (companyFragment == null) {
                companyFragment = new CompanyFragment();
                transaction.add(R.id.content, companyFragment, "companyFragment");
            }
            transaction.show(companyFragment);
        }
        // commit is asynchronous, so the fragments change when the fragment manager next runs its
        // pending transactions.
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPending) {
                exitPending = true;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // Resets the flag 2000 ms later, so a second press after that is treated as a new
                // first press.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
                // Returning before super means the default back handling does not run for this
                // first press.
                return false;
            } else {
                // On the second press the application's onTerminate runs, and the event then still
                // falls through to super for default back handling.
                DSLApplication.getInstance().onTerminate();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
