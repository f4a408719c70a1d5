package contract;

import com.melritec.common.mvp.BaseView;
import com.melritec.common.mvp.IModel;

/** The password reset pages (ResetPasswordPresenter): closed once done, or sent on to the login. */
public interface NetworkContext {

    interface View extends BaseView {
        void finishPage();

        void goToLogin();
    }

    interface Model extends IModel {
    }
}
