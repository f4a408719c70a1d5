// Stand-in for skin-support (skin.support, not served by Maven Central): the skin in force. Only the built-in (default) skin exists here, so no skin package is loaded.
package skin.support;

import android.app.Activity;

import skin.support.observe.SkinObservable;

public class SkinCompatManager extends SkinObservable {
    public static final String SKIN_NIGHT = "night";
    private static volatile SkinCompatManager instance;
    private String curSkinName = "";
    private boolean skinAllActivityEnable = true;

    public static SkinCompatManager getInstance() {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager();
                }
            }
        }
        return instance;
    }

    /** Name of the skin in force; "" for the built-in one. */
    public String getCurSkinName() {
        return curSkinName;
    }

    public boolean isNightSkin() {
        return SKIN_NIGHT.equals(curSkinName);
    }

    /** Whether skins apply to this activity (all activities, as the library's default). */
    public boolean isSkinEnable(Activity activity) {
        return skinAllActivityEnable;
    }

    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    /** Puts the built-in skin of this name ("night") in force and tells the screens. */
    public void loadSkin(String skinName, int strategy) {
        curSkinName = skinName == null ? "" : skinName;
        notifyUpdateSkin(null);
    }

    /** Back to the default (light) skin. */
    public void restoreDefaultTheme() {
        loadSkin("", SKIN_LOADER_STRATEGY_BUILD_IN);
    }
}
