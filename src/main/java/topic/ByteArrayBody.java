package topic;

/**
 * Posted on EventBus when the member acted on the recommended users of a stock's discussion;
 * followedAll: every recommended user is now followed.
 */
public class ByteArrayBody {
    private final boolean followedAll;

    public ByteArrayBody(boolean followedAll) {
        this.followedAll = followedAll;
    }

    public boolean isFollowedAll() {
        return followedAll;
    }
}
