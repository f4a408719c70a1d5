/*
 * Holds one trading account as delivered by the server and answers questions about it for the UI
 * and for account switching. Raw fields are filled through setters or JSON binding. Several
 * getters replace null text with "" and store it back, so later reads see the defaulted value.
 * Derived answers come from the tag list, the nested Org and Setting objects, and the compare
 * methods isAccountChanged and isStatusChanged, which decide whether a fresh copy differs from a
 * cached one. Computed getters carry fastjson and Jackson annotations so they are not written out
 * as extra JSON fields.
 */
package com.melritec.common.global.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.melritec.common.R;
import com.melritec.common.uiLib.dialog.BasicAccountItem;
import com.melritec.common.utils.ShareSettings;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;

import java.util.List;

import appcontext.AppContextHolder;

public class CapitalAccountItem {

    /**
     * Compared against ShareSettings' vendor display type in getVendorDisplayName. It is public
     * and not final, so reassigning it changes which setting value selects the account type label.
     */
    public static String DISPLAY_ACCOUNT_TYPE = "account_type";

    private static final int CLIENT_TYPE_P = 1;
    private static final int CLIENT_TYPE_COMPANY = 2;
    private static final int CLIENT_TYPE_UNION = 3;
    /**
     * Starts true, so an account whose data never sets this flag reports that trading checks
     * apply.
     */
    private boolean check_trade = true;
    private static final String ACCOUNT_TYPE_CASH = "C";
    private static final String ACCOUNT_TYPE_FINANCING = "M";
    private static final String CUSTOMER_TYPE_0 = "0";
    private static final String CUSTOMER_TYPE_HOUSE = "H";
    private static final String CUSTOMER_TYPE_OB = "OB";

    /**
     * UI selection state kept out of Jackson JSON. It is volatile so a change made on one thread
     * is seen by readers on another.
     */
    @JsonIgnore
    private volatile boolean selected = false;
    private String account_name;
    private String account_channel;   // 账户渠道
    private String aaid;
    private String parent_aaid;
    private String base_currency;
    private String trade_notice_status;

    /**
     * May be null; getOrgId, getOrgIcon, getOrgLogo and getOrgName each supply a fallback in that
     * case.
     */
    private Org org;
    /**
     * Compared against the OPTION_BIND_FLAG_* constants. An unset value is 0, which matches
     * OPTION_BIND_FLAG_EMPTY.
     */
    private int option_bind_flag;
    private String setting_updated_at;

    public static class Org {
        private String name;
        private String org_id;
        private String icon;
        private String logo;
        private String entity;

        public String getEntity() {
            return entity;
        }

        public void setEntity(String entity) {
            this.entity = entity;
        }

        public String getName() {
            // Null becomes "", and the value returned by StringUtils.normalize replaces the stored
            // name, so each later call normalizes the already stored result.
            if (name == null) {
                name = "";
            }
            return name = StringUtils.normalize(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrg_id() {
            return org_id;
        }


        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        /**
         * Reads the field directly, so a null org_id comes back as null; getOrgId relies on this.
         */
        static String orgIdOf(Org org){
            return org.org_id;

        }

        static String iconOf(Org org){
            return org.icon;
        }

        static String logoOf(Org org){
            return org.logo;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * 开通异常原因
     * */
    private String reason;
    private String location;
    private String client_detail_type;
    private String face_merchant;
    private String no;

    private String account_type;

    /**
     * Tag list read by isDemo, isDayTradeAccount, isNorthbound, isSouthbound, isOptionsAccount and
     * isVirtualAccount. Each match is exact and case-sensitive, and a null or empty list answers
     * false.
     */
    private List<String> mark;
    private int client_type;
    private int ib_state;
    private int state;
    private int sip_state;
    private float open_rate;
    private boolean deposit;
    private boolean close_deposit_guide;
    private int account_state;
    private boolean t_pwd;
    private boolean trade;

    /**
     * Trade security switches. Null is allowed, and every getter that reads it checks for null
     * first and falls back to a default.
     */
    private Setting setting;

    private boolean account_open;

    private long submitted_at; // 提交时间

    private boolean is_master_totp_device;
    private boolean options_agree; // 期权权限

    /**
     * Left at the int default 0. These flags are public and not final, so the isOptionBindFlag*
     * checks compare against whatever values they hold at call time.
     */
    public static int OPTION_BIND_FLAG_EMPTY;
    public static int OPTION_BIND_FLAG_NOT_BIND = 1;
    public static int OPTION_BIND_FLAG_NOT_OPEN = 2;
    public static int OPTION_BIND_FLAG_SWITCH = 3;
    public String getAaid() {
        // Null or empty is replaced by "" and stored. createBasicAccountItem and isEqualToBasic
        // read the field directly, so they see "" only after this getter has run once.
        if (TextUtils.isEmpty(aaid)) {
            aaid = "";
        }
        return aaid;
    }

    public String getAccount_channel() {
        if (TextUtils.isEmpty(account_channel)) {
            account_channel = "";
        }
        return account_channel;
    }

    public String getAccount_name() {
        if (TextUtils.isEmpty(account_name)) {
            account_name = "";
        }
        // The value returned by StringUtils.normalize is written back, so the stored name changes
        // on the first read.
        return account_name = StringUtils.normalize(account_name);
    }

    public int getAccount_state() {
        return account_state;
    }

    @JSONField(deserialize = false, serialize = false)
    @JsonIgnore
    public String getAccountTypeName(){
        // Only "M" gives the financing label; "C", empty or null all fall through to the cash
        // label.
        if(ACCOUNT_TYPE_FINANCING.equals(account_type)){
            return AppContextHolder.getContext().getString(R.string.common_account_type_m);
        }
        return AppContextHolder.getContext().getString(R.string.common_account_type_c);
    }

    public String getAccount_type() {
        if (TextUtils.isEmpty(account_type)) {
            account_type = "";
        }
        return account_type;
    }

    public String getClient_detail_type() {
        return client_detail_type;
    }

    public int getClient_type() {
        return client_type;
    }

    public String getFace_merchant() {
        return face_merchant;
    }

    public int getIb_state() {
        return ib_state;
    }

    public String getLocation() {
        return location;
    }

    public List<String> getMark() {
        return mark;
    }

    public String getNo() {
        return no;
    }

    public float getOpen_rate() {
        return open_rate;
    }

    public int getOption_bind_flag() {
        return option_bind_flag;
    }

    public Org getOrg() {
        return org;
    }

    @JsonIgnore
    public String getOrgId() {
        // Without an org the id falls back to the literal "1", not to "" as the icon, logo and
        // name getters do.
        if(org == null) return "1";
        return Org.orgIdOf(org);
    }

    @JsonIgnore
    public String getOrgIcon() {
        if(org != null){
            return Org.iconOf(org);
        }
        return "";
    }
    @JsonIgnore
    public String getOrgLogo() {
        if(org != null){
            return Org.logoOf(org);
        }
        return "";
    }



    @JSONField(serialize = false)
    @JsonIgnore
    public String getOrgName() {
        if(org != null){
            return org.getName();
        }
        return "";
    }

    public String getParent_aaid() {
        if (TextUtils.isEmpty(parent_aaid)) {
            // Returns "" without storing it, so isMainAccount still sees the raw null or empty
            // field.
            return "";
        }
        return parent_aaid;
    }
    public String getReason() {
        return reason;
    }

    @JsonIgnore
    public long getSettingUpdatedAt() {
        // Parses the text form of setting_updated_at; the plain string getter below keeps the raw
        // value for JSON binding.
        return NumberUtils.parseLong(setting_updated_at);
    }

    public String getSetting_updated_at() {
        return setting_updated_at;
    }

    public int getSip_state() {
        return sip_state;
    }

    public int getState() {
        return state;
    }

    public long getSubmitted_at() {
        return submitted_at;
    }
    public Setting getSetting() {
        return setting;
    }

    @JsonIgnore
    public boolean getTradeAuthCheckInfo() {
        // Returns the Setting's answer, which is true only when p_trade_auth is "YES" in any
        // letter case.
        if (setting != null) {
            return setting.getTradeAuthCheckInfo();
        }
        // With no Setting the check is reported as required.
        return true;
    }

    @JsonIgnore
    public int getTradeExpiresIn() {
        // Otherwise the text trade_expires_in is parsed by NumberUtils.parseInt; with no Setting
        // the method returns 0.
        if (setting != null) {
            return setting.getTradeExpiresIn();
        }
        return 0;
    }

    public BasicAccountItem createBasicAccountItem() {
        // Built from the raw fields, not the defaulting getters. It therefore carries null
        // wherever neither a setter nor getAaid or getAccount_channel has filled a value.
        return new BasicAccountItem(account_channel, aaid);
    }


    @JSONField(deserialize = false, serialize = false)
    @JsonIgnore
    public String getVendorDisplayName() {
        // An empty account type always uses the org name, whatever the display setting. For
        // example, type "M" with setting "account_type" gives the financing label, while type "M"
        // with any other setting gives the org name.
        if (TextUtils.isEmpty(account_type)) {
            return getOrgName();
        } else {
            String displayType = ShareSettings.instance.getVendorDisplayType();
            if (DISPLAY_ACCOUNT_TYPE.equals(displayType)) {
                return getAccountTypeName();
            } else {
                return getOrgName();
            }
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isAccountChanged(CapitalAccountItem oldItem) {
        // Because && binds tighter than ||, the demo clause applies only when the old item is
        // tagged demo and its open flag differs. Channel and aaid are compared ignoring case
        // through the defaulting getters, so null and "" count as equal. A deposit flag going from
        // true on the old item to false on this one counts as a change, but false to true does
        // not. Example: old demo item closed, new item open, everything else equal, gives true.
        return oldItem == null
                || oldItem.isDemo() && account_open != oldItem.account_open
                || !getAccount_channel().equalsIgnoreCase(oldItem.getAccount_channel())
                || !getAaid().equalsIgnoreCase(oldItem.getAaid())
                || (!deposit && oldItem.isDeposit());

    }


    public boolean isAccount_open() {
        return account_open;
    }

    public boolean isCashAccount() {
        // Case-sensitive match with "C"; an empty or null type is neither cash nor financing.
        return TextUtils.equals(ACCOUNT_TYPE_CASH, account_type);
    }

    public boolean isCheck_trade() {
        return check_trade;
    }

    public boolean isClose_deposit_guide() {
        return close_deposit_guide;
    }

    public boolean isDayTradeAccount(){
        // A null or empty mark short-circuits before contains is called, so a missing list simply
        // answers false.
        return !CollectionUtils2.isEmpty(mark) && mark.contains("dt");
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public boolean isDemo() {
        return !CollectionUtils2.isEmpty(mark) && mark.contains("demo");
    }

    public boolean isDeposit() {
        return deposit;
    }

    public boolean isEqualToBasic(BasicAccountItem item) {
        // Unlike isAccountChanged, this compares case-sensitively against the raw fields. A null
        // aaid or channel here therefore never equals a non-null value from item.
        return item.getAccount_channel().equals(account_channel) && item.getAaid().equals(aaid);
    }

    public boolean isFinancingAccount() {
        return TextUtils.equals(ACCOUNT_TYPE_FINANCING, account_type);
    }

    public boolean isIndividual() {
        // True only when client_type equals CLIENT_TYPE_P, that is 1.
        return client_type == CLIENT_TYPE_P;
    }

    public boolean isIs_master_totp_device() {
        return is_master_totp_device;
    }

    public String getBase_currency() {
        return base_currency == null ? "" : base_currency;
    }

    public void setBase_currency(String base_currency) {
        this.base_currency = base_currency;
    }

    public boolean isMainAccount() {
        // A parent id of null, "" or "0" makes this true; any other value makes it false.
        return TextUtils.isEmpty(parent_aaid) || "0".equals(parent_aaid);
    }

    /**
     * 是否该设備是主验证器
     */
    @JSONField(deserialize = false, serialize = false)
    @JsonIgnore
    public boolean isMasterAuthenticatorDevice() {
        // Needs both this device's TOTP flag and the setting's device authenticator set to "YES";
        // a null Setting answers false.
        if (is_master_totp_device && setting != null && setting.getAppAuthenticator()) {
            return true;
        }
        return false;
    }

    /**
     * 是否是北向账号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isNorthbound() {
        return !CollectionUtils2.isEmpty(mark) && mark.contains("northbound_wmc");
    }

    public boolean isOBAccount() {
        return CUSTOMER_TYPE_OB.equals(client_detail_type);
    }

    public boolean isOptionBindFlagEmpty() {
        // When option_bind_flag was never set, both values are 0, so this returns true by default.
        return OPTION_BIND_FLAG_EMPTY == option_bind_flag;
    }

    public boolean isOptionBindFlagNotBind() {
        return OPTION_BIND_FLAG_NOT_BIND == option_bind_flag;
    }

    public boolean isOptionBindFlagNotOpen() {
        return OPTION_BIND_FLAG_NOT_OPEN == option_bind_flag;
    }

    public boolean isOptionBindFlagSwitch() {
        return OPTION_BIND_FLAG_SWITCH == option_bind_flag;
    }

    /**
     * 是否是期权账号
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isOptionsAccount() {
        return !CollectionUtils2.isEmpty(mark) && mark.contains("options");
    }

    public boolean isOptions_agree() {
        return options_agree;
    }

    @JsonIgnore
    public boolean isSelected() {
        return selected;
    }

    @JsonIgnore
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isSouthbound() {
        return !CollectionUtils2.isEmpty(mark) && mark.contains("southbound_wmc");
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isStatusChanged(CapitalAccountItem oldItem) {
        // A null old item, or any difference in state, open_rate or account_state, or a lost
        // deposit flag, counts as a change. open_rate is compared exactly as a float, so 0.1f
        // against 0.1000001f counts as changed.
        return oldItem == null || state != oldItem.getState()
                || open_rate != oldItem.getOpen_rate()
                || (!deposit && oldItem.isDeposit())
                || this.account_state != oldItem.account_state;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public boolean isSuspend() {
        // Needs both an open account and account_state 4, so a closed account is never reported as
        // suspended.
        return account_open && account_state == 4;
    }

    public boolean isT_pwd() {
        return t_pwd;
    }

    public boolean isTrade() {
        return trade;
    }

    public String getTrade_notice_status() {
        return trade_notice_status;
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public boolean isTradeNoticeEnabled() {
        // Exact "YES" match, case-sensitive, unlike the Setting checks, which ignore case.
        return "YES".equals(trade_notice_status);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean isVirtualAccount() {
        return !CollectionUtils2.isEmpty(mark) && mark.contains("va");
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setAccount_channel(String account_channel) {
        this.account_channel = account_channel;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount_open(boolean account_open) {
        this.account_open = account_open;
    }

    public void setAccount_state(int account_state) {
        this.account_state = account_state;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setCheck_trade(boolean check_trade) {
        this.check_trade = check_trade;
    }

    public void setClient_detail_type(String client_detail_type) {
        this.client_detail_type = client_detail_type;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    public void setClose_deposit_guide(boolean close_deposit_guide) {
        this.close_deposit_guide = close_deposit_guide;
    }

    public void setDeposit(boolean deposit) {
        this.deposit = deposit;
    }

    public void setFace_merchant(String face_merchant) {
        this.face_merchant = face_merchant;
    }

    public void setIb_state(int ib_state) {
        this.ib_state = ib_state;
    }

    public void setIs_master_totp_device(boolean is_master_totp_device) {
        this.is_master_totp_device = is_master_totp_device;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMark(List<String> mark) {
        this.mark = mark;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOpen_rate(float open_rate) {
        this.open_rate = open_rate;
    }

    public void setOption_bind_flag(int option_bind_flag) {
        this.option_bind_flag = option_bind_flag;
    }

    public void setOptions_agree(boolean options_agree) {
        this.options_agree = options_agree;
    }

    public void setOrg(Org org) {
        this.org = org;
    }

    public void setParent_aaid(String parent_aaid) {
        this.parent_aaid = parent_aaid;
    }


    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public void setSetting_updated_at(String setting_updated_at) {
        this.setting_updated_at = setting_updated_at;
    }

    public void setSip_state(int sip_state) {
        this.sip_state = sip_state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubmitted_at(long submitted_at) {
        this.submitted_at = submitted_at;
    }

    public void setT_pwd(boolean t_pwd) {
        this.t_pwd = t_pwd;
    }

    public void setTrade(boolean trade) {
        this.trade = trade;
    }

    public void setTrade_notice_status(String trade_notice_status) {
        this.trade_notice_status = trade_notice_status;
    }


    /**
     * Non-static inner class, so each instance belongs to an enclosing CapitalAccountItem. Its
     * flags arrive as text, and each getter turns them into a boolean or an int.
     */
    public class Setting {

        public String trade_2fa_totp_auth; // "YES"
        public String trade_2fa_device_totp_auth; // "YES"
        public String p_trade_auth; // "YES"
        public String trade_expires_in;

        @JsonIgnore
        public boolean getAppAuthenticator() {
            // Only "YES" in any letter case counts; null, "NO" or any other text gives false.
            return "YES".equalsIgnoreCase(trade_2fa_device_totp_auth);
        }

        @JsonIgnore
        public boolean getThirdAuthenticator() {
            return "YES".equalsIgnoreCase(trade_2fa_totp_auth);
        }

        @JsonIgnore
        public boolean getTradeAuthCheckInfo() {
            return "YES".equalsIgnoreCase(p_trade_auth);
        }

        @JsonIgnore
        public int getTradeExpiresIn(){
            // The text is parsed again on each call by NumberUtils.parseInt.
            return NumberUtils.parseInt(trade_expires_in);
        }
    }
}
