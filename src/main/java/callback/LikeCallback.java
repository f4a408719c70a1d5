package callback;

import com.melritec.android.mdcomment.export.entity.LikeToggleResultWrapper;

/** The outcome of a like toggle; result is null when it failed. */
public interface LikeCallback {
    void onResult(boolean success, LikeToggleResultWrapper result);
}
