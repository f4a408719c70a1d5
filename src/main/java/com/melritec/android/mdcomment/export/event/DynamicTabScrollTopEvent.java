package com.melritec.android.mdcomment.export.event;

/**
 * The feed tab's scroll-top icon: type 1 and 2 play the two halves of the icon as the feed scrolls
 * away from and back to the top, 3 asks the feed to scroll to the top and refresh, 4 to scroll to
 * the top (and resets the icon).
 */
public class DynamicTabScrollTopEvent {
    private final int type;

    public DynamicTabScrollTopEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
