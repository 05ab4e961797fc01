/*
 * Connects the product detail screen to the network model and to the local favorites store.
 * Requests go to a DetailModelImpl created with this object as its listener. The replies come back
 * through the DetailModelListener methods, which check the response code and pick the matching
 * DetailView method. Favorites are saved and deleted directly as Product_Model rows through
 * LitePal, keyed on AppConstants.userId. The dialog methods build AlertDialogBuilder dialogs whose
 * buttons start activities or call back into the view. The view reference is the shared state:
 * after detachView sets it to null, the model callbacks and dialog methods skip the view.
 */
package com.zallerex.high_techonlogy_detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;
import com.zallerex.assessment.AssessmentActivity;
import com.zallerex.bean.AgentHomeListBean;
import com.zallerex.bean.CacheScoreBean;
import com.zallerex.bean.CompanyBean;
import com.zallerex.bean.ProductDetailBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.login.LoginActivity;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.sqlite_model.Product_Model;
import com.zallerex.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class DetailPresenterImpl implements DetailPresenter,DetailModelListener{
    /**
     * Set in the constructor and cleared by detachView; it is checked for null before most uses
     * because network replies can arrive after the screen is gone.
     */
    private DetailView view;
    /**
     * Always a DetailModelImpl wired back to this presenter.
     */
    private DetailModel model;
    /**
     * Used to build dialogs, read colors, turn errors into text and start activities.
     */
    private Context context;
    /**
     * Holds the score entries of the latest successful score response.
     */
    private List<CacheScoreBean.ResultEntity> list;
    /**
     * Holds the assessment dialog text; showAssessDialog fills it together with cancelText and
     * confirmText just before building the dialog.
     */
    private String message;
    private String cancelText;
    private String confirmText;

    public DetailPresenterImpl(DetailView view,Context context) {
        super();
        this.view = view;
        // Passing this makes the presenter the model's only listener, so every reply lands in the
        // on... callbacks below.
        this.model=new DetailModelImpl(this);
        this.context=context;
        // Created up front so onScoreLoaded can clear and refill it without a null check.
        list=new ArrayList<>();
    }

    /**
     * 请求拨打电话
     * @param mobilePhone
     */
    @Override
    public void showCallDialog(final String mobilePhone) {
        // With no attached view, no dialog is shown and the call does nothing.
        if (this.view!=null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            // The order of buttonTexts matches the order of the listeners set below: index 0
            // cancels and index 1 dials.
            dialog.content("是否拨打:" + mobilePhone)
                    .style(1)
                    .contentTextSize(15)
                    .buttonTextSize(14)
                    .buttonTexts(new String[]{"取消", "确定"})
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                        }
                    },
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call; e.g. mobilePhone "123" gives the URI "tel:123".
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobilePhone));
                            // Starting an activity from a Context that is not an Activity requires
                            // FLAG_ACTIVITY_NEW_TASK, so setting it lets any Context be used here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                    }
            });
        }
    }

    /**
     * 释放view
     */
    @Override
    public void detachView() {
        // Pending network callbacks still reach this presenter afterwards, but they find view null
        // and return without touching the screen.
        this.view=null;
    }

    /**
     * 加载产品详情
     * @param productId
     */
    @Override
    public void loadProductDetail(int productId) {
        // Volley delivers replies through a later callback, so when this is called on the main
        // thread, showLoading runs before onProductDetailLoaded or onProductDetailError hides it
        // again. The view must be attached, since it is used here without a check.
        model.loadProductDetail(productId);
        view.showLoading();
    }

    /**
     * 加载其他代理商
     * @param productId
     * @param agentId
     */
    @Override
    public void loadAgentList(int productId, int agentId) {
        // No loading indicator is shown for this request, and neither agent callback hides one.
        model.loadAgentProducts(productId,agentId);
    }

    /**
     * 申报认购
     * @param productId
     * @param angentId
     * @param declareType
     */
    @Override
    public void declareRegistration(int productId, int angentId, String declareType) {
        // onDeclareResultLoaded and onDeclareError both call hideLoading, closing this indicator
        // on either outcome.
        view.showLoading();
        model.buyProduct(productId,angentId,declareType);
    }

    /**
     * 加载分数
     */
    @Override
    public void loadScore() {
        // The result comes back through onScoreLoaded.
        model.loadScore();
    }

    /**
     * 请求展示评分Dialog
     * @param score
     */
    @Override
    public void showAssessDialog(final int score) {
        if (this.view!=null) {
            // A score of -1 leads to the assessment prompt; a score such as 50 falls into the next
            // branch and offers contact instead.
            if (-1 == score) {
                message = "您还没有进行过评估,请先完成评估";
                cancelText = "稍后再说";
                confirmText = "我要评估";
            }else if(score < 71){
                message = "您的企业评估分数不足71分,无法进行申报";
                cancelText = "稍后再说";
                confirmText = "联系客服";
            }
            // The dialog reads the texts from the fields at this point, so the branch above must
            // run first.
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content(message)
                    .style(1)
                    .contentTextSize(15)
                    .buttonTextSize(14)
                    .contentTextColor(Color.BLACK)
                    .buttonTextColors(new int[]{context.getResources().getColor(R.color.colorPrimary), context.getResources().getColor(R.color.colorPrimary)})
                    .buttonTexts(new String[]{cancelText, confirmText})
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                        }
                    },
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            // The final score parameter picks the action again, mirroring the
                            // branches that chose the button texts.
                            if (-1 == score) {
                                Intent intent = new Intent(context, AssessmentActivity.class);
                                context.startActivity(intent);
                            } else if (score < 71) {
                                //调用qq客户端
                                //判断手机是否安装QQ客户端
                                if (isQqInstalled(context)) {
                                    // The URI is built from AppConstants.qqNumber and opened with
                                    // ACTION_VIEW, so an installed app must handle it; that is why
                                    // isQqInstalled is checked first.
                                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + AppConstants.qqNumber + "&version=1";
                                    Intent chatIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    context.startActivity(chatIntent);
                                } else {
                                    // Without the package, the chat intent is not started and a
                                    // toast is shown instead.
                                    Toast.makeText(context, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // The dialog is dismissed on every path, the toast path included.
                            dialog.dismiss();
                        }
                    }
            });
        }
    }

    /**
     * 加载注册信息
     */
    @Override
    public void loadRegisterInfo() {
        // The registration-completeness check. The result comes back through onRegisterInfoLoaded.
        model.loadRegisterInfo();
    }

    /**
     * 移除产品
     * @param productId
     */
    @Override
    public void removeProduct(int productId) {
        // deleteAll returns the number of rows removed. 0 means no saved row matched this userId
        // and product, and is reported as a failure. productId fills the second placeholder as
        // decimal text.
        int result = LitePal.deleteAll(Product_Model.class, "userId=? and productId=?", AppConstants.userId, productId + "");
        // The row is deleted even when the view is detached; only the notification is skipped.
        if (result>0){
            if (this.view!=null){
                view.onDeleteSuccess();
            }
        }else {
            if (this.view!=null){
                view.onDeleteFailure();
            }
        }
    }

    /**
     * 加载公司信息
     */
    @Override
    public void loadCompanyInfo() {
        // The result comes back through onCompanyLoaded.
        model.loadCompanyInfo();
    }

    /**
     * 企业信息不完整对话框
     */
    @Override
    public void showIncompleteCompanyDialog() {
        if (this.view!=null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            // This is a single-button notice: buttonCount(1) pairs the one text with the single
            // listener below, which only dismisses.
            dialog.content("企业信息尚未完善,请完善后再购买!")
                    .style(1)
                    .contentTextSize(15)
                    .buttonTextSize(14)
                    .buttonCount(1)
                    .buttonTexts(new String[]{"确定"})
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                        }
                    }
            });
        }
    }

    /**
     * 企业注册地与产品所在地不符对话框
     */
    @Override
    public void showRegionMismatchDialog() {
        if (this.view!=null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content("您的企业注册地与产品所在地不符，是否确定购买?")
                    .style(1)
                    .contentTextSize(15)
                    .buttonTextSize(14)
                    .buttonTexts(new String[]{"取消", "确定"})
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                        }
                    },
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                            // The dialog closes before control passes back, so the view continues
                            // the purchase with the dialog gone; the cancel button only dismisses.
                            view.onPurchaseConfirmed();
                        }
                    }
            });
        }
    }

    /**
     * 展示对话框:收藏成功
     */
    @Override
    public void showCollectSuccessDialog() {
        if (this.view!=null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            // Informational only: the single button just closes the dialog.
            dialog.content("请前往首页底部“企业->产品收藏”进行查看")
                    .title("收藏成功")
                    .contentTextColor(Color.parseColor("#FFA500"))
                    .style(1)
                    .contentTextSize(16)
                    .buttonTextSize(14)
                    .buttonCount(1)
                    .buttonTexts(new String[]{"确定"})
                    .buttonTextColors(new int[]{
                            Color.parseColor("#4A90E2")
                    })
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                        }
                    }
            });
        }
    }

    /**
     * 展示对话框:取消收藏
     */
    @Override
    public void showRemoveFavoriteDialog() {
        if (this.view!=null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content("该产品将从您的产品收藏中移除!")
                    .title("取消收藏")
                    .contentTextColor(Color.parseColor("#4A90E2"))
                    .style(1)
                    .contentTextSize(16)
                    .buttonTextSize(14)
                    .buttonCount(2)
                    .buttonTexts(new String[]{"取消", "确定"})
                    .buttonTextColors(new int[]{
                            Color.parseColor("#4A90E2"),
                            Color.parseColor("#4A90E2")
                    })
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                        }
                    },
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                            // The view is checked again because it may have been detached while
                            // the dialog was open; the actual removal is left to the view.
                            if (view != null) {
                                view.onUnfavoriteConfirmed();
                            }
                        }
                    }
            });
        }
    }

    //保存产品
    @Override
    public void saveProduct(ProductDetailBean bean) {
        // Copies the server's product fields from bean.getResult() into a new row tagged with the
        // current AppConstants.userId; bean and its result must be non-null, since neither is
        // checked.
        Product_Model product=new Product_Model();
        product.setUserId(AppConstants.userId);
        product.setAgentId(bean.getResult().getAgentId());
        product.setProductId(bean.getResult().getProductId());
        product.setProductName(bean.getResult().getProductName());
        product.setProductType(bean.getResult().getProductType());
        product.setCompanyAddress(bean.getResult().getCompanyAddress());
        product.setCompanyName(bean.getResult().getCompanyName());
        product.setFeeScale(bean.getResult().getFeeScale());
        product.setMainBusiness(bean.getResult().getMainBusiness());
        product.setOfficeYears(bean.getResult().getOfficeYears());
        product.setPrice(bean.getResult().getPrice());
        product.setTelephone(bean.getResult().getTelephone());
        product.setProductImage(bean.getResult().getProductImage());
        product.save();
        // The result is reported through onSaveSuccess or onSaveFailure according to the boolean
        // returned by save(); the row is written whether or not a view is attached.
        if (product.save()){
            if (this.view!=null){
                view.onSaveSuccess();
            }
        }else {
            if (this.view!=null){
                view.onSaveFailure();
            }
        }
    }

    //是否安装qq客户端
    public static boolean isQqInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks only for basic package info, which is enough because the loop compares
        // package names alone.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                // Returns on the first exact match of the name; a null or empty list, or no match,
                // ends in false.
                if (packageName.equals("com.tencent.mobileqq")) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 请求产品详情回调
     * @param bean
     */
    @Override
    public void onProductDetailLoaded(ProductDetailBean bean) {
        // Replies that arrive after detachView are dropped here, before hideLoading.
        if (view!=null){
            view.hideLoading();
            // A null bean still hides the loading indicator but shows nothing else.
            if (bean!=null){
                // Only code "000000" shows the detail, "100001" clears the stored credentials and
                // opens LoginActivity, and any other code shows the server's message.
                if ("000000".equals(bean.getCode())){
                    view.showProductDetail(bean);
                }else if ("100001".equals(bean.getCode())){
                    //重新登录
                    AppConstants.token="";
                    AppConstants.userId="";
                    Intent intent=new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }else {
                    view.showErrorMessage(bean.getMessage());
                }
            }
        }
    }

    @Override
    public void onProductDetailError(VolleyError error) {
        if (view!=null){
            view.hideLoading();
            // VolleyErrorHelper turns the error into text with the context, and that text goes to
            // the same general error method that server-side failures use.
            view.showErrorMessage(VolleyErrorHelper.getMessage(error,context));
        }
    }

    @Override
    public void onAgentListLoaded(AgentHomeListBean agentHomeListBean) {
        if (view!=null){
            if (agentHomeListBean!=null){
                // Codes other than "000000" are ignored, so the agent list is left as it was.
                if ("000000".equals(agentHomeListBean.getCode())){
                    view.showAgentList(agentHomeListBean);
                }
            }
        }
    }

    @Override
    public void onAgentListError(VolleyError error) {
        if (view!=null){
            view.showAgentListError(VolleyErrorHelper.getMessage(error,context));
        }
    }

    @Override
    public void onDeclareResultLoaded(Regist_Result_Beam regist_result_beam) {
        if (view!=null){
            // Loading is hidden whenever a view is attached, even for a null bean, which then
            // shows nothing.
            view.hideLoading();
            if (regist_result_beam!=null){
                if ("000000".equals(regist_result_beam.getCode())){
                    view.showRegistResult(regist_result_beam);
                }else {
                    // A server-side refusal and a network error in onDeclareError both end in
                    // showDeclareFailure, so the view cannot tell them apart by the method called.
                    view.showDeclareFailure(regist_result_beam.getMessage());
                }
            }
        }
    }

    @Override
    public void onDeclareError(VolleyError error) {
        if (view!=null){
            view.hideLoading();
            view.showDeclareFailure(VolleyErrorHelper.getMessage(error,context));
        }
    }

    @Override
    public void onScoreLoaded(CacheScoreBean cacheScoreBean) {
        if (view!=null){
            // hideLoading is called even though loadScore never shows loading, so it also closes
            // an indicator left by another request.
            view.hideLoading();
            if (cacheScoreBean!=null){
                if ("000000".equals(cacheScoreBean.getCode())){
                    if (cacheScoreBean!=null){
                        // Entries of an earlier response are dropped first, so only this one's
                        // "score" entry is shown.
                        list.clear();
                        list.addAll(cacheScoreBean.getResult());
                        if (list.size()>0){
                            for (int i = 0; i < list.size(); i++) {
                                // Every entry whose assessName is "score" is passed on. For
                                // example, entries named "a" and "score" with the value "85" call
                                // showScore(85) once, and a list with no such entry calls nothing.
                                if ("score".equals(list.get(i).getAssessName())){
                                    String score=list.get(i).getValue();
                                    // Integer.valueOf accepts only decimal integer text and throws
                                    // NumberFormatException for anything else, null included.
                                    view.showScore(Integer.valueOf(score));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRegisterInfoLoaded(Regist_Result_Beam regist_result_beam) {
        if (view!=null){
            if (regist_result_beam!=null){
                if ("000000".equals(regist_result_beam.getCode())){
                    // A "000000" reply goes to showDeclareSuccess; for any other code, the message
                    // goes to showRegisterInfoError, the same method network errors use.
                    view.showDeclareSuccess(regist_result_beam);
                }else {
                    view.showRegisterInfoError(regist_result_beam.getMessage());
                }
            }
        }
    }

    @Override
    public void onRegisterInfoError(VolleyError error) {
        if (view!=null){
            view.showRegisterInfoError(VolleyErrorHelper.getMessage(error,context));
        }
    }

    @Override
    public void onCompanyLoaded(CompanyBean companyBean) {
        if (view!=null){
            if (companyBean!=null){
                // The same split as above: "000000" shows the company, and any other code's
                // message goes to showCompanyError, as network failures do.
                if ("000000".equals(companyBean.getCode())){
                    view.showCompanyInfo(companyBean);
                }else {
                    view.showCompanyError(companyBean.getMessage());
                }
            }
        }
    }

    @Override
    public void onCompanyError(VolleyError error) {
        if (view!=null){
            view.showCompanyError(VolleyErrorHelper.getMessage(error,context));
        }
    }
}
