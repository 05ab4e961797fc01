/*
 * Hosts three switchable tabs (administration, billing and payment), each backed by a fragment in
 * the content frame. Clicking a tab bar item stores its number in the static
 * AppConstants.companyMmtTab. updateTabs then greys every tab, shows that tab's fragment and
 * highlights its text, icon and toolbar title. Because the selection lives in a static field,
 * onStart re-applies whichever tab was last chosen. onCreate must bind views before initialize
 * runs, since initialize writes the title view and creates the presenter that onDestroy detaches.
 */
package com.zallerex.managemeng;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.managemeng.billfragment.BillFragment;
import com.zallerex.managemeng.companyfragment.CompanyFragment;
import com.zallerex.managemeng.pay.PayFragment;
import com.zallerex.utils.AppConstants;

public class CompanyMmtACtivity extends AppCompatActivity implements Initializable {
    private Presenter presenter;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.content)
    FrameLayout content;
    //companymmt
    @BindView(R.id.img_Administration)
    ImageView imgAdministration;
    @BindView(R.id.txt_Administration)
    TextView txtAdministration;
    @BindView(R.id.layout_Administration)
    RelativeLayout layoutAdministration;

    @BindView(R.id.img_pay)
    ImageView imgPay;

    @BindView(R.id.txt_pay)
    TextView txtPay;
    @BindView(R.id.layout_pay)
    RelativeLayout layoutPay;
    @BindView(R.id.img_bill)
    ImageView imgBill;
    @BindView(R.id.txt_bill)
    TextView txtBill;
    @BindView(R.id.layout_bill)
    RelativeLayout layoutBill;

    /**
     * Created lazily by showFragment and added under fixed tags, so that after recreation
     * initialize can find them again by tag instead of adding duplicates.
     */
    private CompanyFragment companyFragment;
    private PayFragment payFragment;
    private BillFragment billFragment;

    private FragmentManager fragmentManager;
    /**
     * Used only within one showFragment call; each call replaces it with a fresh transaction.
     */
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companymmt);
        ButterKnife.bind(this);
        // Registers with the application's activity list; onDestroy removes it again.
        DSLApplication.getInstance().addActivity(this);
        initialize(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager has already restored the fragments, so they are
        // looked up by tag. Without this, showFragment would see null fields and add second copies
        // on top.
        if (savedInstanceState != null) {
            companyFragment = (CompanyFragment) this.fragmentManager.findFragmentByTag("companyFragment");
            billFragment = (BillFragment) fragmentManager.findFragmentByTag("billFragment");
            payFragment = (PayFragment) fragmentManager.findFragmentByTag("payFragment");
        }
        // The activity serves as both the Initializable view and the Context.
        this.presenter = new CompanyPresenter(this, this);
        toorbarTxtMainTitle.setText(R.string.title_companymmt);

    }

    @OnClick({R.id.layout_Administration, R.id.layout_pay, R.id.layout_bill, R.id.toorbar_layout_main_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                //返回
                finish();
                break;
            case R.id.layout_Administration://行政
                // Tab numbers are 1 for administration, 2 for billing and 3 for payment. The pay
                // layout maps to 3 and the bill layout to 2, matching updateTabs and showFragment.
                AppConstants.companyMmtTab = 1;
                updateTabs();
                break;
            case R.id.layout_pay: //支付
                AppConstants.companyMmtTab = 3;
                updateTabs();
                break;
            case R.id.layout_bill://开票
                AppConstants.companyMmtTab = 2;
                updateTabs();
                break;
        }
    }

    public void updateTabs() {
        // Resetting first leaves exactly one tab highlighted afterwards. A value outside 1 to 3
        // leaves all tabs grey and the fragments unchanged.
        resetTabs();
        if (AppConstants.companyMmtTab == 1) {
            // 行政事宜
            showFragment(1);
            // The toolbar title follows the chosen tab and replaces the one set in initialize.
            toorbarTxtMainTitle.setText(R.string.title_companymmt);
            txtAdministration.setTextColor(getResources().getColor(R.color.colorPrimary));
            imgAdministration.setImageDrawable(getResources().getDrawable(R.mipmap.se_home2x));
        } else if (AppConstants.companyMmtTab == 2) {
            // 开票
            showFragment(2);
            toorbarTxtMainTitle.setText(R.string.title_bill);
            txtBill.setTextColor(getResources().getColor(R.color.colorPrimary));
            imgBill.setImageDrawable(getResources().getDrawable(R.mipmap.se_message2x));
        } else if (AppConstants.companyMmtTab == 3) {
            // 支付
            showFragment(3);
            toorbarTxtMainTitle.setText(R.string.title_ali_pay);
            txtPay.setTextColor(getResources().getColor(R.color.colorPrimary));
            imgPay.setImageDrawable(getResources().getDrawable(R.mipmap.se_declare2x));
        }
    }


    public void resetTabs() {
        txtAdministration.setTextColor(getResources().getColor(R.color.hui));
        imgAdministration.setImageDrawable(getResources().getDrawable(R.mipmap.no_home2x));
        txtBill.setTextColor(getResources().getColor(R.color.hui));
        imgBill.setImageDrawable(getResources().getDrawable(R.mipmap.no_message2x));
        txtPay.setTextColor(getResources().getColor(R.color.hui));
        imgPay.setImageDrawable(getResources().getDrawable(R.mipmap.no_declare2x));
    }

    public void showFragment(int tab) {
        // Every existing fragment is hidden first, so only the chosen one stays visible. For
        // example, the first switch from tab 1 to tab 2 hides companyFragment, adds billFragment
        // under the tag "billFragment" and shows it.
        transaction = fragmentManager.beginTransaction();
        if (companyFragment != null) {
            transaction.hide(companyFragment);
        }
        if (billFragment != null) {
            transaction.hide(billFragment);
        }
        if (payFragment != null) {
            transaction.hide(payFragment);
        }
        // An unknown tab number commits a transaction that only hides, leaving the frame empty.
        if (tab == 1) {//行政事宜
            if (companyFragment == null) {
                companyFragment = new CompanyFragment();
                transaction.add(R.id.content, companyFragment, "companyFragment");
            }
            transaction.show(companyFragment);
        } else if (tab == 2) {//开票
            if (billFragment == null) {
                billFragment = new BillFragment();
                transaction.add(R.id.content, billFragment, "billFragment");
            }
            transaction.show(billFragment);
        } else if (tab == 3) {//支付
            if (payFragment == null) {
                payFragment = new PayFragment();
                transaction.add(R.id.content, payFragment, "payFragment");
            }
            transaction.show(payFragment);
        }
        transaction.commit();
    }
}
