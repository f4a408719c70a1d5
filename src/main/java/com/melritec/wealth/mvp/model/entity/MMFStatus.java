/*
 * Groups the fund list page's server state into five fields, each its own serializable holder,
 * read and written through plain getters and setters. The nested classes expose public fields and
 * carry no logic.
 */
package com.melritec.wealth.mvp.model.entity;

import com.melritec.wealth.entity.MMFRecommend;

import java.io.Serializable;
import java.util.List;

/**
 * The money-market service state the fund list page shows: a pending service upgrade, the funds on
 * offer, the auto-purchase setting, the about page's config key and notes shown under holdings.
 */
public class MMFStatus implements Serializable {
    private MMFUpgrade mmf_upgrade;
    private List<MMFRecommend> mmf_products;
    private MMFPurchase mmf_purchase;
    private MMFAbout mmf_about;
    /**
     * Both list getters return the stored list itself, so a caller that edits the list from
     * getMmf_products or getMmf_holdings changes this status object.
     */
    private List<MMFHoldingExtra> mmf_holdings;

    public MMFUpgrade getMmf_upgrade() {
        return mmf_upgrade;
    }

    public void setMmf_upgrade(MMFUpgrade mmf_upgrade) {
        this.mmf_upgrade = mmf_upgrade;
    }

    public List<MMFRecommend> getMmf_products() {
        return mmf_products;
    }

    public void setMmf_products(List<MMFRecommend> mmf_products) {
        this.mmf_products = mmf_products;
    }

    public MMFPurchase getMmf_purchase() {
        return mmf_purchase;
    }

    public void setMmf_purchase(MMFPurchase mmf_purchase) {
        this.mmf_purchase = mmf_purchase;
    }

    public MMFAbout getMmf_about() {
        return mmf_about;
    }

    public void setMmf_about(MMFAbout mmf_about) {
        this.mmf_about = mmf_about;
    }

    public List<MMFHoldingExtra> getMmf_holdings() {
        return mmf_holdings;
    }

    public void setMmf_holdings(List<MMFHoldingExtra> mmf_holdings) {
        this.mmf_holdings = mmf_holdings;
    }

    /**
     * This is a plain holder with no checks: need_upgrade reads false when it is never set, and
     * the three strings stay null.
     */
    public static class MMFUpgrade implements Serializable {
        public boolean need_upgrade;
        public String upgrade_url;
        public String upgrade_text;
        public String upgrade_prompt;
    }

    /**
     * Both flags are plain booleans that read false when never set, and purchase_url stays null in
     * that case.
     */
    public static class MMFPurchase implements Serializable {
        public boolean is_purchase;
        public boolean is_auto_purchase;
        public String purchase_url;
    }

    public static class MMFAbout implements Serializable {
        public String about_mmf_key;
    }

    /** A note shown under the holding of counter_id. */
    public static class MMFHoldingExtra implements Serializable {
        public String counter_id;
        public String text;
    }
}
