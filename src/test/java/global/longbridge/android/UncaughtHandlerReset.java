package global.longbridge.android;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Each test's app start chains its crash handler in front of the process-wide one (the safe mode);
 * the process outlives the app, so each test starts from the handler the process began with
 * (registered with surefire as a listener).
 */
public class UncaughtHandlerReset extends RunListener {

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void testStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }
}
