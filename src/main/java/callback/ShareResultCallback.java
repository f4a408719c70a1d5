package callback;

import share.ShareContent;

/** Hands back the share content once it is ready to share. */
public interface ShareResultCallback {
    void onShareResult(ShareContent shareContent);
}
