package com.melritec.account.mvp.model.entity;

import java.util.List;

/**
 * Answer of the device list request.
 */
public class DevicesList {
    public List<DevicesInfo> devices;
}
