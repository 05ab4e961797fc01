/*
 * Shows the user's collected courses in a list and opens a course's detail page when a row is
 * tapped. onCreate binds the views and calls initView, which gives the adapter the courses list
 * and starts loadCollection. The Volley reply goes to showCourses, which refills that same list
 * and notifies the adapter, or else reveals the empty view. The request carries the TAG string, so
 * onDestroy can cancel it before the activity goes away. Pull refresh and load-more are switched
 * off, and their two callbacks are empty.
 */
package com.zallerex.course_collection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.CourBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.ocurse.CourseActivity;
import com.zallerex.ocurse.adapter.CourAdapter;
import com.zallerex.utils.ApiUrls;
import com.zallerex.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//收藏
public class CourseCollectionActivity extends AppCompatActivity implements XListView.XListViewListener {
    private static final String TAG = "CourseCollectionActivity";
    /**
     * Created once in initView and passed to the adapter. showCourses clears and refills this same
     * instance rather than assigning a new one, and the item click listener indexes into it.
     */
    private List<CourBean.ResultEntity.DataEntity> courses;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    private CourAdapter adapter;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_collection);
        DSLApplication.getInstance().addActivity(CourseCollectionActivity.this);//加入管理器
        // Binding has to come before initView, which writes to the bound views; until then those
        // fields are null.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request that loadCollection tagged with TAG, so a late reply is not
        // delivered to showCourses after the activity is destroyed.
        DSLApplication.getRequestQueue().cancelAll(TAG);
        DSLApplication.getInstance().removeActivity(CourseCollectionActivity.this);//移出管理器
        finish();
    }

    //初始化视图
    public void initView() {
        toorbarTxtMainTitle.setText(R.string.title_course_collection);
        // The empty view's title is set only here; showCourses only toggles the view's visibility.
        emptyTitle.setText("暂无收藏");
        emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.emp_img));
        courses = new ArrayList<>();
        adapter = new CourAdapter(courses, CourseCollectionActivity.this);
        xListView.setAdapter(adapter);
        // With both pull gestures off, the list is filled only by the single loadCollection call
        // at the end of this method.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new CourseItemClickListener());

        loadCollection();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    //跳转到详情页
    class CourseItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int courseId = 0;
            try {
                // The click position is one higher than the list index, so position 1 reads
                // courses[0]. Position 0 gives index -1, and a position past the last course
                // overflows; in either case ArrayList throws IndexOutOfBoundsException and the tap
                // is ignored.
                courseId = courses.get(position - 1).getId();
            } catch (IndexOutOfBoundsException e) {
                return;
            }
            // The detail page receives only the course id, under the "courseId" extra.
            startActivity(new Intent(CourseCollectionActivity.this, CourseActivity.class).putExtra("courseId", courseId));
        }
    }


    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked(View view) {
        // Only the back area is bound to this handler, so its single case finishes the activity.
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }

    /**
     * 加载数据
     */
    public void loadCollection() {
        // The parameter map stays empty, so the POST carries no filter or paging values.
        Map<String, String> param = new HashMap<>();
        GsonRequest<CourBean> request = new GsonRequest<>(
                Request.Method.POST,
                ApiUrls.collectionListUrl,
                CourBean.class,
                param,
                new Response.Listener<CourBean>() {
                    @Override
                    public void onResponse(CourBean response) {
                        showCourses(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(CourseCollectionActivity.this, VolleyErrorHelper.getMessage(error, CourseCollectionActivity.this),  Toast.LENGTH_SHORT).show();
                    }
                }
        );
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Outcomes of the checks below. A null response shows the empty view. Code "000000" with one
     * or more items replaces the rows and hides the empty view. "000000" with zero items shows the
     * empty view and leaves any earlier rows in place. Any other code changes nothing on screen.
     */
    public void showCourses(CourBean response) {
        if (response != null) {
            if ("000000".equals(response.getCode())) {
                if (response.getResult().getData().size() > 0) {
                    linearEmptyView.setVisibility(View.GONE);
                    courses.clear();
                    courses.addAll(response.getResult().getData());
                    adapter.notifyDataSetChanged();
                } else {
                    linearEmptyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            linearEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
