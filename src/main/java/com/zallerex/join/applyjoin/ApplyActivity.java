/*
 * Collects a join application: two addresses, a main business, years in office, qualification,
 * company profile, strengths and an uploaded logo, then sends it through the presenter. initView
 * creates the presenter, builds the years wheel popup and requests the year options, which arrive
 * in showYears. The logo goes from a permission check to a source dialog, then to the gallery or
 * camera, and back through onActivityResult, which compresses, previews and uploads the image.
 * Only after onUploadSuccess stores logoUrl can submit pass its checks; onSubmitSuccess then swaps
 * the form for layoutTwo.
 */
package com.zallerex.join.applyjoin;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.ui.dialog.entity.ImageSourceOption;
import com.zallerex.ui.dialog.listener.OnItemSelectListener;
import com.zallerex.ui.dialog.widget.ImageSourceDialog;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.Apply_Submit_Bean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.bean.WhellviewJoinBean;
import com.zallerex.style.ClearEditText;
import com.zallerex.style.WheelView;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConfig;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.AppUtil;
import com.zallerex.utils.BitmapUtils;
import com.zallerex.utils.WindowDimmer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the presenter's view (ApplyJoinView), receives the chosen business text from
 * SelectBusinessActivity, and receives the results of permission requests.
 */
public class ApplyActivity extends AppCompatActivity implements ApplyJoinView, BusinessSelectListener, com.yanzhenjie.permission.PermissionListener {

    /**
     * Created in initView and detached in onDestroy; every user action that loads or sends data
     * goes through it.
     */
    private ApplyJoinPresenter presenter;

    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.registerAddress)
    ClearEditText registerAddress;
    @BindView(R.id.contactAddress)
    ClearEditText contactAddress;
    @BindView(R.id.main_business)
    TextView mainBusiness;
    @BindView(R.id.lay_main_business)
    RelativeLayout layMainBusiness;
    @BindView(R.id.officeYears)
    TextView officeYears;
    @BindView(R.id.lay_officeYears)
    RelativeLayout layOfficeYears;
    @BindView(R.id.qualifiedInfo)
    EditText qualifiedInfo;
    @BindView(R.id.companyInfo)
    EditText companyInfo;
    @BindView(R.id.layout_one)
    RelativeLayout layoutOne;
    @BindView(R.id.layout_two)
    LinearLayout layoutTwo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.goodness)
    EditText goodness;
    @BindView(R.id.picture)
    ImageView picture;
    /**
     * Optional "msg" extra from the launching intent, shown once as a toast.
     */
    private String message = "";
    /**
     * Server result of the logo upload; it stays empty until onUploadSuccess, and submit refuses
     * to send while it is empty.
     */
    private String logoUrl = "";
    private String extraText = "";
    private Intent intent;
    /**
     * Year options keyed by position; fillWheelItems reads keys 1 to 10.
     */
    private Map<Integer, String> options;
    /**
     * Inflated once in initView and reused as the popup's content on every showOfficeYearsPicker
     * call.
     */
    private View popupContent;
    private PopupWindow popupWindow;
    private WheelView wheelView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        ButterKnife.bind(this);
        // Registers with the application's activity list; onDestroy removes it again.
        DSLApplication.getInstance().addActivity(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is never null here because initView assigns it during onCreate.
        presenter.detachView();
        DSLApplication.getInstance().removeActivity(this);
        this.finish();
    }

    @Override
    public void initView() {

        intent = getIntent();
        message = intent.getStringExtra("msg");
        // TextUtils.isEmpty treats a missing extra (null) the same as an empty one, so no toast is
        // shown.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }

        presenter = new ApplyJoinPresenterImpl(this, this);
        toorbarTxtMainTitle.setText(R.string.title_apply);
        // The wheel view must exist before the year options arrive, because fillWheelItems writes
        // into it.
        popupContent = LayoutInflater.from(ApplyActivity.this).inflate(R.layout.whellview_apply, null);
        wheelView = (WheelView) popupContent.findViewById(R.id.wheel);
        // Prepares the two picture-source options that showPictureDialog passes to its dialog.
        initItems();

        // This spinner covers the logo upload: onActivityResult shows it, and onUploadSuccess or
        // showError dismisses it. Back can cancel it, but a tap outside cannot.
        progressDialog = new ProgressDialog(ApplyActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIcon(R.mipmap.ic_launcher);
        progressDialog.setMessage("");
        progressDialog.setTitle("");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        // Starts loading the year options; showYears is where they are received.
        presenter.loadYears();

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
    public void showBusinessOptions(WhellviewJoinBean whellviewJoinBean) {

    }


    @Override
    public void showToast(String s) {

    }

    /**
     * 年限
     *
     * @param options
     */
    @Override
    public void showYears(Map<Integer, String> options) {
        this.options = options;
        fillWheelItems();
    }

    @Override
    public void onSubmitSuccess(Regist_Result_Beam regist_result_beam) {
        layoutOne.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        layoutTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubmitError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadSuccess(UploadBean uploadBean) {
        logoUrl = uploadBean.getResult();
        progressDialog.dismiss();
        AppUtil.showSmileToast(this,"");
    }

    @Override
    public void showError(String message) {
        progressDialog.dismiss();
        AppUtil.showSmileToast(this,message);
    }

    /**
     * Adds exactly ten items, in key order 1 to 10. Keys outside that range are ignored, and a
     * missing key adds whatever Map.get returns for it (null). For example, a map holding keys 0
     * to 9 would skip its key-0 entry and add null as the tenth item.
     */
    public void fillWheelItems() {
        wheelView.clearItems();
        for (int i = 1; i <= 10; i++) {
            wheelView.addItem(options.get(i));
        }
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.lay_main_business, R.id.lay_officeYears, R.id.picture, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.lay_main_business:
                //选择主营业务
                Intent intent = new Intent(this, SelectBusinessActivity.class);
                // The listener is set on the class through a static call before the activity
                // starts; the chosen text comes back through onBusinessSelected.
                SelectBusinessActivity.setListener(this);
                startActivity(intent);
                break;
            case R.id.lay_officeYears:
                //选择工作年限
                showOfficeYearsPicker();
                break;
            case R.id.btn_submit:
                //提交
                submit();
                break;
            case R.id.picture:
                // If all three permissions are already held, the source dialog opens at once.
                // Otherwise they are requested under REQUEST_PERMISSION with this activity as the
                // callback, so onSucceed opens the dialog and onFailed handles a refusal.
                if (com.yanzhenjie.permission.AndPermission.hasPermission(ApplyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    showPictureDialog();
                    return;
                }
                com.yanzhenjie.permission.AndPermission.with(ApplyActivity.this).requestCode(REQUEST_PERMISSION).permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).callback(this).send();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with a toast, so only
     * one problem is reported per tap. The two address fields also shake. TextUtils.isEmpty checks
     * only the length, so text made only of spaces passes. The logo check comes last, so a
     * successful upload is required before anything is sent.
     */
    public void submit() {
        if (TextUtils.isEmpty(registerAddress.getText().toString())) {
            registerAddress.shake();
            Toast.makeText(this, "请输入注册地址", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(contactAddress.getText().toString())) {
            contactAddress.shake();
            Toast.makeText(this, "请输入联系地址", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(mainBusiness.getText().toString())) {
            Toast.makeText(this, "请选择主营业务", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(officeYears.getText().toString())) {
            Toast.makeText(this, "请选择工作年限", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(qualifiedInfo.getText().toString())) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(companyInfo.getText().toString())) {
            Toast.makeText(this, "请输入公司简介", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(goodness.getText().toString())) {
            Toast.makeText(this, "请输入我的优势", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(logoUrl)) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            return;
        }

        // Field values are copied exactly as typed, without trimming; logoUrl is the server
        // result, not a local path.
        Apply_Submit_Bean data = new Apply_Submit_Bean();
        data.setRegisterSite(registerAddress.getText().toString());
        data.setContactAddress(contactAddress.getText().toString());
        data.setBusinessContent(mainBusiness.getText().toString());
        data.setOfficeYears(officeYears.getText().toString());
        data.setQualifiedInfo(qualifiedInfo.getText().toString());
        data.setCompanyIntro(companyInfo.getText().toString());
        data.setGoodness(goodness.getText().toString());
        data.setLogo(logoUrl);

        presenter.submitApply(data);

    }


    /**
     * Request code used when launching the camera; any RESULT_OK result is handled by the shared
     * branch of onActivityResult.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 200;
    public static final int REQUEST_PICK_IMAGE = 2;
    /**
     * Set only on the gallery path, from the returned intent.
     */
    private Uri imageUri;
    private ArrayList<ImageSourceOption> items;
    /**
     * The camera path sets it before the capture starts, and the gallery path sets it after the
     * pick returns. Either way, onActivityResult reads it when compressing.
     */
    private String imagePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                // A cancelled or empty pick leaves imagePath unchanged.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    imageUri = data.getData();
                    if (imageUri == null) {
                        Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                        return;
                    }
                    imagePath = getFilePath(this, imageUri);
                }
        }
        if (resultCode == Activity.RESULT_OK) {
            try {
                compessedPath = BitmapUtils.saveCropped(imagePath);
                picture.setImageBitmap(BitmapUtils.decodeScaled(compessedPath));
                // Sent with the upload as form fields: the type "logo" and the number from
                // AppConstants.
                Map<String, String> map = new HashMap<String, String>();
                map.put("type","logo");
                map.put("number", AppConstants.number);
                presenter.uploadFile(ApiUrls.uploadUrl,map,compessedPath);

                progressDialog.show();
            } catch (NullPointerException e) {
                Toast.makeText(this, "请选择有效图片", Toast.LENGTH_SHORT).show();
            }


        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Output path of the compressed image; it is both the preview source and the uploaded file.
     */
    private String compessedPath = null;

    /**
     * Positions 0 and 1 in this list match the gallery and camera cases in showPictureDialog.
     */
    public void initItems() {
        items = new ArrayList<ImageSourceOption>();
        items.add(new ImageSourceOption("", 0));
        items.add(new ImageSourceOption("", 1));
    }

    /**
     * The listener is attached after show(), so it is in place before the user can make a choice;
     * each choice closes the dialog after launching its picker.
     */
    public void showPictureDialog() {
        final ImageSourceDialog dialog = new ImageSourceDialog(this, items, picture);
        dialog.setTitleVisible(false);
        dialog.show();

        dialog.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelect(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //相册
                        openGallery();
                        dialog.dismiss();
                        break;
                    case 1:
                        //拍照
                        openCamera();
                        dialog.dismiss();
                        break;
                }
            }
        });
    }


    /**
     * Chooses a JPEG file in the app's pictures directory and records its path before the camera
     * starts, because the camera writes to that file and returns no path. The file is handed over
     * as a FileProvider content Uri with a read grant. If external storage is not mounted, a toast
     * is shown and nothing launches.
     */
    private void openCamera() {
        //创建拍照存储的图片文件

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File imgDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String fileUrl = imgDir.getAbsolutePath();
            String fileName = "/" +
                    new SimpleDateFormat("", Locale.CHINA)
                            .format(new Date()) + ".jpg";

            File file = new File(fileUrl, fileName);
            imagePath = file.getAbsolutePath();

            //通过FileProvider将File转化为Uri
            Uri photoUri = FileProvider.getUriForFile(this,"", file);

            //启动相机程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        } else {
            Toast.makeText(this, "内存卡不存在！", Toast.LENGTH_LONG).show();
        }
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }


    /**
     * Returns null for a null Uri. With no scheme or the file scheme, it returns the Uri's path.
     * With the content scheme, it reads the DATA column of the first row. Any other scheme, an
     * empty cursor or a missing column gives null. The cursor is closed whenever the query returns
     * one.
     */
    public static String getFilePath(Context context, Uri uri) {
        // 图片路径
        String picPath = null;
        if (uri == null) {
            return picPath;
        }
        String scheme = uri.getScheme();
        if (scheme == null)
            picPath = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            picPath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index > -1) {
                        picPath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return picPath;
    }

    @Override
    public void onBusinessSelected(String s) {
        mainBusiness.setText(s);
    }

    /**
     * The first call builds the popup, centres the wheel on item 5 and wires its buttons: right
     * copies the centred item into officeYears, and left only dismisses. Later calls just show the
     * same popup again, so the wheel keeps its last position. The window is dimmed on every call
     * and restored by the dismiss listener.
     */
    public void showOfficeYearsPicker() {
        if (popupWindow == null) {
            wheelView.setCenterItem(5);
            popupContent.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    officeYears.setText(wheelView.getCenterItem().toString());

                }
            });
            popupContent.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();

                }
            });
            popupWindow = new PopupWindow(popupContent, AppConfig.largeSize, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PushDialogAnimation);

            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            // A background drawable together with outside-touchable lets a tap outside close the
            // popup, and that still runs the dismiss listener that undoes the dim.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(popupContent);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowDimmer.restore(ApplyActivity.this);

                }
            });
            popupWindow.showAtLocation(registerAddress, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            popupWindow.showAtLocation(registerAddress, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowDimmer.dim(ApplyActivity.this);
    }

    /**
     * Ties the storage and camera request in onViewClicked to the onSucceed and onFailed
     * callbacks.
     */
    private static final int REQUEST_PERMISSION = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        showPictureDialog();
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(ApplyActivity.this, deniedPermissions)) {
            presenter.showPermissionDialog();
        }
    }
}
