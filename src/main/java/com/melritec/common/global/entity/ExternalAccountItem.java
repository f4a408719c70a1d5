package com.melritec.common.global.entity;

/**
 * An outside account linked to the member, identified by its org's external_id.
 */
public class ExternalAccountItem {
    public Org org;

    public static class Org {
        public String external_id;
        public String name;
    }
}
