package com.melritec.libnews.media;

import db.LocalStore;

/** The news voice settings kept in the preferences: read only the titles (off by default). */
public final class VoiceSettings {
    private static final String KEY_TITLE_ONLY = "news_voice_title_only";

    private VoiceSettings() {
    }

    public static boolean isTitleOnly() {
        return LocalStore.getBoolean(KEY_TITLE_ONLY, false);
    }
}
