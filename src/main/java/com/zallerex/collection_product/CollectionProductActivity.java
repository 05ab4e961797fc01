/*
 * Lists the products the current user has saved, read from the local LitePal database, and opens a
 * product's detail screen when its row is tapped. onCreate binds the views, registers the activity
 * with the application and then calls initView. initView creates the presenter and the adapter and
 * fills the list once. Pull-to-refresh and load-more are switched off, so the XListView callbacks
 * have nothing to do. When no saved products exist, the list is hidden and an empty-state panel is
 * shown instead.
 */
package com.zallerex.collection_product;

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
import com.zallerex.application.DSLApplication;
import com.zallerex.collection_product.adapter.CollectProductAdapter;
import com.zallerex.high_techonlogy_detail.High_Detail_Activity;
import com.zallerex.sqlite_model.Product_Model;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.TimeFormatter;
import com.zallerex.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 收藏的产品列表
 */
public class CollectionProductActivity extends AppCompatActivity implements CollectProductView, XListView.XListViewListener {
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
     * Created in initView, so it is non-null from onCreate until onDestroy.
     */
    private Presenter presenter;
    private CollectProductAdapter adapter;
    /**
     * Shared with the adapter; rows appear only after this list changes and notifyDataSetChanged
     * is called.
     */
    private List<Product_Model> products;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_product);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this destroyed activity.
        presenter.detach();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void initView() {
        toorbarTxtMainTitle.setText(R.string.title_collect_product);
        presenter = new CollectProductPresenter(this, this);
        products = new ArrayList<Product_Model>();
        adapter = new CollectProductAdapter(this, products);
        xListView.setAdapter(adapter);
        // Both pull gestures are disabled, which is why onRefresh and onLoadMore are empty.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new ProductItemClickListener());
        // Only rows whose userId matches the logged-in user's id are loaded.
        List<Product_Model> savedProducts = LitePal.where("userId=?", AppConstants.userId).find(Product_Model.class);
        // Exactly one of the list and the empty panel is visible after this branch.
        if (savedProducts.size() > 0) {
            products.addAll(savedProducts);
            adapter.notifyDataSetChanged();
            xListView.setVisibility(View.VISIBLE);
            linearEmptyView.setVisibility(View.GONE);
        } else {
            xListView.setVisibility(View.GONE);
            linearEmptyView.setVisibility(View.VISIBLE);
            emptyTitle.setText("您还没有收藏，赶快去收藏吧!");
            emptyMsg.setText("如果您有收藏的产品，将在这里可以看到");
        }
    }

    @Override
    public void onRefreshComplete() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        // Stamps the list header with the time the refresh ended.
        TimeFormatter timeFormatter = new TimeFormatter();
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

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Bound to both the back area and the toolbar, but only the back area has a case, so toolbar
     * clicks do nothing.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.activity_main_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }

    class ProductItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // position is offset by one for the list header
                Intent intent = new Intent(CollectionProductActivity.this, High_Detail_Activity.class);
                // For example, tapping the first product gives position 1 and reads
                // products.get(0).
                intent.putExtra("productId", products.get(position - 1).getProductId());
                startActivity(intent);
            } catch (IndexOutOfBoundsException e) {

            }
        }
    }
}
