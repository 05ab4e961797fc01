/*
 * Shows an agent's company details, filled from one request to the company-detail endpoint on the
 * shared Volley queue. onAttach reads the agent id from the arguments. onCreateView binds the
 * views, and onActivityCreated sets their spacing and sends the request. The parsed reply fills a
 * business-license image and seven spaced text views, and onDestroyView cancels the pending
 * request and then drops the bindings. The license URL from a successful reply is kept, so a tap
 * on the image can open it in a full-screen viewer.
 */
package com.zallerex.agent_home_page.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.AgentHomeMsgBean;
import com.zallerex.companydetail.WatchImagePhotoview;
import com.zallerex.net.GsonRequest;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.style.ChangeTextViewSpace;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class FragmentMsg extends Fragment {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.regist_addrresss)
    ChangeTextViewSpace registAddrresss;
    @BindView(R.id.contact_address)
    ChangeTextViewSpace contactAddress;
    @BindView(R.id.contact_person)
    ChangeTextViewSpace contactPerson;
    @BindView(R.id.contact_phone)
    ChangeTextViewSpace contactPhone;
    @BindView(R.id.main_business)
    ChangeTextViewSpace mainBusiness;
    @BindView(R.id.qualifiedInfo)
    ChangeTextViewSpace qualifiedInfo;
    @BindView(R.id.companyInfo)
    ChangeTextViewSpace companyInfo;
    /**
     * Read from the arguments under "agentId" in onAttach, so the fragment must be created with an
     * arguments bundle; if the key is missing, Bundle.getInt gives 0.
     */
    private int agentId;
    /**
     * Set only by a successful reply that has a result. It starts empty, so a tap on the image
     * before then does nothing.
     */
    private String businessLicense = "";
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, which clears the bound view
     * fields.
     */
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        agentId=getArguments().getInt("agentId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached here; the fragment adds the
        // returned view itself.
        View view=inflater.inflate(R.layout.fragment_agent_two,null);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the fields, so initViews can use them.
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any request in the shared queue tagged "tag", whether this fragment added it or
        // not. Cancelling first keeps a late reply from calling showAgentInfo on views that the
        // next line unbinds.
        DSLApplication.getRequestQueue().cancelAll("tag");
        unbinder.unbind();
    }

    /**
     * 设置信息
     */
    void initViews() {
        registAddrresss.setSpacing(10f);
        contactAddress.setSpacing(10f);
        contactPerson.setSpacing(10f);
        contactPhone.setSpacing(10f);
        mainBusiness.setSpacing(10f);
        qualifiedInfo.setSpacing(10f);
        companyInfo.setSpacing(10f);
        // The request goes out only after the views are set up, because its reply writes straight
        // into them.
        requestAgentInfo();
    }

    /**
     * 请求信息
     */
    public void requestAgentInfo() {
        // Form parameters for the POST; the int id goes in as text, so 42 is sent as "42".
        Map<String,String> map=new HashMap<>();
        map.put("agentId",agentId+"");
        GsonRequest<AgentHomeMsgBean> gsonRequest = new GsonRequest<AgentHomeMsgBean>(Request.Method.POST, ApiUrls.agentCompanyDetailUrl, AgentHomeMsgBean.class, map,
                new Response.Listener<AgentHomeMsgBean>() {
                    @Override
                    public void onResponse(AgentHomeMsgBean response) {
                        // Volley delivers the parsed reply on the main thread, so the views can be
                        // updated directly.
                        showAgentInfo(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtil.showImageToast(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()));
            }
        });
        // This tag must match the one cancelled in onDestroyView.
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * 显示信息
     */
    void showAgentInfo(AgentHomeMsgBean msgBean){
        // Only the code "000000" counts as success; any other code shows the server's message in a
        // short toast. A success with a null result leaves the views and businessLicense as they
        // were.
        if ("000000".equals(msgBean.getCode())) {
            if (msgBean.getResult() != null) {
                // Glide shows the placeholder until the license image loads and ties the load to
                // this fragment's lifecycle.
                Glide.with(this).load(msgBean.getResult().getBusinessLicense()).placeholder(R.mipmap.loag_station_banner).into(img);
                businessLicense = msgBean.getResult().getBusinessLicense();
                registAddrresss.setText(msgBean.getResult().getRegisterAddress());
                contactAddress.setText(msgBean.getResult().getContactAddress());
                contactPerson.setText(msgBean.getResult().getHead());
                contactPhone.setText(msgBean.getResult().getTelephone());
                mainBusiness.setText(msgBean.getResult().getMainBusiness());
                qualifiedInfo.setText(msgBean.getResult().getQualifiedInfo());
                companyInfo.setText(msgBean.getResult().getCompanyInfo());
            }
        } else {
            Toast.makeText(getActivity(), msgBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.img, R.id.regist_addrresss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                // Opens the viewer with the license URL under the extra "url", but only once a
                // successful reply has stored a non-empty one.
                if (!TextUtils.isEmpty(businessLicense)) {
                    Intent intent = new Intent(getActivity(), WatchImagePhotoview.class);
                    intent.putExtra("url", businessLicense);
                    startActivity(intent);
                }
                break;
        }
    }
}
