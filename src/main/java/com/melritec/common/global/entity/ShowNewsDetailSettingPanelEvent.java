package com.melritec.common.global.entity;

/** Asks the open article to show its reading settings (font size, brightness, theme). */
public class ShowNewsDetailSettingPanelEvent {
}
