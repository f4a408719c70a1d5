package contract;

import com.melritec.common.mvp.IModel;

/** The login entry screen, which also checks for a newer build of the app. */
public interface ApkUpgradeContract {

    interface View extends ThirdLoginView {
    }

    interface Model extends IModel {
    }
}
