package com.evtaza.connectworld.model;

/**
 * Response of API.verifyAgentID: whether the user is bound to an agent, and the agent's card.
 */
public class AgentBindDetailModel {
    private boolean status;
    private boolean agent_bind;
    private String name;
    private String profile_image;
    private String bio;

    public boolean isStatus() { return status; }
    public boolean isAgent_bind() { return agent_bind; }
    public String getName() { return name; }
    public String getProfile_image() { return profile_image; }
    public String getBio() { return bio; }
}
