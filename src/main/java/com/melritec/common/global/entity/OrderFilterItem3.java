package com.melritec.common.global.entity;

import java.io.Serializable;

/** One choice of an order list filter: the value sent, its label and its place in the list. */
public class OrderFilterItem3 implements Serializable {
    public String value;
    public String name;
    public String position;

    public OrderFilterItem3(String value, String name, String position) {
        this.value = value;
        this.name = name;
        this.position = position;
    }
}
