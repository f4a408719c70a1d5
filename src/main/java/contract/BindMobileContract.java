package contract;

import com.melritec.common.mvp.BaseView;
import com.melritec.common.mvp.IModel;

/** Binding or changing the member's phone number. */
public interface BindMobileContract {

    interface View extends BaseView {
        void onMobileBound();
    }

    interface Model extends IModel {
    }
}
