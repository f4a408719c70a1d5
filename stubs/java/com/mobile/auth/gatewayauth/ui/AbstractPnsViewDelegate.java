// Stand-in for the one-click login SDK (com.mobile.auth.gatewayauth, not served by Maven Central): fills
// in the custom view shown on the authorisation page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
