package com.melritec.android.mdcomment.export.entity;

/**
 * The member's community state: whether the community is opened for the member, whether the
 * member updated the profile after the privacy agreement, and the profile's assistant status.
 */
public class MemberSocial {

    public boolean opened;
    public boolean is_updated_info;
    public Profile profile;

    public boolean isOpened() {
        return opened;
    }

    public boolean isIs_updated_info() {
        return is_updated_info;
    }

    public static class Profile {
        public int chatgpt_status;
    }
}
