package contract;

import com.melritec.common.mvp.IModel;

/** The login screens: credential logins (LoginPresenter2/3) and the login entry screen. */
public interface LoginContract {

    interface View extends ThirdLoginView {

        void onLoginFailed(int code, String message, String data);

        void showLoading();

        void hideLoading();
    }

    /** The login entry screen. */
    interface LoginView extends ApkUpgradeContract.View {
    }

    interface Model extends IModel {
    }
}
