package captcha;

/**
 * Outcome of a captcha-guarded step (captcha check, code sent): the token or code id on success;
 * on failure the error code, its message and whether the failure came from the captcha itself.
 */
public interface SendCodeCallback {

    void onSuccess(String token);

    void onFailed(String code, String message, boolean captchaFailed);
}
