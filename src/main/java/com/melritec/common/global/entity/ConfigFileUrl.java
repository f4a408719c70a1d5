package com.melritec.common.global.entity;

import java.io.Serializable;

/** Where a config file is downloaded from. */
public class ConfigFileUrl implements Serializable {
    public String type;
    public String version;
    public String file_url;
}
