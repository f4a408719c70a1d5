/*
 * A modal warning about repeated orders with Cancel and Confirm buttons. Callers open it through
 * the static show method with a listener. Confirm also saves whether the warning should appear
 * again, using the account service. Each button tells the listener, closes the dialog and reports
 * the tap to analytics.
 */
package com.melritec.mdtrade.widget.normal;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.uiLib.dialog.BaseDialog;
import com.melritec.trade.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RepeatOrderRiskView extends BaseDialog {

    /**
     * Fetched through the route table when the dialog object is created, and used only by the
     * Confirm handler.
     */
    AccountService accountService = RouteTable.instance.getAccountService().navigate().get();

    private RiskActionListener listener;

    private CheckBox checkBox;
    private TextView noRepeatText;

    /**
     * The listener is set on the new instance before it is shown, so the button handlers can reach
     * it once they run.
     */
    public static void show(FragmentManager fm, RiskActionListener listener) {
        RepeatOrderRiskView view = new RepeatOrderRiskView();
        view.listener = listener;
        view.show(fm, RepeatOrderRiskView.class.getSimpleName());
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.market_view_repeat_order_freeze;
    }

    void initView(View root) {
        checkBox = root.findViewById(R.id.cb_no_repeat);
        noRepeatText = root.findViewById(R.id.tv_no_repeat);
        TextView desc = (TextView) root.findViewById(R.id.tv_content);
        desc.setText(R.string.market_repeat_order_freeze_tip);
        // Lets links inside the tip text respond to taps.
        desc.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back and outside taps cannot close the dialog, so it ends only through one of the two
        // buttons.
        setCancelable(false);
        initView(view);
    }

    @Override
    protected void preInit() {
        setTitle(R.string.market_repeat_order_freeze);
        setLeftBtn(R.string.comm_cancel, onViewClick -> {
            // Cancel only notifies and closes, and the stored setting is left as it was.
            if (null != listener) listener.onCancel();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(onViewClick);
        });
        setRightBtn(R.string.comm_confirm, onViewClick -> {
            // The listener runs first. Then the setting is stored as the inverse of the checkbox,
            // so a ticked box saves false.
            if (null != listener) listener.onConfirm();
            accountService.setRepeatOrderRisk(!checkBox.isChecked());
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(onViewClick);
        });
    }

    public interface RiskActionListener {
        void onCancel();

        void onConfirm();

    }
}
