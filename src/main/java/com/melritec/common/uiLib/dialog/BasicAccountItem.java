package com.melritec.common.uiLib.dialog;

import java.io.Serializable;

/** An account shown in the account picker. */
public class BasicAccountItem implements Serializable {
}
