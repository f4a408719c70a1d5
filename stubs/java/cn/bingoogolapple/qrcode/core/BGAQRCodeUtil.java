// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served by Maven Central): its debug switch.
package cn.bingoogolapple.qrcode.core;

public class BGAQRCodeUtil {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
