/*
 * Loads a course list from the server into a list view and opens a course page when a row is
 * tapped. onCreateView inflates the layout and binds the view fields. onActivityCreated then calls
 * initViews, which wires the adapter to the shared courses list and sends one POST request. The
 * reply either replaces the list contents or shows the empty view. Requests are tagged with this
 * fragment so onDestroyView can cancel them once the views are unbound.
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

public class Fragment_ZX extends Fragment implements XListView.XListViewListener{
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
    Unbinder unbinder;
    private CourAdapter courseAdapter;
    /**
     * The same list object is handed to the adapter, so handleCourseResult changes it in place and
     * then notifies the adapter.
     */
    private List<CourBean.ResultEntity.DataEntity> courses;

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
        // Views are already bound by onCreateView at this point, so initViews can use every field.
        initViews();
    }

    public void initViews() {
        courses = new ArrayList<CourBean.ResultEntity.DataEntity>();
        // The empty view stays hidden until a reply says there is nothing to show.
        linearEmptyView.setVisibility(View.GONE);
        emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.emp_img));
        courseAdapter = new CourAdapter(courses, getActivity());
        xListView.setAdapter(courseAdapter);
        // Pull-to-refresh and load-more are both off, which is why onRefresh and onLoadMore can
        // stay empty.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new CourseItemClickListener());
        requestCourses();
    }

    class CourseItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int courseId ;
            try {
                // The header row sits at position 0, so rows are shifted by one. Tapping the first
                // course gives position 1 and reads courses.get(0). Tapping the header gives
                // position 0, where get(-1) throws and nothing opens.
                courseId = courses.get(position - 1).getId();
            } catch (IndexOutOfBoundsException e) {  //headView会导致下标越界异常
                return;
            }
            Intent intent = new Intent(getActivity(), CourseActivity.class);
            // CourseActivity receives the course id under the key "courseId".
            intent.putExtra("courseId",courseId);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they stay null until the next onCreateView binds them
        // again. A reply still on its way would find them null, so this page's request goes too.
        unbinder.unbind();
        DSLApplication.getRequestQueue().cancelAll(this);
    }

    public void requestCourses() {
        // The map is empty, so the POST carries no parameters.
        HashMap params = new HashMap();
        GsonRequest<CourBean> request = new GsonRequest<CourBean>(Request.Method.POST, ApiUrls.newCourseListUrl, CourBean.class, params,
            new Response.Listener<CourBean>() {
                @Override
              public void onResponse(CourBean response) {
                handleCourseResult(response);
                }
            }, new Response.ErrorListener() {
            @Override
              public void onErrorResponse(VolleyError error) {
                // On failure only a short toast appears; the list and the empty view stay as they
                // were.
                Toast.makeText(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()),
                    Toast.LENGTH_SHORT).show();
            }

        });
        // The tag lets cancelAll(this) in onDestroyView find and drop this request.
        request.setTag(this);
        DSLApplication.getRequestQueue().add(request);
    }

    public void handleCourseResult(CourBean response) {
        if (response == null) {
            return;
        }
        // Only the code "000000" counts as success; any other code shows the empty view.
        if ("000000".equals(response.getCode())) {
                // With three items, the list is replaced by those three and redrawn. With zero
                // items, earlier rows are kept and the empty view is shown over them.
                if (response.getResult().getData().size() > 0) {
                    linearEmptyView.setVisibility(View.GONE);
                    courses.clear();
                    courses.addAll((response.getResult().getData()));
                    courseAdapter.notifyDataSetChanged();
                } else {
                    //空视图
                    linearEmptyView.setVisibility(View.VISIBLE);
                    emptyTitle.setText("暂无数据");
                }

        } else {
            linearEmptyView.setVisibility(View.VISIBLE);
            emptyTitle.setText("暂无数据");
        }
    }

    @Override
  public void onRefresh() {

    }

    @Override
  public void onLoadMore() {

    }
}
