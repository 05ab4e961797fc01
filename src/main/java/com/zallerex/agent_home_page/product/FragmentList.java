/*
 * Lists the agent's products in a vertical RecyclerView and opens a product's detail screen when a
 * row is tapped. initRecyclerView creates the list behind the adapter once and shares it with the
 * adapter. Each reply replaces that list's contents in place and then notifies the adapter. The
 * request posts the agent id from the arguments and is tagged "agent", so onDestroyView can cancel
 * it before the views are unbound. The fragment is its own ItemClickListener and turns a tapped
 * row view back into an index into the shared list.
 */
package com.zallerex.agent_home_page.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.agent_home_page.product.adapter.FragmentListAdapter;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.AgentHomeListBean;
import com.zallerex.high_techonlogy_detail.High_Detail_Activity;
import com.zallerex.net.GsonRequest;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentList extends Fragment implements ItemClickListener{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private FragmentListAdapter adapter;
    /**
     * The same list object the adapter holds, so it must be changed in place and never reassigned.
     */
    private List<AgentHomeListBean.ResultEntity> resultList;
    Unbinder unbinder;
    private int agentId;
    /**
     * The latest reply; updateList copies its result into resultList.
     */
    private AgentHomeListBean listBean;
    private Intent intent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs an arguments bundle; a missing "agentId" key gives 0.
        agentId=getArguments().getInt("agentId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_agent_one,null);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound, so recyclerView is already set.
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    void initRecyclerView(){
        // The adapter is built before the request, so it shows zero rows until a reply arrives.
        resultList=new ArrayList<>();
        adapter=new FragmentListAdapter(resultList,getActivity(),this);
        layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        requestList();
    }

    /**
     * 更新数组
     */
    void updateList(){
        // Clearing and then adding keeps the adapter's reference, so a reply of 3 products after
        // one of 5 leaves exactly 3 rows. A null result makes addAll throw.
        resultList.clear();
        resultList.addAll(listBean.getResult());
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求数据
     */
    public void requestList() {
        Map<String,String> map=new HashMap<>();
        map.put("agentId",agentId+"");
        // productId is always sent as "0", together with the agent id.
        map.put("productId","0");
        GsonRequest<AgentHomeListBean> gsonRequest = new GsonRequest<AgentHomeListBean>(Request.Method.POST, ApiUrls.otherProductListUrl, AgentHomeListBean.class, map,
                new Response.Listener<AgentHomeListBean>() {
                    @Override
                    public void onResponse(AgentHomeListBean response) {
                        listBean=response;
                        updateList();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtil.showImageToast(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()));
            }
        });
        // This tag must match the one cancelled in onDestroyView.
        gsonRequest.setTag("agent");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DSLApplication.getRequestQueue().cancelAll("agent");
        unbinder.unbind();
    }

    @Override
    public void onItemclick(View v) {
        // The row's adapter position equals its index in resultList, because the adapter reads
        // that list directly. A view with no position gives -1, and get(-1) throws.
        int positon=recyclerView.getChildAdapterPosition(v);
        Intent intent=new Intent(getActivity(), High_Detail_Activity.class);
        // The detail screen receives the tapped product's id under the extra "productId".
        intent.putExtra("productId",resultList.get(positon).getProductId());
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View v) {
        recyclerView.getChildAdapterPosition(v);
    }
}
