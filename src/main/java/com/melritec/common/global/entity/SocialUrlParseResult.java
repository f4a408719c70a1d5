package com.melritec.common.global.entity;

import java.io.Serializable;

/** What a shared community link names: the page to open; url is the link shared. */
public class SocialUrlParseResult implements Serializable {
    public String url;
}
