/*
 * Shows one company's details: on create it binds views, shows a spinner and posts a Volley
 * request through the application-wide queue, parsing the reply into CompanyDetailBean. The
 * success listener hides the spinner, copies the result's fields into the text views and image,
 * and keeps the business-license URL so tapping the image opens it full screen in
 * WatchImagePhotoview. The error listener hides the spinner and shows a message built from the
 * Volley error. Leaving the screen cancels any pending request by its tag.
 */
package com.zallerex.companydetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.CompanyDetailBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

/*公司详情*/

public class CompanyDetailActivity extends AppCompatActivity {
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.areaCode)
    TextView areaCode;
    @BindView(R.id.creditCode)
    TextView creditCode;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.technicalField)
    TextView technicalField;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Set only once a response arrives; until then it stays null and image taps do nothing.
     */
    private String businessLicense;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        // Binding must come before initViews because initViews writes to the bound title and
        // progress bar.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        toorbarTxtMainTitle.setText(R.string.title_company_detail);
        // The spinner stays visible until one of the two listeners below hides it.
        progressbar.setVisibility(View.VISIBLE);
        loadCompanyDetail();
    }

    // 载入公司详情
    public void loadCompanyDetail() {
        Map<String,String> map = new HashMap<>();
        // Volley delivers both listeners on the main thread, so they may touch views directly.
        GsonRequest<CompanyDetailBean> gsonRequest = new GsonRequest<CompanyDetailBean>(Request.Method.POST, ApiUrls.userInfoUrl, CompanyDetailBean.class, map,
                new Response.Listener<CompanyDetailBean>() {
                    @Override
                    public void onResponse(CompanyDetailBean response) {
                        progressbar.setVisibility(View.GONE);
                        showCompanyDetail(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                // VolleyErrorHelper turns the error into text, shown as an image toast with this
                // activity as context.
                AppUtil.showImageToast(CompanyDetailActivity.this, VolleyErrorHelper.getMessage(error, CompanyDetailActivity.this));
            }
        });
        // Tagged with this screen, so onDestroy can cancel an answer that has not arrived yet.
        gsonRequest.setTag(this);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    // 显示公司详情
    public void showCompanyDetail(CompanyDetailBean companyDetailBean) {
        // The same license URL feeds both this image and the full-screen viewer; the placeholder
        // banner shows while it loads.
        Glide.with(this).load(companyDetailBean.getResult().getBusinessLicense()).placeholder(R.mipmap.loag_station_banner).into(img);
        businessLicense = companyDetailBean.getResult().getBusinessLicense();
        companyName.setText(companyDetailBean.getResult().getCompanyName());
        // The areaCode view receives the phone number from the result.
        areaCode.setText(companyDetailBean.getResult().getPhone());
        creditCode.setText(companyDetailBean.getResult().getCreditCode());
        companyAddress.setText(companyDetailBean.getResult().getCompanyAddress());
        email.setText(companyDetailBean.getResult().getEmail());
        technicalField.setText(companyDetailBean.getResult().getTechnicalField());
        head.setText(companyDetailBean.getResult().getHead());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the tag set on the request, so a reply arriving after destruction is dropped and
        // its listener does not write to released views.
        DSLApplication.getRequestQueue().cancelAll(this);
        finish();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_txt_main_title, R.id.img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            // Title taps are routed here but have no action.
            case R.id.toorbar_txt_main_title:
                break;
            case R.id.img:
                // An empty or missing URL, as before any response, leaves the tap with no effect.
                if (!TextUtils.isEmpty(businessLicense)) {
                    Intent intent = new Intent(this, WatchImagePhotoview.class);
                    // The viewer reads this same url extra key, so both sides must change
                    // together.
                    intent.putExtra("url", businessLicense);
                    startActivity(intent);
                }
                break;
        }
    }
}
