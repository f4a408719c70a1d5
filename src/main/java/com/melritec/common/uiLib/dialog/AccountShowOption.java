package com.melritec.common.uiLib.dialog;

import java.io.Serializable;

/** Which accounts the account picker shows. */
public class AccountShowOption implements Serializable {
}
