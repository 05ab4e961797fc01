/*
 * Supplies the screen's data. Category names come from fixed in-memory lists chosen by page type,
 * and product pages come from a POST request added to the application's Volley queue. Every
 * result, errors included, is handed to the AuditDataCallback given at construction. Categories
 * arrive synchronously inside loadByType, while product replies arrive later through the request
 * listeners.
 */
package com.zallerex.audit;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.AgentProductListBean;
import com.zallerex.bean.AgentProductRequestBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AuditRepositoryImpl implements AuditRepository {
    /**
     * Replaced with a new list on each category load.
     */
    private ArrayList<String> categories;
    private AuditDataCallback callback;

    public AuditRepositoryImpl(AuditDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadByType(String pageType) {
        // Only two page-type strings are recognised; any other type returns without calling the
        // callback.
        if ("审计".equals(pageType)) {
            loadAuditCategories();
        } else if ("自主知识".equals(pageType)) {
            loadInventionCategories();
        }
    }

    public void loadAuditCategories() {
        categories = new ArrayList<>();
        // Two fixed names for this page type, delivered at once to the callback.
        categories.add("年度财务报表审计");
        categories.add("高新专项审计");
        callback.onCategoriesLoaded(categories);
    }

    public void loadInventionCategories() {
        categories = new ArrayList<>();
        // Nine fixed names for this page type, delivered at once to the callback.
        categories.add("发明专利(含国防专利)");
        categories.add("植物新品种");
        categories.add("国家级农作物");
        categories.add("国家新药");
        categories.add("国家一级新药保护品种");
        categories.add("集成电路布图电路专有权");
        categories.add("实用新型专利");
        categories.add("外观设计专利");
        categories.add("软件著作权等(不含商标)");
        callback.onCategoriesLoaded(categories);
    }

    @Override
    public void loadProducts(AgentProductRequestBean request) {
        Map<String, String> map = new HashMap<>();
        // Numbers are sent as strings. The form carries start, length, productType and the
        // app-wide areaCode.
        map.put("start", request.getStart() + "");
        map.put("length", request.getLength() + "");
        map.put("productType", request.getProductType());
        map.put("areaCode", AppConstants.areaCode);
        // Both listeners pass the outcome straight to the callback.
        GsonRequest<AgentProductListBean> gsonRequest = new GsonRequest<AgentProductListBean>(Request.Method.POST, ApiUrls.agentProductListUrl, AgentProductListBean.class, map, new Response.Listener<AgentProductListBean>() {
            @Override
            public void onResponse(AgentProductListBean response) {
                callback.onProductsLoaded(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onError(volleyError);
            }
        });
        // The request is queued to be sent asynchronously, so this method returns before any
        // reply.
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

}
