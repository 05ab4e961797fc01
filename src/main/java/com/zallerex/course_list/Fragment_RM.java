/*
 * Shows one page of courses fetched from the hotCourseListUrl endpoint and opens a course's detail
 * page when a row is tapped. After onCreateView inflates and binds the layout, onActivityCreated
 * calls initView, which sets up a new list and adapter and starts loadCourses. showCourses
 * receives the Volley reply and either refills the rows or reveals the empty view. onDestroyView
 * clears the bindings and cancels requests tagged with this fragment. Both pull gestures are
 * disabled, and their callbacks do nothing.
 */
package com.zallerex.course_list;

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

/**
 * 热门课程
 */

public class Fragment_RM extends Fragment implements XListView.XListViewListener {
    /**
     * A new list is made in each initView run; the adapter and RmItemClickListener both index into
     * it.
     */
    private List<CourBean.ResultEntity.DataEntity> courses;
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
    private CourAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, layout parameters on the layout's root element are dropped.
        View view = inflater.inflate(R.layout.fragment_course_list, null);
        // Stored so that onDestroyView can null the bound fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The bound views and an attached activity, which initView uses for the adapter and
        // resources, are both available by this callback.
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public void initView() {
        courses = new ArrayList<>();
        // Hidden at first; only showCourses makes the empty view visible.
        linearEmptyView.setVisibility(View.GONE);
        emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.emp_img));
        adapter = new CourAdapter(courses, getActivity());
        xListView.setAdapter(adapter);
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new RmItemClickListener());

        loadCourses();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they stay null until the view is created again. A reply
        // still on its way would find them null, so this page's request goes too.
        unbinder.unbind();
        DSLApplication.getRequestQueue().cancelAll(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    class RmItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int courseId = 0;
            try {
                // The list index is one less than the click position: position 3 reads courses[2].
                // Position 0 gives -1, and positions beyond the last course overflow; both throw
                // IndexOutOfBoundsException, and the tap is ignored.
                courseId = courses.get(position - 1).getId();
            } catch (IndexOutOfBoundsException e) {
                return;
            }
            // Only the id goes to the detail page, under the "courseId" extra.
            startActivity(new Intent(getActivity(), CourseActivity.class).putExtra("courseId", courseId));
        }
    }


    /**
     * 加载数据
     */
    public void loadCourses() {
        // The parameter map stays empty, so the endpoint alone picks the courses returned.
        Map<String, String> param = new HashMap<>();
        GsonRequest<CourBean> request = new GsonRequest<>(
                Request.Method.POST,
                ApiUrls.hotCourseListUrl,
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
                        Toast.makeText(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()),  Toast.LENGTH_SHORT).show();
                    }
                }
        );
        // Tagging with this fragment instance limits the cancelAll in onDestroyView to requests
        // made by this page.
        request.setTag(this);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Outcomes of the checks below. Code "000000" with at least one item swaps in the new rows and
     * hides the empty view. "000000" with no items, or any other code, shows the empty view titled
     * "暂无数据" while leaving earlier rows. A null response is ignored.
     */
    public void showCourses(CourBean response) {
        if (response != null) {
            if ("000000".equals(response.getCode())) {
                if(response.getResult().getData().size()>0) {
                    linearEmptyView.setVisibility(View.GONE);
                    courses.clear();
                    courses.addAll(response.getResult().getData());
                    adapter.notifyDataSetChanged();
                }else{
                    linearEmptyView.setVisibility(View.VISIBLE);
                    emptyTitle.setText("暂无数据");
                }
            }else{
                linearEmptyView.setVisibility(View.VISIBLE);
                emptyTitle.setText("暂无数据");
            }
        }
    }

}
