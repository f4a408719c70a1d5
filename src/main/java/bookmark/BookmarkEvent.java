package bookmark;

/** Something (a post, a topic ...) was bookmarked or un-bookmarked. */
public class BookmarkEvent {
    public final String targetType;
    public final String targetId;
    public final boolean bookmarked;

    public BookmarkEvent(String targetType, String targetId, boolean bookmarked) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.bookmarked = bookmarked;
    }

    /** Whether the event is about this target. */
    public boolean matches(String type, String id) {
        return type != null && type.equals(targetType) && id != null && id.equals(targetId);
    }
}
