package com.melritec.account.mvp.model.entity;

import java.util.List;

/**
 * Push settings of one notification group, and the channels it may be sent on.
 */
public class NotifycationGroupSetting {
    public int group_id;
    public List<String> available_channel;

    public int getGroupId() {
        return group_id;
    }

    public List<String> getAvailableChannel() {
        return available_channel;
    }
}
