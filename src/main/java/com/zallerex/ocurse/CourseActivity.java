/*
 * Shows the detail page for one course: the video player, price, lecturer, description, collection
 * state and a list of courses of the same type. resetView creates a CoursePresenterImpl, and each
 * onStart asks it for the company-info status and the course details. The presenter answers
 * through the CourseView callbacks, which fill the views and the shared fields isPaid,
 * isInfoCompleted, isCollected and coursePriceValue. These fields steer the buy button. For a
 * priced course it calls loadFavorite, and showFavorite passes the reply string to Alipay's payV2
 * on a worker thread, with the result coming back through payHandler. Otherwise the button opens
 * RegistTwoActivity. UMeng sharing uses a web link built once the details arrive.
 */
package com.zallerex.ocurse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.alipay.PaymentResultActivity;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.CourBean;
import com.zallerex.bean.CourInfo;
import com.zallerex.bean.PayResult;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.myviews.MyListView;
import com.zallerex.ocurse.adapter.CourAdapter;
import com.zallerex.regist_two.RegistTwoActivity;
import com.zallerex.utils.AppConstants;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseActivity extends AppCompatActivity implements CourseView {

    /**
     * Built in resetView, which onCreate calls before onStart first uses it. It is detached in
     * onDestroy.
     */
    private CoursePresenter presenter;
    private Intent intent;
    /**
     * Holds −1 when the intent carries no courseId extra.
     */
    private int courseId;   //课程ID
    @BindView(R.id.share_img)
    ImageView share_img;
    @BindView(R.id.txt_information)
    TextView txtInformation;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.layout_top_back)
    RelativeLayout layout_top_back;






    /**
     * Set by showCourseInfo from getIsPay. showCourseStatus changes the buy button only while this
     * is false.
     */
    private boolean isPaid = false;    //是否支付
    /**
     * Starts false, so a free course shows the company-info prompt until a status reply of "1" or
     * "1.0" arrives.
     */
    private boolean isInfoCompleted = false;    //是否完成企业信息填写
    private boolean isCollected = false;    //是否已收藏
    /**
     * Null until the first details reply. Unboxing it in the price checks throws
     * NullPointerException, which the pay click swallows and showCourseInfo answers by hiding the
     * buy button. showCourseStatus checks for null first.
     */
    private Double coursePriceValue;

    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.courseTime)
    TextView courseTime;
    @BindView(R.id.playTimes)
    TextView playTimes;
    @BindView(R.id.collectionCount)
    TextView collectionCount;
    @BindView(R.id.courseName)
    TextView courseName;
    @BindView(R.id.coursePrice)
    TextView coursePrice;
    @BindView(R.id.pay_btn)
    Button payBtn;
    /**
     * set_touch is called with true whenever the buy button is shown and with false whenever it is
     * hidden.
     */
    @BindView(R.id.top_lay)
    MyRelativeLayout topLay;
    @BindView(R.id.courseType)
    TextView courseType;
    @BindView(R.id.createdTime)
    TextView createdTime;
    @BindView(R.id.courseInfo)
    TextView courseInfo;
    @BindView(R.id.item_avatar)
    AvatarImageView itemAvatar;
    @BindView(R.id.people_name)
    TextView peopleName;
    @BindView(R.id.people_info)
    TextView peopleInfo;
    @BindView(R.id.mylistview)
    MyListView mylistview;
    @BindView(R.id.lin1)
    View lin1;
    @BindView(R.id.txt_college)
    TextView txtCollege;
    @BindView(R.id.lin2)
    View lin2;
    @BindView(R.id.img_hide_show)
    ImageView img_hide_show;
    @BindView(R.id.lay_time)
    RelativeLayout layTime;

    /**
     * The same list instance is handed to CourAdapter, refilled in place by showCourseList and
     * indexed by item clicks, so it must not be replaced.
     */
    private List<CourBean.ResultEntity.DataEntity> courses;
    private CourAdapter courseAdapter;


    private Boolean isCourseInfoExpanded = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        // Runs after binding because it writes to bound views. It also creates the presenter that
        // onStart needs.
        resetView();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to UMShareAPI for the share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the page, so status and details are fetched again after the
        // registration or payment screens. showCourseInfo reads isInfoCompleted, which
        // showCourseStatus sets, whichever reply comes first.
        presenter.loadCourseStatus();
        presenter.loadCourseInfo(courseId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        UMShareAPI.get(this).release();
        // Pairs with addActivity in onCreate.
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * One handler routes the clicks of all six bound controls by view id.
     */
    @OnClick({R.id.layout_top_back, R.id.share_img, R.id.pay_btn, R.id.txt_information, R.id.txt_college, R.id.img_hide_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_top_back:
                finish();
                break;
            case R.id.share_img:    //分享
                // shareWeb stays null until showCourseInfo builds it, so sharing before the
                // details load shows an error toast.
                if (shareWeb != null) {
                    new ShareAction(this)
                            .withMedia(shareWeb)
                            .setDisplayList(
                                    com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE,
                                    com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_FAVORITE, com.umeng.socialize.bean.SHARE_MEDIA.QQ,
                                    com.umeng.socialize.bean.SHARE_MEDIA.QZONE
                            )
                            .setCallback(shareListener)
                            .open(shareBoard);
                } else {
                    Toast.makeText(CourseActivity.this, "视屏加载失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pay_btn:    //购买，支付
                try {
                    // A price above zero asks the presenter for order data, which is answered in
                    // showFavorite. A price of zero or below opens RegistTwoActivity. A null price
                    // throws inside the try, and the tap does nothing.
                    if (coursePriceValue > 0) {
                        presenter.loadFavorite(courseId);
                    } else {
                        intent = new Intent(CourseActivity.this, RegistTwoActivity.class);
                        startActivity(intent);
                    }
                } catch (NullPointerException e) {
                }

                break;
            case R.id.txt_information:    //在线咨询
                startOnlineService();
                break;
            case R.id.txt_college:    //收藏或取消收藏
                // isCollected decides which request is sent. showCollectionCancelled clears the flag
                // and showCollected sets it, both only on code "000000".
                if (isCollected) {
                    presenter.cancelCollection(courseId);
                } else {
                    presenter.collectCourse(courseId);
                }
                break;
            case R.id.img_hide_show:
                // While the flag is true, the toggle lifts the one-line and ellipsis limits and
                // shows arrow_up. While it is false, the toggle restores a two-line ellipsized
                // view and arrow_down. The flag starts true.
                if (isCourseInfoExpanded) {
                    isCourseInfoExpanded = false;
                    courseInfo.setEllipsize(null);
                    // The flag was just set to false, so this call turns single-line mode off.
                    courseInfo.setSingleLine(isCourseInfoExpanded);
                    img_hide_show.setImageResource(R.mipmap.arrow_up);
                } else {
                    isCourseInfoExpanded = true;
                    courseInfo.setEllipsize(TextUtils.TruncateAt.END);
                    courseInfo.setMaxLines(2);
                    img_hide_show.setImageResource(R.mipmap.arrow_down);
                }
                break;
        }
    }

    @Override
    public void resetView() {
        presenter = new CoursePresenterImpl(CourseActivity.this, this);
        intent = getIntent();
        courseId = intent.getIntExtra("courseId", -1);
        //设置咨询入口的文字
        txtInformation.setText(Html.fromHtml("<font color='#FF8000'><u>如需讲师莅临指导,请点击前往咨询</u></font>"));
        mylistview.setFocusable(false);
        //课程列表
        courses = new ArrayList<>();
        courseAdapter = new CourAdapter(courses, CourseActivity.this);
        mylistview.setAdapter(courseAdapter);
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap stacks a new CourseActivity for the chosen course, and this page stays
                // underneath it.
                Intent intent = new Intent(CourseActivity.this, CourseActivity.class);
                intent.putExtra("courseId", courses.get(position).getId());
                startActivity(intent);
            }
        });
        //分享
        shareBoard.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
    }

    /**
     * Opens the Sobot chat with the app key from AppConstants and the application context.
     */
    public void startOnlineService() {
        Information info = new Information();
        info.setAppkey(AppConstants.sobotAppKey);
        SobotApi.startSobotChat(getApplicationContext(), info);
    }

    //////////////////////////分享
    private com.umeng.socialize.media.UMImage shareImage;
    private UMWeb shareWeb;
    private ShareBoardConfig shareBoard = new ShareBoardConfig();
    /**
     * Only failures and cancellations give feedback; a start or success callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(CourseActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
            Toast.makeText(CourseActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /////////////////////////支付
    private String payOrderInfo;
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on the thread started in showFavorite.
     * It reads payOrderInfo, which is set just before that thread starts. The result map goes to
     * payHandler with what = 6.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(CourseActivity.this);
            Map<String, String> result = alipay.payV2(payOrderInfo, true);
            Message msg = new Message();
            msg.what = 6;
            msg.obj = result;
            payHandler.sendMessage(msg);
        }
    };
    /**
     * The no-argument Handler binds to the thread that constructs the activity, the main thread,
     * so the result screen is started there. Every result status, success or not, opens
     * PaymentResultActivity with it.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 6://支付宝支付
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Intent intent = new Intent(CourseActivity.this, PaymentResultActivity.class);
                    intent.putExtra("resultStatus", resultStatus);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    ////////////////////////////课程数据处理
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showCourseInfo(CourInfo info) {
        // The share data is rebuilt on every details reply from the course image, the course name
        // and courseId.
        shareImage = new com.umeng.socialize.media.UMImage(getApplicationContext(), info.getResult().getCourseImage());
        shareWeb = new UMWeb("http://course.example/course/detail?courseId=" + courseId);
        shareWeb.setDescription("示例App有新课程上线啦!");
        shareWeb.setThumb(shareImage);
        shareWeb.setTitle(info.getResult().getCourseName());
        // Each details reply, and so each onStart, also reloads the related list for the course's
        // type.
        presenter.loadCoursesByType(info.getResult().getCourseType());
        videoplayer.setUp(info.getResult().getCourseUrl(), info.getResult().getCourseName(), Jzvd.SCREEN_NORMAL);
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        videoplayer.backButton.setVisibility(View.VISIBLE);
        videoplayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Glide.with(CourseActivity.this).load(info.getResult().getCourseImage()).into(videoplayer.thumbImageView);
        courseTime.setText(info.getResult().getCourseTime());
        playTimes.setText(info.getResult().getPlayTimes() + "人观看");
        collectionCount.setText(info.getResult().getCollectionCount() + "家企业关注");
        coursePrice.setText("￥" + info.getResult().getCoursePrice());
        // Assigned before the checks below, which read it. A null price makes the comparison throw
        // into the catch further down.
        coursePriceValue = info.getResult().getCoursePrice();
        payBtn.setText("购买￥" + coursePriceValue);
        courseType.setText(info.getResult().getCourseType());
        createdTime.setText(info.getResult().getCreatedTime());
        courseInfo.setText(info.getResult().getCourseInfo());
        Glide.with(this).load(info.getResult().getLecturerHead()).placeholder(R.mipmap.logo_station).into(itemAvatar);
        peopleName.setText(info.getResult().getLecturerName());
        peopleInfo.setText(info.getResult().getLecturerInfo());
        // getIsPay 0 means unpaid: a priced course shows the buy button, and a free one depends on
        // isInfoCompleted. Any other value hides the button.
        if (info.getResult().getIsPay() == 0) {
            isPaid = false;
            try {
                if (coursePriceValue > 0) {
                    payBtn.setVisibility(View.VISIBLE);
                    topLay.set_touch(true);
                } else {
                    // Reads the flag as it stands now. A later status reply sets the button
                    // again in showCourseStatus.
                    if (isInfoCompleted) {
                        payBtn.setVisibility(View.GONE);
                        topLay.set_touch(false);
                    } else {
                        payBtn.setVisibility(View.VISIBLE);
                        payBtn.setText("免费课程观看需要先完善企业信息");
                        topLay.set_touch(true);
                    }
                }
            } catch (NullPointerException e) {
                // Handles a null price. The button is hidden, and the early return also skips the
                // collection state below, leaving isCollected and its label as they were.
                payBtn.setVisibility(View.GONE);
                topLay.set_touch(false);
                return;
            }
        } else {
            isPaid = true;
            payBtn.setVisibility(View.GONE);
            topLay.set_touch(false);
        }
        // getIsCollection 0 means not collected; any other value sets the collected flag and look.
        if (info.getResult().getIsCollection() == 0) {
            isCollected = false;
            txtCollege.setText("未收藏");
            txtCollege.setBackground(getResources().getDrawable(R.drawable.collect_no));
        } else {
            isCollected = true;
            txtCollege.setText("已收藏");
            txtCollege.setBackground(getResources().getDrawable(R.drawable.collect_have));
        }

    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the press is consumed and the page stays open.
        if (Jzvd.backPress()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page stops and releases playback in every player.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void showCourseInfoError(String error) {
        Toast.makeText(CourseActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCourseList(CourBean course) {
        // Cleared and refilled in place so that courseAdapter, which holds this list, shows the
        // new rows.
        courses.clear();
        courses.addAll(course.getResult().getData());
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCourseListError(String error) {
        Toast.makeText(CourseActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCollected(Regist_Result_Beam result) {
        // Any other code leaves the flag and label unchanged and shows no message.
        if ("000000".equals(result.getCode())) {
            Toast.makeText(CourseActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
            isCollected = true;
            txtCollege.setText("已收藏");
            txtCollege.setBackground(getResources().getDrawable(R.drawable.collect_have));
        }
    }

    @Override
    public void showCollectError(String error) {
        Toast.makeText(CourseActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCollectionCancelled(Regist_Result_Beam result) {
        if ("000000".equals(result.getCode())) {
            Toast.makeText(CourseActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
            isCollected = false;
            txtCollege.setText("未收藏");
            txtCollege.setBackground(getResources().getDrawable(R.drawable.collect_no));
        }
    }

    @Override
    public void showCancelCollectionError(String error) {
        Toast.makeText(CourseActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFavorite(final Regist_Result_Beam regist_result_beam) {
        String code = regist_result_beam.getCode();
        // Only code "000000" continues. The result's toString becomes the order string for payV2,
        // and any other code ends here with no message.
        if ("000000".equals(code)) {
            payOrderInfo = regist_result_beam.getResult().toString();
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void showFavoriteError(String error) {
        Toast.makeText(CourseActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCourseStatus(Regist_Result_Beam status) {
        //查询企业信息是否完成
        try {
            // A null status or result throws into the empty catch and leaves the flag unchanged.
            String infoStatus = status.getResult().toString();
            // Integer and decimal spellings are both accepted; any other value leaves
            // isInfoCompleted as it was.
            if ("0".equals(infoStatus) || "0.0".equals(infoStatus)) {
                isInfoCompleted = false;
            } else if ("1".equals(infoStatus) || "1.0".equals(infoStatus)) {
                isInfoCompleted = true;
            }
            // The details may have come first: an unpaid free course already shown follows the flag.
            if (!isPaid && coursePriceValue != null && coursePriceValue <= 0) {
                // The label is set even when the button ends up hidden, replacing the price text
                // that showCourseInfo wrote.
                payBtn.setText("免费课程观看需要先完善企业信息");
                payBtn.setVisibility(isInfoCompleted ? View.GONE : View.VISIBLE);
                topLay.set_touch(!isInfoCompleted);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Errors are dropped, so isInfoCompleted keeps its last value, which is false on a fresh page.
     */
    @Override
    public void showCourseStatusError(String error) {
    }


}
