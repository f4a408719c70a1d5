package oa;

/** Asks the main screen to show the market tab when enabled is true. */
public class FundTabChangeEvent {
    private final Boolean enabled;

    public FundTabChangeEvent(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean isEnabled() {
        return enabled;
    }
}
