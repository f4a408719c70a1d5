package com.melritec.common.global.entity;

import java.io.Serializable;

/** What a notification-permission dialog shows. */
public class NotifyDialogConfig implements Serializable {
}
