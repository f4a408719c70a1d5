/*
 * Pages through the notifications of a category with a cursor object returned by the server, and
 * marks single notifications as read. loadNotifycations sends the current cursor and hands the
 * page to the view. It then replaces the cursor with the one in the reply, so successive
 * non-refresh calls move forward page by page.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.account.mvp.model.NotifycationListModel;
import com.melritec.android.mdaccount.export.entity.NextPageQuery;
import com.melritec.android.mdaccount.export.entity.NotifyDataGroup;
import com.melritec.android.mdaccount.export.entity.Notifycation;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.core.uitls.CollectionUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

import callback.RequestCallback2;
import contract.NotifycationListContract;
import event.NotificationsReadEvent;

@ActivityScope
public class NotifycationListPresenter extends BasePresenter<NotifycationListContract.Model, NotifycationListContract.View> {

    /**
     * Paging cursor shared by all load calls. It starts as a new NextPageQuery and is replaced by
     * each reply's next_page_query when one is present.
     */
    private NextPageQuery nextPageQuery = new NextPageQuery();

    @Inject
    public NotifycationListPresenter(NotifycationListModel model) {
        super(model);
    }

    public void loadNotifycations(int category, boolean refresh) {
        if (refresh) {
            // A refresh resets the cursor's tail mark and sets the page size to 20, the same
            // threshold isFullPage uses.
            nextPageQuery.tail_mark = "";
            nextPageQuery.page_size = 20;
        }
        mModel.getNotifys(category, nextPageQuery).bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<NotifyDataGroup>() {
            @Override
            public void onReqSuccess(NotifyDataGroup notifyDataGroup) {
                mView.showNotifycations(refresh, notifyDataGroup.list, isFullPage(notifyDataGroup.list));
                if (notifyDataGroup.next_page_query != null) {
                    nextPageQuery = notifyDataGroup.next_page_query;
                }
            }

            @Override
            public void onReqFailed(int code, String msg) {
                mView.showLoadFailed(refresh);
            }
        });
    }

    /**
     * A page of fewer than 20 items is treated as the last one. For example, 20 items gives true,
     * while 19 items or an empty or null list gives false.
     */
    private boolean isFullPage(List<Notifycation> datas) {
        return CollectionUtils.isNotEmpty(datas) && datas.size() >= 20;
    }

    public void markNotifycationRead(int msgId) {
        mModel.setNotifycatiesReaded(msgId).enqueue(new RequestCallback2() {
            @Override
            public void onReqSuccess(Object o) {
                // On success, a NotificationsReadEvent is posted on the default EventBus for its
                // subscribers; a failure is ignored.
                EventBus.getDefault().post(new NotificationsReadEvent());
            }

            @Override
            public void onReqFailed(int code, String msg) {

            }
        });
    }
}
