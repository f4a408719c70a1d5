package contract;

import com.melritec.common.mvp.BaseView;
import com.melritec.core.network.ApiCall;

/** The community notifications screen: its data side (ViewContract) and its screen (PresenterContract). */
public interface NotificationContract {

    interface ViewContract {
        /** Marks the notifications of a kind read. */
        ApiCall<Object> setNotifycatiesReaded(int typ);
    }

    interface PresenterContract extends BaseView {
    }
}
