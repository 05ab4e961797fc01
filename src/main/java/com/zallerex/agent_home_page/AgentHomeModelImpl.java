/*
 * Fetches an agent's company information over HTTP. loadAgent posts agentId as a form parameter to
 * ApiUrls.agentCompanyInfoUrl through a GsonRequest, which parses the reply into AgentHomeBean.
 * The request goes on the application's shared Volley queue, and the method returns at once.
 * Later, a parsed response goes to callback.onSuccess and any Volley failure to callback.onError.
 */
package com.zallerex.agent_home_page;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.AgentHomeBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class AgentHomeModelImpl implements AgentHomeModel {
    private AgentHomeCallback callback;

    /**
     * The callback receives every result, so it must be non-null before loadAgent runs.
     */
    public AgentHomeModelImpl(AgentHomeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadAgent(String agentId) {
        Map<String, String> map = new HashMap<>();
        map.put("agentId", agentId);
        GsonRequest<AgentHomeBean> request = new GsonRequest<>(
                Request.Method.POST,
                ApiUrls.agentCompanyInfoUrl,
                AgentHomeBean.class,
                map,
                new Response.Listener<AgentHomeBean>() {
                    @Override
                    public void onResponse(AgentHomeBean response) {
                        callback.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(error);
                    }
                });
        // Queuing starts the request; the results arrive through the listeners above, not as a
        // return value.
        DSLApplication.getRequestQueue().add(request);
    }
}
