/*
 * A list screen with pull-to-refresh and load-more. onCreate binds the views, registers the
 * activity with the application's activity list and runs initViews, which builds the presenter and
 * adapter, sets the title and wires up the XListView. Refresh and load-more requests from the list
 * go straight to onLoadComplete, which stops both indicators and stamps the refresh time. Tapping
 * a row opens the detail screen, and onDestroy detaches the presenter and unregisters the
 * activity.
 */
package com.zallerex.high_techonlogy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.high_techonlogy.adapter.HighAdapter;
import com.zallerex.high_techonlogy_detail.High_Detail_Activity;
import com.zallerex.utils.TimeFormatter;
import com.zallerex.xlistview.XListView;

public class HighActivity extends AppCompatActivity implements HighView, XListView.XListViewListener {
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    private HighAdapter adapter;
    private Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high);
        // Must run before initViews, because the XListView and title fields are filled here.
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is assigned in initViews during onCreate; detaching drops the presenter's
        // reference back to this activity.
        presenter.detachView();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void initViews() {
        presenter = new HighPresenter(this);
        adapter = new HighAdapter(this);
        toorbarTxtMainTitle.setText(R.string.title_Transactor);
        xListView.setAdapter(adapter);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        // With this activity as listener, pull gestures call onRefresh and onLoadMore below.
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new DetailItemClickListener());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadComplete() {
        // Both indicators are stopped whichever gesture started the load, so this one method ends
        // either a refresh or a load-more.
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeFormatter timeFormatter = new TimeFormatter();
        // The header's refresh time is the current time as formatted by TimeFormatter when the
        // load completes.
        xListView.setRefreshTime(timeFormatter.getCurrentTime());
    }

    @Override
    public void onRefresh() {
        onLoadComplete();
    }

    @Override
    public void onLoadMore() {
        onLoadComplete();
    }

    class DetailItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Position and id are not passed on, so every row opens the same detail screen.
            Intent intent = new Intent(HighActivity.this, High_Detail_Activity.class);
            startActivity(intent);
        }
    }
}
