/*
 * Sits between the registration screen and its repository. Screen requests go to
 * RegistRepositoryImpl, and that repository calls back into this same object, which checks each
 * reply and passes it to the view. Replies whose code equals "000000" take the success branch, and
 * any other code shows the server's message. Two lists, the technical fields and the hot cities,
 * are filled synchronously during construction and later feed the selection dialog and the city
 * picker. detachView nulls the view and every callback tests it first, so replies that arrive
 * after detach are dropped.
 */
package com.zallerex.regist_two;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.bean.HomePopwBean;
import com.zallerex.bean.RegistBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.ui.dialog.entity.ImageSourceOption;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.listener.OnItemSelectListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;
import com.zallerex.ui.dialog.widget.ListDialog;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.ApiUrls;
import com.zallerex.webview.Webview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegistPresenterImpl implements RegistPresenter,RegistRepositoryCallback {
    private RegistView view;
    private RegistRepository repository;
    /**
     * Filled by setTechnicalFields during construction. The selection dialog maps a tapped row
     * back to this list by position, so the row order must match the list order.
     */
    private ArrayList<ImageSourceOption> technicalFieldList;
    /**
     * Hot cities shown at the top of the city picker, set by setCities during construction.
     */
    private List<com.zaaach.citypicker.model.HotCity> cityList;
    private Context context;
    
    public RegistPresenterImpl(RegistView view, Context context) {
        this.view = view;
        // The repository must exist before the two load calls below. Both call setTechnicalFields
        // and setCities on this object before the constructor returns, so both lists are non-null
        // once construction ends.
        this.repository = new RegistRepositoryImpl(this);
        this.context = context;
        // 加载科技领域列表
        repository.loadTechnicalFields();
        // 加载城市列表
        repository.loadCityList();
    }
    
    @Override
    public void register(RegistBean registBean) {
        repository.register(registBean);
    }
    
    @Override
    public void showTechnicalDialog(final Context context) {
        final ListDialog dialog = new ListDialog(context, technicalFieldList);
        // The inflated header holds a tip link. Tapping it opens the in-app web page at
        // ApiUrls.highTechFieldUrl with a fixed title and leaves the dialog open.
        View view = LayoutInflater.from(context).inflate(R.layout.normallistdialog_head, null);
        view.findViewById(R.id.txt_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Webview.class);
                intent.putExtra("title", "如何定位自己企业所属的高新八大技术领域？");
                intent.putExtra("url", ApiUrls.highTechFieldUrl);
                context.startActivity(intent);
            }
        });
        dialog.titleTextColor(Color.WHITE).title("请选择所属八大技术领域").titleBackgroundColor(context.getResources().getColor(R.color.colorPrimary)).setCanceledOnTouchOutside(true);
        dialog.show();
        // The header is added after show() and becomes row 0, which shifts every list row down by
        // one.
        dialog.listView.addHeaderView(view);
        dialog.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelect(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes on any row tap, including a tap on the header row itself.
                dialog.dismiss();
                // The outer view needs the qualified name because the parameter named view hides
                // the field.
                if (RegistPresenterImpl.this.view != null) {
                    // A tap on the header row gives position 0, so index -1 throws and the
                    // exception is swallowed: nothing is shown. Position 3, for example, reads
                    // element 2.
                    try {
                        // 列表带有头部视图，位置需减一
                        RegistPresenterImpl.this.view.showTechnicalField(technicalFieldList.get(position - 1).name);
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            }
        });
    }
    
    @Override
    public void showCityPicker(Context context, FragmentManager fragmentManager) {
        // Each call sets the fragment manager, animation, hot cities and a fresh pick listener on
        // the picker returned by getInstance, then shows it. Location requests are ignored.
        com.zaaach.citypicker.CityPicker.getInstance().setFragmentManager(fragmentManager).enableAnimation(true).setAnimationStyle(R.style.DefaultCityPickerAnimation).setHotCities(cityList).setOnPickListener(new com.zaaach.citypicker.adapter.OnPickListener() {
            @Override
            public void onLocate() {
            }
            
            @Override
            public void onPick(int position, com.zaaach.citypicker.model.City data) {
                if (view != null && data != null) {
                    view.showCityPicked(data);
                }
            }
        }).show();
    }
    
    @Override
    public void detachView() {
        // Pending repository requests are not cancelled. Their replies still arrive, but every
        // callback below then skips the view.
        view = null;
    }
    
    @Override
    public void checkPermission() {
        if (this.view != null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(this.context);
            dialog.content("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用!").style(1).contentTextSize(15.0f).buttonTextSize(14.0f).buttonTexts(new String[]{
                    "取消", "确定"
            }).show();
            // The listeners follow the order of the button texts above: the first only dismisses,
            // and the second opens this app's system settings page and then dismisses.
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                        }
                    }, new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            Intent intent = buildSettingsIntent();
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                    }
            });
        }
    }
    
    @Override
    public void uploadFile(String url, Map<String, String> params, String filePath) {
        repository.uploadFile(url, params, filePath);
    }
    
    @Override
    public void loadProvinces() {
        repository.loadProvinces();
    }
    
    @Override
    public void loadCities(String areaCode) {
        repository.loadCities(areaCode);
    }
    
    @Override
    public void onRegisterResult(Regist_Result_Beam result) {
        // A null result is ignored. A null code takes the else branch, because equals is called on
        // the literal. Any NullPointerException raised while handling falls back to the fixed text
        // 修改失败.
        if (view != null && result != null) {
            try {
                if ("000000".equals(result.getCode())) {
                    view.onRegisterSuccess();
                } else {
                    view.showRegisterMessage(result.getMessage());
                }
            } catch (NullPointerException e) {
                view.showRegisterMessage("修改失败");
            }
        }
    }
    
    @Override
    public void onRegisterError(VolleyError error) {
        if (view != null) {
            // The raw VolleyError is passed through. Unlike the province and city paths, no
            // message text is extracted here.
            view.showNetworkError(error);
        }
    }
    
    @Override
    public void setTechnicalFields(ArrayList<ImageSourceOption> technicalFields) {
        this.technicalFieldList = technicalFields;
    }
    
    @Override
    public void setCities(List<com.zaaach.citypicker.model.HotCity> cities) {
        this.cityList = cities;
    }
    
    @Override
    public void onUploadResult(UploadBean uploadBean) {
        if (view != null && uploadBean != null) {
            // Same "000000" success rule as registration. A rejected upload shows the server
            // message through the same showUploadError used for transport errors.
            if ("000000".equals(uploadBean.getCode())) {
                view.showUploadSuccess(uploadBean);
            } else {
                view.showUploadError(uploadBean.getMessage());
            }
        }
    }
    
    @Override
    public void onUploadError(String errorMessage) {
        if (view != null) {
            view.showUploadError(errorMessage);
        }
    }
    
    @Override
    public void onProvincesLoaded(HomePopwBean homePopwBean) {
        if (view != null && homePopwBean != null) {
            if ("000000".equals(homePopwBean.getCode())) {
                view.showProvinces(homePopwBean);
            } else {
                view.showProvincesError(homePopwBean.getMessage());
            }
        }
    }
    
    @Override
    public void onProvincesError(VolleyError error) {
        if (view != null) {
            // Turns the Volley error into display text using this.context before handing it to the
            // view.
            view.showProvincesError(VolleyErrorHelper.getMessage(error, context));
        }
    }
    
    @Override
    public void onCitiesLoaded(HomePopwBean homePopwBean) {
        if (view != null && homePopwBean != null) {
            if ("000000".equals(homePopwBean.getCode())) {
                view.showCities(homePopwBean);
            } else {
                view.showCitiesError(homePopwBean.getMessage());
            }
        }
    }
    
    @Override
    public void onCitiesError(VolleyError error) {
        if (view != null) {
            view.showCitiesError(VolleyErrorHelper.getMessage(error, context));
        }
    }
    
    /**
     * Builds the intent for this app's system settings page. FLAG_ACTIVITY_NEW_TASK allows
     * starting it from a context that is not an activity.
     */
    private Intent buildSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the application-details action with a package URI built from this
        // app's package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return intent;
    }
}
