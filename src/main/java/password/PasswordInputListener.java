package password;

/** What the trade password input sheet reports back. */
public interface PasswordInputListener {

    void onClose();

    /** The biometric key became invalid (the enrolled biometrics changed). */
    void onBiometricReset();

    /** The member asked to turn biometric trade verification on. */
    void onOpenBiometric();

    void onCancel();

    /** All six digits were entered. */
    void onInputComplete(String password);

    void onSuccess();
}
