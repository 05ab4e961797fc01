/*
 * Shows a declaration text with a handwriting pad and uploads the drawn signature. Save checks
 * camera and storage permissions, requesting them through AndPermission when any is missing, then
 * asks the presenter to capture the scroll view. The UploadView callbacks carry the rest:
 * uploadSignature posts the image file with type and number, onImageUploaded submits the returned
 * URL with number and signatureType, and showUploadComplete opens MainActivity. Intent extras
 * type, signatureType, number and url configure the screen.
 */
package com.zallerex.sing;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.UploadBean;
import com.zallerex.companydetail.WatchImagePhotoview;
import com.zallerex.main.MainActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.AppUtil;
import com.venusic.handwrite.view.HandWriteView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignActivity extends AppCompatActivity implements UploadView, PermissionListener {

    private static final int REQUEST_CODE_PERMISSION = 101;
    /**
     * initView replaces this empty default with the intent extra, which is null when the extra is
     * absent.
     */
    private String signatureType = "";
    private String type;
    private String number;
    /**
     * The current signature image address. It comes first from the intent, then onImageUploaded
     * replaces it with the new upload, and the view-image action opens whichever is held.
     */
    private String url = "";
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.nail_name)
    TextView nailName;
    @BindView(R.id.clear_path)
    TextView clearPath;
    @BindView(R.id.B_name)
    HandWriteView BName;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.toorbar_txt_main_go)
    TextView toorbarTxtMainGo;
    private UploadPresenter presenter;
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        // Registers with the application's activity list; onDestroy removes it again.
        DSLApplication.getInstance().addActivity(this);
        initView();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initView during onCreate, so it exists by the time onDestroy
        // runs.
        presenter.detach();
        DSLApplication.getInstance().removeActivity(this);
        this.finish();

    }


    @Override
    public void uploadSignature(final String filePath) {

        // Form fields that travel alongside the image. The presenter receives the upload URL,
        // these fields and the local file path.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("number", number);

        presenter.uploadWithParams(ApiUrls.uploadUrl, map, filePath);


    }

    @Override
    public void showCaptureFailed() {
        AppUtil.showImageToast(this, "");
    }

    @Override
    public void initView() {
        intent = getIntent();

        type = intent.getStringExtra("type");
        signatureType = intent.getStringExtra("signatureType");
        number = intent.getStringExtra("number");
        url = intent.getStringExtra("url");

        presenter = new UploadPresenterImpl(this);
        toorbarTxtMainTitle.setText(R.string.title_sign);
        toorbarTxtMainGo.setText("");

        content.setText(AppConstants.userName + "于星桥平台申领高新项目，对所提供的申报材料真实有效。");

        // With a url extra, the view-image action is shown and the button reads "re-sign and
        // upload". Without one, the action is hidden and the button reads "save signature and
        // upload".
        if (!TextUtils.isEmpty(url)) {
            toorbarTxtMainGo.setVisibility(View.VISIBLE);
            btnSave.setText("重新签名并上传");
        } else {
            toorbarTxtMainGo.setVisibility(View.GONE);
            btnSave.setText("保存签名并上传");
        }


    }

    @Override
    public void clearSignature() {
        BName.clear();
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
    public void onImageUploaded(UploadBean uploadBean) {
        // Keeps the uploaded image URL for the view action, then submits it with the declaration
        // number and signature type.
        url = uploadBean.getResult();
        presenter.submitData(number, signatureType, url);


    }

    @Override
    public void showFailure(String error) {
        AppUtil.showImageToast(this, error);
    }

    @Override
    public void showUploadComplete(UploadBean uploadBean) {
        AppUtil.showSmileToast(this, "");
        // After a successful submission the screen switches to the re-sign state, matching what
        // initView shows when a url is passed in.
        toorbarTxtMainGo.setVisibility(View.VISIBLE);
        btnSave.setText("重新签名并上传");
        intent = new Intent(this, MainActivity.class);
        // currentTab is set to 2 before MainActivity is started.
        AppConstants.currentTab = 2;
        startActivity(intent);
    }

    @Override
    public void showError(String error) {
        AppUtil.showImageToast(this, error);
    }


    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_txt_main_title, R.id.btn_save, R.id.clear_path, R.id.toorbar_txt_main_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.btn_save:
                // Capture needs all three permissions. If any is missing, the request's outcome
                // comes back through onSucceed or onFailed with REQUEST_CODE_PERMISSION.
                if (AndPermission.hasPermission(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    // Looks the scroll view up by id; it is the same view bound to the scrollview
                    // field.
                    presenter.captureScrollView(this, ButterKnife.findById(this, R.id.scrollview));
                } else {
                    AndPermission.with(this)
                            .requestCode(REQUEST_CODE_PERMISSION)
                            .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callback(this)
                            .send();
                }
                break;
            case R.id.clear_path:
                presenter.clearSignature();
                break;
            case R.id.toorbar_txt_main_go:
                //跳转浏览图片界面
                Intent intent = new Intent(this, WatchImagePhotoview.class);
                // Passes the url currently held, either the one from the intent or the one from
                // the latest upload.
                intent.putExtra("url", url);
                startActivity(intent);

                break;
            // Title clicks are routed here by the binding and do nothing.
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        // Runs the same capture as the save button once the permissions are granted.
        presenter.captureScrollView(this, ButterKnife.findById(this, R.id.scrollview));
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // Only permanently denied permissions bring up the presenter's dialog; an ordinary denial
        // does nothing, and the user can tap save again.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            presenter.showPermissionDialog(this);
        }
    }
}
