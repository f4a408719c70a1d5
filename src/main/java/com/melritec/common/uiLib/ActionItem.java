package com.melritec.common.uiLib;

/** One action the broker offers on the account page (LongPortService.getActionItems). */
public class ActionItem {
}
