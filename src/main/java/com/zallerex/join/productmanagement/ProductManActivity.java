/*
 * Product management list screen. onCreate binds views with ButterKnife, and initViews builds the
 * presenter and an adapter over a shared list; every onStart then asks the presenter to reload
 * products. The presenter calls back into showLoading, hideLoading, showProducts and showMessage.
 * showProducts refills the same list object the adapter holds, so notifyDataSetChanged exposes the
 * new rows. Tapping a row opens the detail screen unless the product is marked off the shelf, and
 * the toolbar's plus icon opens the add-product screen.
 */
package com.zallerex.join.productmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.agent_home_page.product.ItemClickListener;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.ProductManagementListBean;
import com.zallerex.join.add_updateproduct.ProductAddActivity;
import com.zallerex.join.product_detail.Product_Detail_Activity;
import com.zallerex.join.productmanagement.adapter.ProductManagementAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品管理页面
 */

public class ProductManActivity extends AppCompatActivity
implements ItemClickListener ,ProductManView {
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toorbar_img_main_go)
    ImageView toorbarImgMainGo;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
    /**
     * This list is shared by reference with the adapter. It is cleared and refilled in place
     * rather than replaced, so the adapter keeps reading the current contents.
     */
    private List<ProductManagementListBean.ResultEntity.DataEntity> products;
    private ProductManagementListBean listBean;
    private LinearLayoutManager layoutManager;

    private ProductManagementAdapter adapter;
    private ProductManPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_management);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        // initViews has to run here, before onStart, because onStart uses the presenter it
        // creates.
        initViews();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The list reloads on every start, so coming back from the add or detail screen refreshes
        // it.
        presenter.loadProducts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops the presenter's view reference, so a response that arrives after
        // destruction is ignored.
        presenter.detachView();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_img_main_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.toorbar_img_main_go:
                Intent intent=new Intent(ProductManActivity.this,ProductAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initViews() {
        // The activity is passed both as the view and as the Context used to build error messages.
        presenter=new ProductManPresenterImpl(this,this);
        toorbarTxtMainTitle.setText(R.string.title_product_management);
        toorbarImgMainGo.setImageDrawable(getResources().getDrawable(R.mipmap.plus));
        products =new ArrayList<>();
        adapter=new ProductManagementAdapter(products,this,this);
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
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
    public void showProducts(ProductManagementListBean bean) {
        this.products.clear();
        // This expects the bean's result and its data list to be present. An empty list leads to
        // the empty-state branch below.
        this.products.addAll(bean.getResult().getData());
        adapter.notifyDataSetChanged();
        if (products.size()>0)
            linearEmptyView.setVisibility(View.GONE);
        else {
            emptyTitle.setText("您暂无加盟产品，可点击右上角添加");
            emptyMsg.setText("如果有加盟产品，您将在这里看到");
            linearEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {
        // An error shows the empty-state layout, with whatever text it already held, along with
        // the toast.
        linearEmptyView.setVisibility(View.VISIBLE);
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemclick(View view) {
        // The row's adapter position indexes straight into products, because the adapter is built
        // over that same list.
        final int position = recyclerView.getChildAdapterPosition(view);
        Intent intent = new Intent(this, Product_Detail_Activity.class);
        // The numeric product id is turned into a string by concatenation and passed under the key
        // "productId".
        intent.putExtra("productId", products.get(position).getProductId()+"");
        final String productId=products.get(position).getProductId() + "";
        // Products with check state 3 have been taken off the shelf
        if (3 == products.get(position).getIsCheck()){
            Toast.makeText(this,"产品已下架",Toast.LENGTH_SHORT).show();
        }else {
            startActivity(intent);
        }

    }

    @Override
    public void onItemLongClick(View view) {
        int position = recyclerView.getChildAdapterPosition(view);
    }

}
