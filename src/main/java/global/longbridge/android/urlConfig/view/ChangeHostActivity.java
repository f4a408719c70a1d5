/*
 * Routable at /app/change_host, it shows the environment switcher filled with the full host list
 * from EnvConfig.
 */
package global.longbridge.android.urlConfig.view;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.common.env.EnvConfig;
import com.melritec.common.env.EnvSource;

import java.util.List;

/**
 * 切换环境页面
 */
@Route(path = "/app/change_host")
public class ChangeHostActivity extends BaseChangeHostActivity {

    @Override
    protected List<EnvSource> getHostList() {
        return EnvConfig.INSTANCE.getHostList();
    }


}
