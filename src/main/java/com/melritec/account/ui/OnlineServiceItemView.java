/*
 * Presents a customer-service entry row. On construction it inflates its layout, makes the whole
 * row open the Qiyu service when tapped, and fills icon, title and content from tenant
 * configuration, picking the dark or light icon key by the account service's night mode. A default
 * content text is kept for refreshContent to fall back on. When the service cannot be opened
 * without a token, refreshContent hides the unread count and shows the default text; otherwise it
 * shows the latest non-empty message with its formatted time and leaves the row unchanged if there
 * is none.
 */
package com.melritec.account.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melritec.account.R;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.QiyuServiceHelper;
import com.melritec.core.image.ImageLoader;
import com.melritec.core.uitls.DateUtils;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import skin.support.content.res.SkinCompatResources;

public class OnlineServiceItemView extends RelativeLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView unreadCountView;
    private TextView timeView;
    private TextView contentView;
    /**
     * Set in initView to the tenant content when present, else to the built-in notify string.
     */
    private String defaultContent = "";

    public OnlineServiceItemView(Context context) {
        this(context, null);
    }

    public OnlineServiceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlineServiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OnlineServiceItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.online_service_item_notify, this);
        iconView = rootView.findViewById(R.id.iv_icon);
        titleView = rootView.findViewById(R.id.tv_name);
        unreadCountView = rootView.findViewById(R.id.tv_unread_count);
        timeView = rootView.findViewById(R.id.tv_time);
        contentView = rootView.findViewById(R.id.tv_content);
        setOnClickListener(v -> {
            QiyuServiceHelper.openService(context);
            // The analytics click event is recorded after the service has been opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Looked up once at construction, so the icon follows the night mode of that moment only.
        AccountService service = (AccountService) RouteTable.instance.getAccountService().build().navigation();
        String midIconUrl = TenantConfigManager.getInstance().getResolvedUrl(
                service.isNightMode() ? "customer_service_message_icon_black" :
                        "customer_service_message_icon_light");
        // An empty URL keeps the layout's own icon; otherwise the skin-resolved place-holder
        // resource is passed along with the URL.
        if (!TextUtils.isEmpty(midIconUrl)) {
            ImageLoader.load(iconView, midIconUrl, SkinCompatResources.getTargetResId(context, R.mipmap.common_place_holder_rect));
        }
        String customerServiceTitle = TenantConfigManager.getInstance().getLocalizedString(
                "customer_service_message_title");
        // An empty tenant title keeps the title from the layout.
        if (!TextUtils.isEmpty(customerServiceTitle)) {
            titleView.setText(customerServiceTitle);
        }
        String customerServiceContent = TenantConfigManager.getInstance().getLocalizedString(
                "customer_service_message_content");
        // With no tenant content the text view is not set here, but defaultContent still gets the
        // built-in string for refreshContent to apply.
        if (!TextUtils.isEmpty(customerServiceContent)) {
            contentView.setText(customerServiceContent);
            defaultContent = customerServiceContent;
        } else {
            defaultContent = context.getString(R.string.account_notify_customer_service);
        }
        // Run once so the row shows the current message state as soon as it is built.
        refreshContent();
    }

    // 更新内容
    public void refreshContent() {
        // Without token-free access the row falls back to its default state: no unread count,
        // default text, empty time.
        if (!QiyuServiceHelper.tryOpenWithoutToken(getContext())) {
            unreadCountView.setVisibility(GONE);
            contentView.setText(defaultContent);
            timeView.setText("");
            return;
        }

        IMMessage imMessage = QiyuServiceHelper.getLatestMessage();
        // A null message or empty content leaves the current texts untouched; this method never
        // makes the unread count visible.
        if (imMessage != null && !TextUtils.isEmpty(imMessage.getContent())) {
            contentView.setText(imMessage.getContent());
            timeView.setText(DateUtils.formatTime(imMessage.getTime()));
        }
    }
}
