package nfc;

import android.content.Context;
import android.nfc.NfcAdapter;

/** Whether the device has NFC and whether it is switched on. */
public final class NfcUtils {

    private NfcUtils() {
    }

    public static boolean isSupported(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    public static boolean isEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
