package com.melritec.common.global.entity;

import com.melritec.core.multilingual.LanguageUtils;

import java.io.Serializable;
import java.util.List;

/** A currency of the account: its code, ISO code, names by language and where it is supported. */
public class Currency implements Serializable {
    private String currency;
    private String currency_iso;
    private String simple_name;
    private MultiName multi_name;
    /** Where the currency is offered, e.g. "app_show". */
    private List<String> supports;

    public static class MultiName implements Serializable {
        public String zh_CN;
        public String en;
        public String zh_HK;
    }

    /** The currencies configured for one account channel. */
    public static class CurrencyBean implements Serializable {
        private List<Currency> configs;

        public List<Currency> getConfigs() {
            return configs;
        }

        public void setConfigs(List<Currency> configs) {
            this.configs = configs;
        }
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency_iso() {
        return currency_iso == null ? "" : currency_iso;
    }

    public void setCurrency_iso(String currency_iso) {
        this.currency_iso = currency_iso;
    }

    /** The short name (e.g. a symbol), else the code. */
    public String getSimpleName() {
        return simple_name == null || simple_name.isEmpty() ? getCurrency() : simple_name;
    }

    public void setSimple_name(String simple_name) {
        this.simple_name = simple_name;
    }

    public MultiName getMulti_name() {
        return multi_name;
    }

    public void setMulti_name(MultiName multi_name) {
        this.multi_name = multi_name;
    }

    public void setMulti_name(String zhCN, String en, String zhHK) {
        multi_name = new MultiName();
        multi_name.zh_CN = zhCN;
        multi_name.en = en;
        multi_name.zh_HK = zhHK;
    }

    public List<String> getSupports() {
        return supports;
    }

    public void setSupports(List<String> supports) {
        this.supports = supports;
    }

    public boolean isSupported(String type) {
        return supports != null && supports.contains(type);
    }

    /** The name in the app's language (English for any language but the two Chinese ones). */
    public String getName() {
        if (multi_name == null) {
            return getCurrency();
        }
        String language = LanguageUtils.getLanguage();
        String name = "zh-CN".equalsIgnoreCase(language) ? multi_name.zh_CN
                : "zh-HK".equalsIgnoreCase(language) ? multi_name.zh_HK : multi_name.en;
        return name == null || name.isEmpty() ? getCurrency() : name;
    }
}
