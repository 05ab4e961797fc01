/*
 * Shows one page of courses for a single category, passed in as the "courseType" argument.
 * onAttach reads the category, onCreateView inflates and binds the layout, and onActivityCreated
 * runs initList. initList attaches an adapter over the courses list, turns off pull-to-refresh and
 * load-more, and starts loadCourses. showCourses refills that same list in place and refreshes the
 * adapter. Tapping a row opens CourseActivity with that course's id. Each load is tagged with the
 * fragment itself, so onDestroyView cancels only this page's request.
 */
package com.zallerex.course_classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class Fragment_Classify extends Fragment implements XListView.XListViewListener{
    private static final String TAG = "Fragment_Classify";
    /**
     * Kept so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;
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
    private String courseType;
    /**
     * This same list instance is given to CourAdapter, so showCourses changes it in place instead
     * of replacing it.
     */
    private List<CourBean.ResultEntity.DataEntity> courses;
    private CourAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires arguments to be set before attach. A fragment created without them fails here
        // on the null Bundle.
        courseType = getArguments().getString("courseType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list, null);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because initList uses views bound in onCreateView and the host activity from
        // getActivity.
        initList();
    }

    public void initList(){
        courses = new ArrayList<CourBean.ResultEntity.DataEntity>();
        emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.emp_img));
        adapter = new CourAdapter(courses,getActivity());
        xListView.setAdapter(adapter);
        // Both pulls are off, which is why onRefresh and onLoadMore have empty bodies.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new CourseItemClickListener());
        loadCourses();
    }

    class CourseItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int courseId;
            // the list's first row is the header, so item positions are offset by one
            try {
                // Example: a row at position 3 opens courses.get(2). A tap at position 0 gives
                // index -1, which throws and is ignored.
                courseId = courses.get(position - 1).getId();
            }catch (IndexOutOfBoundsException e){
                return;
            }
            Intent intent = new Intent(getActivity(), CourseActivity.class);
            intent.putExtra("courseId",courseId);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released first; the tag-based cancel that follows also stops callbacks that
        // would touch them.
        unbinder.unbind();
        // Each page tags its load with itself, so this cancels only this page's pending load.
        DSLApplication.getRequestQueue().cancelAll(this);
    }

    public void loadCourses() {
        // The spinner stays visible until either callback hides it.
        progressbar.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<String, String>();
        // The category read in onAttach filters the request. It is null if the argument was
        // missing.
        map.put("courseType",courseType);
        GsonRequest<CourBean> request = new GsonRequest<CourBean>(Request.Method.POST, ApiUrls.sameTypeCourseUrl, CourBean.class, map, new Response.Listener<CourBean>() {
            @Override
            public void onResponse(CourBean result) {
                showCourses(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure, only the spinner and a toast react; the empty view keeps its current
                // state.
                progressbar.setVisibility(View.GONE);
                Toast.makeText(getActivity(),
                        VolleyErrorHelper.getMessage(volleyError,getActivity()), Toast.LENGTH_SHORT)
                        .show();
            }
        });
        request.setTag(this);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 显示课程列表
     * @param result    课程列表后端数据
     */
    public void showCourses(CourBean result) {
        // The spinner is hidden for every response, even a null one, which changes nothing else.
        progressbar.setVisibility(View.GONE);
        if (result != null){
            if ("000000".equals(result.getCode())){
                if (result.getResult().getData().size() > 0){
                    linearEmptyView.setVisibility(View.GONE);
                    // Clearing before addAll keeps a repeated load from duplicating rows.
                    courses.clear();
                    courses.addAll(result.getResult().getData());
                    adapter.notifyDataSetChanged();
                }else {
                    // An empty list shows the empty view but leaves any earlier rows in courses
                    // untouched.
                    linearEmptyView.setVisibility(View.VISIBLE);
                    emptyTitle.setText("暂无数据");
                }
            }else {
                linearEmptyView.setVisibility(View.VISIBLE);
                emptyTitle.setText("暂无数据");
            }
        }
    }
}
