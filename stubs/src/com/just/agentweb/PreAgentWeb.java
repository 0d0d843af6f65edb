package com.just.agentweb;

/**
 * Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb), which no reachable registry serves:
 * the built AgentWeb before its first URL is loaded.
 */
public class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.getWebView().loadUrl(url);
        return agentWeb;
    }
}
