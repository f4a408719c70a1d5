package imageconfig;

/** The JPEG quality uploads are compressed with. */
public final class ImageQualityConfig {

    private static int quality = 80;

    private ImageQualityConfig() {
    }

    public static int current() {
        return quality;
    }
}
