/*
 * Runs the screen for adding or editing a product: if the launching intent carries a product bean,
 * the form is prefilled and saving updates that product, otherwise saving creates one. initView
 * must run first, because it builds the presenter, both wheel pickers and the progress dialog that
 * later callbacks use. It then asks the presenter for the type list and price ranges, which come
 * back through showJoinInfo and showPriceOptions. An image goes through a permission check, a
 * gallery or camera intent, cropping and upload in onActivityResult, and showUploadResult stores
 * the returned URL that submit requires.
 */
package com.zallerex.join.add_updateproduct;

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
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.ui.dialog.entity.ImageSourceOption;
import com.zallerex.ui.dialog.listener.OnItemSelectListener;
import com.zallerex.ui.dialog.widget.ImageSourceDialog;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.ProductManageDetailBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.bean.WhellviewJoinBean;
import com.zallerex.join.product_detail.Product_Detail_Activity;
import com.zallerex.join.productmanagement.ProductManActivity;
import com.zallerex.style.WheelView;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConfig;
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

public class ProductAddActivity extends AppCompatActivity implements AddProductView, com.yanzhenjie.permission.PermissionListener {

    /**
     * Request code for the camera intent; the result branch in onActivityResult does not test it,
     * because any RESULT_OK reaches the crop-and-upload step.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 200;
    /**
     * Request code for the gallery pick; only this code makes onActivityResult read a content Uri
     * from the returned intent.
     */
    public static final int REQUEST_PICK_IMAGE = 2;
    /**
     * Request code passed to AndPermission for the storage and camera request.
     */
    private static final int REQUEST_PERMISSION = 101;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.camera)
    ImageView camera;
    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.layout_select)
    RelativeLayout layoutSelect;
    @BindView(R.id.productType)
    TextView productType;
    @BindView(R.id.lay_producttype)
    RelativeLayout layProducttype;
    @BindView(R.id.productName)
    EditText productName;
    @BindView(R.id.companyInfo)
    EditText companyInfo;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.lay_price)
    RelativeLayout layPrice;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    private Uri imageUri;
    /**
     * Local file to crop and upload. It is set either by resolving the gallery Uri or in
     * openCamera before the camera starts, so onActivityResult finds it ready in both cases.
     */
    private String imagePath;
    private Intent intent;
    private AddProductPresenter presenter;
    /**
     * Null means add mode; non-null means edit mode, and its product id is used for updating and
     * for the detail screen.
     */
    private ProductManageDetailBean productBean = null;
    /**
     * Server-side image URL sent on submit. It comes from the edited product or from the latest
     * upload result, and submit refuses to proceed while it is empty.
     */
    private String imageUrl = "";
    private String emptyText = "";
    private ProgressDialog progressDialog;
    private ArrayList<ImageSourceOption> imageSourceOptions;
    /**
     * Path of the cropped copy of imagePath; this copy, not the original, is shown and uploaded.
     */
    private String croppedPath = null;

    private View typePickerView;
    private WheelView typeWheel;
    private PopupWindow typePopup;
    /**
     * Type names from the presenter. It only grows, and it gates opening the type picker.
     */
    private List<String> typeList;

    private View pricePickerView;
    private WheelView priceWheel;
    private PopupWindow pricePopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_add_product);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter is created in initView, so it exists by now; detaching stops late callbacks
        // into a destroyed view.
        presenter.detachView();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera writes to the file given in EXTRA_OUTPUT and may return no data, so Uri
        // resolution happens only for gallery picks.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK
                && (data != null)) {
            imageUri = data.getData();
            if (imageUri == null) { // 是否选择，没选择图片就返回
                Toast.makeText(this, "选择图片文件出错",
                        Toast.LENGTH_LONG).show();
                return;
            } else {
                // Resolves the Uri to a real file path; getPathFromUri returns null for schemes it
                // cannot handle.
                imagePath = getPathFromUri(this, imageUri);// 文件路径
            }
        }
        // Shared tail for gallery and camera: crop imagePath, preview the scaled result, then
        // upload it under the form field type=material.
        if (resultCode == RESULT_OK) {
            try {
                croppedPath = BitmapUtils.saveCropped(imagePath);
                selectImg.setImageBitmap(BitmapUtils.decodeScaled(croppedPath));
                Map<String, String> formData = new HashMap<>();
                formData.put("type", "material");
                presenter.uploadImage(ApiUrls.uploadUrl, formData, croppedPath);
                // Dialog is dismissed by showUploadResult or showError, whichever the presenter
                // calls.
                progressDialog.show();
            } catch (NullPointerException e) {
                Toast.makeText(this, "请选择有效图片", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {
        intent = getIntent();
        // Presence of this extra decides between add and edit mode for the whole screen.
        productBean = (ProductManageDetailBean) intent.getSerializableExtra("bean");
        presenter = new AddProductPresenterImpl(this, this);
        toorbarTxtMainTitle.setText(R.string.title_add_product);
        // Both pickers inflate the same layout separately, so each has its own wheel and its own
        // left and right buttons.
        typePickerView = LayoutInflater.from(this).inflate(R.layout.whellview_apply, null);
        typeWheel = (WheelView) typePickerView.findViewById(R.id.wheel);
        pricePickerView = LayoutInflater.from(this).inflate(R.layout.whellview_apply, null);
        priceWheel = (WheelView) pricePickerView.findViewById(R.id.wheel);
        typeList = new ArrayList<String>();

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIcon(R.mipmap.ic_launcher);
        progressDialog.setMessage("");
        progressDialog.setTitle("");
        progressDialog.setCanceledOnTouchOutside(false); //设置点击外面不消失
        progressDialog.setCancelable(true);
        // Prefill runs before the data loads, so an edited product keeps its type and price text
        // until the user picks new values.
        if (productBean != null) {
            fillProductInfo();
        }

        initImageOptions();
        // Both loads are asynchronous; results arrive through showJoinInfo and showPriceOptions
        // after this method returns.
        presenter.loadJoinData();
        presenter.loadPriceRanges();
    }

    /**
     * Copies the edited product into the form. Setting imageUrl here lets an edit be submitted
     * without uploading a new image. Call only when productBean is non-null.
     */
    public void fillProductInfo() {
        imageUrl = productBean.getResult().getProductImage().toString();
        toorbarTxtMainTitle.setText("");
        Glide.with(this).load(productBean.getResult().getProductImage()).placeholder(R.mipmap.loag_station_banner).into(selectImg);
        productType.setText(productBean.getResult().getProductType());
        productName.setText(productBean.getResult().getProductName());
        companyInfo.setText(productBean.getResult().getProductInfo());
        productPrice.setText(productBean.getResult().getPrice());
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
    public void showJoinInfo(WhellviewJoinBean joinBean) {
        // Appends rather than replaces; the wheel is rebuilt from the whole list each time, so it
        // always matches typeList.
        typeList.addAll(joinBean.getResult());
        if (typeList.size() > 0) {
            fillTypeWheel();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPriceOptions(List<String> options) {
        setPriceOptions(options);
    }

    @Override
    public void showUploadResult(UploadBean result) {
        // Replaces any earlier URL, so the last successful upload is the one submitted.
        imageUrl = result.getResult();
        progressDialog.dismiss();
        AppUtil.showSmileToast(this,"图片上传成功");
    }

    @Override
    public void showError(String message) {
        progressDialog.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProductSaved(Regist_Result_Beam result) {
        // After a save, a new product leads to the management list, while an edited product leads
        // to its detail screen, with its id passed as a String.
        if (productBean == null) {
            intent = new Intent(ProductAddActivity.this, ProductManActivity.class);
            startActivity(intent);

        } else {
            intent = new Intent(ProductAddActivity.this, Product_Detail_Activity.class);
            intent.putExtra("productId", productBean.getResult().getProductId() + "");
            startActivity(intent);
        }
    }

    @Override
    public void showProductError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.layout_select, R.id.lay_producttype, R.id.lay_price, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.layout_select:
                // All three permissions must already be granted to open the chooser directly;
                // otherwise the request result arrives in onSucceed or onFailed.
                if (com.yanzhenjie.permission.AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    showImageSourceDialog();
                } else {
                    com.yanzhenjie.permission.AndPermission.with(this).requestCode(REQUEST_PERMISSION)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA).callback(this).send();
                }
                break;
            case R.id.lay_producttype:
                // Type picker opens only after at least one type has loaded; the price picker
                // below opens with no such check.
                if (typeList.size() > 0) {
                    showTypePicker();
                } else {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.lay_price:
                showPricePicker();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Checks type, name, info and image URL in that order; the first empty one shows a toast and
     * stops. Price is sent as shown, with no check.
     */
    public void submit() {

        if (TextUtils.isEmpty(productType.getText().toString())) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(productName.getText().toString())) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(companyInfo.getText().toString())) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(imageUrl)) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else {
            String type = productType.getText().toString();
            String name = productName.getText().toString();
            String info = companyInfo.getText().toString();
            String price = productPrice.getText().toString();
            if (productBean == null) {
                presenter.addProduct(type, name, imageUrl, info, price);
            } else {
                presenter.updateProduct(productBean.getResult().getProductId() + "", type, name, imageUrl, info, price);
            }
        }

    }

    /**
     * Option order must match the positions handled in showImageSourceDialog: position 0 opens the
     * gallery, position 1 the camera.
     */
    public void initImageOptions() {
        imageSourceOptions = new ArrayList<>();
        imageSourceOptions.add(new ImageSourceOption("", 0));
        imageSourceOptions.add(new ImageSourceOption("", 1));
    }

    public void showImageSourceDialog() {
        final ImageSourceDialog imageSourceDialog = new ImageSourceDialog(this, imageSourceOptions, selectImg);//打开出现对话框
        imageSourceDialog.setTitleVisible(false);
        imageSourceDialog.show();
        //打开出现对话框筛选图片
        imageSourceDialog.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelect(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        openGallery();
                        imageSourceDialog.dismiss();
                        break;
                    case 1:
                        openCamera();
                        imageSourceDialog.dismiss();
                        break;
                }
            }
        });
    }


    /**
     * Clears first, so repeated loads never leave stale or doubled entries in the wheel.
     */
    public void fillTypeWheel() {
        typeWheel.clearItems();
        for (int i = 0; i < typeList.size(); i++) {
            typeWheel.addItem(typeList.get(i));
        }
    }

    public void setPriceOptions(List<String> options) {
        priceWheel.clearItems();
        for (int i = 0; i < options.size(); i++) {
            priceWheel.addItem(options.get(i));
        }
    }

    /**
     * The popup is built once and reused. The starting center item 3 is set only on first open, so
     * later opens keep the last wheel position.
     */
    public void showTypePicker() {
        if (typePopup == null) {
            typeWheel.setCenterItem(3);
            // The right button commits the centered type into the form; the left button only
            // closes the picker.
            typePickerView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    typePopup.dismiss();
                    productType.setText(typeWheel.getCenterItem().toString());
                }
            });
            typePickerView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    typePopup.dismiss();
                }
            });

            typePopup = new PopupWindow(typePickerView, AppConfig.largeSize, WindowManager.LayoutParams.WRAP_CONTENT);
            typePopup.setAnimationStyle(R.style.PushDialogAnimation);
            typePopup.setFocusable(true);
            typePopup.setTouchable(true);
            // A background drawable lets the outside-touch setting below actually dismiss the
            // popup.
            typePopup.setBackgroundDrawable(new BitmapDrawable());
            typePopup.setOutsideTouchable(true);
            typePopup.setContentView(typePickerView);
            // Every way of closing the popup passes through here, so the dim applied after each
            // show is always undone.
            typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowDimmer.restore(ProductAddActivity.this);
                }
            });
            typePopup.showAtLocation(productName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else {
            typePopup.showAtLocation(productName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims after showing; it is paired with the restore in the dismiss listener.
        WindowDimmer.dim(ProductAddActivity.this);
    }

    /**
     * Same lazy build and reuse as showTypePicker, starting at center item 5, and writing the
     * centered range into the price field.
     */
    public void showPricePicker() {
        if (pricePopup == null) {
            priceWheel.setCenterItem(5);
            pricePickerView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pricePopup.dismiss();
                    productPrice.setText(priceWheel.getCenterItem().toString());
                }
            });
            pricePickerView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pricePopup.dismiss();
                }
            });

            pricePopup = new PopupWindow(pricePickerView, AppConfig.largeSize, WindowManager.LayoutParams.WRAP_CONTENT);
            pricePopup.setAnimationStyle(R.style.PushDialogAnimation);
            pricePopup.setFocusable(true);
            pricePopup.setTouchable(true);
            pricePopup.setBackgroundDrawable(new BitmapDrawable());
            pricePopup.setOutsideTouchable(true);
            pricePopup.setContentView(pricePickerView);
            pricePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowDimmer.restore(ProductAddActivity.this);
                }
            });
            pricePopup.showAtLocation(productName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else {
            pricePopup.showAtLocation(productName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowDimmer.dim(ProductAddActivity.this);
    }

    /**
     * 调用照相机
     */
    private void openCamera() {
        String state = Environment.getExternalStorageState();
        // Needs mounted external storage because the photo file lives in the app's external
        // pictures directory.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            String pathString = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            String timeStampString = new SimpleDateFormat("", Locale.CHINA).format(new Date());
            String fileName = "/" + timeStampString + ".jpg";
            File file = new File(pathString, fileName);
            // Saved before launch because the camera result carries no path; onActivityResult
            // crops this file.
            imagePath = file.getAbsolutePath();
            Uri photoUri = FileProvider.getUriForFile(ProductAddActivity.this, "", file);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Grants the camera app read access to the FileProvider Uri it writes into.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        } else {
            Toast.makeText(this, "内存卡不存在！", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 打开相册
     */
    private void openGallery() {
        // ACTION_PICK with an image MIME type opens an image chooser; the selection returns under
        // REQUEST_PICK_IMAGE.
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }


    /**
     * 根据文件Uri获取路径
     *
     * @param context 上下文对象
     * @param uri     文件Uri
     * @return 返回文件路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        if (scheme == null)
            path = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                // An empty cursor or a missing DATA column leaves path null; the cursor is closed
                // either way.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    @Override // 添加权限回调
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // 权限申请成功
        showImageSourceDialog();

    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // 权限申请失败
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            presenter.showPermissionDialog();

        }
    }



}
