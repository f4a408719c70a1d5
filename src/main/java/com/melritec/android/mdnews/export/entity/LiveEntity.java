package com.melritec.android.mdnews.export.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.melritec.common.global.entity.LiveTeacherEntity;

import java.io.Serializable;

/**
 * A live as the server sends it: status 1 upcoming, 2 live now, 3 ended, 4 replay; started_at in
 * seconds; whether the member booked it and how many did.
 */
public class LiveEntity implements Serializable {
    public String id;
    public String title;
    public String description;
    public String cover;
    public int status;
    public long started_at;
    public int book_count;
    /** The live hands out red envelopes (a mark on its banner). */
    public boolean red_envelop_flag;
    public LiveTeacherEntity user;
    @JSONField(name = "is_booked")
    private boolean booked;
    /** Whether its transcript is offered in other languages. */
    @JSONField(name = "can_translate")
    private boolean translatable;

    public boolean isBooked() {
        return booked;
    }

    public void setBooked(boolean booked) {
        this.booked = booked;
    }

    public boolean isTranslatable() {
        return translatable;
    }

    public void setTranslatable(boolean translatable) {
        this.translatable = translatable;
    }
}
