/*
 * Price entry field for an order ticket, built on DealBaseInputView, with a menu of price-trace
 * modes. bindData uses the ticket's counterId to decide whether input, plus/minus and the trace
 * button are usable. bindInputListeners then attaches the button handlers and one TextWatcher.
 * Typing, plus and minus report trace type 1 through PriceTraceTypeListener; the popup menu
 * reports whichever of types 1 to 4 is picked. Plus and minus step value with TradeRules ceilPrice
 * and floorPrice, and the watcher trims decimals to what DealInfoBean.getCountAfterPoint allows
 * for that price.
 */
package com.melritec.mdtrade.widget.normal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.android.mdmarket.export.adapter.PopupListAdapter2;
import com.melritec.android.mdmarket.export.entity.PopupListItemBean2;
import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.util.TradeRules;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.listener.RecyclerItemClickListener;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.trade.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import global.longbridge.libpierui.popup.RelativePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;

public class DealPriceInputView extends DealBaseInputView {
    /**
     * Ceiling copied into maxValue on each bind and used by the input filter and by the clamps
     * after typing and plus.
     */
    protected static final double MAX_INPUT_VALUE = 9999999.9999;
    public static final double EPSILON = 0.000000001;
    /**
     * Resolved once per instance when the view is built, then passed to getCountAfterPoint to work
     * out the allowed decimals.
     */
    protected final TradeService tradeService = RouteTable.instance.getMarketTradeService().navigate().get();
    /**
     * Created on the first menu open and reused afterwards; its content view is replaced on every
     * open.
     */
    protected RelativePopupWindow popupWindow;

    public DealPriceInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View bottomLine = findViewById(R.id.bottom_line_view);
        if (bottomLine != null) {
            if (isShowBottomLine) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateOperationIcon(boolean operationEnable) {
        super.updateOperationIcon(operationEnable);
        // Takes the outline drawable from getOperationBackgroundRes and maps it through the skin
        // library, so the active skin's variant is shown.
        ivDealOperation.setBackgroundResource(SkinCompatResources.getTargetResId(context, getOperationBackgroundRes(operationEnable)));
    }

    /**
     * 价格追价模式变更监听
     */
    private PriceTraceTypeListener priceTraceTypeListener;

    @Override
    public void bindData(DealInfoBean dealInfo) {
        super.bindData(dealInfo);
        // Reset on every bind to the fixed ceiling.
        maxValue = MAX_INPUT_VALUE;
        etInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        //判断如果counterId为空，则为不可编辑状态
        if (StringUtils.isEmpty(dealInfo.counterId)) {
            // An empty counterId disables everything and returns before bindInputListeners, so
            // this call attaches no handlers.
            setEnable(false);
            setMinusPlusBackground(false);
            return;
        } else {
            // Without trace support the trace button is dimmed and made unclickable and the field
            // is cleared, while typing stays possible.
            if (!QuoteCenterUtils.isPriceTraceSupported(dealInfo.counterId)) {
                updateOperationIcon(false);
                ivDealOperation.setOnClickListener(null);
                //价格输入框保持可用
                setInputEnabled(true);
                setMinusPlusBackground(true);
                etInput.setText("");
            } else {
                setMinusEnabled(true);
                setInputEnabled(true);
                setMinusPlusBackground(true);
                // Hong Kong counters under a level-zero configuration get the same dimmed trace
                // button. Every other supported counter gets an active one whose click opens the
                // trace menu.
                if (QuoteCenterUtils.isHkStock(dealInfo.counterId)) {
                    if (AppConfigManager.getInstance().isHkLevelZero()) {
                        updateOperationIcon(false);
                        ivDealOperation.setOnClickListener(null);
                    } else {
                        updateOperationIcon(true);
                        ivDealOperation.setOnClickListener(v -> onTraceTypeClick(dealInfo, v));
                        // setEnable(true) re-applies the trace icon from the same Hong Kong check,
                        // so both paths agree.
                        setEnable(true);
                    }

                } else {
                    updateOperationIcon(true);
                    ivDealOperation.setOnClickListener(v -> onTraceTypeClick(dealInfo, v));
                    setEnable(true);
                }
            }

        }

        // Reached only for a non-empty counterId; the plus and minus handlers bound here capture
        // this dealInfo.
        bindInputListeners(dealInfo);
    }

    /**
     * 清空
     */
    @Override
    public void clearInput() {
        super.clearInput();
        etInput.setText("");
    }

    private TextWatcher textWatcher;

    /**
     * Button handlers and the input filter are replaced on every call.
     */
    protected void bindInputListeners(DealInfoBean dealInfo) {
        if (ibPlus != null) {
            ibPlus.setOnClickListener(v -> onPlusClick(dealInfo, v));
        }
        if (ibMinus != null) {
            ibMinus.setOnClickListener(v -> onMinusClick(dealInfo, v));
        }
        etInput.setFilters(new InputFilter[]{new MaxValueInputFilter(MAX_INPUT_VALUE)});
        // The watcher is created and added only once per view, so repeated binds never stack
        // watchers.
        if (null == textWatcher) {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Edits not made by setText (typing) count as manual entry and report trace
                    // type 1. Plus and minus mark their own setText, so they report type 1
                    // themselves instead.
                    if (!etInput.getIsSetText()) {
                        PriceTraceTypeListener listener = priceTraceTypeListener;
                        if (null != listener) {
                            listener.onPriceTraceTypeSelected(1,
                                    context.getString(R.string.market_deal_assign_price));
                        }
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text sets value to zero and disables minus at once.
                    if (StringUtils.isEmpty(s.toString())) {
                        value = 0.0f;
                        setMinusEnabled(false);
                    } else {
                        value = NumberUtils.parseDouble(s.toString());
                    }
                    // Text such as '.5' is cleared and this pass ends; the cleared text reruns the
                    // watcher as empty.
                    if (s.toString().startsWith(".")) {
                        etInput.setText("");
                        return;
                    }
                    // '05' becomes '5' once the value is at least 1, while '0.5' stays.
                    if (value >= 1 && s.toString().startsWith("0")) {
                        etInput.setText(s.toString().substring(1));
                        etInput.setSelection(etInput.length());
                    }

                    //去掉整数部分多余的前导0
                    if (value == 0 && s.toString().startsWith("0") && s.toString().length() > 1 && !s.toString().contains(".")) {
                        // '00' becomes '0'; each pass strips one zero and the setText reruns the
                        // watcher.
                        etInput.setText(s.toString().substring(1));
                        etInput.setSelection(etInput.length());
                    }

                    // The allowed decimal count is asked for with the parsed value, so it can
                    // differ between price levels of the same counter.
                    int unit = DealInfoBean.getCountAfterPoint(dealInfo.counterId, value, tradeService, dealInfo.bid_sizes);
                    //判断小数点位数，超出允许位数时截断
                    if (s.toString().contains(".")) {
                        // e.g. '12.3456' gives diff 4; if only 3 places are allowed it is
                        // reformatted to 3.
                        int diff = s.toString().length() - s.toString().indexOf(".") - 1;
                        if (diff > unit) {
                            etInput.setText(QuoteCenterUtils.formatWithDecimals(s.toString(), unit));
                            etInput.setSelection(etInput.length());
                        }

                    }
                    if (value < 0) {
                        value = 0;
                    }
                    // Above the ceiling, value is clamped and the text is rewritten with the
                    // allowed decimals.
                    if (value > maxValue) {
                        value = maxValue;
                        etInput.setText(QuoteCenterUtils.formatWithDecimals(value + "", unit));
                        etInput.setSelection(etInput.length());
                    }
                    if (valueChangeListener != null) {
                        // Listeners receive TradeRules' formatted price, which is empty while no
                        // ticket is bound.
                        valueChangeListener.onValueChanged(getValueStr());
                    }
                    if (null != etInput.getText()) {
                        onValueTextChanged(etInput.getText().toString());
                    }
                    // Minus follows whether the text is non-empty, so a field holding '0' still
                    // leaves it enabled.
                    setMinusEnabled(!StringUtils.isEmpty(s.toString()));
                }
            };
            etInput.addTextChangedListener(textWatcher);
        }
    }

    public String getValueStr() {
        // dealInfoBean is the ticket held by the base class; formatting needs it, hence the empty
        // string before any bind.
        if (dealInfoBean != null) {
            return TradeRules.INSTANCE.formatPrice(value, dealInfoBean);
        }
        return "";
    }

    protected void onValueTextChanged(String str) {

    }

    /** The ticket doesn't let the price be typed. */
    protected boolean isPriceInputDisabled() {
        return false;
    }

    /** The order type changed (by the member when isChangeByManual): the input shows what the type allows. */
    protected void refreshPriceInput(boolean isChangeByManual) {
    }

    /** The ticket's data (its quote) changed: a price that follows the market is written again. */
    protected void refreshMarketPrice() {
    }

    @Override
    public void onDealTypeChanged(boolean isChangeByManual) {
        // Forwards to the refreshPriceInput hook, which is empty in this class.
        refreshPriceInput(isChangeByManual);
    }

    @Override
    public void onDealDataChanged() {
        // Forwards to the refreshMarketPrice hook, which is empty in this class.
        refreshMarketPrice();
    }

    /**
     * Dims the trace button and drops its click handler; the input and plus/minus are left as they
     * are.
     */
    public void disableOperation() {
        updateOperationIcon(false);
        ivDealOperation.setOnClickListener(null);

    }

    /**
     * The setText runs the watcher, which re-parses value from the formatted text. Unlike the plus
     * and minus handlers, this write is not preceded by markSetText.
     */
    public void setValue(double value) {
        this.value = value;
        etInput.setText(getValueStr());
        etInput.setSelection(etInput.length());
    }

    /**
     * Parses with NumberUtils.parseDouble, then follows the double path.
     */
    public void setValue(String value) {
        this.setValue(NumberUtils.parseDouble(value));
    }

    @Override
    public void setEnable(boolean enable) {
        // Input, minus and backgrounds follow enable together. The trace icon is active only when
        // enabling a counter that is not a Hong Kong stock under level zero. The trace button's
        // click listener is not changed here.
        super.setEnable(enable);
        setInputEnabled(enable);
        setMinusEnabled(enable);
        setMinusPlusBackground(enable);
        if (enable) {
            if (null != dealInfoBean && QuoteCenterUtils.isHkStock(dealInfoBean.counterId) &&
                    AppConfigManager.getInstance().isHkLevelZero()) {
                updateOperationIcon(false);
            } else {
                updateOperationIcon(true);
            }
        } else {
            updateOperationIcon(false);
        }
    }

    public void setPriceTraceTypeSelectListener(PriceTraceTypeListener priceTraceTypeListener) {
        this.priceTraceTypeListener = priceTraceTypeListener;
    }

    /**
     * type is the trace mode: 1 for a typed or stepped price, or 1 to 4 from the menu; desc is its
     * display text.
     */
    public interface PriceTraceTypeListener {
        /**
         * 价格输入方式选中
         */
        void onPriceTraceTypeSelected(int type, String desc);

    }

    /**
     * 追价按钮背景
     */
    public int getOperationBackgroundRes(boolean operationEnable) {
        return operationEnable ? R.drawable.market_shape_deal_outline : R.drawable.market_shape_deal_outline_disable;
    }


    @SensorsDataInstrumented
    private void onTraceTypeClick(DealInfoBean dealInfo, View view) {
        // Opens the menu for the dealInfo captured when this listener was bound.
        showPriceTraceMenu(dealInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPlusClick(DealInfoBean dealInfo, View view) {
        // Type 1 is reported before stepping, so the listener switches to a manual price even when
        // the step is then clamped.
        PriceTraceTypeListener listener = priceTraceTypeListener;
        if (null != listener) {
            listener.onPriceTraceTypeSelected(1, context.getString(R.string.market_deal_assign_price));
        }
        // A null dealInfo leaves value unchanged, and the text is simply rewritten.
        applyPlusStep(dealInfo);
        if (value > maxValue) {
            value = maxValue;
        }
        // markSetText just before setText flags this write, so beforeTextChanged does not report
        // type 1 a second time.
        etInput.markSetText();
        etInput.setText(getValueStr());
        getFocus();
        // Sends the action label to the ticket callback when one is set.
        if (null != dealInputCallback) {
            dealInputCallback.trackAction("增加价格");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMinusClick(DealInfoBean dealInfo, View view) {
        PriceTraceTypeListener listener = priceTraceTypeListener;
        if (null != listener) {
            listener.onPriceTraceTypeSelected(1, context.getString(R.string.market_deal_assign_price));
        }
        // With an empty field nothing is stepped and only the click is tracked, although type 1
        // has already been reported.
        if (etInput.getText() == null || TextUtils.isEmpty(etInput.getText().toString())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        applyMinusStep(dealInfo);
        // A step below zero is clamped back to zero.
        if (value < 0) {
            value = 0;
        }
        etInput.markSetText();
        etInput.setText(getValueStr());
        getFocus();
        if (null != dealInputCallback) {
            dealInputCallback.trackAction("降低价格");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Passed to floorPrice and ceilPrice; true here, and callers or subclasses may override it
     * since it is public.
     */
    public boolean isDecimalAllowed() {
        return true;
    }


    /**
     * 下调价格并上报埋点
     */
    protected void applyMinusStep(DealInfoBean dealInfo) {
        if (null == dealInfo) {
            return;
        }
        // Value becomes TradeRules.floorPrice of the current value for this counter and its
        // bid_sizes, honouring isDecimalAllowed. The new value is then sent to LbTrackerManager
        // with click_type '-'.
        value = TradeRules.INSTANCE.floorPrice(value, dealInfo.counterId, dealInfo.bid_sizes, isDecimalAllowed());
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("click_type", "-");
        LbTrackerManager.trackEvent("70000", 6,
                String.valueOf(value), paramMap);
    }

    /**
     * 上调价格并上报埋点
     */
    protected void applyPlusStep(DealInfoBean dealInfo) {
        if (null == dealInfo) {
            return;
        }
        // Value becomes TradeRules.ceilPrice of the current value for this counter and its
        // bid_sizes. The new value is then sent to LbTrackerManager with click_type '+'.
        value = TradeRules.INSTANCE.ceilPrice(value, dealInfo.counterId, dealInfo.bid_sizes, isDecimalAllowed());
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("click_type", "+");
        LbTrackerManager.trackEvent("70000", 6,
                String.valueOf(value), paramMap);
    }

    protected void showPriceTraceMenu(DealInfoBean dealInfo) {
        // Builds one item for each trace type 1 to 4, named from CommonConst and marked selected
        // when it equals dealInfo.dealPriceTraceType.
        List<PopupListItemBean2> items = new ArrayList<>();

        PopupListItemBean2 item0 = new PopupListItemBean2(context.getString(CommonConst.PriceTraceType.getNameRes(1)),
                1, 1 == dealInfo.dealPriceTraceType);
        PopupListItemBean2 item1 = new PopupListItemBean2(context.getString(CommonConst.PriceTraceType.getNameRes(2)),
                2, 2 == dealInfo.dealPriceTraceType);
        PopupListItemBean2 item2 = new PopupListItemBean2(context.getString(CommonConst.PriceTraceType.getNameRes(3)),
                3, 3 == dealInfo.dealPriceTraceType);
        PopupListItemBean2 item3 = new PopupListItemBean2(context.getString(CommonConst.PriceTraceType.getNameRes(4)),
                4, 4 == dealInfo.dealPriceTraceType);

        items.add(item0);
        items.add(item1);
        items.add(item2);
        items.add(item3);

        // A fresh content view and adapter are built on every open, so the list reflects the
        // ticket's current trace type.
        View contentView = LayoutInflater.from(context).inflate(R.layout.market_view_popup_list, null);
        if (popupWindow == null) {
            popupWindow = new RelativePopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        popupWindow.setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layout);
        PopupListAdapter2 itemAdapter = new PopupListAdapter2(context, R.layout.market_item_grade_end, items, Gravity.START);
        recyclerView.setAdapter(itemAdapter);
        // Clicking an item closes the popup and reports its Integer value and display text; long
        // clicks do nothing.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popupWindow.dismiss();
                PopupListItemBean2 item = items.get(position);
                if (null != item) {
                    PriceTraceTypeListener listener = priceTraceTypeListener;
                    if (null != listener) {
                        listener.onPriceTraceTypeSelected((Integer) item.getValue(), item.getDisplayStr());
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        if (popupWindow != null) {
            // Anchored to the trace button with a 10dp offset.
            popupWindow.showOnAnchor(ivDealOperation, 2, 4, DensityUtils.dp2px(10f), 0, true);
        }
    }

}
