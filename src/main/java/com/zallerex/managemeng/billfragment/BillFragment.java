/*
 * Shows a pull-to-refresh list of bills and acts as the BillView for a BillPresenterImpl. Views
 * are bound in onCreateView, but setup waits until onActivityCreated. There initViews builds the
 * presenter, adapter and empty view and calls presenter.start to send the load. Results arrive
 * through showBills, which appends to the list the adapter holds, and errors and server messages
 * appear as toasts. onDestroyView detaches the presenter before unbinding, so a late response no
 * longer touches released views.
 */
package com.zallerex.managemeng.billfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.bean.BillBean;
import com.zallerex.managemeng.billfragment.adapter.BillAdapter;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.TimeFormatter;
import com.zallerex.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单表
 */

public class BillFragment extends Fragment implements BillView, XListView.XListViewListener {

    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    private BillAdapter adapter;
    private BillPresenter presenter;
    Unbinder unbinder;
    private BillBean bean;

    /**
     * The same instance is handed to BillAdapter, so it must be changed in place and never
     * replaced.
     */
    private List<BillBean.ResultEntity> list;
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_bill, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Order matters: stop clears the presenter's view reference first, so a late callback
        // cannot reach the fields that unbind sets to null.
        presenter.stop();
        unbinder.unbind();
    }

    @Override
    public void showBills(BillBean bean) {
        // Appends rather than replaces, so each successful response adds to what is already
        // listed.
        list.addAll(bean.getResult());//列表中 数据
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(VolleyError error) {
        Toast.makeText(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initViews() {
        presenter = new BillPresenterImpl(this, getActivity());

        list = new ArrayList<>();
        adapter = new BillAdapter(getActivity(), list);
        xListView.setAdapter(adapter);
        // 增加EmptyView
        initEmptyView();
        // 将emptyView添加到xlistview所在的父布局中，其实就是直接添加到xlistview的兄弟控件
        ((ViewGroup) xListView.getParent()).addView(emptyView);
        // 将EmptyView设置给listView
        xListView.setEmptyView(emptyView);

        // Loading more is off and only pull-down refresh is on; its gesture comes back to
        // onRefresh.
        xListView.setPullLoadEnable(false);
        //设置下拉刷新
        xListView.setPullRefreshEnable(true);
        //设置刷新监听
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new BillItemClickListener());

        // Shows the progress bar and sends the request; the outcome returns via showBills,
        // showMessage or showError.
        presenter.start();
    }

    /**
     * 没有内容时 添加emptyView
     */
    public void initEmptyView() {
        // Inflated without a parent; the MATCH_PARENT params set below apply once initViews adds
        // it beside the list.
        this.emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        // Starts hidden; after setEmptyView the list shows it whenever the adapter reports zero
        // items.
        this.emptyView.setVisibility(View.GONE);
        TextView title = (TextView) this.emptyView.findViewById(R.id.empty_title);
        TextView msg = (TextView) this.emptyView.findViewById(R.id.empty_msg);
        title.setText("暂无账单");
        msg.setText("");

        emptyView.setVisibility(View.GONE);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    class BillItemClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        }
    }

    @Override
    public void finishRefresh() {
        xListView.stopRefresh();
        xListView.stopLoadMore();//停止加载
        TimeFormatter timeFormatter = new TimeFormatter();
        // Stamps the refresh header with the current time as the last refresh time.
        xListView.setRefreshTime(timeFormatter.getCurrentTime());
    }

    @Override
    public void showProgress() {
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Only ends the pull gesture and updates the header time; no request is sent from here.
        finishRefresh();
    }

    @Override
    public void onLoadMore() {
        finishRefresh();
    }
}
