/*
 * Builds rows of Buttons from a keyboard XML resource and turns each key press into an edit of the
 * attached EditText. setXml parses the Row and Key tags, keeps each key's first code as its
 * action, and remembers the '.' key so setPointEnable can disable it. attach, called by the
 * controller, supplies the input and the done action. onKey then replaces the selection with the
 * key's character, deletes, or runs the done action.
 */
package com.melritec.common.uiLib.keyboard;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.Editable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;

/**
 * The keys of the number keyboard, read from a keyboard xml (Row / Key with android:codes and
 * android:keyLabel): a code of a character types it into the input, -5 deletes, -3 hides the
 * keyboard. The point key can be turned off (inputs that take whole numbers).
 */
public class NumberKeyboardView extends LinearLayout {
    public static final int KEYCODE_DELETE = -5;
    public static final int KEYCODE_DONE = -3;
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private EditText editText;
    private Runnable onDone;
    private int xml;
    private boolean pointEnable = true;
    private Button pointKey;

    public NumberKeyboardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public int getXml() {
        return xml;
    }

    /** Builds the keys of the keyboard xml. */
    public void setXml(int xmlRes) {
        // Rebuilding is skipped only when the same resource is already built. A first call with
        // any id goes ahead, since there are no children yet.
        if (xmlRes == xml && getChildCount() > 0) {
            return;
        }
        xml = xmlRes;
        removeAllViews();
        pointKey = null;
        // Keys that come before the first Row have no row to join and are ignored.
        LinearLayout row = null;
        try (XmlResourceParser parser = getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("Row".equals(parser.getName())) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(HORIZONTAL);
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                } else if ("Key".equals(parser.getName()) && row != null) {
                    // Only the first code of a comma-separated list counts: codes "48,49" gives
                    // 48. A missing or non-numeric value throws, and the catch below rethrows it
                    // with the resource id.
                    int code = Integer.parseInt(parser.getAttributeValue(ANDROID, "codes").split(",")[0].trim());
                    Button key = new Button(getContext());
                    key.setText(parser.getAttributeValue(ANDROID, "keyLabel"));
                    key.setGravity(Gravity.CENTER);
                    key.setTag(code);
                    key.setOnClickListener(v -> onKey(code));
                    row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                    // Codes are character values, so this is the key that types a point. If there
                    // are several, only the last one is remembered.
                    if (code == '.') {
                        pointKey = key;
                        key.setEnabled(pointEnable);
                    }
                }
            }
        } catch (Exception e) {
            // Parsing and I/O errors surface as one unchecked exception that names the resource.
            throw new IllegalArgumentException("keyboard xml " + xmlRes, e);
        }
    }

    public boolean isPointEnable() {
        return pointEnable;
    }

    public void setPointEnable(boolean enable) {
        pointEnable = enable;
        if (pointKey != null) {
            pointKey.setEnabled(enable);
        }
    }

    void attach(EditText editText, Runnable onDone) {
        this.editText = editText;
        this.onDone = onDone;
    }

    /** What a key does to the attached input. */
    public void onKey(int code) {
        // Done runs even when no input is attached.
        if (code == KEYCODE_DONE) {
            if (onDone != null) {
                onDone.run();
            }
            return;
        }
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        // The selection ends can come in either order, and both are -1 when the input has no
        // selection. Clamping to 0 turns (-1, -1) into an insertion at the start.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        if (code == KEYCODE_DELETE) {
            // A selection is deleted whole. With only a caret, the character before it is removed,
            // and a caret at 0 deletes nothing.
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (code != '.' || pointEnable) {
            // The point is refused above as well, so calling onKey directly can't type it while it
            // is disabled. Any other code is cast to a char and replaces the selection.
            text.replace(start, end, String.valueOf((char) code));
        }
    }
}
