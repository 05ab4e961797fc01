package com.zallerex.agent_home_page;

import com.zallerex.bean.AgentHomeBean;

/**
 * Actions the agent home screen needs: load, follow, unfollow, share, cancel.
 */
public interface AgentHomePresenter {
    void loadAgent(String agentId);
    void followAgent(AgentHomeBean agent);
    void removeFollow();
    void saveFollow();
    void shareAgent(String companyName);
    void proceedAfterPermission();
    void cancelRequests();
}
