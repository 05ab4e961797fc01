/*
 * Hosts three course-list pages in a ViewPager, with a tab indicator that shows a title for each
 * page. initView creates the fragments and builds the fragments and titles lists side by side in
 * the same order. It hands the fragments to the pager adapter and the titles to the indicator,
 * then selects the starting page named by the "num" intent extra. Tapping a tab moves the pager to
 * that tab's index.
 */
package com.zallerex.course_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.adapter.TeamViewPageAdapter;
import com.zallerex.application.DSLApplication;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

import java.util.ArrayList;
import java.util.List;

//课程列表
public class CourseListActivity extends AppCompatActivity {
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;
    private List<Fragment> fragments;
    private Fragment_JX fineFragment;
    private Fragment_RM hotFragment;
    private Fragment_ZX latestFragment;
    /**
     * Index into fragments: Fragment_ZX is at 0, Fragment_RM at 1 and Fragment_JX at 2.
     */
    private int initialPage = 0;
    private Intent intent;
    private List<String> titles;
    private TeamViewPageAdapter pagerAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(CourseListActivity.this);//加入管理器
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(CourseListActivity.this);//移出管理器
        finish();
    }

    //初始化
    public void initView() {
        intent = getIntent();
        toorbarTxtMainTitle.setText(R.string.title_course_list);
        // The extra defaults to 0 when absent, which opens the Fragment_ZX page; for example, num
        // = 1 opens the Fragment_RM page.
        initialPage = intent.getIntExtra("num", 0);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // initFragments must run before initTitles, because initTitles adds those fragment fields
        // to the list; in the other order it would add nulls.
        initFragments();
        initTitles();
        pagerAdapter = new TeamViewPageAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
        lineIndicator.setTabData(viewpager, titles, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                viewpager.setCurrentItem(position);
            }
        });

        // Runs after the adapter is set. ViewPager clamps an out-of-range index, so num = 5 lands
        // on page 2 and a negative value lands on page 0.
        viewpager.setCurrentItem(initialPage);
    }

    public void initFragments() {
        latestFragment = new Fragment_ZX();
        hotFragment = new Fragment_RM();
        fineFragment = new Fragment_JX();
    }

    /**
     * Each fragment and its title are added at matching positions: the tab at index i labels
     * fragments.get(i).
     */
    public void initTitles() {
        fragments.add(latestFragment);
        fragments.add(hotFragment);
        fragments.add(fineFragment);
        titles.add("最新课程");
        titles.add("热门课程");
        titles.add("精选课程");
    }

    /**
     * The indicator is bound here as well, but only the back area has a case, so a click on the
     * indicator view does nothing in this method. Switching tabs goes through the TabClickListener
     * set in initView.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.line_indicator})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }
}
