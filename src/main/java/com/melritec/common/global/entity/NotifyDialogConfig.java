package com.melritec.common.global.entity;

import com.melritec.common.router.service.AccountService;

import java.io.Serializable;
import java.util.List;

/**
 * What a notification dialog shows: its title and text, the words of the text to highlight, the
 * page its action opens, whether it can be closed, and the key it is remembered under (with the
 * key of the expiry that lets it show again).
 */
public class NotifyDialogConfig implements Serializable {

    public boolean closable;
    /** How many times it was shown before. */
    public Integer shownTimes;
    public String dialogKey;
    public String title;
    public String content;
    public List<String> actions;
    public String link;
    public transient AccountService.NotifyDialogCallback callback;
    public String expireKey;

    public NotifyDialogConfig() {
    }

    public NotifyDialogConfig(boolean closable, Integer shownTimes, String dialogKey, String title, String content,
                              List<String> actions, String link, AccountService.NotifyDialogCallback callback, String expireKey) {
        this.closable = closable;
        this.shownTimes = shownTimes;
        this.dialogKey = dialogKey;
        this.title = title;
        this.content = content;
        this.actions = actions;
        this.link = link;
        this.callback = callback;
        this.expireKey = expireKey;
    }
}
