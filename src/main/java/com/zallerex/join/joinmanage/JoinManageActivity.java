/*
 * Menu screen with four entries. Three of them start Activity_AddFragment with a "type" extra of
 * "declare", "pay" or "bill" that picks the fragment shown there, and the fourth opens
 * ProductManActivity. onCreate binds the views, adds the activity to DSLApplication's activity
 * list and sets the title; onDestroy removes it from that list.
 */
package com.zallerex.join.joinmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.join.productmanagement.ProductManActivity;

public class JoinManageActivity extends AppCompatActivity {


    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.layout_declare)
    LinearLayout layoutDeclare;
    @BindView(R.id.layout_pay)
    LinearLayout layoutPay;
    @BindView(R.id.layout_bill)
    LinearLayout layoutBill;
    @BindView(R.id.layout_product_man)
    LinearLayout layoutProductMan;


    /**
     * Reused for every launch and only holds the last built intent.
     */
    private Intent intent;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joinmanage);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);  //activity棧
        // Must follow ButterKnife.bind, since it writes to the bound title view.
        initTitle();



    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }


    public void initTitle() {
        toorbarTxtMainTitle.setText(R.string.title_joinmanage);
    }


    @OnClick({R.id.toorbar_layout_main_back, R.id.layout_declare, R.id.layout_pay, R.id.layout_bill, R.id.layout_product_man})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                // Back only finishes this screen; the switch has no default, so unlisted ids do
                // nothing.
                finish();
                break;
            case R.id.layout_declare:  //申报管理
                intent = new Intent(this, Activity_AddFragment.class);
                // These strings must match the literals compared in
                // Activity_AddFragment.showFragment exactly; any other value opens that screen
                // with no fragment and no title.
                intent.putExtra("type", "declare");
                startActivity(intent);

                break;
            case R.id.layout_pay:  //代理商付款须知
                intent = new Intent(this, Activity_AddFragment.class);
                // The pay row sends "pay", which that screen maps to PayFragment.
                intent.putExtra("type", "pay");
                startActivity(intent);

                break;
            case R.id.layout_bill:  //账户管理
                intent = new Intent(this, Activity_AddFragment.class);
                intent.putExtra("type", "bill");
                startActivity(intent);

                break;
            case R.id.layout_product_man:   //商品管理
                // ProductManActivity is started with no extras.
                intent=new Intent(this, ProductManActivity.class);
                startActivity(intent);
                break;

        }
    }
}
