package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** The offline H5 package settings of the app config ("web_pkg"). */
public class WebPkgConfig implements Serializable {
    public String enable_v2;
    public List<String> disable_member_list;
    public int enable_mini_version;
    public List<PkgVersionConfig> version_configs;
    public List<String> root_list;
    public ResponseHeaders response_headers;

    /** Whether one app version uses the packages ("YES"). */
    public static class PkgVersionConfig implements Serializable {
        public int version;
        public String enable;
    }

    /** Headers added to the responses served from packages: for all, and by origin. */
    public static class ResponseHeaders implements Serializable {
        public Map<String, String> common;
        public Map<String, Map<String, String>> origin;
    }
}
