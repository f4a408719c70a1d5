package com.melritec.account.mvp.model.entity;

import java.util.List;

/**
 * Answer of the notification setting request.
 */
public class NotifycationGroupSettingEntry {
    public List<NotifycationGroupSetting> list;

    public List<NotifycationGroupSetting> getList() {
        return list;
    }
}
