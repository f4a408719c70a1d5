/*
 * A text view for a floating button, with a shared Tracker that sends its events through
 * SensorTracker. setMoreText only sets the shown text. The Tracker puts position and action (and
 * start, for exits) into a string map and sends it as a "FloatMore" or "PageExit" event.
 */
package com.melritec.android.mdcomment.export.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melritec.common.utils.trackdata.SensorTracker;

import java.util.HashMap;
import java.util.Map;

/** The floating "more news" button of a page opened from outside the app, and its events. */
public class FloatMoreView extends AppCompatTextView {

    /**
     * One Tracker serves all callers and keeps no state, so its calls need no order.
     */
    public static final Tracker instance = new Tracker();

    public FloatMoreView(Context context) {
        super(context);
    }

    public FloatMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMoreText(String text) {
        setText(text);
    }

    /** The events of the button and of leaving its page. */
    public static final class Tracker {
        public void trackEvent(String position, String action) {
            Map<String, String> properties = new HashMap<>();
            properties.put("position", position);
            properties.put("action", action);
            SensorTracker.track("FloatMore", properties);
        }

        /**
         * Works like trackEvent with an added start property, but is sent under the "PageExit"
         * event name.
         */
        public void trackExit(String position, String action, String start) {
            Map<String, String> properties = new HashMap<>();
            properties.put("position", position);
            properties.put("action", action);
            properties.put("start", start);
            SensorTracker.track("PageExit", properties);
        }
    }
}
