/*
 * Binds each environment entry to a row whose button shows its description, the same text the
 * switcher later uses to name the chosen environment.
 */
package global.longbridge.android.urlConfig.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.common.env.EnvSource;

import global.longbridge.android.R;
import global.longbridge.libpierui.button.RoundButton;

import java.util.List;

public class HostSetsAdapter extends BaseQuickAdapter<EnvSource, BaseViewHolder> {
    /**
     * The layout must contain a btn_config RoundButton, which convert looks up for every row.
     */
    public HostSetsAdapter(int layoutResId, @Nullable List<EnvSource> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnvSource item) {
        RoundButton button = helper.getView(R.id.btn_config);
        button.setText(item.description());
    }
}
