/*
 * Connects the agent home screen to its model, the local favourites table and a few dialogs. The
 * presenter hands itself to the model as the callback, so load results come back through onSuccess
 * and onError. They reach the view only while it is still attached. Follow and unfollow work
 * directly on the local database, keyed by the current user id, and each outcome is reported
 * through a success or failure view method. The dialogs use the context given at construction and
 * call back into the view when a button is tapped.
 */
package com.zallerex.agent_home_page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.android.volley.VolleyError;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;
import com.zallerex.bean.AgentHomeBean;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.sqlite_model.Company_Model;
import com.zallerex.utils.AppConstants;

import org.litepal.LitePal;

/**
 * Presenter for the agent home page, and also the model's callback for load results. Every view
 * call is guarded because detachView clears the view.
 */
public class AgentHomePresenterImpl implements AgentHomePresenter, AgentHomeCallback {

    /**
     * Used to build dialogs, start the settings screen, read the package name and turn errors into
     * text.
     */
    private Context context;
    private AgentHomeView view;
    private AgentHomeModel model;

    public AgentHomePresenterImpl(AgentHomeView view, Context context) {
        this.view = view;
        // The model holds this object as its callback, so the presenter exists before any load can
        // start.
        model = new AgentHomeModelImpl(this);
        this.context = context;
    }

    @Override
    public void detachView() {
        // Only the view is released; the model is left as is, so late results still reach
        // onSuccess/onError and are dropped there.
        view = null;
    }


    @Override
    public void loadAgent(String agentId) {
        // Asynchronous; the result arrives later in onSuccess or onError.
        model.loadAgent(agentId);
    }

    @Override
    public void followAgent(AgentHomeBean homeBean) {
        // Copies the loaded agent into a local favourites row tied to the current user.
        Company_Model company = new Company_Model();
        // The row is tied to whatever user id AppConstants holds at the time of the call.
        company.setUserId(AppConstants.userId);
        company.setAgentId(homeBean.getResult().getAgentId());
        company.setHead(homeBean.getResult().getHead());
        company.setCompanyAddress(homeBean.getResult().getCompanyAddress());
        company.setCompanyName(homeBean.getResult().getCompanyName());
        // Concatenating with "" stores the logo as a String; a null logo becomes the text "null".
        company.setLogo(homeBean.getResult().getLogo() + "");
        company.setStarLevel(homeBean.getResult().getStarLevel());
        company.setOfficeYears(homeBean.getResult().getOfficeYears());
        company.setMainBusiness(homeBean.getResult().getMainBusiness());
        company.save();

        // The result of save() decides which view callback fires.
        if (company.save()) {
            if (view != null) {
                view.onSaveSuccess();
            }
        } else {
            if (view != null) {
                view.onSaveFailure();
            }
        }
    }

    @Override
    public void deleteFollow(String companyName) {
        // Removes the saved company of the current user
        if (LitePal.deleteAll(Company_Model.class, "userId=? and companyName=?", AppConstants.userId, companyName) > 0) {
            // Any positive row count is success; zero matching rows goes to onDeleteFailure.
            if (view != null) {
                view.onDeleteSuccess();
            }
        } else if (view != null) {
            view.onDeleteFailure();
        }
    }

    @Override
    public void showFollowSavedDialog() {
        if (view != null) {
            // Built only while a view is attached. Its single listener is set after show() and
            // only closes the dialog.
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content("请前往首页底部“企业->公司收藏”进行查看")
                    .title("收藏成功")
                    .titleTextColor(Color.parseColor("#FFA500"))
                    .style(1)
                    .titleTextSize(16)
                    .contentTextSize(14)
                    .buttonCount(1)
                    .buttonTexts(new String[]{"确定"})
                    .buttonTextColors(new int[]{Color.parseColor("#4A90E2")})
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                        }
                    }});
        }
    }

    @Override
    public void confirmRemoveFollow() {
        if (view != null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content("该商铺将从您的商铺收藏中移除!")
                    .title("取消收藏")
                    .titleTextColor(Color.parseColor("#4A90E2"))
                    .style(1)
                    .titleTextSize(16)
                    .contentTextSize(14)
                    .buttonCount(2)
                    .buttonTexts(new String[]{"取消", "确定"})
                    .buttonTextColors(new int[]{Color.parseColor("#4A90E2"), Color.parseColor("#4A90E2")})
                    .show();
            // Listeners match buttonTexts by index: the first only closes the dialog, and the
            // second also tells the view the removal was confirmed.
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
                            // The view may have been released between showing the dialog and the
                            // tap, so it is checked again.
                            if (view != null)
                                view.onRemoveFollowConfirmed();
                        }
                    }
            });
        }
    }

    @Override
    public void showPermissionDialog() {
        if (view != null) {
            // Two-button dialog whose second button opens this app's system details screen.
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，" +
                    "否则功能无法正常使用!")
                    .style(1)
                    .titleTextSize(15)
                    .contentTextSize(14)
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
                            // Settings is started before the dialog is dismissed.
                            Intent intent = createAppSettingsIntent();
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                    }
            });
        }

    }

    /**
     * Builds an intent for the system's per-app details screen for this package.
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
     */
    private Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later use the public settings action with a package: URI. Older releases
        // target the settings app's component and pass the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Uri.fromParts yields a "package" scheme URI carrying this app's package name, which
            // selects the app on the details screen.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return intent;
    }

    @Override
    public void onSuccess(AgentHomeBean response) {
        if (view != null) {
            // Loading is hidden for both outcomes before deciding what to show.
            view.hideLoading();
            // "000000" is the server's success code. Any other code shows the server's message
            // instead of the page.
            if ("000000".equals(response.getCode())) {
                view.showAgentHome(response);
            } else {
                view.showMessage(response.getMessage());
            }
        }
    }

    @Override
    public void onError(VolleyError error) {
        if (view != null) {
            view.hideLoading();
            // The helper turns the network error into readable text using the context.
            view.showMessage(VolleyErrorHelper.getMessage(error, context));
        }
    }
}
