/*
 * Drives the company tab: it shows the signed-in company's details, sends taps on its menu entries
 * to other screens, and runs a QR-scan flow. Views are bound with ButterKnife, and the presenter
 * is created in onActivityCreated. Each onStart asks the presenter for company data, the
 * registration result and the join status, and these arrive back through the CompanyView
 * callbacks, which change text and visibility. Login state comes from the static
 * AppConstants.token, and several entries send the user to LoginActivity while it is empty.
 * Scanning first checks the camera permission through AndPermission, then starts the scanner, then
 * passes the scanned URL to the presenter with the user's credentials appended.
 */
package com.zallerex.main.fragment.company;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.about_us.AboutUsActivity;
import com.zallerex.bean.CompanyBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.collection_company.CollectionCompanyActivity;
import com.zallerex.collection_product.CollectionProductActivity;
import com.zallerex.companydetail.CompanyDetailActivity;
import com.zallerex.install_center.InstallActivity;
import com.zallerex.join.applyjoin.ApplyActivity;
import com.zallerex.join.applyjoin.ApplyDoingActivity;
import com.zallerex.join.joinmanage.JoinManageActivity;
import com.zallerex.login.LoginActivity;
import com.zallerex.managemeng.CompanyMmtACtivity;
import com.zallerex.regist_two.RegistTwoActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.AppUtil;
import com.zallerex.utils.StatusBarHelper;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Implements CompanyView so the presenter can call back into the screen. Implements
 * PermissionListener so AndPermission reports the camera request outcome to onSucceed or onFailed.
 */
public class CompanyFragment extends Fragment implements CompanyView, PermissionListener {

    /**
     * Request code handed to AndPermission for the camera request. It is kept apart from
     * requestCodeScan (100), which tags the scanner activity's result.
     */
    private static  final int requestCodeCamera = 101;

    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.company_txt_name)
    TextView companyTxtName;
    @BindView(R.id.company_email)
    TextView companyEmail;
    @BindView(R.id.company_phone)
    TextView companyPhone;
    @BindView(R.id.company_lay_message)
    RelativeLayout companyLayMessage;
    @BindView(R.id.company_lay_about_us)
    RelativeLayout companyLayAboutUs;
    @BindView(R.id.company_lay_Business_management)
    RelativeLayout companyLayBusinessManagement;
    @BindView(R.id.company_lay_customer_QQ)
    RelativeLayout companyLayCustomerQQ;
    @BindView(R.id.company_lay_customer_telephone)
    RelativeLayout companyLayCustomerTelephone;
    @BindView(R.id.company_lay_login)
    RelativeLayout companyLayLogin;
    @BindView(R.id.company_lay_customer_Cap)
    RelativeLayout company_lay_customer_Cap;
    @BindView(R.id.company_lay_install)
    RelativeLayout companyLayInstall;
    @BindView(R.id.lay_collec1)
    LinearLayout layCollec1;
    @BindView(R.id.lay_collec2)
    LinearLayout layCollec2;
    @BindView(R.id.lay_collec3)
    LinearLayout layCollec3;
    @BindView(R.id.lay_collec4)
    LinearLayout layCollec4;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.txt_no_company)
    TextView txtNoCompany;
    /**
     * Kept from ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Created in initView, so it stays null until onActivityCreated has run; onStart and the click
     * handler rely on that order.
     */
    private CompanyPresenter presenter;
    /**
     * One shared field reused by every navigation branch; each branch overwrites it before calling
     * startActivity.
     */
    private Intent intent;
    private static final int requestCodeScan = 100;  //扫码
    /**
     * Starts empty and is filled only by showJoinStatus. While it is still empty,
     * navigateByJoinStatus shows a toast and does not navigate.
     */
    private String joinStatus="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // container.
        View view=inflater.inflate(R.layout.companyfragment,null);
        // Binds the @BindView fields and the @OnClick handler to this view; the returned Unbinder
        // must be kept for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built here rather than in onCreateView; since onActivityCreated runs
        // before onStart, the loads in onStart find it non-null.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The three loads repeat every time the fragment starts, so coming back from login or
        // another screen refreshes the data.
        presenter.loadCompany();
        presenter.loadRegisterResult();
        presenter.loadAgentStatus();
        // Sets the first layout from the token alone; showCompany and showLoginPrompt later
        // override it when the presenter answers.
        if (TextUtils.isEmpty(AppConstants.token)){
            companyLayLogin.setVisibility(View.VISIBLE);
            companyLayMessage.setVisibility(View.GONE);
        }else{
            companyLayLogin.setVisibility(View.GONE);
            companyLayMessage.setVisibility(View.VISIBLE);
        }

    }

    public void startQrScan(){
        Intent intent=new Intent(getActivity(),CaptureActivity.class);
        // Scanner options: beep and vibrate on a hit, decode barcodes as well as QR codes, the
        // accent colour for the corners, frame and scan line, and a framed scan area instead of
        // full screen. The config is passed under the key "zxingConfig".
        ZxingConfig zxingConfig=new ZxingConfig();
        zxingConfig.setPlayBeep(true);
        zxingConfig.setShake(true);
        zxingConfig.setDecodeBarCode(true);
        zxingConfig.setReactColor(R.color.colorAccent);
        zxingConfig.setFrameLineColor(R.color.colorAccent);
        zxingConfig.setScanLineColor(R.color.colorAccent);
        zxingConfig.setFullScreenScan(false);
        intent.putExtra("zxingConfig", zxingConfig);
        startActivityForResult(intent,requestCodeScan);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled scans; only a successful scan reaches the
        // presenter.
        if(requestCode==requestCodeScan && resultCode==Activity.RESULT_OK){

            if(data!=null){
                // The decoded text comes back under "codedContent".
                String url=data.getStringExtra("codedContent");
                // The login goes only to the app's own server (GsonRequest also sends it as headers).
                if (TextUtils.equals(Uri.parse(url).getAuthority(), Uri.parse(ApiUrls.loginUrl).getAuthority())) {
                    presenter.loadByUrl(url+"&userId="+ AppConstants.userId+"&token="+AppConstants.token);
                }
            }
        }
    }

    @Override
    public void showCompany(CompanyBean companyBean) {
        // Stored before the empty check, so an empty name is stored too. The phone and role below
        // are also kept in AppConstants for other screens to read.
        AppConstants.companyName=companyBean.getResult().getCompanyName();
        // Any company response is treated as signed-in, so the message panel replaces the login
        // row.
        companyLayLogin.setVisibility(View.GONE);
        companyLayMessage.setVisibility(View.VISIBLE);
        // With no company name the name is cleared and txtMsg, the entry to the company details,
        // is hidden.
        if(TextUtils.isEmpty(companyBean.getResult().getCompanyName())){
            companyTxtName.setText("");
            txtMsg.setVisibility(View.GONE);
        }else {
            companyTxtName.setText(companyBean.getResult().getCompanyName());
            txtMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(companyBean.getResult().getCompanyAddress())){
            companyEmail.setText("");
        }else{
            companyEmail.setText(companyBean.getResult().getCompanyAddress());
        }
        companyPhone.setText(companyBean.getResult().getPhone());
        AppConstants.phone=companyBean.getResult().getPhone();
        AppConstants.role=companyBean.getResult().getRole();
    }

    @Override
    public void showMessage(String msg) {
        AppUtil.showImageToast(getActivity(), msg);
    }

    @Override
    public void showLoginPrompt() {
        // Reverses the signed-in layout that onStart may have set.
        companyLayLogin.setVisibility(View.VISIBLE);
        companyLayMessage.setVisibility(View.GONE);
    }

    @Override
    public void showRegisterResult(Regist_Result_Beam beam) {
        try {
            // The result is compared as text, and both integer and decimal spellings are accepted.
            // For example, a result printed as "1.0" shows txtMsg and hides txtNoCompany. Any
            // value other than 0 or 1 leaves both views as they were.
            String message = beam.getResult().toString();
            if ("0".equals(message) || "0.0".equals(message)){
                txtMsg.setVisibility(View.GONE);
                // A result of 0 shows txtNoCompany, which opens RegistTwoActivity when tapped and
                // blocks the join entry in onViewClicked.
                txtNoCompany.setVisibility(View.VISIBLE);
            }else if ("1".equals(message) || "1.0".equals(message)){
                txtMsg.setVisibility(View.VISIBLE);
                txtNoCompany.setVisibility(View.GONE);
            }
        }catch (NullPointerException e){

        }
    }

    @Override
    public void showRegisterResultError(String msg) {

    }

    @Override
    public void showJoinStatus(String status) {
        // Only stores the status; nothing on screen changes until the join entry is tapped.
        this.joinStatus=status;
    }

    @Override
    public void showAgentStatusError(VolleyError error) {

    }

    @Override
    public void showScanResult(Regist_Result_Beam beam) {
        Toast.makeText(getActivity(),beam.getMessage(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showScanError(VolleyError error) {
        Toast.makeText(getActivity(), com.zallerex.net.VolleyErrorHelper.getMessage(error,getActivity()),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initView() {
        presenter=new CompanyPresenterImpl(this,getActivity());
        // On KitKat and later the toolbar height is set to the helper's top margin, and its top
        // padding to the status-bar height, so its content sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarHelper helper = new StatusBarHelper(getActivity());
            activityMainToolbar.getLayoutParams().height = helper.getTopMargin();
            activityMainToolbar.setPadding(activityMainToolbar.getPaddingLeft(), helper.getStatusBarHeight(), activityMainToolbar.getPaddingRight(), activityMainToolbar.getPaddingBottom());
        }
        ((AppCompatActivity)getActivity()).setSupportActionBar(activityMainToolbar);
        toorbarTxtMainTitle.setText(R.string.title_company);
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
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, so responses that arrive later
        // do not reach views that unbind has cleared.
        presenter.detachView();
        unbinder.unbind();
    }

    @OnClick({  R.id.company_lay_install,R.id.company_lay_about_us,R.id.company_lay_customer_QQ,
                R.id.company_lay_customer_telephone,R.id.company_lay_Business_management,R.id.company_lay_customer_Cap,
                R.id.lay_collec1,R.id.lay_collec2,R.id.lay_collec3,R.id.lay_collec4,R.id.txt_msg,R.id.txt_no_company,
                R.id.company_lay_login})
    public void onViewClicked(View view) {
        // The entries for install, business management, both collections and join check the token
        // first and open LoginActivity when it is empty. About us, customer service, phone and
        // scan open without that check.
        switch (view.getId()) {
            case R.id.txt_msg:
                //企业信息
                intent = new Intent(getActivity(), CompanyDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.company_lay_customer_Cap:
                //跳转至扫描页面
                if (AndPermission.hasPermission(getActivity(), new String[]{Manifest.permission.CAMERA})){
                    startQrScan();
                }else{
                    AndPermission.with(this)
                            .requestCode(requestCodeCamera)
                            .permission(new String[]{Manifest.permission.CAMERA})
                            .callback(this)
                            .send();
                }
                break;
            case R.id.company_lay_install:
                //安装中心
                if (TextUtils.isEmpty(AppConstants.token)){
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(getActivity(), InstallActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.company_lay_about_us:
                //关于我们
                intent=new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.company_lay_customer_QQ:
                //在线客服
                openCustomerService();
                break;
            case R.id.company_lay_customer_telephone:
                //拨打电话
                presenter.callPhone("");
                break;

            case R.id.company_lay_Business_management:
                //商务代表版管理
                if (TextUtils.isEmpty(AppConstants.token)){
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), CompanyMmtACtivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lay_collec1:
              //收藏的企业
                if (TextUtils.isEmpty(AppConstants.token)){
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    intent=new Intent(getActivity(),CollectionCompanyActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lay_collec2:
                //收藏的产品
                if (TextUtils.isEmpty(AppConstants.token)){
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    intent=new Intent(getActivity(), CollectionProductActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lay_collec3:
                // Opens the same customer-service chat as the company_lay_customer_QQ entry.
                openCustomerService();
                break;
            case R.id.lay_collec4:
                //入驻申请
                if (TextUtils.isEmpty(AppConstants.token)){
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    // A visible txtNoCompany means showRegisterResult reported 0, so the user gets
                    // a toast and the method returns without navigating.
                    if (txtNoCompany.getVisibility() == View.VISIBLE){
                        Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        navigateByJoinStatus();
                    }
                }
                break;
            case R.id.txt_no_company:
                intent = new Intent(getActivity(), RegistTwoActivity.class);
                startActivity(intent);
                break;
            case R.id.company_lay_login:
                intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                break;
        }
    }


    public void openCustomerService(){
        Information information = new Information();
        information.setAppkey(AppConstants.sobotAppKey);

        // The chat session is set up with only the app key from AppConstants and is started with
        // the application context.
        SobotApi.startSobotChat(getActivity().getApplicationContext(), information);
    }

    public void navigateByJoinStatus(){
        // An empty status means showJoinStatus has not delivered a value. "000000" opens
        // JoinManageActivity, and a status matching no branch does nothing.
        if (TextUtils.isEmpty(joinStatus)){
            Toast.makeText(getActivity(), "" , Toast.LENGTH_SHORT).show();
        }else if ("000000".equals(joinStatus)){
            //进入管理页
            intent = new Intent(getActivity(), JoinManageActivity.class);
            startActivity(intent);
        }else if ("".equals(joinStatus)){
            //进入申请页面
            intent = new Intent(getActivity(), ApplyActivity.class);
            startActivity(intent);
        }else if ("".equals(joinStatus)){
            //进入审核中页面
            intent = new Intent(getActivity(), ApplyDoingActivity.class);
            startActivity(intent);
        }else if ("".equals(joinStatus)){
            //进入申请页面
            intent = new Intent(getActivity(), ApplyActivity.class);
            intent.putExtra("msg","");
            startActivity(intent);
        }
    }
    @Override
    public void onSucceed(int i, List<String> list) {
        // Starts the scan on any grant without checking the request code; this fragment sends only
        // the camera request.
        startQrScan();
    }

    @Override
    public void onFailed(int i, List<String> permissionDeniedList) {
        //判断否有不再提示并拒绝相应的权限
        if (AndPermission.hasAlwaysDeniedPermission(this, permissionDeniedList)){
            showCameraPermissionDialog();
        }
    }

    private void showCameraPermissionDialog(){
        final AlertDialogBuilder alertDialog = new AlertDialogBuilder(getActivity());
        // The listeners are assigned in array order after show(): the first button only dismisses
        // the dialog, and the second dismisses it and then opens this app's details page in system
        // settings.
        alertDialog.content("\u76f8\u673a\u6743\u9650\u88ab\u60a8\u62d2\u7edd\u6216\u8005\u7cfb\u7edf\u53d1\u751f\u9519\u8bef\u7533\u8bf7\u5931\u8d25\uff0c\u8bf7\u60a8\u5230\u8bbe\u7f6e\u9875\u9762\u624b\u52a8\u6388\u6743\uff0c\u5426\u5219\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\uff01")
                .setBottomMargin(1)
                .contentTextSize(15.0F)
                .buttonTextSize(14.0F)
                .buttonTextColors(new String[] { "","" }).show();
        alertDialog.setOnButtonClickListeners(new DialogButtonListener[]{
                new DialogButtonListener() {
                    @Override
                    public void onButtonClick() {
                        alertDialog.dismiss();
                    }
                },
                new DialogButtonListener() {
                    @Override
                    public void onButtonClick() {
                        alertDialog.dismiss();
                        Intent intent = buildAppSettingsIntent();
                        startActivity(intent);
                    }
                }
        });
    }

    private Intent buildAppSettingsIntent() {
        Intent settingIntent = new Intent();
        // NEW_TASK is added so the settings screen opens as its own task.
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches cover every API level. API 9 and up uses the application-details action
        // with a package: URI. API 8 and below opens the InstalledAppDetails class by name and
        // passes the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            settingIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            settingIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            settingIntent.setAction(Intent.ACTION_VIEW);
            settingIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            settingIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
        }
        return  settingIntent;
    }
}
