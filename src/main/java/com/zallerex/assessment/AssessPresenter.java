/*
 * Drives the assessment screen between AssessView and an AssessmentApiImpl model that reports back
 * through the AssessCallback methods of this same object. Requests go to the model to load the
 * assessment, load the cache or submit JSON, while the view shows loading. Each callback hides
 * loading and routes by response code: "000000" means success, and "100001" also clears
 * AppConstants.userId and token. The other methods build dialogs: a confirm prompt, an option
 * picker, a score result and an entry notice, whose buttons call back into the view, open other
 * screens or start a chat. After release() nulls the view, every callback skips its UI work.
 */
package com.zallerex.assessment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zallerex.R;
import com.zallerex.assess.AssessDialog;
import com.zallerex.audit.AuditActivity;
import com.zallerex.ui.dialog.entity.ImageSourceOption;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.listener.OnItemSelectListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;
import com.zallerex.ui.dialog.widget.ListDialog;
import com.zallerex.bean.AsessToJson;
import com.zallerex.bean.AssessCache;
import com.zallerex.bean.AssessOk;
import com.zallerex.bean.AssessmentBean;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.AppConstants;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssessPresenter implements AssessmentPresenter, AssessCallback {
    private AssessView view;
    private Context context;
    /**
     * Answers kept by the last submitAnswers call; the list is replaced on each call, not appended
     * to.
     */
    private List<AsessToJson> selectedItems;
    private Gson gson;
    private GsonBuilder gsonBuilder;
    /**
     * Last payload built by submitAnswers, in the form {"assessList":[...]}.
     */
    private String assessJson;

    public AssessPresenter(AssessView assessView, Context context) {
        this.view = assessView;
        // The model gets this presenter as its AssessCallback, so its results arrive in the on...
        // methods below.
        model = new AssessmentApiImpl(this);
        this.context = context;
    }

    @Override
    public void showConfirmDialog(String title, String message, Context context) {
        if (view != null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content(message)
                    .title(title)
                    .titleTextColor(Color.parseColor("#000000"))
                    .contentTextColor(Color.parseColor("#000000"))
                    .style(1)
                    .titleTextSize(16.0F)
                    .contentTextSize(14.0F)
                    .buttonTextColors(new int[]{Color.parseColor("#4A90E2"), Color.parseColor("#4A90E2")})
                    .buttonTexts(new String[]{"取消", "确定"})
                    .show();
            // The first listener only dismisses; the second also tells the view to proceed through
            // onConfirm.
            dialog.setOnButtonClickListeners(new DialogButtonListener(){
                @Override
                public void onButtonClick() {
                    dialog.dismiss();
                }
            }, new DialogButtonListener(){

                @Override
                public void onButtonClick() {
                    dialog.dismiss();
                    view.onConfirm();
                }
            }) ;

        }
    }


    @Override
    public void release() {
        // Callbacks that arrive after this see a null view and do nothing.
        view = null;
    }

    @Override
    public void resetAssessment() {
        // Shows loading before the request; the callbacks below hide it again.
        view.showLoading();
        model.loadAssessment();
    }


    private AssessmentApi model;

    @Override
    public void onAssessResult(AssessmentBean assessment) {
        if (view != null) {
            view.hideLoading();
            if (assessment != null) {
                // Only "000000" shows the assessment; any other code shows the server message, and
                // a null bean just leaves loading hidden.
                if ("000000".equals(assessment.getCode())) {
                    view.showAssessment(assessment);
                } else if ("100001".equals(assessment.getCode())) {
                    // Code "100001" clears the stored user id and token before the message is
                    // shown.
                    AppConstants.userId = "";
                    AppConstants.token = "";
                    view.showMessage(assessment.getMessage());
                } else {
                    view.showMessage(assessment.getMessage());
                }
            }
        }
    }

    @Override
    public void onCacheLoaded(AssessCache cache) {
        if (view != null) {
            view.hideLoading();
            if (cache != null) {
                // Cache with any other code, or a null cache, is dropped without a message; only
                // the loading indicator is hidden.
                if ("000000".equals(cache.getCode())) {
                    view.showCache(cache);
                }
            }
        }
    }

    @Override
    public void onRequestError(VolleyError error) {
        if (view != null) {
            view.hideLoading();
            // VolleyErrorHelper turns the error into display text using the context.
            String message = VolleyErrorHelper.getMessage(error, context);
            view.showMessage(message);
        }
    }

    @Override
    public void onOkResult(AssessOk ok) {
        if (view != null) {
            view.hideLoading();
            if (ok != null) {
                if ("000000".equals(ok.getCode())) {
                    view.showOk(ok);
                } else if ("100001".equals(ok.getCode())) {
                    AppConstants.userId = "";
                    AppConstants.token = "";
                    view.showFailure(ok.getMessage());
                } else {
                    view.showFailure(ok.getMessage());
                }
            }
        }
    }

    @Override
    public void onMessage(String msg) {
        if (view != null) {
            view.hideLoading();
            view.showFailure(msg);
        }
    }

    /**
     * 点击跳出单选框选择问题
     */
    @Override
    public void showOptions(final ArrayList<AssessmentBean.result.list.options> assessOptions) {
        // Each option's list id is its index i, so the position picked in the dialog indexes
        // straight back into assessOptions; picking the third row gives position 2 and
        // assessOptions.get(2).
        ArrayList<ImageSourceOption> options = new ArrayList<>();
        for (int i = 0; i < assessOptions.size(); i++){
            options.add(new ImageSourceOption(assessOptions.get(i).getAssessName(), i));
        }
        final ListDialog dialog = new ListDialog(context, options);
        dialog
            .backgroundColor(Color.WHITE)
            .title("请选择")
            .titleBackgroundColor(context.getResources().getColor(R.color.colorPrimary))
        .setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setOnItemSelectListener(new OnItemSelectListener(){
            @Override
            public void onItemSelect(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The listener's own parameter is named view, so the presenter's field needs the
                // qualified name; it may be null if release() ran while the dialog was open.
                if (AssessPresenter.this.view != null) {
                    AssessPresenter.this.view.onOptionSelected(position, assessOptions.get(position).getId(), assessOptions.get(position).getAssessName());
                }
            }
        });
    }

    @Override
    public void submitAnswers(Map answerMap) {
        // Gson and the result list are rebuilt on every call, so a payload never carries answers
        // from an earlier submission.
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        selectedItems = new ArrayList<>();

        Set set = answerMap.entrySet();
        Iterator iterator = set.iterator();
        while(iterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry)iterator.next();
            // Every map value must be an AsessToJson; any other type fails the cast.
            AsessToJson answer = (AsessToJson) mapEntry.getValue();
            String value = answer.getValue();
            // Unanswered items are dropped: a null or empty value, or "0". For values "2", "0" and
            // "" only the first is kept.
            if (!TextUtils.isEmpty(value) &&
                    !"0".equals(value)) {
                selectedItems.add(answer);
            }
        }
        // The TypeToken gives Gson the generic List<AsessToJson> type to serialize.
        Type type = new TypeToken<List<AsessToJson>>(){}.getType();
        // The array is wrapped by hand under the assessList key; with nothing selected this gives
        // {"assessList":[]}.
        assessJson = "{\"assessList\":" + gson.toJson(selectedItems, type) + "}";
        if (view != null) {
            // The payload is handed to the view rather than sent; submitJson is what passes JSON
            // to the model.
            view.onPayloadReady(assessJson);
        }
    }

    @Override
    public void submitJson(String json) {
        // Uses the view without a null check, so it is meant to be called before release().
        model.submitAssessment(json);
        view.showLoading();
    }


    @Override
    public void loadCache() {
        // No loading indicator is shown here, though onCacheLoaded still calls hideLoading.
        model.loadCache();
    }


    @Override
    public void showScoreDialog(String score, final int type) {
        // Type 1 makes the action button open a QQ chat ("联系客服"); any other value makes it open
        // the filing screen ("前往申报").
        String buttonText = 1 == type ? "联系客服" : "前往申报";
        final AssessDialog dialog = new AssessDialog(context);
        dialog.setCanceledOnTouchOutside(false); // Outside touch does not dismiss the dialog
        dialog.setCancelable(true); // Back key can still cancel the dialog
        dialog.show();
        dialog.setScoreAndButtonText(score, buttonText);

        dialog.setListeners(new DialogButtonListener(){
            @Override
            public void onButtonClick() {
                // The first listener only closes the dialog.
                dialog.dismiss();
            }
        }, new DialogButtonListener(){
            @Override
            public void onButtonClick() {
                if (1 == type) {
                    if (isQqInstalled(context)){
                        // The QQ chat URL carries AppConstants.qqNumber as the uin; without QQ
                        // installed, a toast asks the user to install it instead.
                        String url="mqqwpa://im/chat?chat_type=wpa&uin=" + AppConstants.qqNumber + "&version=1";
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        Toast.makeText(context, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // AuditActivity receives fixed "type" and "name" extras for this filing.
                    Intent intent = new Intent(context, AuditActivity.class);
                    intent.putExtra("type", "高企申报");
                    intent.putExtra("name", "高新申报");
                    context.startActivity(intent);
                }
                // The dialog closes after either branch, including when only the toast was shown.
                dialog.dismiss();

            }
        });
    }

    @Override
    public void showEnterDialog() {
        if (view != null) {
            // Built only while a view is attached, like showConfirmDialog.
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content(context.getResources().getString(R.string.assessment_enter_msg))
                    .title("提示")
                    .contentTextColor(Color.parseColor("#000000"))
                    .style(0)
                    .titleTextSize(13.0F)
                    .titleVisible(false)
                    .contentTextSize(12.0F)
                    .buttonCount(2)
                    .buttonTextColors(new int[]{Color.parseColor("#FFA33B"), Color.parseColor("#FFA33B")})
                    .buttonTexts(new String[]{"联系客服", "取消"})
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener(){
                @Override
                public void onButtonClick() {
                    // This button opens the chat but leaves the dialog open; only the second
                    // button dismisses it.
                    openCustomerService();
                }
            }, new DialogButtonListener(){

                @Override
                public void onButtonClick() {
                    dialog.dismiss();
                }
            }) ;

        }
    }


    //判断qq是否可用
    public static boolean isQqInstalled(Context context){
        // Scans every installed package for the QQ package name and stops at the first match; a
        // null list yields false.
        PackageManager pm = context.getPackageManager();
        boolean installed =false;
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if(null != packages ){
            for(int i=0;i<packages.size();i++){
                if(packages.get(i).packageName.equals("com.tencent.mobileqq")){
                    installed =true;
                    break;
                }
            }
        }
        return installed;
    }

    public void openCustomerService(){
        // The Sobot chat gets only the app key from AppConstants and is started with the
        // application context rather than the caller's context.
        Information info = new Information();
        info.setAppkey(AppConstants.sobotAppKey);
        SobotApi.startSobotChat(context.getApplicationContext(), info);
    }
}
