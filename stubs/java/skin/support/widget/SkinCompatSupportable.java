// Stand-in for skin-support (skin.support, not served by Maven Central): a view or page that re-reads its skinned resources.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();

    /** Applies the named skin; with only the built-in skin here it is the same as applySkin(). */
    default void applySkin(String themeName) {
        applySkin();
    }
}
