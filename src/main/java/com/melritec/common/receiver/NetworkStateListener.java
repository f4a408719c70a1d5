package com.melritec.common.receiver;

import com.melritec.common.global.entity.NetworkType;

/** Hears from NetStateChangeReceiver when the device loses its network or changes to another one. */
public interface NetworkStateListener {
    void onNetworkLost();

    void onNetworkChanged(NetworkType networkType);
}
