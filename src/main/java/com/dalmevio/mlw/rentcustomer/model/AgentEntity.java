/*
 * Carries an agent's avatar, id, agent_im value, name and phone as private strings behind plain
 * getters and setters. The setters do no checks and nothing is derived, so each getter returns
 * exactly the last value set, or null if none was.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class AgentEntity extends BaseEntity {
    private String agent_avatar;
    /**
     * The id is a String, so compare ids with equals rather than ==.
     */
    private String agent_id;
    private String agent_im;
    private String agent_name;
    private String agent_tel;

    public String getAgent_avatar() {
        return agent_avatar;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public String getAgent_im() {
        return agent_im;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public String getAgent_tel() {
        return agent_tel;
    }

    public void setAgent_avatar(String agent_avatar) {
        this.agent_avatar = agent_avatar;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public void setAgent_im(String agent_im) {
        this.agent_im = agent_im;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public void setAgent_tel(String agent_tel) {
        this.agent_tel = agent_tel;
    }
}
