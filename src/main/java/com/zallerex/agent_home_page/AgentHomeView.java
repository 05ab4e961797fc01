/*
 * Screen contract for the agent home page: showing data and messages, toggling loading, and
 * reporting the outcome of save, delete and unfollow actions.
 */
package com.zallerex.agent_home_page;

import com.zallerex.bean.AgentHomeBean;

public interface AgentHomeView {
    void showAgentHome(AgentHomeBean response);

    void resetView();

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void onSaveSuccess();

    void onSaveFailure();

    void onDeleteSuccess();

    void onDeleteFailure();

    void onRemoveFollowConfirmed();
}
