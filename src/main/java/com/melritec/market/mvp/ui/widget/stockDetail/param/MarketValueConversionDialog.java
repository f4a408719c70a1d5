/*
 * Dialog that shows one market value in its own currency and converted into other currencies from
 * a fixed list of four codes. preInit seeds the codes, loadArguments resolves the display currency
 * and removes it from the list, and initView fills four rows. Row one is the original value, and
 * rows two to four divide it by the rate from each remaining code. preInit therefore has to fill
 * the list before loadArguments trims it, and loadArguments has to run before initView.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.param;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melritec.common.global.entity.Currency;
import com.melritec.common.manager.CurrencyManager;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.uiLib.dialog.BaseDialog;
import com.melritec.common.utils.DrawableUtils;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MarketValueConversionDialog extends BaseDialog {

    private static final String MIN_VALUE_KEY = "min_value";
    /**
     * Read from the arguments; show passes 0.0.
     */
    private double minValue;
    private static final String MARKET_VALUE_KEY = "market_value";
    private static final String COUNTER_ID_KEY = "counterId";
    private static final String CURRENCY_KEY = "currency";

    /**
     * Candidate currency codes in row order. After the display currency is removed, the first
     * three fill rows two to four.
     */
    private final List<String> currencyCodes = new ArrayList<>();
    /**
     * Currency the value is expressed in, taken from the arguments or derived from the counter id.
     */
    private String currency;
    private double marketValue;

    ImageView flagOne;
    ImageView flagTwo;
    ImageView flagThree;
    ImageView flagFour;
    TextView currencyOne;
    TextView currencyTwo;
    TextView currencyThree;
    TextView currencyFour;
    TextView marketValueOne;
    TextView marketValueTwo;
    TextView marketValueThree;
    TextView marketValueFour;
    TextView rateTwo;
    TextView rateThree;
    TextView rateFour;
    View viewOneBg;

    /**
     * Used only for the rate text, at four decimals.
     */
    private DecimalFormat decimalFormat = NumberFormatUtils.getDecimalFormat(4);

    /**
     * The row value is marketValue ÷ rate. For example, 1000 at a rate of 0.1282 gives about 7800. The
     * label reads "1 <SOURCE> = <rate> <currency>" with the rate formatted to 4 decimals.
     */
    private void showRate(String sourceCurrency, TextView currentMarketValue, TextView currentRate) {
        BigDecimal rate = CurrencyManager.getInstance().getRate(sourceCurrency, currency);
        // A zero rate yields 0 instead of dividing, because a double divided by zero gives
        // Infinity, which would pass the positive check and be displayed.
        Double result = rate.signum() == 0 ? 0.0 : marketValue / rate.doubleValue();
        showMarketValue(currentMarketValue, result);
        currentRate.setText("1 " + sourceCurrency.toUpperCase() + " = " + NumberFormatUtils.format(rate.doubleValue(), decimalFormat) + " " + currency);
    }

    private void showMarketValue(TextView currentMarketValue, Double result) {
        // Zero or negative results show the placeholder; this also covers a zero market value in
        // row one.
        if (result <= 0) {
            currentMarketValue.setText(R.string.common_text_placeholder);
            return;
        }
        ViewUtils.setText(currentMarketValue, StockDetailTextUtils.formatStockValue(result));
    }

    /**
     * Same as showWithMinValue with a minimum of 0.0.
     */
    public static void show(FragmentManager fragmentManager, String counterId, String currency, double marketValue) {

        showWithMinValue(fragmentManager, counterId, currency, marketValue, 0.0);
    }

    /**
     * Values go into the fragment arguments so they survive recreation, and the dialog is added
     * under the class's simple name as its tag.
     */
    public static void showWithMinValue(FragmentManager fragmentManager, String counterId, String currency, double marketValue, double minValue) {
        MarketValueConversionDialog fragment = new MarketValueConversionDialog();
        Bundle args = new Bundle();
        args.putString(CURRENCY_KEY, currency);
        args.putString(COUNTER_ID_KEY, counterId);
        args.putDouble(MARKET_VALUE_KEY, marketValue);
        args.putDouble(MIN_VALUE_KEY, minValue);
        fragment.setArguments(args);

        fragment.show(fragmentManager, MarketValueConversionDialog.class.getSimpleName());

    }

    /**
     * When the currency argument is empty, the counter's currency is used instead. Removing it
     * leaves three codes when it is USD, HKD, CNY or SGD; for example, HKD leaves USD, CNY and SGD
     * for rows two to four. A currency outside the list removes nothing, so rows two to four show
     * USD, HKD and CNY, and SGD is not shown.
     */
    void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            currency = args.getString(CURRENCY_KEY);
            String counterId = args.getString(COUNTER_ID_KEY);
            if (StringUtils.isEmpty(currency)) {
                currency = QuoteCenterUtils.getCurrency(counterId);
            }
            marketValue = args.getDouble(MARKET_VALUE_KEY);
            minValue = args.getDouble(MIN_VALUE_KEY);
            currencyCodes.remove(currency);
        }
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.market_dialog_conversion_market_value;
    }

    /**
     * contentContainer comes from the base dialog; its start and end margins are set to 8dp.
     */
    void initView(View view) {
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMarginStart(DensityUtils.dp2px(8.0F));
            marginLayoutParams.setMarginEnd(DensityUtils.dp2px(8.0F));
        }
        viewOneBg = view.findViewById(R.id.view_one_bg);
        flagOne = view.findViewById(R.id.iv_icon_one);
        flagTwo = view.findViewById(R.id.iv_icon_two);
        flagThree = view.findViewById(R.id.iv_icon_three);
        flagFour = view.findViewById(R.id.iv_icon_four);
        currencyOne = view.findViewById(R.id.tv_currency_one);
        currencyTwo = view.findViewById(R.id.tv_currency_two);
        currencyThree = view.findViewById(R.id.tv_currency_three);
        currencyFour = view.findViewById(R.id.tv_currency_four);
        marketValueOne = view.findViewById(R.id.tv_market_value_one);
        marketValueTwo = view.findViewById(R.id.tv_market_value_two);
        marketValueThree = view.findViewById(R.id.tv_market_value_three);
        marketValueFour = view.findViewById(R.id.tv_market_value_four);
        rateTwo = view.findViewById(R.id.tv_rate_two);
        rateThree = view.findViewById(R.id.tv_rate_three);
        rateFour = view.findViewById(R.id.tv_rate_four);

        // Row one's background is a rounded shape with an 8dp radius in the tag background color.
        float cornerRadius = DensityUtils.dp2px(8.0F);
        float[] cornerRadiusArray = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        Drawable drawable = DrawableUtils.createRoundDrawable(R.color.tag_bg_color, cornerRadius);
        viewOneBg.setBackground(drawable);
        // With no resolvable currency the method stops after styling, leaving every row at its
        // layout defaults.
        if (StringUtils.isEmpty(currency)) {
            return;
        }

        // Names fall back to the placeholder when CurrencyManager does not know a code, and flags
        // come from the market mapped to each currency.
        Currency currencyOneObject = CurrencyManager.getInstance().findCurrency(currency);
        Currency currencyTwoObject = CurrencyManager.getInstance().findCurrency(currencyCodes.get(0));
        Currency currencyThreeObject = CurrencyManager.getInstance().findCurrency(currencyCodes.get(1));
        Currency currencyFourObject = CurrencyManager.getInstance().findCurrency(currencyCodes.get(2));
        flagOne.setImageResource(QuoteCenterUtils.getMarketIconRes(QuoteCenterUtils.getMarketByCurrency(currency)));
        flagTwo.setImageResource(QuoteCenterUtils.getMarketIconRes(QuoteCenterUtils.getMarketByCurrency(currencyCodes.get(0))));
        flagThree.setImageResource(QuoteCenterUtils.getMarketIconRes(QuoteCenterUtils.getMarketByCurrency(currencyCodes.get(1))));
        flagFour.setImageResource(QuoteCenterUtils.getMarketIconRes(QuoteCenterUtils.getMarketByCurrency(currencyCodes.get(2))));
        currencyOne.setText(currencyOneObject != null ? currencyOneObject.getName() : getString(R.string.common_text_placeholder));
        currencyTwo.setText(currencyTwoObject != null ? currencyTwoObject.getName() : getString(R.string.common_text_placeholder));
        currencyThree.setText(currencyThreeObject != null ? currencyThreeObject.getName() : getString(R.string.common_text_placeholder));
        currencyFour.setText(currencyFourObject != null ? currencyFourObject.getName() : getString(R.string.common_text_placeholder));

        // Row one shows the raw value; rows two to four convert it using each code's rate.
        showMarketValue(marketValueOne, marketValue);
        showRate(currencyCodes.get(0), marketValueTwo, rateTwo);
        showRate(currencyCodes.get(1), marketValueThree, rateThree);
        showRate(currencyCodes.get(2), marketValueFour, rateFour);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps do not dismiss this dialog.
        setCancelable(false);
        // Arguments are loaded first because initView reads the currency and the trimmed code
        // list.
        loadArguments();
        initView(view);
    }

    @Override
    protected void preInit() {
        setTitle(R.string.common_multi_currency_market_value);
        setDismissRightBtn(R.string.common_i_know);
        // The order added here becomes the row order of the converted values.
        currencyCodes.add("USD");
        currencyCodes.add("HKD");
        currencyCodes.add("CNY");
        currencyCodes.add("SGD");
    }
}
