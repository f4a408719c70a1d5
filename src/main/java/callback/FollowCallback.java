package callback;

/** The follow state of a member after a follow request. */
public interface FollowCallback {
    void onFollowResult(String id, boolean isFollow, boolean isFollowSpecial);
}
