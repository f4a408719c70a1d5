/*
 * The model fetches the member's notification groups as a paged result, and the view shows the
 * groups it gets or shows an error view instead.
 */
package contract;

import com.melritec.account.mvp.model.entity.NotificationGroup;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.mvp.BaseView;
import com.melritec.core.network.ApiCall;

import java.util.List;

/**
 * The notification manager: the member's notification groups with their unread counts.
 */
public interface NotifycationManagerContract {

    interface View extends BaseView {

        void showNotifyGroups(List<NotificationGroup> groups);

        void showErrorView();
    }

    interface Model {

        ApiCall<FPageResult<NotificationGroup>> getNotifyGroups();
    }
}
