/*
 * Hosts one of three fragments in the R.id.fragment container, chosen by the "type" string extra
 * of the launching intent. onCreate inflates the layout, binds the views, adds the activity to
 * DSLApplication's activity list and then calls showFragment, which sets the toolbar title and
 * swaps in the fragment in a single committed transaction. onDestroy removes the activity from
 * that list again. The back area finishes the screen.
 */
package com.zallerex.join.joinmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.managemeng.billfragment.BillFragment;
import com.zallerex.managemeng.companyfragment.CompanyFragment;
import com.zallerex.managemeng.pay.PayFragment;

public class Activity_AddFragment extends AppCompatActivity {


    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.fragment)
    FrameLayout fragment;


    /**
     * Holds the "type" extra; only "declare", "bill" and "pay" select a fragment.
     */
    private String fragmentType;  //fragmentType的类型标识
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fragment);
        // Binding has to come before showFragment, which writes to toorbarTxtMainTitle.
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);  //activity棧
        showFragment();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }

    /**
     * 此处跳转的fragment页面
     */
    public void showFragment() {   //根据fragmentType的类型标识，显示相对应的fragment

        intent = getIntent();
        // getStringExtra gives null when no "type" was put; each comparison below calls equals on
        // the literal, so null simply matches nothing.
        fragmentType = intent.getStringExtra("type");
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();   // 开启一个Fragment事务

        // With a null or unknown type no branch runs, the title stays unset and an empty
        // transaction is committed, leaving the container blank.
        if ("declare".equals(fragmentType)) {
            toorbarTxtMainTitle.setText("企业管理");
            transaction.replace(R.id.fragment, new CompanyFragment());

        } else if ("bill".equals(fragmentType)) {
            toorbarTxtMainTitle.setText("账单");
            transaction.replace(R.id.fragment, new BillFragment());

        } else if ("pay".equals(fragmentType)) {
            toorbarTxtMainTitle.setText("安达通代理商付款须知");
            transaction.replace(R.id.fragment, new PayFragment());
        }
        // 提交事务
        transaction.commit();
    }


    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_txt_main_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back area has a case; a click on the title, also routed here, falls through
            // the switch.
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }
}
