package contract;

import com.melritec.common.mvp.BaseView;

/**
 * A screen that runs account verification steps (captcha, codes) through AccountPresenter.
 */
public interface AccountContract {

    interface View extends BaseView {
    }
}
