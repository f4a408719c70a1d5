package ma;

import com.melritec.common.di.component.AppComponent;
import com.melritec.common.di.component.ApplicationComponent;

/**
 * Holds the app-wide component, built on first use, that screens set their own components up
 * from.
 */
public class AppComponentProvider {

    private static final AppComponentProvider INSTANCE = new AppComponentProvider();

    private AppComponent appComponent;

    public static AppComponentProvider getInstance() {
        return INSTANCE;
    }

    public synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = ApplicationComponent.create();
        }
        return appComponent;
    }
}
