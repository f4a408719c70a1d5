package global.longbridge.android;

import android.content.Context;

import appcontext.AppContextHolder;

/**
 * The out link (a launch intent's out_link_jump extra) that the main screen answers with an
 * OutLinkEvent instead of opening it as a page; init reads it from the app's stored config.
 */
public final class OutLinkConfig {

    public static final OutLinkConfig INSTANCE = new OutLinkConfig();

    static final String PREFS = "out_link_config";
    static final String KEY_JUMP_TARGET = "jump_target";

    private String jumpTarget = "";

    private OutLinkConfig() {
    }

    public void init() {
        jumpTarget = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_JUMP_TARGET, "");
    }

    public String getJumpTarget() {
        return jumpTarget;
    }
}
