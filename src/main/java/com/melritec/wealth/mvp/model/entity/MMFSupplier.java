package com.melritec.wealth.mvp.model.entity;

import java.io.Serializable;

/** A fund house whose money-market service the member can stop, with the page that stops it. */
public class MMFSupplier implements Serializable {
    public String name;
    public String close_url;
}
