package captcha;

/**
 * Outcome of a verification: one-pass verified (captcha validate, one-pass token, feedback), a
 * fallback to an SMS code, or a failure.
 */
public interface VerifyCallback {

    void onOnepassVerified(String value, String activate, String feedback);

    default void onSmsFallback(String value) {
    }

    default void onFailed(String code, String message, boolean captchaFailed) {
    }
}
