package global.longbridge.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.router.RouterPaths;

/**
 * The launcher. Opens the main tab screen (route /app/main) with the extras it was started with
 * (a tab, a position, a notification), and a link it was opened with as the out-link extra the
 * main screen reads, then closes.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        if (intent.getData() != null) {
            extras.putString(RouterPaths.AppConstants.outLinkJumpKey, intent.getDataString());
        }
        ARouter.getInstance().build(RouterPaths.AppConstants.appMainPath).with(extras).navigation(this);
        finish();
    }
}
