/*
 * View binding for the intraday normal settings screen. Its ScrollView root holds three list-item
 * switches for default mode, double check and auto lock, and the buy, sell and clear setting
 * views. The private constructor finds each child once by id. inflate inflates unattached, adds
 * the root to the parent only when asked and a parent exists, and then binds; bind casts the given
 * view.
 */
package com.melritec.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.mdtrade.widget.intraday.IntradayBuySettingView;
import com.melritec.mdtrade.widget.intraday.IntradayClearSettingView;
import com.melritec.mdtrade.widget.intraday.IntradaySellSettingView;
import com.melritec.trade.R;

/** View binding of fragment_intrady_normal_setting.xml. */
public final class FragmentIntradyNormalSettingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final CommonListItemView defaultModeSwitch;
    @NonNull
    public final CommonListItemView doubleCheckSwitch;
    @NonNull
    public final CommonListItemView autoLockSwitch;
    @NonNull
    public final IntradayBuySettingView buySettingView;
    @NonNull
    public final IntradaySellSettingView sellSettingView;
    @NonNull
    public final IntradayClearSettingView orderSettingView;

    private FragmentIntradyNormalSettingBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        this.defaultModeSwitch = rootView.findViewById(R.id.default_mode_switch);
        this.doubleCheckSwitch = rootView.findViewById(R.id.double_check_switch);
        this.autoLockSwitch = rootView.findViewById(R.id.auto_lock_switch);
        this.buySettingView = rootView.findViewById(R.id.buy_setting_view);
        this.sellSettingView = rootView.findViewById(R.id.sell_setting_view);
        this.orderSettingView = rootView.findViewById(R.id.order_setting_view);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntradyNormalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_intrady_normal_setting, parent, false);
        // Because inflation ran unattached, parent was used only to build the root's layout
        // params. It is added here by hand, and only when a parent was given.
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentIntradyNormalSettingBinding bind(@NonNull View view) {
        // The layout's root must be a ScrollView; any other view makes this cast throw
        // ClassCastException.
        return new FragmentIntradyNormalSettingBinding((ScrollView) view);
    }
}
