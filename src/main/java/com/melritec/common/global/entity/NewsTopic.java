package com.melritec.common.global.entity;

import java.io.Serializable;

/** A topic a news article belongs to, handed to the article page (its id and name). */
public class NewsTopic implements Serializable {
    public String id;
    public String name;
}
