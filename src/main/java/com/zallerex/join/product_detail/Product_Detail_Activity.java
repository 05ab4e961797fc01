/*
 * Shows one product's image, type, name, description and price, and offers a menu to edit or
 * delist it. onCreate binds the views and calls initView, which reads the "productId" extra,
 * builds a ProductDetailPresenterImpl with this activity and prepares the two menu entries.
 * onStart then asks the presenter to load the details. The ProductDetailView methods below let the
 * presenter show progress, details, messages, errors and the delist outcome. The last loaded
 * detail is cached in detailBean, which gates editing and the full-screen image. onDestroy
 * releases the presenter before leaving DSLApplication's activity list.
 */
package com.zallerex.join.product_detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.ui.dialog.entity.ImageSourceOption;
import com.zallerex.ui.dialog.listener.OnItemSelectListener;
import com.zallerex.ui.dialog.widget.ImageSourceDialog;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.ProductManageDetailBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.companydetail.WatchImagePhotoview;
import com.zallerex.join.add_updateproduct.ProductAddActivity;
import com.zallerex.join.productmanagement.ProductManActivity;

import java.util.ArrayList;

public class Product_Detail_Activity extends AppCompatActivity implements ProductDetailView {

    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.toorbar_img_main_go)
    ImageView toorbarImgMainGo;
    @BindView(R.id.lay_img)
    RelativeLayout layimg;
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.product_Type)
    TextView productType;
    @BindView(R.id.product_Name)
    TextView productName;
    @BindView(R.id.product_Info)
    TextView productInfo;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Overwritten in initView() with the "productId" extra, which is null when the caller sets none.
     */
    private String productId = "";
    private Intent intent;

    private ProductDetailPresenter presenter;
    /**
     * Stays null until showDetail runs; edit navigation and the image viewer check it, so they do
     * nothing before the first load.
     */
    private ProductManageDetailBean detailBean=null;

    /**
     * Built once by initMenu and handed to every dialog shown by showMenu.
     */
    private ArrayList<ImageSourceOption> menuItems;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_productdetail);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);  //activity棧
        // initView must run here, before onStart, which relies on presenter already existing.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on each onStart, so coming back from another screen, such as the edit screen, loads
        // the details again.
        presenter.loadDetail(productId);    //商品管理商品详细信息
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initView before the activity leaves the activity list.
        presenter.release();  //清楚操作
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }


    @Override
    public void initView() {
        intent = getIntent();
        // getStringExtra returns null when the caller set no "productId", replacing the ""
        // default; that null then reaches loadDetail and delist.
        productId = intent.getStringExtra("productId");
        // Created after ButterKnife.bind, so any view method it calls finds the bound views
        // already set.
        presenter = new ProductDetailPresenterImpl(this, this);
        toorbarImgMainGo.setImageDrawable(getResources().getDrawable(R.mipmap.more_img));
        toorbarTxtMainTitle.setText(R.string.title_Transactor_detail);
        initMenu();
    }

    public void initMenu() {
        menuItems = new ArrayList<ImageSourceOption>();
        // The listener in showMenu switches on list position, so the order of these adds decides
        // the action: position 0 edits and position 1 delists.
        menuItems.add(new ImageSourceOption("编辑",0));
        menuItems.add(new ImageSourceOption("下架",1));

    }

    public void showMenu(){
        final ImageSourceDialog dialog = new ImageSourceDialog(Product_Detail_Activity.this, menuItems,productType);
        dialog.setTitleVisible(false);
        dialog.show();
        dialog.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelect(AdapterView<?> adapterView, View view, int position, long id) {
                switch(position){
                    case 0:
                        dialog.dismiss();

                        //延迟跳转编辑页面
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(detailBean!=null){
                                    intent=new Intent(Product_Detail_Activity.this, ProductAddActivity.class);
                                    // The whole bean travels as an extra, which requires
                                    // ProductManageDetailBean to be Serializable or Parcelable.
                                    intent.putExtra("bean",detailBean);
                                    startActivity(intent);
                                }
                            }
                        },300);
                        break;
                    case 1:    //下架
                        dialog.dismiss();
                        // The dialog is dismissed before the request is sent; this method does not
                        // wait for its outcome.
                        presenter.delist(productId);
                        break;
                }
            }
        });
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
    public void showDetail(ProductManageDetailBean detailBean) {
        // Cached before the views are filled so editing and image viewing can use it.
        this.detailBean=detailBean;
        // 显示详情
        Glide.with(this).load(detailBean.getResult().getProductImage()).placeholder(R.mipmap.loag_station_banner).into(productImg);
        productType.setText(detailBean.getResult().getProductType());
        productName.setText(detailBean.getResult().getProductName());
        productInfo.setText(detailBean.getResult().getProductInfo());
        productPrice.setText(detailBean.getResult().getPrice());
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDelistResult(Regist_Result_Beam resultBeam) {     //下架商品
        // After a delist the product list is opened; this activity is not finished, so it stays
        // beneath it.
        Toast.makeText(this,"下架成功", Toast.LENGTH_LONG).show();
        intent=new Intent(this, ProductManActivity.class);
        startActivity(intent);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this,error, Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.lay_img, R.id.toorbar_img_main_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.toorbar_img_main_go:
                showMenu();
                break;
            case R.id.lay_img:
                // The viewer opens only once details have loaded and the image string is
                // non-empty.
                if(detailBean!=null&&!TextUtils.isEmpty(detailBean.getResult().getProductImage().toString())){
                    // This local intent shadows the field of the same name.
                    Intent intent=new Intent(this, WatchImagePhotoview.class);
                    intent.putExtra("url",detailBean.getResult().getProductImage().toString());
                    startActivity(intent);
                }
                break;
        }
    }


}
