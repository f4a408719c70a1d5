package com.melritec.common.global.entity;

import java.io.Serializable;

/** A released app version, as the update check returns it. */
public class ApkVersion implements Serializable {
    /** A forced update is offered every time, whatever the alert frequency. */
    private boolean force;
    /** Seconds that must pass between two prompts for a non-forced update. */
    private String alertFrequency;
    private boolean showUpgradeDialog;
    public String version;
    /** A test (beta) release. */
    public boolean beta;
    /** Marked by hand as the new version to show. */
    public boolean manual_mark;

    public String getVersion() {
        return version;
    }

    public boolean isBeta() {
        return beta;
    }

    public boolean isManualMark() {
        return manual_mark;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getAlertFrequency() {
        return alertFrequency;
    }

    public void setAlertFrequency(String alertFrequency) {
        this.alertFrequency = alertFrequency;
    }

    public boolean isShowUpgradeDialog() {
        return showUpgradeDialog;
    }

    public void setShowUpgradeDialog(boolean showUpgradeDialog) {
        this.showUpgradeDialog = showUpgradeDialog;
    }
}
