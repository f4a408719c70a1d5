package contract;

import com.melritec.account.mvp.model.entity.ThirdInfo;
import com.melritec.common.mvp.BaseView;

import java.util.List;

/** The third-party accounts page: the platforms bound to the member. */
public interface ThirdPartyBindContract {

    interface View extends BaseView {
        void showThirdInfo(List<ThirdInfo> thirdInfo);
    }

    interface Presenter {
    }
}
