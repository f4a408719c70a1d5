// Stand-in for the maker's chart engine (not served): run once the engine has taken a chart update
// (ConfigHolder.mConfigUpdateCallback).
package chartupdate;

public interface ConfigUpdateCallback extends Runnable {
    void onConfigUpdated();

    @Override
    default void run() {
        onConfigUpdated();
    }
}
