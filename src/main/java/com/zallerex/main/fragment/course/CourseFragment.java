/*
 * Shows the course list: a pull-to-refresh list with a header of shortcut links, filled by a
 * presenter that fetches courses. onActivityCreated builds the presenter, the header holder and
 * the adapter, then starts the first load. The presenter drives the progress bar, the end of a
 * refresh, toasts and the list data through the view methods here. onDestroyView releases the
 * header bindings and detaches the presenter.
 */
package com.zallerex.main.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallerex.R;
import com.zallerex.bean.CourseBean;
import com.zallerex.course_classify.CourseClassifyActivity;
import com.zallerex.course_collection.CourseCollectionActivity;
import com.zallerex.course_list.CourseListActivity;
import com.zallerex.main.fragment.course.adapter.CourseAdapter;
import com.zallerex.ocurse.CourseActivity;
import com.zallerex.utils.TimeFormatter;
import com.zallerex.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Usec:课程的fragment
 */
public class CourseFragment extends Fragment implements CourseView, XListView.XListViewListener {
    XListView listView;
    private List<CourseBean.ResultEntity> results;
    Unbinder unbinder;
    private View headerView;
    private ViewHolder headerHolder;
    private Intent intent;
    private CoursePresenter presenter;
    private CourseAdapter adapter;
    private ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because initViews reads views through getView(),
        // which is non-null only after onCreateView has returned.
        initViews();
    }

    @Override
    public void initViews() {
        presenter = new CoursePresenterImpl(this, getActivity());

        listView = (XListView) getView().findViewById(R.id.xListView);
        progressBar = (ProgressBar) getView().findViewById(R.id.progressbar);

        // Must run before addHeaderView below, since it creates headerView and also sets the
        // unbinder field used in onDestroyView.
        initHeader();//初始化头布局控件
        //适配器
        results = new ArrayList<>();
        // The adapter keeps this same list object, so later updates must change its contents
        // rather than assign a new list.
        adapter = new CourseAdapter(results, getActivity());
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setFocusable(true);
        listView.setOnItemClickListener(new CourseItemClickListener());

        //加载数据
        presenter.loadData();
    }

    public void reload() {
        presenter.loadData();
    }

    @Override
    public void stopRefresh() {
        // Ends both the pull-refresh and load-more indicators and stamps the list with the current
        // time; the presenter calls this on success and on error.
        listView.stopRefresh();
        listView.stopLoadMore();
        TimeFormatter timeFormatter = new TimeFormatter();
        listView.setRefreshTime(timeFormatter.getCurrentTime());
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCourses(CourseBean bean) {
        // Clears and refills the adapter's own list before notifying, so the adapter sees the new
        // rows; an empty result leaves the list empty.
        results.clear();
        results.addAll(bean.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind clears the header holder's fields; detach nulls the presenter's view so a
        // response that arrives later is ignored instead of touching destroyed views.
        unbinder.unbind();
        presenter.detach();
    }

    /**
     * 初始化头布局控件
     */
    public void initHeader() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.course_list_head, null);
        headerHolder = new ViewHolder(headerView);
    }

    @Override
    public void onRefresh() {
        // Reloads without showing the progress bar, unlike reload, which goes through loadData.
        presenter.refreshData();
    }

    @Override
    public void onLoadMore() {

    }

    class CourseItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int courseId;
            try {
                // The offset of 2 treats two rows as coming before the first course, headerView
                // among them; position 2 reads index 0, and any index outside results throws and
                // the tap is ignored.
                courseId = results.get(position - 2).getId();
            } catch (IndexOutOfBoundsException e) {
                return;
            }

            Intent intent = new Intent(getActivity(), CourseActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        }
    }


    /**
     * Inner, not static, so it can set the fragment's unbinder and intent fields and start
     * activities from the fragment; binding happens in the constructor, so the fields are usable
     * once it returns.
     */
    class ViewHolder {
        @BindView(R.id.txt_course)
        TextView txtCourse;
        @BindView(R.id.txt_collect)
        TextView txtCollect;
        @BindView(R.id.layout_zx)
        LinearLayout layoutZx;
        @BindView(R.id.layout_zr)
        LinearLayout layoutZr;
        @BindView(R.id.layout_jx)
        LinearLayout layoutJx;
        @BindView(R.id.layout_fl)
        LinearLayout layoutFl;

        ViewHolder(View view) {
            // This is the only place unbinder is assigned, so onDestroyView depends on initHeader
            // having run.
            unbinder = ButterKnife.bind(this, view);
            txtCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(getActivity(), CourseCollectionActivity.class);
                    startActivity(intent);
                }
            });
            layoutZx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(getActivity(), CourseListActivity.class);
                    // Each of the three list shortcuts opens the same activity and differs only in
                    // the num extra: 0, 1 or 2.
                    intent.putExtra("num", 0);
                    startActivity(intent);
                }
            });
            layoutZr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(getActivity(), CourseListActivity.class);
                    intent.putExtra("num", 1);
                    startActivity(intent);
                }
            });
            layoutJx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(getActivity(), CourseListActivity.class);
                    intent.putExtra("num", 2);
                    startActivity(intent);
                }
            });
            layoutFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(getActivity(), CourseClassifyActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

}
