/*
 * The presenter reports each outcome to the code-entry page through a callback: credentials
 * verified or fetched, login succeeded or failed, mobile registered or not, a send error, and
 * changes to the protection settings.
 */
package contract;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.common.mvp.BaseView;
import com.melritec.common.mvp.IModel;

/** The code-entry page: what its presenter reports after each request. */
public interface VerificationCodeContract {

    interface View extends BaseView {
        void onVerifyCredentials(String verifyCredentials);

        void onVerifyCredentialsFetched(String verifyCredentials);

        void onLoginSuccess(Login login);

        void onLoginError(int code, String message, String body);

        void onMobileRegistered(Login login);

        void onMobileNotRegistered(Login login);

        void showSendCodeError(int code, String message);

        void onOpenSetPassword();

        /**
         * enabled is the login protection state after the change.
         */
        void onLoginProtectionChanged(boolean enabled);

        void onTradeCodeVerified();

        void onCodeVerified();

        void onLoginTokenFetched(String token);
    }

    interface Model extends IModel {
    }
}
