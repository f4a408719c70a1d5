package com.melritec.common.global.entity;

import java.io.Serializable;

/** A language the app can translate into: its tag (symbol) and its English and Chinese names. */
public class Language implements Serializable {
    public String symbol;
    public String en_name;
    public String cn_name;

    public Language() {
    }

    public Language(String symbol, String en_name, String cn_name) {
        this.symbol = symbol;
        this.en_name = en_name;
        this.cn_name = cn_name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getCn_name() {
        return cn_name;
    }
}
