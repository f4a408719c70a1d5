/*
 * Holds one action button of a tradability answer as four text fields, each with a plain getter
 * and setter; nothing here checks or converts the values.
 */
package com.melritec.common.global.entity;

import java.io.Serializable;

/**
 * A button of the tradability answer: type "0" closes, "1" trades in the direction given, "2"
 * opens the link.
 */
public class TradableOperationButton implements Serializable {
    private String name;
    private String type;
    /**
     * The direction a type "1" button trades in, kept as plain text.
     */
    private String direction;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
