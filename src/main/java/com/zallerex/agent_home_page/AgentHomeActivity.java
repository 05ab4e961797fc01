/*
 * Shows one agent's home page. It reads agentId from the launching intent and builds two tab
 * pages, a product list and basic info, in a ViewPager. It then asks the presenter to load the
 * agent; the presenter answers through the AgentHomeView callbacks. Once data arrives, the follow
 * state is looked up in the local LitePal table by user and agent, and the follow button toggles
 * through the presenter. Success callbacks flip `followed` and redraw the button. Permission
 * results reuse the same actions, keyed by request code.
 */
package com.zallerex.agent_home_page;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.adapter.TeamViewPageAdapter;
import com.zallerex.agent_home_page.appbarlayout.AppBarStateChangeListener;
import com.zallerex.agent_home_page.msg.FragmentMsg;
import com.zallerex.agent_home_page.other_msg.FragmentOthMsg;
import com.zallerex.agent_home_page.product.FragmentList;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.AgentHomeBean;
import com.zallerex.companydetail.WatchImagePhotoview;
import com.zallerex.login.LoginActivity;
import com.zallerex.sqlite_model.Company_Model;
import com.zallerex.utils.AppConstants;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class AgentHomeActivity extends AppCompatActivity implements AgentHomeView, PermissionListener {

    /**
     * Request codes only distinguish which action to resume in onSucceed; they just need to differ
     * from each other.
     */
    private final static int REQUEST_CODE_CHECK_FOLLOW = 100;
    private final static int REQUEST_CODE_FOLLOW = 101;
    private final static int REQUEST_CODE_UNFOLLOW = 102;

    @BindView(R.id.item_avatar)
    SquareAvatarImageView itemAvatar;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.rationbar)
    AppCompatRatingBar rationbar;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.txt_follow)
    TextView txtFollow;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.item_avatar_title)
    SquareAvatarImageView itemAvatarTitle;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    /**
     * Static, so every instance of this screen overwrites the same value in resetView.
     */
    public static float appBarScrollRange;
    private Intent intent;
    private int agentId;
    private TeamViewPageAdapter pagerAdapter;
    private FragmentList productFragment;
    private FragmentMsg msgFragment;
    private FragmentOthMsg otherMsgFragment;
    private AgentHomePresenter presenter;
    private AgentHomeBean agentBean = null;
    private ProgressDialog progressDialog;
    /**
     * Starts false. It becomes true in checkFollowState or onSaveSuccess, and false in
     * onDeleteSuccess.
     */
    private Boolean followed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        resetView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in resetView, which onCreate always calls, so it is set here.
        presenter.detachView();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }


    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void resetView() {
        intent = getIntent();
        // A missing extra yields 0, which is still sent to the presenter as "0".
        agentId = intent.getIntExtra("agentId", 0);
        appBarScrollRange = appbar.getTotalScrollRange();
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // initFragments must run first: initTabs adds the fragment fields, which would otherwise
        // be null entries.
        initFragments();
        initTabs();
        // The adapter shares the now-filled fragments list, so the tab order equals the list
        // order.
        pagerAdapter = new TeamViewPageAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
        lineIndicator.setTabData(viewpager, tabTitles, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                viewpager.setCurrentItem(position);
            }
        });
        // The title avatar shows only when the bar is fully COLLAPSED. EXPANDED and any in-between
        // state hide it.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, ScrollState state) {
                if (state == ScrollState.EXPANDED) {
                    itemAvatarTitle.setVisibility(View.GONE);
                } else if (state == ScrollState.COLLAPSED) {
                    itemAvatarTitle.setVisibility(View.VISIBLE);
                } else {
                    itemAvatarTitle.setVisibility(View.GONE);
                }
            }
        });
        // Created after all views are set up, so callbacks triggered by loadAgent can touch them.
        presenter = new AgentHomePresenterImpl(this, this);
        presenter.loadAgent("" + agentId);
    }

    /**
     * Both fragments receive the same Bundle, so both read the same agentId.
     */
    public void initFragments() {
        Bundle bundle = new Bundle();
        bundle.putInt("agentId", agentId);
        productFragment = new FragmentList();
        productFragment.setArguments(bundle);
        msgFragment = new FragmentMsg();
        msgFragment.setArguments(bundle);
    }

    public void initTabs() {
        fragments.add(productFragment);
        fragments.add(msgFragment);

        // Titles are added in the same order as the fragments, so title i labels page i.
        tabTitles.add("产品列表");
        tabTitles.add("基本信息");
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showAgentHome(AgentHomeBean bean) {
        // A null result is ignored: nothing is shown and agentBean keeps its prior value, null on
        // first load. Follow and avatar taps then do nothing.
        if (bean.getResult() != null) {
            this.agentBean = bean;
            Glide.with(this).load(bean.getResult().getLogo()).placeholder(R.mipmap.logo_station).into(itemAvatarTitle);
            Glide.with(this).load(bean.getResult().getLogo()).placeholder(R.mipmap.logo_station).into(itemAvatar);
            companyName.setText(bean.getResult().getCompanyName());
            // The HTML colours the two '#' markers; the text reads, for example, "#工作人员:Head
            // Address Years#" with single spaces between the parts.
            personName.setText(Html.fromHtml("<font color='#4A90E2'>#</font>工作人员:" + bean.getResult().getHead() + " " +
                    bean.getResult().getCompanyAddress() + " " + bean.getResult().getOfficeYears() + "<font color='#4A90E2'>#</font>"));
            rationbar.setRating(bean.getResult().getStarLevel());
            // The follow state is looked up only after agent data is shown, since the follow
            // actions need agentBean.
            checkFollowState();
        }
    }

    public void checkFollowState() {
        // Matches rows by the current user id and this agent id, both passed as strings.
        List<Company_Model> company = LitePal.where("userId=? and agentId=?", AppConstants.userId, "" + agentId).
                find(Company_Model.class);
        // Only ever sets true; with no matching row, `followed` keeps its current value.
        if (company.size() > 0) {
            followed = true;
        }
        updateFollowButton();
    }

    void updateFollowButton() {
        if (followed) {
            txtFollow.setText("已收藏");
            txtFollow.setTextColor(getResources().getColor(R.color.orange));
            txtFollow.setBackgroundResource(R.drawable.follow_yellow_two_style);
        } else {
            txtFollow.setText("收藏");
            txtFollow.setTextColor(getResources().getColor(R.color.white));
            txtFollow.setBackgroundResource(R.drawable.follow_yellow_one_style);
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveSuccess() {
        // The presenter shows the saved dialog before the button switches to the followed look.
        presenter.showFollowSavedDialog();
        followed = true;
        updateFollowButton();
    }

    @Override
    public void onSaveFailure() {
        Toast.makeText(this, "收藏失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteSuccess() {
        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
        followed = false;
        updateFollowButton();
    }

    @Override
    public void onDeleteFailure() {
        Toast.makeText(this, "取消收藏失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRemoveFollowConfirmed() {
        presenter.deleteFollow(agentBean.getResult().getCompanyName());
    }

    /**
     * The dialog is created once and reused; it is cancelable, so the back key can dismiss it.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * One handler serves both avatars and the follow text; the back area uses the no-argument
     * overload.
     */
    @OnClick({R.id.item_avatar,R.id.txt_follow,R.id.item_avatar_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_follow:
                onFollowClicked();
                break;
            case R.id.item_avatar:
            case R.id.item_avatar_title:
                // A null result or logo throws NullPointerException, which is caught, so the tap
                // then opens nothing.
                try {
                    if (agentBean!=null && !TextUtils.isEmpty(agentBean.getResult().getLogo().toString())){
                        Intent intent=new Intent(this, WatchImagePhotoview.class);
                        intent.putExtra("url",agentBean.getResult().getLogo().toString());
                        startActivity(intent);
                    }
                }catch (NullPointerException e){
                }
                break;
        }
    }

    /**
     * With no user id, this opens login. If already followed, it asks the presenter to confirm
     * removal; otherwise it follows, but only once the agent has loaded.
     */
    void onFollowClicked() {
        if (TextUtils.isEmpty(AppConstants.userId)) {
            intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            if (followed) {
                presenter.confirmRemoveFollow();
            } else {
                if (agentBean != null) {
                    // Copies the screen's agentId into the bean so the saved follow carries it.
                    agentBean.getResult().setAgentId(agentId);
                    presenter.followAgent(agentBean);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Resumes the action matching the request code; any other code is ignored.
     */
    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        if (requestCode == REQUEST_CODE_CHECK_FOLLOW) {
            checkFollowState();
        } else if (requestCode == REQUEST_CODE_UNFOLLOW) {
            presenter.confirmRemoveFollow();
        } else if (requestCode == REQUEST_CODE_FOLLOW) {
            if (agentBean != null) {
                agentBean.getResult().setAgentId(agentId);
                presenter.followAgent(agentBean);
            }
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // The presenter's dialog appears only for permanently denied permissions; other denials do
        // nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            presenter.showPermissionDialog();
        }
    }
}
