package contract;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.common.mvp.BaseView;

/** A screen that logs in (also through a third-party account) and finishes the login it gets. */
public interface ThirdLoginView extends BaseView {

    void onLoginSuccess(Login login);
}
