package dealinput;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

import com.melritec.common.base.FBaseActivity;
import com.melritec.mdtrade.widget.normal.DealBaseInputView;

/** Checks of the ticket's inputs before an order is sent, and the page's wait while it goes. */
public final class DealInputValidator {
    private DealInputValidator() {
    }

    /** True when one of the given inputs is empty (inputs not there count as empty, hidden ones not at all). */
    public static boolean hasEmptyInput(DealBaseInputView... inputs) {
        for (DealBaseInputView input : inputs) {
            if (input != null && input.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (input == null || input.getEtInput().getText() == null
                    || TextUtils.isEmpty(input.getEtInput().getText().toString().trim())) {
                return true;
            }
        }
        return false;
    }

    /** Shows the page's progress while a request of the view runs. */
    public static void showLoading(View view) {
        FBaseActivity<?> activity = activityOf(view);
        if (activity != null) {
            activity.showProgress();
        }
    }

    public static void hideLoading(View view) {
        FBaseActivity<?> activity = activityOf(view);
        if (activity != null) {
            activity.dismissProgress();
        }
    }

    private static FBaseActivity<?> activityOf(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof FBaseActivity ? (FBaseActivity<?>) context : null;
    }
}
