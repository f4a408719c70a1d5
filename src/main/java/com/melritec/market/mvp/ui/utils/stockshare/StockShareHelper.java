/*
 * Builds the text, titles, links and mini-program data for sharing one security, and shows the
 * bottom share dialog for it. shareStockView prepares a detail view and posts a
 * ShareCaptureRunnable. saveViewAsImage draws a view to a bitmap on the top activity's UI thread,
 * writes it to the share image path and hands the path to an ImageSavedCallback such as
 * ShareCardCallback, which calls showShareDialogV2. That method stores the stock and option
 * details before building the share content, because the status and extended-price lines read
 * them. isBusy and shareDone, the latter set on dialog dismissal, keep a new capture from starting
 * while one is pending.
 */
package com.melritec.market.mvp.ui.utils.stockshare;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melritec.android.mdmarket.export.router.MarketConfigureService;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.entity.OvernightPrice;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.uitls.FileUtils;
import com.melritec.common.utils.ShareSettings;
import com.melritec.common.utils.ShareUtils;
import com.melritec.common.utils.track.TrackHelper;
import com.melritec.common.webview.WebUrls;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.ActivityUtils;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.ImageUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.libshare.entity.MiniProgramConfig;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.dialog.ThirdShareSelfStockImageSelectDialog;
import com.melritec.market.mvp.ui.dialog.ThirdShareSelfStockImageSelectDialogV2;
import com.melritec.market.mvp.ui.utils.OptionDetailUtils;
import com.melritec.market.mvp.ui.widget.stockDetail.BaseStockDetailView;
import com.melritec.market.mvvm.utils.MarketUtils;

import da.AppServiceLocator;
import share.MiniProgramShareConfigs;
import share.ShareContent;
import lb.quote.gateway.OptionDetailResponseOuterClass;
import appcontext.AppContextHolder;
import ve.BaseSecurityInfoProvider;
import stockdetail.IStockDetailInterface;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 个股分享相关
 * 需要向底部弹窗界面传递参数，故在此进行生成
 */
public class StockShareHelper implements ThirdShareSelfStockImageSelectDialogV2.OnShareDialogDismissListener {
    public static final String TAG = "StockShareHelper";
    private final BaseSecurityInfoProvider quote;
    private final FBaseActivity activity;
    private final IStockDetailInterface marketQuote;
    private final String counterId;
    /**
     * Replaced every time a last-done line is built. It takes the scale of the quote's last done,
     * or marketQuote's format for option lines.
     */
    private DecimalFormat priceFormat;
    /**
     * Only the V2 dialog is kept here, and isShareDialogShowing and showShareDialog look only at
     * this field. The dialog from showSelfStockDialog is never stored.
     */
    ThirdShareSelfStockImageSelectDialogV2 shareDialog;
    private static final int MODE_NONE = 0;
    // 新版定制生成的title和content.
    private static final int MODE_SINGLE = 1;
    /**
     * Set by shareStockView and never cleared in this class. shareDone, set by the dismiss
     * callback, is what lets the next share through.
     */
    private boolean isBusy = false;
    public boolean shareDone = false;

    /**
     * Most builders check quote for null, but getStockStatusText and buildOptionExtendPriceLine
     * call quote.getSubMarket() directly, so those need a non-null quote.
     */
    public StockShareHelper(FBaseActivity activity, String counterId, BaseSecurityInfoProvider quote, IStockDetailInterface marketQuote) {
        this.activity = activity;
        this.quote = quote;
        this.counterId = counterId;
        this.marketQuote = marketQuote;
    }

    @NonNull
    private String buildStatusLine(String lineEnd) {
        // Returns "" unless mStockDetail is set and getTradeStatusText gives a US pre-market,
        // overnight or post-market label. A missing display price, such as an overnight session
        // without overnight_price, becomes the placeholder.
        if (mStockDetail == null) {
            return "";
        }
        String statusStr = getTradeStatusText(mStockDetail);
        if (statusStr.isEmpty()) {
            return "";
        }
        String lastDone = getDisplayPrice(mStockDetail);
        if (lastDone == null) {
            lastDone = AppContextHolder.getContext().getString(R.string.common_text_placeholder);
        }
        return joinLabelValue(statusStr, lastDone, lineEnd);
    }

    private void initPriceFormat(String price) {
        // The format's scale follows the scale QuoteCenterUtils reports for this price string.
        priceFormat = NumberFormatUtils.getDecimalFormat(QuoteCenterUtils.getPriceScale(price));
    }

    /**
     * Filled by showShareDialogV2 before the share text is built. Read by the status and
     * extended-price lines and by ShareCardCallback.
     */
    StockDetail mStockDetail;
    OptionDetailResponseOuterClass.OptionDetailResponse mOptionDetail;

    private void showShareDialog() {
        // Returns without showing when no V2 dialog exists, when it is already added, or when the
        // activity is finishing, destroyed or below RESUMED, since committing a fragment dialog
        // then can throw.
        if (shareDialog == null || shareDialog.isAdded() || activity.isFinishing() || activity.isDestroyed() || !activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        // The show can still throw while committing the fragment transaction. The error is only
        // logged and the dialog stays hidden.
        try {
            shareDialog.show(activity.getSupportFragmentManager(), "ShareDialog");
        } catch (Exception ex) {
            LogUtils.error("TAG", "Failed to commit FragmentTransaction ", ex);
        }
    }


    /**
     * 构建底部弹窗中存储的分享信息
     */
    @NotNull
    ShareContent buildShareInfo(int mode) {
        ShareContent shareInfoForBottom = TrackHelper.buildShareContent("个股底部（股票分享)", "股票", getSafeCounterId());
        shareInfoForBottom.title = buildShareTitle(getStockName(), getSafeCounterId());
        // The text joins its lines with two spaces for ordinary channels, while the mini text
        // below uses newlines. For example, one line reads "label: 12.5  " in the text and "label:
        // 12.5\n" in the mini text.
        String text = buildShareText(mode, "  ");
        shareInfoForBottom.text = text;
        LogUtils.info(TAG, "preMarket createShareInfo detailInfo is " + text);
        // The link is the web host plus "/quote/" plus the formatSymbol result, whose market keeps
        // its original case. ShareUtils then appends the share parameters.
        shareInfoForBottom.setTargetUrl(ShareUtils.appendShareParams(String.format("%s/quote/%s", WebUrls.getWebHost(), formatSymbol(getSafeCounterId()))));
        shareInfoForBottom.mini_title = buildMiniTitle(getStockName(), getSafeCounterId());
        shareInfoForBottom.mini_text = buildShareText(mode, "\n");
        shareInfoForBottom.miniProgramKey = "quote";
        // With no config for the "quote" key, userName, miniPath and webPageUrl stay unset.
        MiniProgramConfig config = MiniProgramShareConfigs.INSTANCE.getMiniShareConfig(shareInfoForBottom.miniProgramKey);
        if (config != null) {
            shareInfoForBottom.userName = config.getUserName();
            String symbol = getSafeCounterId();
            // The uppercase CODE.MARKET id replaces every ":id" in the configured path and web
            // page URL.
            String symbolId = QuoteCenterUtils.getCode(symbol).concat(".").concat(QuoteCenterUtils.getMarket(symbol).toUpperCase());
            if (config.getPath() != null) {
                shareInfoForBottom.miniPath = config.getPath().replace(":id", symbolId);
            }
            if (config.getWebpageUrl() != null) {
                shareInfoForBottom.webPageUrl = config.getWebpageUrl().replace(":id", symbolId);
            }
        }
        return shareInfoForBottom;
    }

    //将控件绘制为bitmap
    private Bitmap captureView(View view) {
        // The drawing cache is tried first. A bitmap built from it is returned whenever the cache
        // exists.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // Without a cache, a view with a zero measured side goes to
        // ImageUtils.createBitmapFromView for re-measuring. Otherwise the view is laid out at its
        // measured size and drawn into a new ARGB_8888 bitmap.
        if (view.getDrawingCache() == null) {
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            //如果为0再次测量
            if (w == 0 || h == 0) {
                return ImageUtils.createBitmapFromView(view, View.MeasureSpec.EXACTLY, 0);
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getResources().getDisplayMetrics(), w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, w, h);
            view.draw(canvas);
            return bitmap;
        } else {
            // The result is built from the cache before the cache is switched off.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            return bitmap;
        }
    }

    String getSafeCounterId() {
        // A null or empty counter id becomes "", so the titles, links and share content never
        // receive null from here.
        if (TextUtils.isEmpty(counterId)) {
            return "";
        }
        return counterId;
    }

    /**
     * format: 代码.市场
     */
    private String formatSymbol(String counterId) {
        // Unlike the titles and the mini-program id, this keeps the market part in its original
        // case.
        return QuoteCenterUtils.getCode(counterId) + "." + QuoteCenterUtils.getMarket(counterId);
    }

    private String buildOptionExtendPriceLine(String lineEnd) {
        LogUtils.debug(TAG, "preMarket shareHelper getOptionExtendPrice simple counterId " + counterId);
        LogUtils.debug(TAG, "preMarket shareHelper getOptionExtendPrice getCounterId " + marketQuote.getCounterId());
        LogUtils.debug(TAG, "preMarket shareHelper getOptionExtendPrice getSubMarket " + quote.getSubMarket());
        // 非期权, 不生成
        if (!OptionDetailUtils.isOptionMarket(counterId, quote.getSubMarket())) {
            return "";
        }
        // 交易状态不符, 不生成
        if (mOptionDetail != null && !QuoteCenterUtils.isExtendedHoursStatus(mOptionDetail.getTradeStatus())) {
            return "";
        }
        // 期权界面详情存在, 生成
        if (marketQuote != null && mOptionDetail != null && mOptionDetail.getExtendQuote() != null) {
            // Option prices use the decimal format marketQuote supplies, not the one from
            // initPriceFormat.
            priceFormat = marketQuote.getDecimalFormat();
            return joinLabelValue(AppContextHolder.getContext().getString(R.string.market_price_pre), mOptionDetail.getExtendQuote().getLastDone(), lineEnd);
        }
        return joinLabelValue(AppContextHolder.getContext().getString(R.string.market_price_pre), AppContextHolder.getContext().getString(R.string.common_text_placeholder), lineEnd);
    }

    /**
     * @param lineEnd 换行符
     * @return 最新价
     */
    private String buildExtendLastDoneLine(String lineEnd) {
        // Uses the extended quote's last done during extended hours and the regular last done
        // otherwise. The placeholder is used when marketQuote, the option detail or its extended
        // quote is missing.
        if (marketQuote != null && mOptionDetail != null && mOptionDetail.getExtendQuote() != null) {
            priceFormat = marketQuote.getDecimalFormat();
            LogUtils.info("TAG", "zksharewll pattern is " + priceFormat.toPattern());
            if (QuoteCenterUtils.isExtendedHoursStatus(mOptionDetail.getTradeStatus())) {
                return joinLabelValue(AppContextHolder.getContext().getString(R.string.market_deal_last_done), mOptionDetail.getExtendQuote().getLastDone(), lineEnd);
            } else {
                return joinLabelValue(AppContextHolder.getContext().getString(R.string.market_deal_last_done), mOptionDetail.getLastDone(), lineEnd);
            }
        }
        return joinLabelValue(AppContextHolder.getContext().getString(R.string.market_deal_last_done), AppContextHolder.getContext().getString(R.string.common_text_placeholder), lineEnd);
    }

    private String buildChangeAmountLine(String lineEnd) {
        String value;
        // A missing quote, last done or previous close gives a zero change formatted with 3
        // decimals. Otherwise the difference is formatted at the last done's scale; for example,
        // "10.50" minus "10.00" gives 0.5 at the scale of "10.50".
        if (quote == null || StringUtils.isEmpty(quote.getLastDone()) || StringUtils.isEmpty(quote.getPreClose())) {
            value = QuoteCenterUtils.formatPriceChange(0.0, 3);
        } else {
            double subResult = DecimalMath.subtract(quote.getLastDone(), quote.getPreClose());
            int digits = QuoteCenterUtils.getPriceScale(quote.getLastDone());
            value = QuoteCenterUtils.formatPriceChange(subResult, digits);
        }
        return joinLabelValue(AppContextHolder.getContext().getString(R.string.market_stock_change_amount), value, lineEnd);
    }

    private String buildChangeRateLine(String lineEnd) {
        String value;
        // Missing data gives the literal "(0.00%)". Otherwise the rate is (last done − previous
        // close) / previous close; for example, 10.5 and 10 give 0.5 / 10. The difference goes
        // back through String.valueOf because divide takes strings.
        if (quote == null || StringUtils.isEmpty(quote.getLastDone()) || StringUtils.isEmpty(quote.getPreClose())) {
            value = "(0.00%)";
        } else {
            double subResult = DecimalMath.subtract(quote.getLastDone(), quote.getPreClose());
            value = QuoteCenterUtils.formatChangeRate(DecimalMath.divide(String.valueOf(subResult), quote.getPreClose()));
        }
        return joinLabelValue(AppContextHolder.getContext().getString(R.string.market_stock_change_rate), value, lineEnd);
    }


    /**
     * 应用于单品分享
     */
    private String buildShareText(int mode, String lineEnd) {
        String result = "";
        // Every case starts with last done, change rate and change amount in that order. Only
        // MODE_SINGLE on a US counter adds the status line. It also adds the option extended-price
        // line when the overnight-options setting is on and that line is non-empty.
        if (mode == MODE_SINGLE && QuoteCenterUtils.isUsStock(counterId)) {
            // 美股市场都加上
            String optionExtendPrice = buildOptionExtendPriceLine(lineEnd);
            if (ShareSettings.instance.isOptionsOvernight() && !StringUtils.isEmpty(optionExtendPrice)) {
                result = result
                        .concat(buildLastDoneLine(lineEnd))
                        .concat(buildChangeRateLine(lineEnd))
                        .concat(buildChangeAmountLine(lineEnd))
                        .concat(buildStatusLine(lineEnd))
                        .concat(buildOptionExtendPriceLine(lineEnd));
            } else {
                result = result
                        .concat(buildLastDoneLine(lineEnd))
                        .concat(buildChangeRateLine(lineEnd))
                        .concat(buildChangeAmountLine(lineEnd))
                        .concat(buildStatusLine(lineEnd));
            }
        } else {
            result = result
                    .concat(buildLastDoneLine(lineEnd))
                    .concat(buildChangeRateLine(lineEnd))
                    .concat(buildChangeAmountLine(lineEnd));
        }
        return result;
    }

    private String buildLastDoneLine(String lineEnd) {
        // Uses the quote's raw last-done string, not getDisplayPrice. initPriceFormat runs only
        // when a price exists.
        if (quote == null || StringUtils.isEmpty(quote.getLastDone())) {
            return joinLabelValue(AppContextHolder.getContext().getString(R.string.market_deal_last_done), AppContextHolder.getContext().getString(R.string.common_text_placeholder), lineEnd);
        } else {
            initPriceFormat(quote.getLastDone());
            return joinLabelValue(AppContextHolder.getContext().getString(R.string.market_deal_last_done), quote.getLastDone(), lineEnd);
        }
    }

    String getStockName() {
        // A missing quote or name gives "", so callers can concatenate without null checks.
        if (quote == null || quote.getStockName() == null) {
            return "";
        }
        return quote.getStockName();
    }

    private String buildNameWithCode(String stockCode, String stockName) {
        // An empty name becomes the placeholder, giving "<placeholder> (CODE.MARKET)" with the
        // market uppercased.
        if (StringUtils.isEmpty(stockName)) {
            stockName = AppContextHolder.getContext().getString(R.string.common_text_placeholder);
        }
        return stockName.concat(" (").concat(QuoteCenterUtils.getCode(stockCode)).concat(".").concat(QuoteCenterUtils.getMarket(stockCode).toUpperCase()).concat(")");
    }

    private String buildShareTitle(String stockName, String stockCode) {
        // Unlike buildNameWithCode, an empty name returns the placeholder alone, without the code.
        if (StringUtils.isEmpty(stockName)) {
            return AppContextHolder.getContext().getString(R.string.common_text_placeholder);
        }
        return stockName.concat(" ").concat(QuoteCenterUtils.getCode(stockCode)).concat(".").concat(QuoteCenterUtils.getMarket(stockCode).toUpperCase());
    }

    private String buildMiniTitle(String stockName, String stockCode) {
        // Puts the name and CODE.MARKET on separate lines for the mini-program card.
        if (StringUtils.isEmpty(stockName)) {
            return AppContextHolder.getContext().getString(R.string.common_text_placeholder);
        }
        return stockName.concat("\n").concat(QuoteCenterUtils.getCode(stockCode)).concat(".").concat(QuoteCenterUtils.getMarket(stockCode).toUpperCase());
    }

    private String joinLabelValue(String label, String value, String lineEnd) {
        // For example, ("Last", "12.5", "  ") gives "Last: 12.5  ". A null value would throw in
        // concat, so callers pass the placeholder where a price may be missing.
        return label.concat(": ").concat(value).concat(lineEnd);
    }

    private String getStockStatusText() {
        String status;
        // Option markets take the status description from marketQuote's warrant, option or stock
        // detail, chosen by marketQuote's own counter id. A missing marketQuote or detail leaves
        // "". Other markets get the text from the market configure service.
        if (OptionDetailUtils.isOptionMarket(counterId, quote.getSubMarket())) {
            status = "";
            if (marketQuote != null) {
                // This local hides the field counterId for the rest of this branch.
                String counterId = marketQuote.getCounterId();
                if (QuoteCenterUtils.isWarrant(counterId)) {
                    if (marketQuote.getWarrantDetail() != null && marketQuote.getWarrantDetail().getStatus_desc() != null) {
                        status = marketQuote.getWarrantDetail().getStatus_desc().getStatus_desc();
                    }
                } else if (QuoteCenterUtils.isOption(counterId)) {
                    if (marketQuote.getOptionDetail() != null && marketQuote.getOptionDetail().getStatusDesc() != null) {
                        status = marketQuote.getOptionDetail().getStatusDesc().getStatusDesc();
                    }
                } else if (marketQuote.getStockDetail() != null && marketQuote.getStockDetail().getStatus_desc() != null) {
                    status = marketQuote.getStockDetail().getStatus_desc().getStatus_desc();
                }
            }
        } else {
            MarketConfigureService marketConfigureService = AppServiceLocator.instance.getMarketConfigureService().navigate().get();
            status = MarketUtils.getMarketStatusText(counterId, marketConfigureService, quote);
        }
        LogUtils.warn(TAG, "preMarket share getStockTime newStatus is " + status);
        return status;

    }

    public String getTradeStatusText(StockDetail stockDetail) {
        String result = "";
        // Only US counters that are not US options get a label. Pre-market is tested before
        // overnight and post-market, and any other status gives "".
        if (QuoteCenterUtils.isUsOption(counterId) || !QuoteCenterUtils.isUsStock(counterId)) {
            return result;
        }
        if (stockDetail == null) {
            return "";
        }
        if (QuoteCenterUtils.isPreMarketStatus(stockDetail.getTrade_status())) {
            result = AppContextHolder.getContext().getString(R.string.market_trade_status_us_prev);
        } else if (QuoteCenterUtils.isOvernightStatus(stockDetail.getTrade_status())) {
            result = AppContextHolder.getContext().getString(R.string.market_trade_status_us_overnight);
        } else if (QuoteCenterUtils.isPostMarket(stockDetail.getTrade_status())) {
            result = AppContextHolder.getContext().getString(R.string.market_trade_status_us_after);
        }
        return result;
    }

    public String getDisplayPrice(StockDetail stockDetail) {
        String lastDone;
        // stockDetail must not be null. Overnight US sessions use overnight_price.last_done and
        // may return null. US extended hours prefer market_price and fall back to last done when
        // it is empty. Everything else uses last done.
        if (QuoteCenterUtils.isUsStock(stockDetail.getCounter_id())
                && QuoteCenterUtils.isOvernightStatus(stockDetail.getTrade_status())) {
            OvernightPrice overnightPrice = stockDetail.overnight_price;
            if (overnightPrice != null) {
                lastDone = overnightPrice.last_done;
            } else {
                lastDone = null;
            }
        } else if (QuoteCenterUtils.isUsStock(stockDetail.getCounter_id())
                && QuoteCenterUtils.isExtendedHoursStatus(stockDetail.getTrade_status())) {
            String marketPricePrePost = stockDetail.getMarket_price();
            if (TextUtils.isEmpty(marketPricePrePost)) {
                lastDone = stockDetail.getLast_done();
            } else {
                lastDone = marketPricePrePost;
            }
        } else {
            lastDone = stockDetail.getLast_done();
        }
        return lastDone;
    }

    /**
     * 分享弹窗是否显示
     *
     * @return true - 显示; false - 未显示
     */
    public boolean isShareDialogShowing() {
        // Reflects only the V2 dialog held in shareDialog.
        if (shareDialog == null) {
            return false;
        }
        return shareDialog.isDialogShowing();
    }

    /**
     * 展示自选股入口 - 底部分享弹窗
     *
     * @param resId         标准图标资源
     */
    public void showSelfStockDialog(int viewPageIndex,
                                    ArrayMap<Integer, Bitmap> iconMap,
                                    ArrayList<Integer> resId) {
        // Returns if the activity is gone. The progress indicator is dismissed before the fragment
        // manager is checked, so it also closes when the dialog is never shown.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        activity.dismissProgress();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        ShareContent shareInfoForBottom = TrackHelper.buildShareContent("个股底部（股票分享)", "股票",
                getSafeCounterId());
        shareInfoForBottom.stockName = getStockName();
        shareInfoForBottom.counter_id = getSafeCounterId();
        // This dialog is kept only locally, gets no dismiss listener and skips the RESUMED check.
        // It therefore never sets shareDone and never counts in isShareDialogShowing.
        ThirdShareSelfStockImageSelectDialog dialog = ThirdShareSelfStockImageSelectDialog.Companion.newInstance(
                shareInfoForBottom,
                getStockName(),
                resId,
                getStockStatusText(),
                quote,
                counterId);
        dialog.setOnShareListener(integer -> LbTrackerManager.trackEvent("80000", 106, "A"));
        dialog.setIconMap(iconMap);
        dialog.setCurrentPage(viewPageIndex);
        dialog.show(fragmentManager, "ThirdShareSelfStockImageSelectDialog");
    }

    /**
     * 展示新版自选股入口 - 底部分享弹窗
     *
     * @param resId         标准图标资源
     * @param mode          分享图标模式
     */
    public void showShareDialogV2(
            ArrayList<Integer> resId,
            ArrayMap<Integer, Bitmap> iconMap,
            StockDetail stockDetail,
            OptionDetailResponseOuterClass.OptionDetailResponse optionDetail,
            int viewPageIndex,
            int mode) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        // The details must be stored before buildShareInfo, because its status and extended-price
        // lines read these fields. Reversing the order would build the text from the previous
        // share's details.
        mStockDetail = stockDetail;
        mOptionDetail = optionDetail;
        activity.dismissProgress();
        // Always built in MODE_SINGLE, so US counters get the status line here.
        ShareContent shareInfoForBottom = buildShareInfo(MODE_SINGLE);
        shareInfoForBottom.stockName = getStockName();
        shareInfoForBottom.counter_id = getSafeCounterId();
        LogUtils.warn("TAG", "zkfenxiang shareInfoForBottom is " + shareInfoForBottom.toString());
        LogUtils.warn("TAG", "zkxn shareQuoteNew step7");
        // Every call creates a fresh dialog and replaces any earlier one in shareDialog.
        shareDialog = ThirdShareSelfStockImageSelectDialogV2.Companion.newInstance(
                shareInfoForBottom,
                getStockName(),
                resId,
                getStockStatusText(),
                quote,
                counterId,
                mode);
        shareDialog.setOnShareListener(integer -> LbTrackerManager.trackEvent("80000", 106, "A"));
        shareDialog.setIconMap(iconMap);
        shareDialog.setCurrentPage(viewPageIndex);
        // On dismissal, onShareDialogDismiss sets shareDone, which lets the next shareStockView
        // call through.
        shareDialog.setOnShareDialogDismissListener(this);
        showShareDialog();
    }

    public void shareStockView(BaseStockDetailView view) {
        // A call is dropped while an earlier capture or its dialog is pending. After a dismissal,
        // shareDone stays true until the next call resets it.
        if (isBusy && !shareDone) {
            return;
        }

        isBusy = true;
        shareDone = false;
        // The original background is kept before prepareViewForCapture changes the view, so the
        // callback can restore it afterwards.
        Drawable background = view.getBackground();
        MarketUtils.prepareViewForCapture(view);
        // The capture is posted to run 10 ms later rather than inline.
        ThreadUtils.postDelayed(new ShareCaptureRunnable(this, view, background), 10);
    }

    @Override
    public void onShareDialogDismiss() {
        // Sets only shareDone. isBusy stays true, so shareStockView relies on this flag alone.
        shareDone = true;
    }

    /**
     * Receives the written image path, or null when the top activity was already destroyed.
     */
    public interface ImageSavedCallback {
        void onImageSaved(String imagePath);
    }

    public void saveViewAsImage(View targetView, ImageSavedCallback callback) {
        // Uses the current top activity, not the constructor's activity, and does not check it for
        // null.
        Activity activity = AppContextHolder.getTopActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isDestroyed()) {
                    callback.onImageSaved(null);
                    return;
                }
                // With a null target view the callback is never called.
                if (null != targetView) {
                    Bitmap mBitmap = captureView(targetView);
                    String path = FileUtils.getShareImagePath();
                    // The path is handed on without checking whether the save worked.
                    // ShareCardCallback does nothing when the file cannot be decoded.
                    ImageUtils.saveBitmap(mBitmap, path);
                    callback.onImageSaved(path);
                }

            }
        });

    }

}
