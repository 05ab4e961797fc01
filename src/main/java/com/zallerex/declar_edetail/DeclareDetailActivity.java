/*
 * Shows the detail screen for one declaration, which arrives as the "data" intent extra. initView
 * fills the header, the progress list and the cancel button from that entry. Each onStart asks the
 * presenter to load the full detail, and the presenter's showDeclareDetail callback redraws the
 * signature and material status labels. Click and list-item handlers read shared state (progress
 * text, payStatus, stepTwoDoing and the two signature URLs) to decide whether to open SignActivity
 * or show a message. The signature URLs stay empty until a detail response marks a signature as
 * checked.
 */
package com.zallerex.declar_edetail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.bean.DeclareBean;
import com.zallerex.bean.DeclareDetailBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.declar_edetail.adapter.ProgressAdapter;
import com.zallerex.myviews.MyListView;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.sing.SignActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.AppUtil;
import com.zallerex.webview.Webview;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import java.util.ArrayList;

/**
 * Implements DeclareDetailView so the presenter can push loading state, detail data, errors and
 * cancel results back into this screen.
 */
public class DeclareDetailActivity extends AppCompatActivity implements DeclareDetailView {

    /**
     * Status label for the first entry of the signature list; updateUploadStatus fills it.
     */
    @BindView(R.id.three_txt_1)
    TextView threeTxt1;
    /**
     * twoTxt1 to twoTxt7 show upload status for material list indexes 0 to 6 in that order.
     */
    @BindView(R.id.two_txt_1)
    TextView twoTxt1;
    /**
     * Status label for the second entry of the signature list.
     */
    @BindView(R.id.three_txt_2)
    TextView threeTxt2;
    @BindView(R.id.two_txt_2)
    TextView twoTxt2;
    @BindView(R.id.two_txt_3)
    TextView twoTxt3;
    @BindView(R.id.two_txt_4)
    TextView twoTxt4;
    @BindView(R.id.two_txt_5)
    TextView twoTxt5;
    @BindView(R.id.two_txt_6)
    TextView twoTxt6;
    @BindView(R.id.two_txt_7)
    TextView twoTxt7;
    @BindView(R.id.lauout_registry)
    RelativeLayout lauoutRegistry;
    @BindView(R.id.lauout_Situation)
    RelativeLayout lauoutSituation;
    @BindView(R.id.layout_deveopment)
    RelativeLayout layoutDeveopment;
    @BindView(R.id.layout_deveopment_money)
    RelativeLayout layoutDeveopmentMoney;
    @BindView(R.id.layout_other)
    RelativeLayout layoutOther;
    @BindView(R.id.layout_scientific)
    RelativeLayout layoutScientific;
    @BindView(R.id.layout_staff)
    RelativeLayout layoutStaff;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toorbar_txt_main_go)
    TextView toorbarTxtMainGo;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.txt_copy)
    TextView txtCopy;
    @BindView(R.id.declareDate)
    TextView declareDate;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.declareNo)
    TextView declareNo;
    /**
     * Visible only while the declaration is unpaid and not cancelled; showDeclareInfo decides
     * this.
     */
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.layout_upload_data_single)
    RelativeLayout layoutUploadDataSingle;
    @BindView(R.id.layout_upload_data_Acceptance)
    RelativeLayout layoutUploadDataAcceptance;
    /**
     * Created in initView, which onCreate runs before onStart, so it exists by the time onStart
     * calls loadDetail.
     */
    private DeclareDetailPresenter presenter;
    /**
     * The adapter is built on this exact list instance, so adding to the list and then notifying
     * the adapter is what refreshes the rows.
     */
    private ArrayList<DeclareBean.ResultEntity.ProgressEntity> progressList;
    private ProgressAdapter progressAdapter;
    /**
     * Taken from the "data" extra; initView dereferences it right away, so starting this activity
     * without that extra throws a NullPointerException.
     */
    private DeclareBean.ResultEntity declareEntry;
    /**
     * Copied from declareEntry in showDeclareInfo; used for cancel and copy requests.
     */
    private String declareNumber;
    /**
     * Per the comment in showDeclareInfo, 1 means paid; the list-item signing paths need exactly
     * 1.
     */
    private int payStatus;
    /**
     * Null until the presenter delivers a detail through showDeclareDetail.
     */
    private DeclareDetailBean declareDetail;
    /**
     * Set only when the first signature has a nonzero isCheck, and sent as the "url" extra for
     * material signing; a tap before that sends an empty string.
     */
    private String firstSignatureUrl = "";
    /**
     * Same rule as firstSignatureUrl, for the second signature and acceptance signing.
     */
    private String secondSignatureUrl = "";
    /**
     * Reused for every navigation, so it stops holding the launching intent once a handler assigns
     * a new one.
     */
    private Intent intent;
    /**
     * True only when the progress step at index 1 has isDoing equal to 1; every signing path
     * checks it.
     */
    private Boolean stepTwoDoing = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_detail);
        // Binding must happen before initView, because initView writes to the bound views at once.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible again, so returning from SignActivity
        // reloads the detail and refreshes the status labels.
        presenter.loadDetail(declareEntry.getDeclareNo());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is going away before the activity is torn down.
        presenter.detachView();
        finish();
    }

    @Override
    public void initView() {
        intent = getIntent();
        progressList = new ArrayList<>();
        // Passed the still-empty list; the progress steps are added further down.
        progressAdapter = new ProgressAdapter(progressList, this);
        declareEntry = (DeclareBean.ResultEntity) intent.getSerializableExtra("data");
        presenter = new DeclareDetailPresenterImpl(this, this);
        listview.setFocusable(false);
        listview.setOnItemClickListener(new ItemClickListener());
        listview.setAdapter(progressAdapter);
        // The toolbar title is the declaration type; the right-hand toolbar text is set to "help".
        toorbarTxtMainTitle.setText(declareEntry.getDeclareType());
        toorbarTxtMainGo.setText("帮助");
        // Label reads "progress tracking:" followed by the entry's progress text.
        txtProgress.setText("进度跟踪:" + declareEntry.getDeclareProgress());
        // Underlines the copy link without changing its text.
        txtCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The string resource holds HTML markup, which Html.fromHtml turns into styled text.
        tips.setText(Html.fromHtml(getResources().getString(R.string.declare_detail_zhu)));
        progressList.addAll(declareEntry.getProgress());
        progressAdapter.notifyDataSetChanged();
        // Runs last because it and updateStepState only read declareEntry, which is already set.
        showDeclareInfo();
    }

    /**
     * 联系客服
     */
    public void contactService() {
        // Builds the chat request with the app key only and opens the customer-service chat using
        // the application context.
        Information information = new Information();
        information.setAppkey(AppConstants.sobotAppKey);
        SobotApi.startSobotChat(getApplicationContext(), information);
    }

    /**
     * 显示申报编号、日期和取消按钮
     */
    public void showDeclareInfo() {
        // Prefixes the number with an orange "#".
        declareNo.setText(Html.fromHtml("<font color='#FF8000'>#</font>编号:" + declareEntry.getDeclareNo()));
        declareNumber = declareEntry.getDeclareNo();
        payStatus = declareEntry.getIsPay();
        declareDate.setText(declareEntry.getDeclareDate());
        //1已支付,未支付且未取消时显示申报信息的取消按钮
        if (payStatus != 1 && !"已取消".equals(declareEntry.getDeclareProgress())) {
            btn_cancel.setVisibility(View.VISIBLE);
        } else {
            btn_cancel.setVisibility(View.GONE);
        }
        // Recomputes stepTwoDoing from the same entry, so the signing gates match what the screen
        // shows.
        updateStepState();
    }

    /**
     * 获取资料上传步骤进度
     */
    public void updateStepState() {
        // Visits every step but acts only on index 1. With fewer than two steps the flag keeps its
        // previous value, which starts as false. Example: isDoing values [0,1,0] give true and
        // [1,0,0] give false.
        for (int i = 0; i < declareEntry.getProgress().size(); i++) {
            int isDoing = declareEntry.getProgress().get(i).getIsDoing();
            switch (i) {
                case 1:
                    if (isDoing == 1) {
                        stepTwoDoing = true;
                    } else {
                        stepTwoDoing = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 重设上传信息状态
     */

    public void updateUploadStatus() {

        // When the signature list is not empty, indexes 0 and 1 are both read. A URL is stored
        // only for a checked signature and is never reset to empty by a later reload.
        if (declareDetail.getResult().getSignatureList().size() > 0) {
            //第一项签字状态
            if (declareDetail.getResult().getSignatureList().get(0).getIsCheck() == 0) {
                threeTxt1.setText(Html.fromHtml("<font color='#EF4F4F'>去签字></font>"));
            } else {
                //将状态为已上传显示
                firstSignatureUrl = (String) declareDetail.getResult().getSignatureList().get(0).getSignatureUrl();
                threeTxt1.setText(Html.fromHtml("<font color='#4A90E2'>已上传></font>"));
            }
            //第二项签字状态
            if (declareDetail.getResult().getSignatureList().get(1).getIsCheck() == 0) {
                threeTxt2.setText(Html.fromHtml("<font color='#EF4F4F'>去签字></font>"));
            } else {
                //将状态为已上传显示
                secondSignatureUrl = (String) declareDetail.getResult().getSignatureList().get(1).getSignatureUrl();
                threeTxt2.setText(Html.fromHtml("<font color='#4A90E2'>已上传></font>"));
            }
        }
        /**
         *遍历状态码，以便初始状态显示
         */
        if (declareDetail.getResult().getMaterialList().size() > 0) {
            int size = declareDetail.getResult().getMaterialList().size();

            for (int i = 0; i < size; i++) {
                int isCheck = declareDetail.getResult().getMaterialList().get(i).getIsCheck();
                switch (i) {
                    case 0:
                        // The same rule holds for every case: isCheck 0 shows black "not
                        // uploaded", and any other value shows blue "uploaded".
                        if (isCheck == 0) {
                            twoTxt1.setText(Html.fromHtml("<font color='#000000'>未上传</font>"));
                        } else {
                            twoTxt1.setText(Html.fromHtml("<font color='#4A90E2'>已上传</font>"));
                        }
                        break;
                    case 1:
                        if (isCheck == 0) {
                            twoTxt2.setText(Html.fromHtml("<font color='#000000'>未上传</font>"));
                        } else {
                            twoTxt2.setText(Html.fromHtml("<font color='#4A90E2'>已上传</font>"));
                        }
                        break;
                    case 2:
                        if (isCheck == 0) {
                            twoTxt3.setText(Html.fromHtml("<font color='#000000'>未上传</font>"));
                        } else {
                            twoTxt3.setText(Html.fromHtml("<font color='#4A90E2'>已上传</font>"));
                        }
                        break;
                    case 3:
                        if (isCheck == 0) {
                            twoTxt4.setText(Html.fromHtml("<font color='#000000'>未上传</font>"));
                        } else {
                            twoTxt4.setText(Html.fromHtml("<font color='#4A90E2'>已上传</font>"));
                        }
                        break;
                    case 4:
                        if (isCheck == 0) {
                            twoTxt5.setText(Html.fromHtml("<font color='#000000'>未上传</font>"));
                        } else {
                            twoTxt5.setText(Html.fromHtml("<font color='#4A90E2'>已上传</font>"));
                        }
                        break;
                    case 5:
                        if (isCheck == 0) {
                            twoTxt6.setText(Html.fromHtml("<font color='#000000'>未上传</font>"));
                        } else {
                            twoTxt6.setText(Html.fromHtml("<font color='#4A90E2'>已上传</font>"));
                        }
                        break;
                    case 6:

                        if (isCheck == 0) {
                            twoTxt7.setText(Html.fromHtml("<font color='#000000'>未上传</font>"));
                        } else {
                            twoTxt7.setText(Html.fromHtml("<font color='#4A90E2'>已上传</font>"));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void showLoading() {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void showDeclareDetail(DeclareDetailBean detail) {
        // Stored before the redraw, because updateUploadStatus reads the field and not the
        // parameter.
        this.declareDetail = detail;
        updateUploadStatus();
    }

    @Override
    public void showDetailError(VolleyError volleyError) {
        // VolleyErrorHelper turns the network error into a readable message, which is shown as an
        // image toast.
        AppUtil.showImageToast(this, VolleyErrorHelper.getMessage(volleyError, this));
    }

    @Override
    public void showError(String error) {
        AppUtil.showImageToast(this, error);
    }

    @Override
    public void showCancelResult(Regist_Result_Beam result) {
        // The result object is not inspected; any success callback is handed back to the
        // presenter.
        presenter.showCancelSuccess();
    }

    @Override
    public void showCancelError(String message) {
        AppUtil.showImageToast(this, message);
    }

    @Override
    public void finishPage() {
        // Lets the presenter close this screen.
        finish();
    }

    /**
     * One ButterKnife handler for all fourteen bound ids, dispatched by view id.
     */
    @OnClick({R.id.lauout_registry, R.id.lauout_Situation, R.id.layout_staff, R.id.layout_deveopment, R.id.layout_scientific, R.id.layout_deveopment_money, R.id.layout_other, R.id.toorbar_layout_main_back, R.id.toorbar_txt_main_go, R.id.txt_copy, R.id.layout_upload_data_single, R.id.tips, R.id.btn_cancel, R.id.layout_upload_data_Acceptance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Uses declareNumber, set in showDeclareInfo during onCreate.
                presenter.cancelDeclare(declareNumber);
                break;

            case R.id.tips:
                //打开网页
                intent = new Intent(DeclareDetailActivity.this, Webview.class);
                intent.putExtra("url", "http://203.0.113.10");
                startActivity(intent);
                break;
            case R.id.txt_copy:
                //复制申报号
                presenter.copyText(declareNumber);
                break;
            //资料签字
            case R.id.layout_upload_data_single:
                // The three final progress values ("cancelled", "succeeded", "failed") are checked
                // in order; the first match shows its message and returns. Unlike the list-item
                // path, this click has no payment check.
                if ("已取消".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经取消,不能前往签字");
                    return;
                }
                if ("申报成功".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经成功,不能前往签字");
                    return;
                }
                if ("申报失败".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经失败,不能前往签字");
                    return;
                }
                //第二步正在进行时进入签字页面，否则提示资料未上传完成
                if (stepTwoDoing) {
                    intent = new Intent(DeclareDetailActivity.this, SignActivity.class);
                    intent.putExtra("url", firstSignatureUrl);
                    intent.putExtra("type", "signature");
                    intent.putExtra("signatureType", "资料签字");
                    intent.putExtra("number", declareEntry.getDeclareNo());
                    startActivity(intent);
                } else {
                    presenter.showMessage("您的资料还没上传完成，不能前往签字<br>请尽快上传资料，以免耽误您的申报，谢谢");
                }
                break;
            //验收签字
            case R.id.layout_upload_data_Acceptance:
                // Same final-state checks as material signing, in the same order.
                if ("已取消".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经取消,不能前往签字");
                    return;
                }
                if ("申报成功".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经成功,不能前往签字");
                    return;
                }
                if ("申报失败".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经失败,不能前往签字");
                    return;
                }
                //第二步正在进行时进入签字页面，否则提示资料未上传完成
                if (stepTwoDoing) {
                    intent = new Intent(DeclareDetailActivity.this, SignActivity.class);
                    intent.putExtra("url", secondSignatureUrl);
                    intent.putExtra("signatureType", "验收签字");
                    intent.putExtra("type", "signature");
                    intent.putExtra("number", declareEntry.getDeclareNo());
                    startActivity(intent);
                } else {
                    presenter.showMessage("您的资料还没上传完成，不能前往签字<br>请尽快上传资料，以免耽误您的申报，谢谢");
                }
                break;
            // All seven material rows open the same upload guide for ApiUrls.hostName.
            case R.id.lauout_registry:
                presenter.showUploadGuide(ApiUrls.hostName);
                break;
            case R.id.lauout_Situation:
                presenter.showUploadGuide(ApiUrls.hostName);
                break;
            case R.id.layout_staff:
                presenter.showUploadGuide(ApiUrls.hostName);
                break;
            case R.id.layout_deveopment:
                presenter.showUploadGuide(ApiUrls.hostName);
                break;
            case R.id.layout_scientific:
                presenter.showUploadGuide(ApiUrls.hostName);
                break;
            case R.id.layout_deveopment_money:
                presenter.showUploadGuide(ApiUrls.hostName);
                break;
            case R.id.layout_other:
                presenter.showUploadGuide(ApiUrls.hostName);
                break;
            case R.id.toorbar_layout_main_back:
                // The toolbar back area just closes the screen.
                finish();
                break;
            case R.id.toorbar_txt_main_go:
                //跳转帮助页面
                intent = new Intent(DeclareDetailActivity.this, Webview.class);
                // The toolbar "help" text opens the upload help page in the Webview.
                intent.putExtra("url", ApiUrls.uploadFileHelpUrl);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Handles list taps by fixed position. 0 and 5 place a call, 1 opens the upload guide, 2 opens
     * material signing, 3 opens chat and 4 opens acceptance signing. Any other position does
     * nothing.
     */
    public class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                // Asks the presenter to call a fixed number.
                presenter.callPhone("13800000000");
            } else if (position == 1) {
                presenter.showUploadGuide(ApiUrls.hostName);
            } else if (position == 2) {
                // Here payStatus must equal 1 before the final-state checks run. Example: isPay 0
                // with progress "under review" stops at the unpaid message.
                if (payStatus != 1) {
                    presenter.showMessage("您的申报未支付,不能前往签字");
                    return;
                }
                if ("已取消".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经取消,不能前往签字");
                    return;
                }
                if ("申报成功".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经成功,不能前往签字");
                    return;
                }
                if ("申报失败".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经失败,不能前往签字");
                    return;
                }
                //第二步正在进行时进入签字页面，否则提示资料未上传完成
                if (stepTwoDoing) {
                    intent = new Intent(DeclareDetailActivity.this, SignActivity.class);
                    intent.putExtra("url", firstSignatureUrl);
                    intent.putExtra("type", "signature");
                    intent.putExtra("signatureType", "资料签字");
                    intent.putExtra("number", declareEntry.getDeclareNo());
                    startActivity(intent);
                } else {
                    presenter.showMessage("您的资料还没上传完成，不能前往签字<br>请尽快上传资料，以免耽误您的申报，谢谢");
                }

            } else if (position == 3) {
                // Opens the customer-service chat through contactService.
                contactService();
            } else if (position == 4) {
                // Same order of checks as position 2: payment first, then the three final progress
                // values, then stepTwoDoing.
                if (payStatus != 1) {
                    presenter.showMessage("您的申报未支付,不能前往签字");
                    return;
                }
                if ("已取消".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经取消,不能前往签字");
                    return;
                }
                if ("申报成功".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经成功,不能前往签字");
                    return;
                }
                if ("申报失败".equals(declareEntry.getDeclareProgress())) {
                    presenter.showMessage("您的申报已经失败,不能前往签字");
                    return;
                }
                //第二步正在进行时进入签字页面，否则提示资料未上传完成
                if (stepTwoDoing) {
                    intent = new Intent(DeclareDetailActivity.this, SignActivity.class);
                    intent.putExtra("url", secondSignatureUrl);
                    intent.putExtra("signatureType", "验收签字");
                    intent.putExtra("type", "signature");
                    intent.putExtra("number", declareEntry.getDeclareNo());
                    startActivity(intent);
                } else {
                    presenter.showMessage("您的资料还没上传完成，不能前往签字<br>请尽快上传资料，以免耽误您的申报，谢谢");
                }
            } else if (position == 5) {
                // Places the same call as position 0.
                presenter.callPhone("13800000000");
            }
        }
    }

}
