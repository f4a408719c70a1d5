package com.melritec.common.global.entity;

import java.io.Serializable;

/** A tab of a web container page. */
public class ContainerTabBean implements Serializable {
    /** The tab's name (e.g. tab_operating_statement), which the page selects by. */
    public String name;

    public ContainerTabBean() {
    }

    public ContainerTabBean(String name) {
        this.name = name;
    }
}
