/*
 * Shows one product's detail page. From it the user can buy, call, chat, visit the agent's home
 * page, open help, and add or remove the product from favorites. initViews creates
 * DetailPresenterImpl and starts the detail, register and company loads, and the presenter calls
 * back into the show and on methods with results. Those callbacks fill shared fields such as
 * agentId, productAddress, agentAddress, buyState, bought and collected, which onViewClicked reads
 * to choose the buy path. showProductDetail in turn requests the agent's other products, which
 * fill the list below.
 */
package com.zallerex.high_techonlogy_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.agent_home_page.AgentHomeActivity;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.AgentHomeListBean;
import com.zallerex.bean.CompanyBean;
import com.zallerex.bean.ProductDetailBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.high_techonlogy_detail.adapter.ProdetailDetailAdapter;
import com.zallerex.login.LoginActivity;
import com.zallerex.main.MainActivity;
import com.zallerex.myviews.MyListView;
import com.zallerex.sqlite_model.Product_Model;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.AppUtil;
import com.zallerex.webview.Webview;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class High_Detail_Activity extends AppCompatActivity implements DetailView {

    @BindView(R.id.top_name)
    TextView topName;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.txt_phone)
    TextView txt_phone;
    @BindView(R.id.mylistview)
    MyListView mylistview;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toorbar_img_main_go)
    ImageView toorbarImgMainGo;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;


    @BindView(R.id.customer_service)
    TextView customerService;
    @BindView(R.id.shops)
    TextView shops;
    @BindView(R.id.collection)
    TextView collection;


    /**
     * Backing list shared with productAdapter: showAgentList appends to this same instance and the
     * adapter reads from it.
     */
    private List<AgentHomeListBean.ResultEntity> agentProducts;
    private ProdetailDetailAdapter productAdapter;
    /**
     * Starts from the intent, then is replaced by the agent id in the loaded product detail.
     */
    private int agentId;
    private int productId;
    private Intent intent;
    /**
     * Stays null until showProductDetail runs, and onCollectClicked saves nothing while it is
     * null.
     */
    private ProductDetailBean productDetail = null;

    private DetailPresenter presenter;

    private String productType = "";
    private String telephone = "";

    /**
     * Score reported by showScore. The initial -1 is below the 71 threshold, so clicking buy
     * before a score arrives opens the assessment dialog.
     */
    private int buyState = -1;
    /**
     * Set only by showDeclareSuccess from its result value; it stays false if that result is
     * neither 0 nor 1.
     */
    private Boolean bought = false;

    /**
     * agentAddress comes from showCompanyInfo and productAddress from showProductDetail. The buy
     * path compares them with equals, and both start as empty strings.
     */
    private String agentAddress = "";
    private String productAddress = "";

    /**
     * Set true only by the local favorites lookup in showProductDetail or by onSaveSuccess, and
     * set false only by onDeleteSuccess.
     */
    private Boolean collected = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_detail);
        // Views must be bound before initViews runs, because it writes to several of them.
        ButterKnife.bind(this);
        // Registers this activity with the application; onDestroy removes it again.
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // presenter is created in initViews from onCreate, which runs before onStart, so it is set
        // here. The score is reloaded every time the activity starts.
        presenter.loadScore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Cancels pending requests tagged "tag" in the application's shared request queue.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }

    @Override
    public void initViews() {
        intent = getIntent();
        // Missing extras default to 0 for both ids.
        agentId = intent.getIntExtra("agentId", 0);
        productId = intent.getIntExtra("productId", 0);

        // showProductDetail replaces this with the product name if it is empty.
        productType = intent.getStringExtra("productType");

        presenter = new DetailPresenterImpl(this, this);
        toorbarTxtMainTitle.setText(R.string.title_Transactor_detail);
        emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.emp_img));
        emptyTitle.setText("");
        emptyMsg.setText("暂无其他产品");

        // The buy button and the tighter padding appear only for this exact product type.
        // showProductDetail repeats the check after the type may have been filled from the product
        // name.
        if ("高企申报".equals(productType)) {
            buy.setVisibility(View.VISIBLE);
            padBottomButtons(true);
        } else {
            buy.setVisibility(View.GONE);
            padBottomButtons(false);
        }

        agentProducts = new ArrayList<>();
        productAdapter = new ProdetailDetailAdapter(this, agentProducts);
        mylistview.setAdapter(productAdapter);
        mylistview.setOnItemClickListener(new AgentItemClickListener());

        // The three loads start back to back without waiting on each other, and the buy path later
        // reads fields set by all three.
        presenter.loadProductDetail(productId);
        presenter.loadRegisterInfo();
        presenter.loadCompanyInfo();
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
    public void showProductDetail(ProductDetailBean productDetail) {
        // An exception anywhere in this block ends it early. Later views and fields then keep
        // their previous values, and no agent list request is made.
        try {
            this.productDetail = productDetail;

            String productName = productDetail.getResult().getProductName();
            // The agent id from the detail overrides the one from the intent; the shops button and
            // the agent list request use it.
            agentId = productDetail.getResult().getAgentId();

            telephone = productDetail.getResult().getTelephone();

            try {
                // A null price makes toString throw, and the catch below falls back to the same
                // text as an empty price.
                if (!TextUtils.isEmpty(productDetail.getResult().getPrice().toString())) {
                    money.setText("￥" + productDetail.getResult().getPrice());
                } else {
                    money.setText("￥面议");
                }
            } catch (NullPointerException e) {
                money.setText("￥面议");
            }
            topName.setText(productName);
            companyName.setText(productDetail.getResult().getCompanyName());
            time.setText(productDetail.getResult().getOfficeYears());
            productAddress = productDetail.getResult().getCompanyAddress();
            txt_phone.setText(productDetail.getResult().getTelephone());
            address.setText(productDetail.getResult().getCompanyAddress());
            type.setText(productDetail.getResult().getMainBusiness());

            // When the intent gave an empty type, the product name becomes the type, which then
            // decides whether the buy button shows.
            if ("".equals(productType)) productType = productName;

            if ("高企申报".equals(productType)) {
                buy.setVisibility(View.VISIBLE);
                padBottomButtons(true);
            } else {
                buy.setVisibility(View.GONE);
                padBottomButtons(false);
            }

            // Agent products are requested only here, after the detail has supplied agentId.
            presenter.loadAgentList(productId, agentId);

            // Looks up the local LitePal favorites table for rows matching the logged-in user id
            // and this product id. Any match marks the product collected; no match leaves
            // collected as it was.
            if (LitePal
                    .where("userId=? and productId=?",
                            AppConstants.userId,
                            "" + productId)
                    .find(Product_Model.class)
                    .size() > 0) {

                collected = true;
            }
            // The button is redrawn after each detail load so it matches collected.
            refreshCollectButton();

        } catch (Exception e) {
        }
    }

    @Override
    public void showErrorMessage(String message) {
        AppUtil.showImageToast(this, message);
    }

    @Override
    public void showAgentList(AgentHomeListBean bean) {
        // Results are appended to whatever is already in the list, then the adapter is told to
        // redraw.
        agentProducts.addAll(bean.getResult());
        productAdapter.notifyDataSetChanged();

        try {
            // An empty list shows the empty-state view and a non-empty one hides it.
            if (agentProducts.size() > 0) {
                linearEmptyView.setVisibility(View.GONE);
            } else {
                linearEmptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            linearEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAgentListError(String message) {
        linearEmptyView.setVisibility(View.VISIBLE);
        // Only the title changes; the message set in initViews stays.
        emptyTitle.setText("请求失败");
    }

    @Override
    public void showRegistResult(Regist_Result_Beam result_beam) {
        AppUtil.showSmileToast(this, "购买成功");

        intent = new Intent(this, MainActivity.class);
        // Sets the shared tab index to 2 before starting MainActivity.
        AppConstants.currentTab = 2;
        startActivity(intent);
    }

    @Override
    public void showDeclareFailure(String message) {
        AppUtil.showImageToast(this, message);
    }

    @Override
    public void showScore(int score) {
        // Only stores the score; onViewClicked compares it with 71 when buy is clicked.
        buyState = score;
    }

    @Override
    public void showDeclareSuccess(Regist_Result_Beam beam) {
        try {
            String result = beam.getResult().toString();
            // Accepts both integer and decimal text. For example, a result that prints as "1.0"
            // sets bought to true. Any other value leaves bought unchanged, and a null result is
            // caught and ignored.
            if ("0".equals(result) || "0.0".equals(result)) {
                bought = false;
            } else if ("1".equals(result) || "1.0".equals(result)) {
                bought = true;
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showRegisterInfoError(String message) {
    }

    @Override
    public void onPurchaseConfirmed() {
        // Sends the same registration request as the direct buy path, using the product id, agent
        // id and type current at that moment.
        presenter.declareRegistration(productId, agentId, productType);
    }

    @Override
    public void showCompanyInfo(CompanyBean bean) {
        try {
            // A null result is caught, and agentAddress keeps its previous value.
            agentAddress = bean.getResult().getCompanyAddress();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showCompanyError(String message) {

    }

    @Override
    public void onSaveSuccess() {
        // The product is marked collected only in this success callback.
        presenter.showCollectSuccessDialog();
        collected = true;
        refreshCollectButton();
    }

    @Override
    public void onSaveFailure() {
        Toast.makeText(this, "收藏失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteSuccess() {
        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
        collected = false;
        refreshCollectButton();
    }

    @Override
    public void onDeleteFailure() {
        Toast.makeText(this, "取消收藏失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnfavoriteConfirmed() {
        // collected is cleared only when onDeleteSuccess is later called.
        presenter.removeProduct(productId);
    }

    @Override
    public void padBottomButtons(boolean buyShown) {
        // setPadding takes pixel values, so the gap is 3 or 10 pixels on each side whatever the
        // screen density. The tighter value is used when the extra buy button is visible.
        if (buyShown) {
            customerService.setPadding(3, 0, 3, 0);
            phone.setPadding(3, 0, 3, 0);
            shops.setPadding(3, 0, 3, 0);
            collection.setPadding(3, 0, 3, 0);
        } else {
            customerService.setPadding(10, 0, 10, 0);
            phone.setPadding(10, 0, 10, 0);
            shops.setPadding(10, 0, 10, 0);
            collection.setPadding(10, 0, 10, 0);
        }
    }

    @OnClick({R.id.buy, R.id.phone, R.id.customer_service, R.id.shops, R.id.collection, R.id.toorbar_layout_main_back, R.id.toorbar_img_main_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Example buy paths: a score of 60 stops at the assessment dialog whatever the other
            // fields hold. A score of 80 with bought false shows the incomplete company dialog. A
            // score of 80 with bought true and equal addresses calls declareRegistration.
            case R.id.buy:
                // 评分低于71时先提示评估
                if (buyState < 71) {
                    presenter.showAssessDialog(buyState);
                } else {
                    if (!bought) {
                        presenter.showIncompleteCompanyDialog();
                    } else {
                        // Any difference between the product's company address and the one from
                        // showCompanyInfo opens the region dialog instead of registering.
                        if (!productAddress.equals(agentAddress)) {
                            presenter.showRegionMismatchDialog();
                        } else {
                            presenter.declareRegistration(productId, agentId, productType);
                        }
                    }
                }

                break;
            case R.id.phone:
                presenter.showCallDialog(telephone);
                break;
            case R.id.toorbar_layout_main_back:
                this.finish();
                break;

            case R.id.customer_service:
                // Only the app key is set on the chat information before the chat starts.
                Information information = new Information();
                information.setAppkey(AppConstants.sobotAppKey);
                SobotApi.startSobotChat(getApplicationContext(), information);
                break;
            case R.id.shops:
                Intent homeIntent = new Intent(this, AgentHomeActivity.class);
                // Passes agentId as updated by showProductDetail, or the intent value if the
                // detail has not loaded yet.
                homeIntent.putExtra("agentId", agentId);
                startActivity(homeIntent);
                break;
            case R.id.collection:
                onCollectClicked();
                break;
            case R.id.toorbar_img_main_go:
                intent = new Intent(this, Webview.class);
                intent.putExtra("url", ApiUrls.declareHelpUrl);
                startActivity(intent);
                break;
        }
    }

    public class AgentItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Opens a new detail page on top of this one for the tapped product, carrying over
            // this page's agent id and type.
            Intent intent = new Intent(High_Detail_Activity.this, High_Detail_Activity.class);
            intent.putExtra("agentId", agentId); // 代理
            intent.putExtra("productId", agentProducts.get(position).getProductId()); // 产品
            intent.putExtra("productType", productType); // 类型
            startActivity(intent);
        }
    }

    void onCollectClicked() {
        // Without a logged-in user id the login screen opens, and nothing is saved or removed.
        if (TextUtils.isEmpty(AppConstants.userId)) {
            intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            if (collected) {
                // Removal first asks for confirmation; onUnfavoriteConfirmed then performs it.
                presenter.showRemoveFavoriteDialog();
            } else {
                if (productDetail != null) {
                    presenter.saveProduct(productDetail);
                }
            }
        }
    }

    /**
     * Sets text, color and left icon together from collected, so all three always match.
     */
    void refreshCollectButton() {
        if (collected) {
            collection.setText("已收藏");
            collection.setTextColor(getResources().getColor(R.color.orange));
            collection.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.mipmap.det_sc_y),
                    null, null, null);
        } else {
            collection.setText("收藏");
            collection.setTextColor(getResources().getColor(R.color.hui_1));
            collection.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.mipmap.det_sc_n),
                    null, null, null);
        }
    }
}
