package listener;

import com.melritec.common.global.entity.CapitalAccountItem;

/** Told when the user's current capital account changes, and of changes around it. */
public interface AccountSwitchListener {

    void onCapitalAccountSwitch(CapitalAccountItem item);

    default void onExternalAccountSwitch() {
    }

    default void onCapitalAccountListSizeChange() {
    }
}
