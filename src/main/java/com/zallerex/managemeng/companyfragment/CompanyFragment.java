/*
 * Shows the company declaration list and starts an Alipay payment for a chosen declaration. Views
 * are bound in onCreateView, initViews builds the presenter, adapter and empty view once the
 * activity exists, and onStart asks the presenter to load, so each return to the screen reloads
 * the list. Row actions from CompanyMmtAdapter go through CompanyItemListener to the presenter,
 * which calls back through CompanyView. A successful register answer stores the order string in
 * payOrderInfo, a background thread runs PayTask, and payHandler opens PaymentResultActivity with
 * the result.
 */
package com.zallerex.managemeng.companyfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.alipay.PaymentResultActivity;
import com.zallerex.bean.CompanyMmtBean;
import com.zallerex.bean.PayResult;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.managemeng.adapter.CompanyMmtAdapter;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.TimeFormatter;
import com.zallerex.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyFragment extends Fragment implements CompanyView, CompanyItemListener, XListView.XListViewListener {

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    Unbinder unbinder;
    @BindView(R.id.xListView)
    XListView xListView;

    private CompanyPresenter presenter;
    private List<CompanyMmtBean.ResultEntity> results;
    private CompanyMmtBean companyData;
    private CompanyMmtAdapter adapter;
    private View emptyView;

    /**
     * Written by startPayment and read by payRunnable on its worker thread; each new payment
     * overwrites it.
     */
    private String payOrderInfo = "";



    /**
     * Runs on the thread started in startPayment, because payV2 blocks until the payment flow
     * ends.
     */
    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            //构造PayTask 对象
            PayTask alipay = new PayTask(getActivity());
            //调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(payOrderInfo, true);

            // The result map travels as msg.obj with what set to 6, the only value payHandler acts
            // on.
            Message msg = new Message();
            msg.what = 6;
            msg.obj = result;
            payHandler.sendMessage(msg);
        }
    };

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so payment
     * results are handled there rather than on the worker thread.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A result that arrives after the user left the screen opens nothing.
            if (msg.what == 6 && isAdded()) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                Intent intent = new Intent(getActivity(),PaymentResultActivity.class);
                intent.putExtra("resultStatus",resultStatus);

                startActivity(intent);

            }

        }

        ;

    };



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_companymmt, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so xListView is already bound, and before onStart, so the
        // presenter exists when loadData is called.
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached first, so a list or order answer that arrives later is
        // ignored. After this, xListView and progressbar are null until the next onCreateView.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void showCompanies(CompanyMmtBean companyMmtBean) {
        companyData = companyMmtBean;
        // Clears and refills the same list instance the adapter holds, so notifyDataSetChanged is
        // enough and the adapter never needs replacing.
        results.clear();
        results.addAll(companyMmtBean.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(VolleyError error) {
        Toast.makeText(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initViews() {
        // Builds a new presenter each time it runs, which gives the screen a presenter with a view
        // again after detachView cleared the previous one.
        presenter = new CompanyPresenterImpl(this, getActivity());
        results = new ArrayList<>();
        adapter = new CompanyMmtAdapter(getActivity(), results, this);
        xListView.setAdapter(adapter);

        initEmptyView();
        ((ViewGroup) xListView.getParent()).addView(emptyView);
        xListView.setEmptyView(emptyView);

        // Only pull-to-refresh is enabled, and onRefresh just ends the refresh animation without
        // reloading.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
    }

    public void initEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        emptyView.setVisibility(View.GONE);

        TextView emptyTitle = (TextView) emptyView.findViewById(R.id.empty_title);
        TextView emptyMsg = (TextView) emptyView.findViewById(R.id.empty_msg);
        emptyTitle.setText("暂无申报");
        emptyMsg.setText("");

        emptyView.setVisibility(View.GONE);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    @Override
    public void onCall(String phoneNumber) {
        presenter.confirmCall(phoneNumber);
    }

    @Override
    public void onCopy(String declareNo) {
        presenter.confirmCopy(declareNo);
    }

    @Override
    public void onRegister(String declareNo) {
        presenter.requestRegister(declareNo);
    }

    @Override
    public void stopRefresh() {
        // Ends both pull states and stamps the current time as the last refresh, whichever gesture
        // started it.
        xListView.stopLoadMore();
        xListView.stopRefresh();
        TimeFormatter timeFormatter = new TimeFormatter();
        xListView.setRefreshTime(timeFormatter.getCurrentTime());
    }

    @Override
    public void showProgress() {
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressbar.setVisibility(View.GONE);
    }

    //---------------支付宝---------------------
    @Override
    public void startPayment(Regist_Result_Beam message) {
        // The order string handed to payV2 is the string form of the result field.
        payOrderInfo = message.getResult().toString();
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showRegisterError(VolleyError error) {
        Toast.makeText(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does not call the presenter; data is reloaded only in onStart.
        stopRefresh();
    }

    @Override
    public void onLoadMore() {
        stopRefresh();
    }


}
