/*
 * Collects company registration details and submits them through a RegistPresenter. The user picks
 * a province and city from a two-list popup and attaches a business-license photo from the gallery
 * or camera. The activity acts as the view: it asks the presenter to load provinces and cities,
 * upload the image and register, and the presenter answers through the show* callbacks. Fields
 * carry state between these steps: imagePath from takePhoto or the gallery result, businessLicense
 * from a successful upload, and areaCode, provinceCode and cityCode from list clicks. initView
 * must run before anything uses the presenter, adapters or popup, because it creates them.
 */
package com.zallerex.regist_two;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.HomePopwBean;
import com.zallerex.bean.RegistBean;
import com.zallerex.bean.UploadBean;
import com.zallerex.ui.dialog.entity.ImageSourceOption;
import com.zallerex.ui.dialog.listener.OnItemSelectListener;
import com.zallerex.ui.dialog.widget.ImageSourceDialog;
import com.zallerex.main.fragment.homepage.adapter.PopAdapterOne;
import com.zallerex.main.fragment.homepage.adapter.PopAdapterTwo;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.style.ClearEditText;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConfig;
import com.zallerex.utils.AppUtil;
import com.zallerex.utils.BitmapUtils;
import com.zallerex.utils.EmailUtils;
import com.zallerex.webview.Webview;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zaaach.citypicker.model.City;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements RegistView so the presenter can push results back, and PermissionListener so
 * AndPermission can report grants to onSucceed and onFailed.
 */
public class RegistTwoActivity extends AppCompatActivity implements RegistView, PermissionListener {
    // 打开通用图库 code
    public static final int REQUEST_PICK_IMAGE = 2;
    // 打开相机 code
    public static final int REQUEST_TAKE_PHOTO = 200;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toorbar_txt_main_go)
    TextView toorbarTxtMainGo;

    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.regist_activity_company_name)
    ClearEditText registActivityCompanyName;
    @BindView(R.id.regist_activity_credit_code)
    ClearEditText registActivityCreditCode;
    @BindView(R.id.regist_activity_technical)
    TextView registActivityTechnical;
    @BindView(R.id.regist_activity_address)
    TextView registActivityAddress;
    @BindView(R.id.regist_activity_email_address)
    ClearEditText registActivityEmailAddress;
    @BindView(R.id.regist_activity_mainbusses)
    ClearEditText registActivityMainbusses;
    @BindView(R.id.regist_activity_persion_name)
    ClearEditText registActivityPersionName;
    @BindView(R.id.regist_activity_persion_phone)
    ClearEditText registActivityPersionPhone;
    @BindView(R.id.txt_3)
    TextView txt3;
    @BindView(R.id.pogress)
    ProgressBar pogress;
    @BindView(R.id.txt_regist_argument)
    TextView txtRegistArgument;
    /**
     * Request code given to AndPermission; onSucceed and onFailed do not look at it because this
     * screen asks for only one permission set.
     */
    private static final int REQUEST_PERMISSIONS = 101;
    private View popView;
    /**
     * Local file path of the chosen or captured image, which onActivityResult crops and uploads,
     * so it must be set before a result arrives.
     */
    private String imagePath;
    /**
     * These two lists are handed to the adapters in initView and later cleared and refilled in
     * place, so the adapters always see the same list objects.
     */
    private List<HomePopwBean.ResultEntity> provinces;
    private List<HomePopwBean.ResultEntity> cities;
    private PopAdapterOne provinceAdapter;
    private PopAdapterTwo cityAdapter;
    private RegistBean registBean;
    private ArrayList<ImageSourceOption> photoOptions;
    private Uri imageUri;
    private PopupWindow popupWindow;
    /**
     * Cached by showPopupWindow before dimming, and reused by the dismiss listener to restore full
     * opacity.
     */
    private Window window;
    /**
     * Server result of the last successful upload; submitRegist refuses to register while it is
     * empty.
     */
    private String businessLicense = "";// 使用图片地址，返回
    /**
     * Set from the first loaded province, from a clicked province, or from showCityPicked; a city
     * click leaves it unchanged.
     */
    private String areaCode = "";// 城市地区编码
    private Intent webIntent;
    private RegistPresenter presenter;// 逻辑接口
    private ViewHolder viewHolder;
    /**
     * Path of the cropped copy made from imagePath; this copy is previewed and uploaded.
     */
    private String croppedPath = null;
    private ProgressDialog loadingDialog;
    private String provinceCode;
    /**
     * Stays null until a city row is clicked, and submitRegist passes whatever it holds into the
     * RegistBean.
     */
    private String cityCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_two_new);
        // Binding must come before initView, which writes to the bound title views and uses the
        // picture view.
        ButterKnife.bind(this);
        // Registers in the application-wide activity list; onDestroy removes it again.
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter this view is going away before the activity leaves the application
        // list.
        presenter.detachView();
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }

    public void initPopView() {
        // The popup layout is inflated without a parent; the ViewHolder binds its two lists, which
        // initView then fills with adapters.
        popView = LayoutInflater.from(this).inflate(R.layout.home_popw, null);
        viewHolder = new ViewHolder(popView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery branch replaces imagePath, resolving the returned Uri to a path; a
        // camera result relies on the imagePath that takePhoto set before launching.
        if (requestCode == REQUEST_PICK_IMAGE) {
            // 调用图库返回
            if (resultCode == RESULT_OK && data != null) {
                imageUri = data.getData();
                if (imageUri == null) {
                    Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                    return;
                }
                imagePath = getImagePath(this, imageUri);
            }
        }
        // Runs for any successful result, whatever the request code, so both gallery and camera
        // images go through crop, preview and upload.
        if (resultCode == RESULT_OK) {
            // 选中图片给ImageView
            try {
                // The catch below turns a NullPointerException from this chain into a toast; in
                // that case no upload starts and the loading dialog is not shown.
                croppedPath = BitmapUtils.saveCropped(imagePath);
                picture.setImageBitmap(BitmapUtils.decodeScaled(croppedPath));
                // 上传图片
                Map<String, String> map = new HashMap<>();
                map.put("type", "businessLicense");
                // The upload is tagged with the contact phone as typed so far, which is empty if
                // the user picks the photo before filling that field.
                map.put("number", registActivityPersionPhone.getText().toString());
                presenter.uploadFile(ApiUrls.uploadUrl, map, croppedPath);
                // Shown after the upload request starts; showUploadSuccess and showUploadError
                // both dismiss it.
                loadingDialog.show();// 显示加载窗
            } catch (NullPointerException e) {
                Toast.makeText(this, "请选择有效图片", Toast.LENGTH_SHORT).show();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /************************************
     * 操作成功之后做的操作
     *******************************************/
    @Override
    public void onRegisterSuccess() {
        // Finishes the screen once the presenter reports a successful registration.
        AppUtil.showSmileToast(this, "");
        this.finish();
    }

    @Override
    public void showRegisterMessage(String message) {
        AppUtil.showImageToast(this, message);
    }

    @Override
    public void showNetworkError(VolleyError error) {
        AppUtil.showImageToast(this, VolleyErrorHelper.getMessage(error, this));
    }

    @Override
    public void showTechnicalField(String name) {
        this.registActivityTechnical.setText(name);
    }

    @Override
    public void showCityPicked(City city) {
        // Only areaCode changes here; provinceCode and cityCode keep the values from the list
        // popup.
        this.registActivityAddress.setText(city.getName());
        areaCode = city.getCode();
    }

    @Override
    public void initView() {
        // The presenter must exist before the list listeners and loadProvinces below can call it.
        presenter = new RegistPresenterImpl(this, this);// 逻辑接口
        toorbarTxtMainTitle.setText(R.string.title_addcompany_information);// 标题
        toorbarTxtMainGo.setText("");
        registBean = new RegistBean();
        initPhotoOptions();// 拍照弹窗
        initPopView();// 三级联动弹窗
        // 三级联动
        this.provinces = new ArrayList<>();
        this.cities = new ArrayList<>();
        provinceAdapter = new PopAdapterOne(this.provinces, this);
        cityAdapter = new PopAdapterTwo(this.cities, this);
        viewHolder.ListViewOne.setAdapter(provinceAdapter);// 省
        viewHolder.ListViewTwo.setAdapter(cityAdapter);// 市
        // Selecting a province marks it, requests its cities, and makes its code both areaCode and
        // provinceCode; cityCode keeps any earlier pick until a city is clicked.
        viewHolder.ListViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    provinceAdapter.setSelectedPosition(position);
                    presenter.loadCities(provinces.get(position).getCode());
                    areaCode = provinces.get(position).getCode();
                    provinceCode=provinces.get(position).getCode();
                } catch (OutOfMemoryError e) {

                }
            }
        });
        // Picking a city writes its name into the address field and records its code, then calls
        // showPopupWindow, which dismisses the open popup.
        viewHolder.ListViewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    registActivityAddress.setText(cities.get(position).getName());
                    cityCode=cities.get(position).getCode();
                    showPopupWindow();
                } catch (OutOfMemoryError e) {

                }
            }
        });
        // One shared upload dialog: onActivityResult shows it and both upload callbacks dismiss
        // it; back cancels it but touches outside do not.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
        loadingDialog.setIcon(R.mipmap.ic_launcher);
        loadingDialog.setMessage("");
        loadingDialog.setTitle("");
        loadingDialog.setCanceledOnTouchOutside(false);// 点击不消失
        loadingDialog.setCancelable(true);// 点击取消是否终止
        // Starts the chain: showProvinces then requests cities for the first province.
        presenter.loadProvinces();
    }

    /******************************************
     * 三级联动
     **********************************************/
    public void showPopupWindow() {
        // Built once and reused; it fills the screen width and its height is half of
        // AppConfig.tinyWidth.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    AppConfig.tinyWidth / 2);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.PopCitygAnimation_rig_bot);
            // A background drawable is set so that outside touches can dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Restores the opacity dimmed by the show branch; window is non-null here
                    // because a dismiss can only follow a show, which sets it first.
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.alpha = 1f;
                    window.setAttributes(lp);
                }
            });

        }
        // Works as a toggle: a tap on the address field and a city click both call it, so the same
        // call opens or closes the popup.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims the activity to 70% opacity while the popup is open.
            lp.alpha = 0.7f;
            window.setAttributes(lp);
            popupWindow.showAsDropDown(registActivityAddress);
        }
    }

    /**************************************************
     * 网络加载
     ***************************************************/
    @Override
    public void showLoading() {
        pogress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pogress.setVisibility(View.GONE);
    }

    @Override
    public void showUploadSuccess(UploadBean bean) {
        // Keeps the server's result for this upload; submitRegist sends it as the business
        // licence, and a later upload overwrites it.
        businessLicense = bean.getResult();
        loadingDialog.dismiss();// 销毁
        AppUtil.showSmileToast(this, "");
    }

    @Override
    public void showUploadError(String message) {
        loadingDialog.dismiss();// 销毁
        AppUtil.showSmileToast(this, message);
    }

    /************************三级联动******************************************/
    @Override
    public void showProvinces(HomePopwBean bean) {
        // A null result leaves the current list and codes untouched.
        if (bean.getResult() != null) {
            provinces.clear();
            provinces.addAll(bean.getResult());
            provinceAdapter.notifyDataSetChanged();
            // Auto-selects the first province: its cities are requested and its code becomes both
            // areaCode and provinceCode.
            if (provinces.size() > 0) {
                presenter.loadCities(provinces.get(0).getCode());
                provinceCode = areaCode = provinces.get(0).getCode();
            }
        }

    }

    /**
     * Province load errors are ignored, and the list stays as it was.
     */
    @Override
    public void showProvincesError(String message) {
    }

    @Override
    public void showCities(HomePopwBean bean) {
        // Replaces the city list in place; a null result keeps the previous province's cities on
        // screen.
        if (bean.getResult() != null) {
            cities.clear();
            cities.addAll(bean.getResult());
            cityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCitiesError(String message) {
    }

    /**
     * One handler for the toolbar and form clicks, dispatched by view id.
     */
    @OnClick({R.id.picture, R.id.toorbar_layout_main_back, R.id.txt_regist_argument, R.id
            .regist_activity_technical, R.id.regist_activity_address, R.id.toorbar_txt_main_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The photo dialog opens at once only when all three storage and camera permissions
            // are already held; otherwise AndPermission asks for them and onSucceed opens it.
            case R.id.picture:
                // 检查权限
                if (AndPermission.hasPermission(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}))
                    showPhotoDialog();
                else
                    AndPermission.with(this).requestCode(REQUEST_PERMISSIONS)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .callback(this)
                            .send();
                break;
            case R.id.toorbar_layout_main_back:
                finish();// 关闭
                break;
            case R.id.txt_regist_argument:
                // 注册协议
                webIntent = new Intent(this, Webview.class);
                webIntent.putExtra("url", ApiUrls.agreementUrl);
                startActivity(webIntent);
                break;
            case R.id.regist_activity_technical:
                // The presenter shows the field dialog and reports the choice back through
                // showTechnicalField.
                presenter.showTechnicalDialog(RegistTwoActivity.this);
                break;
            case R.id.regist_activity_address:
                showPopupWindow();
                break;
            case R.id.toorbar_txt_main_go:
                submitRegist();
                break;
        }
    }

    /******************************
     * 数据提交验证
     ******************************/
    public void submitRegist() {
        // Reads every field first, then checks them in a fixed order and stops at the first
        // failure, so the user sees one message at a time.
        String company_name = registActivityCompanyName.getText().toString();
        String company_code = registActivityCreditCode.getText().toString();
        String company_tech = registActivityTechnical.getText().toString();
        String company_add = registActivityAddress.getText().toString();
        String email_add = registActivityEmailAddress.getText().toString();
        String person_name = registActivityPersionName.getText().toString();
        String main_business = registActivityMainbusses.getText().toString();
        String person_phone = registActivityPersionPhone.getText().toString();
        if (TextUtils.isEmpty(company_name)) {
            Toast.makeText(RegistTwoActivity.this, "", Toast.LENGTH_SHORT).show();
            registActivityCompanyName.shake();// 抖动
        } else if (TextUtils.isEmpty(company_code)) {
            Toast.makeText(this, "请输入企业统一信用代码", Toast.LENGTH_SHORT).show();
            registActivityCreditCode.shake();// 抖动
        } else if (TextUtils.isEmpty(company_tech)) {
            Toast.makeText(this, "请选择所属八大技术领域", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(company_add)) {
            Toast.makeText(this, "请选择企业所在城市", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(email_add)) {
            Toast.makeText(this, "请输入邮箱地址", Toast.LENGTH_SHORT).show();
            registActivityEmailAddress.shake();// 抖动
        } else if (!EmailUtils.isEmail(email_add)) {
            // A non-empty address that fails EmailUtils.isEmail is rejected without a shake.
            Toast.makeText(this, "邮箱地址格式错误", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(main_business)) {
            Toast.makeText(this, "请输入主营业务", Toast.LENGTH_SHORT).show();
            registActivityMainbusses.shake();// 抖动
        } else if (TextUtils.isEmpty(person_name)) {
            Toast.makeText(this, "请输入负责人姓名", Toast.LENGTH_SHORT).show();
            registActivityPersionName.shake();// 抖动
        } else if (TextUtils.isEmpty(person_phone)) {
            Toast.makeText(this, "请输入负责人电话", Toast.LENGTH_SHORT).show();
            registActivityPersionPhone.shake();// 抖动
        } else if (TextUtils.isEmpty(businessLicense)) {
            // Registration stays blocked until an upload has succeeded and set businessLicense.
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when every check passes; the shared registBean is filled and sent, and
            // a later submit overwrites these values.
            registBean.setMainBusiness(main_business);
            registBean.setCompany_name(company_name);
            registBean.setCompany_code(company_code);
            registBean.setCompany_technology(company_tech);
            registBean.setCompany_address(company_add);
            registBean.setEmaol_address(email_add);
            registBean.setPerson_name(person_name);
            registBean.setPhone(person_phone);
            registBean.setAreaCode(areaCode);
            registBean.setBusinessLincence(this.businessLicense);
            registBean.setProvinceCode(provinceCode);
            registBean.setCityCode(cityCode);
            presenter.register(registBean);
        }

    }

    /*******************************
     * 拍照
     ****************************************/
    public void initPhotoOptions() {
        // Option order matters: showPhotoDialog maps position 0 to the gallery and position 1 to
        // the camera.
        photoOptions = new ArrayList<>();
        photoOptions.add(new ImageSourceOption("", 0));
        photoOptions.add(new ImageSourceOption("", 1));
    }

    public void showPhotoDialog() {
        final ImageSourceDialog dialog = new ImageSourceDialog(RegistTwoActivity.this, photoOptions,
                picture);
        dialog.setTitleVisible(false);
        dialog.show();
        // The listener is attached after show(); each branch starts the image intent and then
        // closes the dialog, and other positions do nothing.
        dialog.setOnItemSelectListener(new OnItemSelectListener() {

            @Override
            public void onItemSelect(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // 打开通用图库
                        pickFromGallery();
                        dialog.dismiss();
                        break;
                    case 1:
                        // 调用系统相机
                        takePhoto();
                        dialog.dismiss();// 关闭弹窗
                        break;
                }
            }
        });
    }

    /**************************************
     * 拍照以及其他图库打开(sdk)7.0及其以上
     *********************************************/
    private void takePhoto() {
        // 判断是否挂载了SD卡
        String savePath = "";
        // The photo goes into the app's external pictures directory, so it needs mounted external
        // storage; otherwise savePath stays empty and the method returns below.
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            savePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        }

        // 没有挂载SD卡，无法保存文件
        if (TextUtils.isEmpty(savePath)) {
            Toast.makeText(this, "内存卡不存在！", Toast.LENGTH_LONG).show();
            return;
        }

        String timeStamp = new SimpleDateFormat("", Locale.CHINA).format(new Date());
        String imageName = "/" + timeStamp + ".jpg";
        File out = new File(savePath, imageName);
        // Set before the camera starts because onActivityResult reads the path from this field
        // rather than from the returned intent.
        imagePath = out.getAbsolutePath();/** 图片路径 **/
        // The camera app receives a FileProvider content Uri instead of a file path, gets read
        // access through the flag below, and writes the image to it via EXTRA_OUTPUT.
        Uri outuri = FileProvider.getUriForFile(this, "", out);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outuri);
        startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
    }

    private void pickFromGallery() {
        Intent intent = new Intent();
        // Picks any image type; onActivityResult resolves the returned Uri to a file path.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Converts an image Uri to a file path. A scheme-less or file Uri gives its path directly, and
     * a content Uri is queried for the MediaStore DATA column. It returns null for a null Uri, any
     * other scheme, an empty cursor or a missing column.
     */
    public static String getImagePath(Context context, Uri imageUri) {
        String image_path = null;
        // 获取图片的绝对路径
        if (null != imageUri) {
            String scheme = imageUri.getScheme();
            if (scheme == null) {
                image_path = imageUri.getPath();
            } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                image_path = imageUri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(imageUri, new String[]{
                        MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            image_path = cursor.getString(index);
                        }
                    }
                    // Closed whether or not a row was read.
                    cursor.close();
                }
            }
        }
        return image_path;
    }

    /***************
     * 6.0权限管理
     *****************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only forwarded to super; grants reach this screen through onSucceed and onFailed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedList) {
        // Continues the photo flow from the click handler once AndPermission reports the
        // permissions granted.
        showPhotoDialog();
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedList) {
        // 判断是否有强制拒绝
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedList)) {
            // Only permanently denied permissions lead to the presenter's checkPermission; after a
            // plain denial nothing happens, and the next tap on the picture asks again.
            presenter.checkPermission();
        }
    }

    /**
     * Holds the two lists of the province and city popup, bound by Butter Knife to the inflated
     * popup view rather than to the activity layout.
     */
    static class ViewHolder {
        @BindView(R.id.ListView_one)
        ListView ListViewOne;
        @BindView(R.id.ListView_two)
        ListView ListViewTwo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
