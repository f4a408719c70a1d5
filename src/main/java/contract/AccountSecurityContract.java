package contract;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.common.mvp.BaseView;

/**
 * The login password pages: a password set or reset closes the page; a password registration
 * hands back its login.
 */
public interface AccountSecurityContract {

    interface View extends BaseView {
        void finishPage();

        void showLoginInfo(Login login);
    }

    interface Presenter {
    }
}
