/*
 * Holds the account page's settings as public fields with plain getters. Only the prompt expiry
 * has any logic: it is looked up per key and falls back to one common value.
 */
package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.Map;

/** The account page settings of the app config ("account_config"): banners, guides and prompts. */
public class AccountConfig implements Serializable {
    public long new_guide_show_recommend_stock_condition;
    public long interest_point_expire_seconds;
    public int interest_point_show_times;
    public String big_wealth_banner_url_v2;
    public String big_follow_banner_url;
    public long big_banner_expire_seconds;
    public int big_banner_show_times;
    public long notify_dialog_expire_seconds;
    /**
     * Per-key prompt expiries in seconds. When this map is null, every key uses
     * notify_dialog_expire_seconds.
     */
    public Map<String, Long> notify_dialog_expire_seconds_by_key;

    public long getNew_guide_show_recommend_stock_condition() {
        return new_guide_show_recommend_stock_condition;
    }

    public long getInterest_point_expire_seconds() {
        return interest_point_expire_seconds;
    }

    public int getInterest_point_show_times() {
        return interest_point_show_times;
    }

    public String getBig_wealth_banner_url_v2() {
        return big_wealth_banner_url_v2;
    }

    public String getBig_follow_banner_url() {
        return big_follow_banner_url;
    }

    public long getBig_banner_expire_seconds() {
        return big_banner_expire_seconds;
    }

    public int getBig_banner_show_times() {
        return big_banner_show_times;
    }

    /** The expiry of the prompt named key; the common one when it has none of its own. */
    public long getNotify_dialog_expire_seconds_by_key(String key) {
        // A null map or null key gives null here instead of throwing, so both cases fall through
        // to the common expiry.
        Long seconds = notify_dialog_expire_seconds_by_key == null || key == null ? null : notify_dialog_expire_seconds_by_key.get(key);
        // The null check keeps a missing Long from being unboxed. For example, with {"a": 600} and
        // a common 3600, key "a" gives 600 and key "b" gives 3600.
        return seconds == null ? notify_dialog_expire_seconds : seconds;
    }
}
