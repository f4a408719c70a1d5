package contract;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.common.mvp.BaseView;

/** The identity checks of a member (password, trade password, trade token, authenticator secret). */
public interface AccountVerifyContract {

    interface View extends BaseView {
        void onPasswordVerified(Login login);

        void onPasswordVerifyFailed(String message);

        void onTradeAuthSwitched();

        void onVerifySuccess();
    }

    interface Model {
    }
}
