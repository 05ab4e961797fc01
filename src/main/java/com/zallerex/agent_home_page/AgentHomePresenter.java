package com.zallerex.agent_home_page;

import com.zallerex.bean.AgentHomeBean;

/**
 * Actions the agent home screen needs: load, follow, unfollow, the dialogs, detach.
 */
public interface AgentHomePresenter {
    void loadAgent(String agentId);
    void followAgent(AgentHomeBean agent);
    void confirmRemoveFollow();
    void showFollowSavedDialog();
    void deleteFollow(String companyName);
    void showPermissionDialog();
    void detachView();
}
