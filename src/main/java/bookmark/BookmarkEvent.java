package bookmark;

import android.text.TextUtils;

/** A bookmark of a post, article or other target was set or cleared. */
public class BookmarkEvent {
    public final String targetType;
    public final String targetId;
    public final boolean bookmarked;

    public BookmarkEvent(String targetType, String targetId, boolean bookmarked) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.bookmarked = bookmarked;
    }

    /** Whether the event is about the target of this type and id. */
    public boolean matches(String type, String id) {
        return TextUtils.equals(targetType, type) && !TextUtils.isEmpty(id) && TextUtils.equals(targetId, id);
    }
}
