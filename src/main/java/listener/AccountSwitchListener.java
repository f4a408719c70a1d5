package listener;

import com.melritec.common.global.entity.CapitalAccountItem;

/**
 * Told when the current capital account, the account list or the outside account changes.
 */
public interface AccountSwitchListener {

    void onCapitalAccountSwitch(CapitalAccountItem account);

    default void onCapitalAccountListSizeChange() {
    }

    default void onExternalAccountSwitch() {
    }
}
