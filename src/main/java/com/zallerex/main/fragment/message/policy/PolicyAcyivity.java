/*
 * Shows a screen listing policy messages of one type, taken from the starting intent's "type"
 * extra and fetched once from the server when the screen is created. initView builds an empty list
 * shared with the adapter. loadPolicies then posts the type, and on success showPolicies appends
 * the returned entries to that same list and refreshes the adapter. Tapping a row posts a
 * mark-read request for its id and opens a web view with the entry's title and URL, and the
 * toolbar's back area closes the screen.
 */
package com.zallerex.main.fragment.message.policy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.PoliceBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.main.fragment.message.policy.adapter.PolicyAdapter;
import com.zallerex.net.GsonRequest;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.TimeFormatter;
import com.zallerex.webview.Webview;
import com.zallerex.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyAcyivity extends AppCompatActivity implements XListView.XListViewListener {
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;
    /**
     * Starts as the launching intent and is replaced by the outgoing web-view intent on a row tap.
     */
    private Intent intent;
    private PolicyAdapter adapter;
    private PoliceBean policeBean;
    /**
     * This is the same list instance the adapter was given. It must be changed in place, not
     * reassigned, for the adapter to see new entries.
     */
    private List<PoliceBean.ResultEntity> policeList;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    public void initView() {
        intent = getIntent();
        // Read once here and reused as the messageType parameter of the load.
        type = intent.getStringExtra("type");

        toorbarTxtMainTitle.setText(R.string.title_policy);

        policeList = new ArrayList<>();
        adapter = new PolicyAdapter(this, policeList);
        // The adapter is attached before loadPolicies, since the success path notifies it.
        xListView.setAdapter(adapter);
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        xListView.setOnItemClickListener(new PolicyItemClickListener());
        loadPolicies();
    }

    public void loadPolicies() {
        // The progress bar stays visible until either showPolicies or the error listener hides it.
        progressbar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("messageType", type);
        GsonRequest<PoliceBean> request = new GsonRequest<PoliceBean>(Request.Method.POST, ApiUrls.messageByTypeUrl,
                PoliceBean.class, params, new Response.Listener<PoliceBean>() {
            @Override
            public void onResponse(PoliceBean policeBean) {
                // The response is stored in a field rather than passed on, because showPolicies
                // reads it from there.
                PolicyAcyivity.this.policeBean = policeBean;
                showPolicies();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressbar.setVisibility(View.GONE);
                Toast.makeText(PolicyAcyivity.this, VolleyErrorHelper.getMessage(volleyError,
                        PolicyAcyivity.this), Toast.LENGTH_LONG).show();
            }
        });

        DSLApplication.getRequestQueue().add(request); // 发送请求
    }


    /**
     * Posts the entry id as a string to the set-read endpoint. Both listeners ignore the outcome,
     * so nothing is reported and the local list is left as it is.
     */
    public void markRead(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        GsonRequest<Regist_Result_Beam> request = new GsonRequest<Regist_Result_Beam>(Request.Method.POST, ApiUrls.setReadUrl, Regist_Result_Beam.class,
                params, new Response.Listener<Regist_Result_Beam>() {
            @Override
            public void onResponse(Regist_Result_Beam regist_result_beam) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });

        DSLApplication.getRequestQueue().add(request); // 发送请求
    }

    public void showPolicies() {
        progressbar.setVisibility(View.GONE);
        // A null response leaves the list unchanged, with only the progress bar hidden.
        if (policeBean != null) {
            if ("000000".equals(policeBean.getCode())) {
                // Entries are appended, not replaced, so a later successful load adds to the rows
                // already shown.
                policeList.addAll(policeBean.getResult());
                adapter.notifyDataSetChanged();
                // The empty view is only hidden here, so a result with no entries leaves it
                // showing.
                if (policeList.size() > 0)
                    linearEmptyView.setVisibility(View.GONE);
            } else {
                Toast.makeText(PolicyAcyivity.this, policeBean.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Stops both the refresh and load-more indicators and sets the list's refresh time to the
     * current time given by TimeFormatter.
     */
    public void onLoadFinished() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeFormatter timeFormatter = new TimeFormatter();
        xListView.setRefreshTime(timeFormatter.getCurrentTime());
    }

    class PolicyItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            try {
                // Row position i is read as entry i - 1, so a tap at position 1 opens
                // policeList.get(0). A position with no matching entry throws from get before
                // markRead runs, and the catch turns that tap into a no-op.
                markRead(policeList.get(i - 1).getId());
                intent = new Intent(PolicyAcyivity.this, Webview.class);
                intent.putExtra("title", policeList.get(i - 1).getTitle());
                intent.putExtra("url", policeList.get(i - 1).getOpenUrl());
                startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
            }

        }
    }

    /**
     * Only the back area acts, and a tap on the title is received but ignored.
     */
    @OnClick({R.id.toorbar_layout_main_back, R.id.toorbar_txt_main_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.toorbar_txt_main_title:
                break;
        }
    }
}
