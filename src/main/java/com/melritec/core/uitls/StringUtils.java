package com.melritec.core.uitls;

/**
 * Text checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** null, empty, or the text "null" */
    /** Both null, or equal texts. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0 || "null".contentEquals(value);
    }

    /** The text in Unicode NFC form, so the same name typed differently compares equal. */
    /** The text without leading and trailing blanks; "" for null. */
    /** A date given as yyyyMMdd (or yyyy-MM-dd): style 2 as yyMMdd, else as yyyy-MM-dd; other text as it is. */
    public static String formatDate(String date, int style) {
        String digits = date == null ? "" : date.replace("-", "");
        if (digits.length() != 8) {
            return date == null ? "" : date;
        }
        return style == 2 ? digits.substring(2) : digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6);
    }

    public static String trim(String text) {
        return text == null ? "" : text.trim();
    }

    public static String normalize(String text) {
        return text == null ? null : java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFC);
    }

    /** The text with its spaces made non-breaking, so a label is not wrapped inside. */
    public static String toNBSPString(String value) {
        return value == null ? "" : value.replace(' ', '\u00A0');
    }

    /** The value, or the fallback when the value is null or empty. */
    public static String getOrDefault(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** Puts text on the clipboard. */
    public static void copyToClipboard(android.content.Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
        }
    }
}
