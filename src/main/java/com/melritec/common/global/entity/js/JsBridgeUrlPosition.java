package com.melritec.common.global.entity.js;

import java.io.Serializable;

/** Where a web page asks a URL to open (lbOpenWebview). */
public class JsBridgeUrlPosition implements Serializable {
}
