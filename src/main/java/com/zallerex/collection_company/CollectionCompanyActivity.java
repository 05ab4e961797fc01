/*
 * Shows the current user's saved companies in an XListView with pull-to-refresh and load-more
 * turned off. They are read once from the local LitePal database, keeping rows whose userId equals
 * AppConstants.userId. When nothing is saved, it hides the list and shows an empty-state view with
 * prompt text instead. Tapping a row opens AgentHomeActivity with that company's agentId. The
 * activity adds itself to the DSLApplication registry in onCreate and removes itself in onDestroy.
 */
package com.zallerex.collection_company;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.agent_home_page.AgentHomeActivity;
import com.zallerex.application.DSLApplication;
import com.zallerex.collection_company.adapter.CollectCompanyAdapter;
import com.zallerex.sqlite_model.Company_Model;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.TimeFormatter;
import com.zallerex.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 收藏中心
 */
public class CollectionCompanyActivity extends AppCompatActivity implements CollectionView,XListView.XListViewListener {
    private CollectionPresenter presenter;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * The adapter reads this same list instance. Change it in place and then call
     * notifyDataSetChanged, because assigning a new list would leave the adapter on the old one.
     */
    private List<Company_Model> companies;
    private CollectCompanyAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_company);
        // Binding must come before initViews, which reads the bound views; until then those fields
        // are null.
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }

    @Override
    public void initViews() {
        toorbarTxtMainTitle.setText(R.string.title_collect_company);
        presenter = new CollectionPresenterImpl(this,this);
        companies = new ArrayList<>();
        adapter = new CollectCompanyAdapter(companies,this);
        xListView.setAdapter(adapter);
        // Both pull gestures are off, which is why onRefresh and onLoadMore can stay empty.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new ItemClickListener());
        // Queried only here, so companies saved or removed elsewhere appear only when the activity
        // is recreated.
        List<Company_Model> savedCompanies = LitePal.where("userId=?", AppConstants.userId).find(Company_Model.class);
        if (savedCompanies.size() > 0){
            companies.addAll(savedCompanies);
            adapter.notifyDataSetChanged();
            xListView.setVisibility(View.VISIBLE);
            linearEmptyView.setVisibility(View.GONE);
        } else {
            xListView.setVisibility(View.GONE);
            linearEmptyView.setVisibility(View.VISIBLE);
            emptyTitle.setText("您还没有收藏，赶快去收藏吧!");
            emptyMsg.setText("如果您有收藏的商铺，将在这里可以看到");
        }
    }

    @Override
    public void showLoading() {
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressbar.setVisibility(View.GONE);
    }

    @OnClick({R.id.toorbar_layout_main_back,R.id.toorbar_txt_main_title})
    public void onViewClicked(View view) {
        // The title is bound to this handler too, but only the back layout has a case, so title
        // taps do nothing.
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void finishRefresh() {
        // Ends both the refresh and the load-more indicator, then stamps the list with the current
        // time from TimeFormatter.
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeFormatter timeFormatter = new TimeFormatter();
        xListView.setRefreshTime(timeFormatter.getCurrentTime());
    }
    // 代理商
    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
            try {
                Intent intent = new Intent(CollectionCompanyActivity.this, AgentHomeActivity.class);
                // Positions are shifted by one because XListView puts its header at position 0. A
                // tap at i = 1 reads companies.get(0), the first company, while i = 0 throws and
                // is caught below.
                intent.putExtra("agentId",companies.get(i - 1).getAgentId());
                startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
                // head view
            }
        }
    }
}
