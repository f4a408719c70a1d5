package contract;

import com.melritec.common.mvp.BaseView;

/**
 * The account info (AccountInfoPresenter): the member's info fetched again, and the device info
 * hashed with the salt.
 */
public interface AccountInfoContract {

    interface View extends BaseView {

        void onAccountRefreshed();

        void showHashedInfo(String hashedInfo);
    }

    interface Model {
    }
}
