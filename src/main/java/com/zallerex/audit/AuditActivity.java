/*
 * Shows a screen with a list of category names and a pull-to-refresh product list whose rows are
 * fetched page by page through AuditPresenter. initView reads the page type from the launching
 * intent, wires both adapters and listeners, and asks for the first page. After that, refresh,
 * load-more and category taps set startIndex and category before each new request. Replies come
 * back through the AuditView methods, which append rows to productList, switch between the list
 * and the empty view, and stop the list's refresh indicators. Tapping a product opens
 * High_Detail_Activity, and the toolbar back button finishes the screen.
 */
package com.zallerex.audit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.audit.adapter.AduitAdapterOne;
import com.zallerex.audit.adapter.AduitAdapterTwo;
import com.zallerex.bean.AgentProductListBean;
import com.zallerex.bean.AgentProductRequestBean;
import com.zallerex.high_techonlogy_detail.High_Detail_Activity;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.AppUtil;
import com.zallerex.utils.TimeFormatter;
import com.zallerex.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class AuditActivity extends AppCompatActivity implements AuditView, XListView.XListViewListener {
    /**
     * Category currently shown. It is empty until one is picked from the category list or set by
     * showCategories, and it is passed into every product request.
     */
    private String category = "";
    /**
     * Names shown by categoryAdapter. showCategories appends to it, and category taps index into
     * it by position.
     */
    private ArrayList<String> categoryNames;
    /**
     * Rows loaded so far for the current category across all pages. It is cleared on refresh and
     * on a category change, and item taps index into it at position minus one.
     */
    private List<AgentProductListBean.ResultEntity.DataEntity> productList;
    private AduitAdapterOne categoryAdapter;
    private AduitAdapterTwo productAdapter;
    /**
     * Page type taken from the launching intent's "type" extra. It is used as the toolbar title,
     * sent with each request and forwarded to the detail screen.
     */
    private String pageType = "";
    private String extraText = "";
    private Intent intent;
    private AuditPresenter presenter;
    /**
     * Offset of the first row to request: it is reset to 0 on refresh and on a category change, and
     * grows by ten on each load-more.
     */
    private int startIndex = 0;
    /**
     * Rows asked for per request, and also the step by which load-more advances startIndex.
     */
    private int pageSize = 10;

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.ListView_one)
    ListView ListViewOne;
    @BindView(R.id.xListView_two)
    XListView xListViewTwo;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.view_line)
    View viewLine;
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
        setContentView(R.layout.activity_aduit);
        ButterKnife.bind(this);
        // The activity is registered with the application's activity list here and removed again
        // in onDestroy.
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter drop replies that arrive after this activity is gone,
        // because each presenter callback checks for a null view.
        presenter.detach();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void initView() {
        intent = getIntent();
        pageType = intent.getStringExtra("type");
        // The activity serves both as the view and as the Context the presenter uses to start the
        // login screen.
        presenter = new AuditPresenterImpl(this, this);
        toorbarTxtMainTitle.setText(pageType);
        linearEmptyView.setVisibility(View.GONE);
        categoryNames = new ArrayList<>();
        productList = new ArrayList<>();
        categoryAdapter = new AduitAdapterOne(categoryNames, this);
        productAdapter = new AduitAdapterTwo(this, productList);
        ListViewOne.setAdapter(categoryAdapter);
        ListViewOne.setOnItemClickListener(new CategoryClickListener());
        xListViewTwo.setAdapter(productAdapter);
        // Both pull directions are enabled, and they call onRefresh and onLoadMore through the
        // listener set just below.
        xListViewTwo.setPullLoadEnable(true);
        xListViewTwo.setPullRefreshEnable(true);
        xListViewTwo.setXListViewListener(this);
        xListViewTwo.setFocusable(true);
        xListViewTwo.setOnItemClickListener(new ItemDetailClickListener());
        // The first request uses offset 0 and the initial empty category.
        presenter.loadProducts(new AgentProductRequestBean(startIndex, pageSize, category, pageType));
    }


    @Override
    public void showLoading() {
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void showCategories(ArrayList<String> names) {
        // Names are appended to any already shown, and then the adapter is told.
        categoryNames.addAll(names);
        categoryAdapter.notifyDataSetChanged();
        try {
            if (names.size() > 0) {
                // The first category becomes the current one, and its first page replaces the rows
                // loaded so far.
                category = names.get(0);
                startIndex = 0;
                productList.clear();
                productAdapter.notifyDataSetChanged();
                presenter.loadProducts(new AgentProductRequestBean(startIndex, pageSize, category, pageType));
            }
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void showProducts(AgentProductListBean products) {
        // Each reply's rows are appended, so load-more pages follow the earlier ones. Refresh and
        // category changes clear the list before they ask again.
        productList.addAll(products.getResult().getData());
        productAdapter.notifyDataSetChanged();
        try {
            // Rows from any page show the list in place of the empty view; the empty view appears
            // only when nothing has been loaded at all.
            if (productList.size() > 0) {
                linearEmptyView.setVisibility(View.GONE);
                xListViewTwo.setVisibility(View.VISIBLE);
                return;
            }
        } catch (NullPointerException e) {

        }
        // Reached when productList is still empty after this reply: the list is hidden and the
        // empty view shows its two fixed messages.
        linearEmptyView.setVisibility(View.VISIBLE);
        xListViewTwo.setVisibility(View.GONE);
        emptyTitle.setText("该产品暂无工作人员,可联系客服");
        emptyMsg.setText("如果该产品后续加入工作人员，您将在这里可以看到");
    }

    @Override
    public void showMessage(String msg) {
        AppUtil.showImageToast(this, msg);
    }

    @Override
    public void showError(VolleyError error) {
        // VolleyErrorHelper turns the error into text for the toast.
        AppUtil.showImageToast(this, VolleyErrorHelper.getMessage(error, this));
    }

    @OnClick(R.id.toorbar_layout_main_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefresh() {
        // Both indicators are stopped because the same call ends either a refresh or a load-more,
        // and the header's refresh time is updated.
        xListViewTwo.stopRefresh();
        xListViewTwo.stopLoadMore();
        xListViewTwo.setRefreshTime(new TimeFormatter().getCurrentTime());
    }

    /**
     * 刷新时
     */
    @Override
    public void onRefresh() {
        // The offset is reset and the list cleared (and the adapter told) before the request, so
        // the reply becomes the first page.
        startIndex = 0;
        productList.clear();
        productAdapter.notifyDataSetChanged();
        presenter.loadProducts(new AgentProductRequestBean(startIndex, pageSize, category, pageType));
    }

    /**
     * 加载更多时
     */
    @Override
    public void onLoadMore() {
        // Example with pageSize 10: pages start at 0, then 10, then 20, and their rows are
        // appended to those already shown.
        startIndex = startIndex + pageSize;
        presenter.loadProducts(new AgentProductRequestBean(startIndex, pageSize, category, pageType));
    }

    /**
     * Switches the current category and reloads its first page. A position outside categoryNames
     * throws IndexOutOfBoundsException, which is caught, so the tap does nothing.
     */
    class CategoryClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The highlight moves before the list is cleared and reloaded from its first page.
                categoryAdapter.setSelectedPosition(position);
                category = categoryNames.get(position);
                startIndex = 0;
                productList.clear();
                productAdapter.notifyDataSetChanged();
                presenter.loadProducts(new AgentProductRequestBean(startIndex, pageSize, category, pageType));
            } catch (IndexOutOfBoundsException e) {

            }
        }
    }

    /**
     * Opens the detail screen for the tapped row, passing its agent id, product id and the page
     * type. A tap whose position minus one falls outside productList, such as one on the header
     * row, is caught and ignored.
     */
    class ItemDetailClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // position is offset by one for the list header
                Intent intent = new Intent(AuditActivity.this, High_Detail_Activity.class);
                intent.putExtra("agentId", productList.get(position - 1).getAgentId());
                intent.putExtra("productId", productList.get(position - 1).getProductId());
                intent.putExtra("productType", pageType);
                startActivity(intent);
            } catch (IndexOutOfBoundsException e) {

            }
        }
    }
}
