package com.melritec.account.utils;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.melritec.account.R;
import com.melritec.account.config.AccountConfig;
import com.melritec.common.uiLib.dialog.CommonDialog2;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

/**
 * Checks around the account config this device was given.
 */
public class AccountConfigUtils {

    private AccountConfigUtils() {
    }

    public static boolean isEnabled() {
        return AccountConfig.isConfigEnabled();
    }

    /** The answer to the request to accept the user agreement and privacy policy. */
    public interface ProtocolCallback {
        void onAgree();

        void onDisagree();
    }

    /** Asks the user to accept the user agreement and privacy policy before going on. */
    public static void showProtocolDialog(Activity activity, ProtocolCallback callback) {
        CommonDialog2 dialog = new CommonDialog2(activity);
        dialog.setTitleText(activity.getString(R.string.account_protocol_dialog_title));
        dialog.setContentText(AgreementLinkUtils.INSTANCE.buildLinkText(activity,
                activity.getString(R.string.account_protocol_dialog_links), activity.getString(R.string.account_protocol_dialog_end)));
        dialog.setNegativeButton(activity.getString(R.string.account_protocol_disagree), v -> {
            dialog.dismiss();
            callback.onDisagree();
        });
        dialog.setPositiveButton(activity.getString(R.string.account_protocol_agree), v -> {
            dialog.dismiss();
            callback.onAgree();
        });
        dialog.show();
        // the agreements' labels are links (AgreementLinkUtils): taps on them reach their spans
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /** Whether the member agreed to the privacy policy, as the account service keeps it. */
    public static boolean isPrivacyAgreed() {
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        return accountService != null && accountService.isPrivacyAgreed();
    }
}
