/*
 * Wraps the rate list that fastjson binds from the JSON key am_rate; the getter and setter read
 * and replace the whole list.
 */
package com.melritec.common.global.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/** The exchange rates an account trades at. */
public class AccountRate implements Serializable {
    @JSONField(name = "am_rate")
    private List<Rate> amRate;

    public List<Rate> getAmRate() {
        return amRate;
    }

    public void setAmRate(List<Rate> amRate) {
        this.amRate = amRate;
    }
}
