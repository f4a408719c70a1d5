/*
 * Copies MainActivity's launch extras into its start fields: tab, position, notification and
 * notificationId. A missing extra, or no extras bundle at all, leaves a field holding whatever it
 * held before inject, so that value is the default.
 */
package global.longbridge.app.android;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.startTab = substitute.getIntent().getExtras() == null ? substitute.startTab : substitute.getIntent().getExtras().getString("tab", substitute.startTab);
    // getIntExtra itself falls back to the default when there are no extras, so this line needs no
    // null check.
    substitute.startPosition = substitute.getIntent().getIntExtra("position", substitute.startPosition);
    substitute.startNotification = substitute.getIntent().getExtras() == null ? substitute.startNotification : substitute.getIntent().getExtras().getString("notification", substitute.startNotification);
    substitute.startNotificationId = substitute.getIntent().getExtras() == null ? substitute.startNotificationId : substitute.getIntent().getExtras().getString("notificationId", substitute.startNotificationId);
  }
}
