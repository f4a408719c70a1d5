/*
 * Sends notification read marks to the server: setNotifycatiesReaded passes its kind to a POST
 * call and returns that call unsent, so the caller enqueues or executes it.
 */
package com.melritec.libcomment.ui.model;

import com.melritec.core.network.ApiCall;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.network.annotation.POST;
import com.melritec.core.network.annotation.Param;

import javax.inject.Inject;

import contract.NotificationContract;

/** The community notifications on the server. */
public class NotificationModel implements NotificationContract.ViewContract {

    interface Api {
        @POST("/v2/social/notifications/read")
        ApiCall<Object> markRead(@Param("kind") int kind);
    }

    /**
     * Created once per class from the shared network manager and used by every instance.
     */
    private static final Api api = NetworkManager.getInstance().create(Api.class);

    @Inject
    public NotificationModel() {
    }

    @Override
    public ApiCall<Object> setNotifycatiesReaded(int typ) {
        return api.markRead(typ);
    }
}
