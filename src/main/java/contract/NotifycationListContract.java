/*
 * The model fetches a notification group's messages one page at a time and marks messages read;
 * the view shows each page it receives, with whether more follow, or that a load failed.
 */
package contract;

import com.melritec.android.mdaccount.export.entity.NextPageQuery;
import com.melritec.android.mdaccount.export.entity.Notifycation;
import com.melritec.android.mdaccount.export.entity.NotifyDataGroup;
import com.melritec.common.mvp.BaseView;
import com.melritec.core.network.ApiCall;

import java.util.List;

/** The messages of one notification group, page by page. */
public interface NotifycationListContract {

    interface View extends BaseView {
        void showNotifycations(boolean refresh, List<Notifycation> list, boolean hasMore);

        void showLoadFailed(boolean refresh);
    }

    interface Model {
        ApiCall<NotifyDataGroup> getNotifys(int category, NextPageQuery query);

        ApiCall<Object> setNotifycatiesReaded(int msgId);
    }
}
