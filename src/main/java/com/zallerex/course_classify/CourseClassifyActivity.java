/*
 * Shows course categories as swipeable pages, with one course list per category. onCreate binds
 * the views, registers the activity with the application and calls init. init resets the lists and
 * starts a POST for the category list. The response goes to showClassify, which builds one
 * Fragment_Classify page per visible category and pairs it with a tab title. It then installs the
 * pager adapter and the tab indicator. Requests carry TAG as their Volley tag, so onDestroy can
 * cancel any load that is still pending.
 */
package com.zallerex.course_classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.adapter.TeamViewPageAdapter;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.CourseClassifyBean;
import com.zallerex.course_list.Fragment_JX;
import com.zallerex.course_list.Fragment_RM;
import com.zallerex.course_list.Fragment_ZX;
import com.zallerex.net.GsonRequest;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.ApiUrls;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseClassifyActivity extends AppCompatActivity {
    /**
     * Also used as the Volley request tag, so cancelAll(TAG) in onDestroy drops only this screen's
     * category load.
     */
    private static final String TAG = "CourseClassifyActivity";
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    /**
     * Parallel to courseTypes: index i of both lists describes the same category, so tab i selects
     * page i.
     */
    private List<Fragment> fragments;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    private Fragment_ZX zxFragment;
    private Fragment_RM rmFragment;
    private Fragment_JX jxFragment;
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private Intent intent;
    private TeamViewPageAdapter pagerAdapter;
    private List<String> courseTypes;
    private List<CourseClassifyBean.ResultEntity> results;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_classify);
        ButterKnife.bind(this);//绑定ButterKnife
        // Paired with removeActivity in onDestroy, so the application's activity list holds this
        // screen only while it is alive.
        DSLApplication.getInstance().addActivity(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a late response from reaching showClassify after the views are
        // gone.
        DSLApplication.getRequestQueue().cancelAll(TAG);
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * 初始化相关信息
     */
    public void init(){
        toorbarTxtMainTitle.setText(R.string.title_course_classify);
        // The lists must exist before loadCourseClassify, because addClassifyFragments appends to
        // them when the response arrives.
        results = new ArrayList<CourseClassifyBean.ResultEntity>();
        fragments = new ArrayList<Fragment>();
        courseTypes = new ArrayList<String>();
        emptyTitle.setText("暂无数据");
        loadCourseClassify();
    }

    public void loadCourseClassify() {
        // The category request sends no parameters, only an empty map.
        Map<String, String> map = new HashMap<String, String>();
        GsonRequest<CourseClassifyBean> request = new GsonRequest<CourseClassifyBean>(Request.Method.POST, ApiUrls.courseTypeUrl, CourseClassifyBean.class, map, new Response.Listener<CourseClassifyBean>() {
            @Override
            public void onResponse(CourseClassifyBean result) {
                showClassify(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed load changes the empty-view title and shows a toast, but leaves the
                // empty view's visibility unchanged.
                emptyTitle.setText("加载失败");
                Toast.makeText(CourseClassifyActivity.this,
                        VolleyErrorHelper.getMessage(volleyError,CourseClassifyActivity.this), Toast.LENGTH_SHORT)
                        .show();
            }
        });
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 填充课程类别信息
     * @param result    课程类别后端数据
     */
    public void showClassify(CourseClassifyBean result) {
        // Only a null result shows the empty view. A result with another code or an empty list
        // leaves the empty view as it already was.
        if (result != null){
            // Only the code "000000" counts as success.
            if ("000000".equals(result.getCode())){
                if ( result.getResult().size() > 0){
                    linearEmptyView.setVisibility(View.GONE);
                    // Fragments must be added before the adapter is built, because the adapter is
                    // handed this same list.
                    addClassifyFragments(result);
                    pagerAdapter = new TeamViewPageAdapter(getSupportFragmentManager(), fragments);
                    viewpager.setAdapter(pagerAdapter);
                    lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
                    // courseTypes gives the tab titles in the same order as the pages, so a tap on
                    // tab n moves the pager to page n.
                    lineIndicator.setTabData(viewpager, courseTypes, new TabIndicator.TabClickListener() {
                        @Override
                        public void onClick(int position) {
                            viewpager.setCurrentItem(position);
                        }
                    });
                    // Always starts on the first visible category.
                    viewpager.setCurrentItem(0);
                }
            }
        }else {
            linearEmptyView.setVisibility(View.VISIBLE);
        }
    }



    /**
     * 将课程类别的Fragment填充到ViewPage中
     */
    public void addClassifyFragments(CourseClassifyBean result){
        for (int i=0;i<result.getResult().size();i++){
            // Only entries with isShow == 1 go into either list. For example, flags 1,0,1 give two
            // pages, titled by entries 0 and 2, and both lists stay aligned.
            if (1 == result.getResult().get(i).getIsShow()){
                Bundle bundle = new Bundle();
                // Fragment_Classify reads this argument back in onAttach and sends it as the
                // filter for its course request.
                bundle.putString("courseType",result.getResult().get(i).getCourseType());
                Fragment_Classify fragment = new Fragment_Classify();
                fragment.setArguments(bundle);
                fragments.add(fragment);
                courseTypes.add(result.getResult().get(i).getCourseType());
            }
        }
    }


    /**
     * The back area closes the screen. An indicator click does nothing here, because tab taps go
     * through the TabClickListener set in showClassify.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.line_indicator})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.line_indicator:
                break;
        }
    }
}
