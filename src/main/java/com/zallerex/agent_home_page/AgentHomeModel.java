/*
 * Contract for fetching one agent's home data by agent id as text.
 */
package com.zallerex.agent_home_page;

public interface AgentHomeModel {
    void loadAgent(String agentId);
}
