package com.melritec.account.mvp.model.entity;

import java.util.List;

/**
 * One way to verify the member (type 1 phone, type 2 email) and the lists the verify and 2FA
 * requests answer with.
 */
public class ContactVerifyBean {
    public int type;
    public PhoneBean phone;
    public EmailBean email;
    public OrganizationBean organization;

    public static class PhoneBean {
        public String contact_type;
        public String country_code;
        public String mobile;
        public String mobile_cipher;
    }

    public static class EmailBean {
        public String email;
        public String email_cipher;
    }

    public static class OrganizationBean {
        public String account_channel;
        public String name;
    }

    public static class Contact {
        public List<PhoneBean> phones;
        public List<EmailBean> emails;
    }

    /** Answer of getContactInfo. */
    public static class ContactBean {
        public Contact contact;
    }

    /** One 2FA method of a login that needs it. */
    public static class TfaBean extends ContactVerifyBean {
    }

    public static class ContactVerifyList {
        public List<TfaBean> tfa_list;
        public String account;
        public String password;
    }

    public static class OrgAccountBean extends ContactVerifyBean {
    }

    public static class OrgAccountList {
        public List<OrgAccountBean> org_list;
        public String account;
        public String password;
    }
}
