/*
 * Receives either the loaded AgentHomeBean or the Volley error of a request.
 */
package com.zallerex.agent_home_page;

import com.android.volley.VolleyError;
import com.zallerex.bean.AgentHomeBean;

public interface AgentHomeCallback {
    void onSuccess(AgentHomeBean response);

    void onError(VolleyError error);

}
