/*
 * Marks notifications read through the model and, once the request succeeds, posts a
 * NotificationsReadEvent on the default EventBus so its subscribers can react. The presenter gets
 * its model by constructor injection and lives in an activity scope.
 */
package com.melritec.libcomment.ui.presenter;

import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.libcomment.ui.model.NotificationModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import callback.RequestCallback2;
import contract.NotificationContract;
import event.NotificationsReadEvent;

@ActivityScope
public class NotificationPresenter extends BasePresenter<NotificationContract.ViewContract,NotificationContract.PresenterContract> {

    @Inject
    public NotificationPresenter(NotificationModel model) {
        super(model);
    }

    /**
     * typ goes unchanged to the model's setNotifycatiesReaded call. Only a successful response
     * posts the event, and the failure callback does nothing.
     */
    public void markNotificationsRead(int typ) {
        mModel.setNotifycatiesReaded(typ).enqueue(new RequestCallback2() {
            @Override
            public void onReqSuccess(Object response) {
                EventBus.getDefault().post(new NotificationsReadEvent());
            }

            @Override
            public void onReqFailed(int respCode, String formatSt) {


            }
        });
    }
}
