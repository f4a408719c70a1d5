package contract;

import com.melritec.common.mvp.BaseView;
import com.melritec.common.mvp.IModel;

/** Verifying the member's own phone before a sensitive change. */
public interface SmsVerifyContract {

    interface View extends BaseView {
        void onTradeAuth2faChanged(boolean enabled);
    }

    interface Model extends IModel {
    }
}
