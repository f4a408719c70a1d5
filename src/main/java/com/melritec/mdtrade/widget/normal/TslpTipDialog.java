/*
 * A dialog that explains trailing-stop-limit prices and has two buttons. The left button closes
 * the dialog and opens a web page whose URL comes from the tenant's cached app config. The right
 * button only closes the dialog. Both taps are reported to analytics.
 */
package com.melritec.mdtrade.widget.normal;

import android.view.View;

import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.uiLib.dialog.BaseDialog;
import com.melritec.common.webview.LBJsApi;
import com.melritec.trade.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TslpTipDialog extends BaseDialog {

    @Override
    protected int getContentLayoutResId() {
        return R.layout.market_view_deal_trailing_stop_limit_price;
    }

    @Override
    protected void preInit() {
        setTitle(R.string.market_trailing_stop_limit_price);
        setLeftBtn(R.string.market_deal_check_detail, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                TslpTipDialog.this.dismiss();
                // The URL is looked up under the "conditionorder" key each time the button is
                // tapped. The page opens with the LBJsApi bridge.
                String url = TenantConfigManager.getInstance().getCachedAppConfigValue("conditionorder");
                RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi.class).navigate();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setRightBtn(R.string.common_i_know, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only closes the dialog, with no navigation.
                TslpTipDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
