package contract;

import com.melritec.account.mvp.model.entity.NotifycationGroupSettingEntry;
import com.melritec.common.mvp.BaseView;
import com.melritec.core.network.ApiCall;

import java.util.List;

/**
 * The notification settings: the member's settings per notification group and the channels each
 * may be pushed on.
 */
public interface NotificationSettingContract {

    interface View extends BaseView {

        void showNotificationSetting(NotifycationGroupSettingEntry entry);

        void showAvailableChannels(List<String> channels);

        void setErrorVisible(boolean visible);
    }

    interface Model {

        ApiCall<NotifycationGroupSettingEntry> getNotificationSetting();

        ApiCall updatePushChannel(int groupId, String[] channelIds, Object[] personalConfigs);
    }
}
