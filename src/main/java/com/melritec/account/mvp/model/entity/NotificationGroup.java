package com.melritec.account.mvp.model.entity;

/**
 * A group of notifications in the notification manager.
 */
public class NotificationGroup {
    public int id;
    public String name;
    public int unread;
    public String groupIconUrl;
}
