package contract;

import com.melritec.account.mvp.model.entity.DevicesInfo;
import com.melritec.common.mvp.BaseView;

import java.util.List;

/**
 * The device list screen: the member's devices, loaded or failed.
 */
public interface UsedPhoneContract {

    interface View extends BaseView {

        void onDevicesLoaded(List<DevicesInfo> devices);

        void onDevicesLoadFailed();
    }

    interface Model {
    }
}
