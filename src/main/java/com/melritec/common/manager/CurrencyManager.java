/*
 * Singleton that keeps exchange-rate tables and per-channel currency lists, and uses them to
 * convert amounts between currencies. The constructor first loads rate data saved in preferences,
 * then subscribes to sign-in events and account-switch callbacks. refresh() reloads rates from the
 * network, and fetchCurrencyConfigs() reloads the currency lists, which are parsed on demand into
 * a locked per-channel cache. Rate lookups divide one currency's table entry by another's. GBX and
 * GBP are fixed at 1:100, and missing data falls back to a rate of ONE. The rate list comes either
 * from accountRate, chosen per channel, or from multiRate; findAmRates prefers multiRate.
 */
package com.melritec.common.manager;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.TypeReference;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.AccountRate;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.Currency;
import com.melritec.common.global.entity.CurrencyExchangeBean;
import com.melritec.common.global.entity.CurrencyExchangeList;
import com.melritec.common.global.entity.ExchangesRateResult;
import com.melritec.common.global.entity.MultiRate;
import com.melritec.common.global.entity.Rate;
import com.melritec.common.global.entity.SpecExchanges;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.cache.CacheRequestHelper;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.network.ApiCall;
import com.melritec.core.uitls.CollectionUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringListUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.api.AppApi;
import callback.ReqCallback;
import callback.RequestCallback2;
import currencyevent.CurrencyConfigChangedEvent;
import db.PreferenceKeys;
import eventbus.EventBusUtils;
import listener.AccountSwitchListener;
import account.SignInEvent;

/**
 * 提供了各种货币的汇率转换操作
 */
public class CurrencyManager {
    /**
     * Holder idiom: the JVM builds the instance when getInstance first touches this class, and
     * class initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final CurrencyManager instance = new CurrencyManager();

        static CurrencyManager get() {
            return instance;
        }
    }

    public static CurrencyManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Null checks guard this in the constructor, in applySpecExchanges and in both rate fetches.
     */
    private com.melritec.common.router.service.AccountService accountService;
    /**
     * Keyed by account channel. It is only ever replaced as a whole map, never changed entry by
     * entry.
     */
    private volatile Map<String, SpecExchanges> specExchangesMap;
    /**
     * Rate set for the current channel. Only applySpecExchanges assigns it.
     */
    private AccountRate accountRate;
    /**
     * Market rates plus a currency list. Loaded from preferences at construction and replaced by
     * each successful fetchMultiRate.
     */
    private MultiRate multiRate;

    /**
     * Parsed CurrencyBean per channel, filled lazily by getCurrencyBean. Cleared, under the
     * instance lock, whenever configsJson is replaced.
     */
    private volatile Map<String, Currency.CurrencyBean> currencyBeanCache;
    /**
     * The "configs" object from the last accepted currency-list response. Each channel's value is
     * read as a string and parsed into a CurrencyBean.
     */
    private volatile JSONObject configsJson;
    /**
     * Holds a body that came from cache, so an identical body arriving next from the network is
     * ignored. Otherwise it is reset to "".
     */
    private String lastResponse;
    /**
     * Time of the last network (not cache) success of fetchCurrencyConfigs. Together with the
     * saved channel string, it drives the one-day skip.
     */
    private long lastFetchTime;
    /**
     * Last send time for each joined channel string, used for a one-second debounce. Entries are
     * only added or overwritten.
     */
    private HashMap<String, Long> requestTimes;

    /**
     * Order matters: cached spec exchanges are applied first, so account rates can be used before
     * any network call returns.
     */
    private CurrencyManager() {
        this.accountService = RouteTable.instance.getAccountService().navigate().get();
        this.currencyBeanCache = new HashMap<>();
        this.configsJson = new JSONObject();
        this.lastResponse = "";
        this.lastFetchTime = 0;
        this.requestTimes = new HashMap<>();

        // readCachedSpecExchanges returns null when nothing is stored, which makes this call a
        // no-op.
        applySpecExchanges(readCachedSpecExchanges());

        String marketRateJson = PreferenceKeys.getMarketRateDefault();
        Type type = new TypeReference<MultiRate>() {
        }.getType();
        multiRate = (MultiRate) JsonUtils.fromJson(marketRateJson, type);
        // Registering lets onSignIn call refresh after each sign-in.
        EventBus.getDefault().register(this);
        if (accountService != null) {
            accountService.addAccountSwitchListener(new AccountSwitchListener() {
                @Override
                public void onCapitalAccountListSizeChange() {
                    // A change in the number of capital accounts changes the channel set, so the
                    // currency configs are fetched again.
                    fetchCurrencyConfigs();
                }

                @Override
                public void onCapitalAccountSwitch(CapitalAccountItem capitalAccountItem) {
                    // An account switch needs no network call. The saved map is re-read and the
                    // entry for the new channel is picked.
                    applySpecExchanges(readCachedSpecExchanges());
                }
            });
        }
    }

    /**
     * Returns null when the preference is empty. Otherwise it returns the channel-keyed map parsed
     * from the stored JSON.
     */
    private Map<String, SpecExchanges> readCachedSpecExchanges() {
        String wealthRateJson = PreferenceKeys.getWealthRateNew();
        if (TextUtils.isEmpty(wealthRateJson)) {
            return null;
        }
        Type type = new TypeReference<Map<String, SpecExchanges>>() {
        }.getType();
        return (Map<String, SpecExchanges>) JsonUtils.fromJson(wealthRateJson, type);
    }

    /**
     * Picks the entry for the current channel, then the DEFAULT_ACCOUNT_CHANNEL entry, then the
     * first value. For example, with map {A, default} and channel B, the default entry is used.
     * The map is stored even when the service or channel is missing, but accountRate then stays
     * unchanged.
     */
    private void applySpecExchanges(Map<String, SpecExchanges> exchanges) {
        if (exchanges == null) {
            return;
        }
        specExchangesMap = exchanges;
        if (accountService == null) {
            return;
        }
        String accountId = accountService.getAccountChannel();
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        SpecExchanges spec = specExchangesMap.get(accountId);
        if (spec == null && !CollectionUtils2.isEmpty(specExchangesMap)) {
            spec = specExchangesMap.get(CommonConst.DEFAULT_ACCOUNT_CHANNEL);
        }
        if (spec == null) {
            // Last resort: any entry is better than leaving the previous channel's rates in place.
            spec = CollectionUtils.firstValue(specExchangesMap);
        }
        if (spec != null) {
            accountRate = spec.getSpec_exchanges();
        }
    }

    /**
     * Does nothing when logged out. A failed request is ignored, so the rates already in memory
     * stay in use.
     */
    private void fetchUniversalExchanges() {
        if (accountService == null)
            return;
        if (!accountService.isLoggedIn()) {
            return;
        }
        AppApi.api.getExchangeRates().enqueue(new RequestCallback2<ExchangesRateResult>() {
            @Override
            public void onReqSuccess(ExchangesRateResult bean) {
                if (bean == null) {
                    return;
                }
                Map<String, SpecExchanges> exchanges = bean.getUniversal_exchanges();
                // The in-memory rates are updated first so they take effect at once. Saving them
                // then happens on the executor.
                CurrencyManager.this.applySpecExchanges(exchanges);
                CurrencyManager.this.cacheSpecExchanges(exchanges);
            }

            @Override
            public void onReqFailed(int errorCode, String errorDesc) {
            }
        });
    }


    /**
     * Same login gate and silent failure as fetchUniversalExchanges, but the response replaces
     * multiRate.
     */
    private void fetchMultiRate() {
        if (accountService == null)
            return;
        if (!accountService.isLoggedIn()) {
            return;
        }
        AppApi.api.getMultiRate().enqueue(new RequestCallback2<com.melritec.common.global.entity.MultiRate>() {
            @Override
            public void onReqSuccess(MultiRate bean) {
                if (bean == null) {
                    return;
                }
                multiRate = bean;
                // cacheMarketRate reads the field when it runs, not when it is queued. If a newer
                // response has landed by then, that one is saved.
                ThreadUtils.EXECUTOR.submit(this::cacheMarketRate);
            }

            private void cacheMarketRate() {
                String marketRate = JsonUtils.toJson(multiRate);
                if (!TextUtils.isEmpty(marketRate)) {
                    PreferenceKeys.setMarketRateDefault(marketRate);
                }
            }

            @Override
            public void onReqFailed(int errorCode, String errorDesc) {

            }
        });
    }

    /**
     * Synchronized with the config reload, which swaps configsJson and clears the cache under the
     * same lock, so a bean is never parsed from one response and cached after another. A null
     * result (unknown channel or empty configs) is not cached, so it is parsed again on the next
     * call.
     */
    private synchronized Currency.CurrencyBean getCurrencyBean(String accountId) {
        Currency.CurrencyBean currencyBean = currencyBeanCache.get(accountId);
        if (currencyBean != null) {
            return currencyBean;
        }
        String configs = configsJson.optString(accountId, "");
        currencyBean = JsonUtils.parseObject(configs, Currency.CurrencyBean.class);
        if (currencyBean == null || CollectionUtils2.isEmpty(currencyBean.getConfigs())) {
            return null;
        }
        currencyBeanCache.put(accountId, currencyBean);
        return currencyBean;
    }

    /**
     * Serializes the map and writes it to preferences off the calling thread. Null maps and empty
     * JSON are skipped.
     */
    private void cacheSpecExchanges(Map<String, SpecExchanges> exchanges) {
        ThreadUtils.EXECUTOR.submit(() -> {
            if (exchanges == null) {
                return;
            }
            String wealthRate = JsonUtils.toJson(exchanges);
            if (!TextUtils.isEmpty(wealthRate)) {
                PreferenceKeys.setWealthRateNew(wealthRate);
            }
        });
    }

    /**
     * ***************** 万能汇率相关接口 ********************
     */
    @Nullable
    public Currency findCurrency(String currencyCode) {
        // Searches multiRate's currency list, not the per-channel configs used by
        // findCurrencyByCode. Matching ignores case, and the first match is returned.
        if (multiRate == null || TextUtils.isEmpty(currencyCode)) {
            return null;
        }
        List<Currency> currencies = multiRate.getCurrencies();
        if (CollectionUtils2.isEmpty(currencies)) {
            return null;
        }
        for (Currency currency : currencies) {
            if (currency == null || !currencyCode.equalsIgnoreCase(currency.getCurrency())) {
                continue;
            }
            return currency;
        }
        return null;
    }

    /**
     * Buy rate over findAmRates. The first argument is the currency whose bid rate goes in the
     * numerator.
     */
    public BigDecimal getRate(String targetCode, String fromCode) {
        List<Rate> amRates = findAmRates();
        return getBuyRate(targetCode, fromCode, amRates);
    }

    /**
     * 不用区分买入卖出，计算方法：
     * 币种1的汇率 / 币种2的汇率
     */
    public BigDecimal getAverageRate(String currencyCode, String otherCode) {
        // Same lookup source as getRate, but uses average_rate for both currencies.
        List<Rate> amRates = findAmRates();
        return getAverageRateFor(currencyCode, otherCode, amRates);
    }

    /**
     * Returns "" when the code is not in the current channel's config list.
     */
    public String getCurrencyName(String currencyCode) {
        Currency currency = findCurrencyByCode(currencyCode);
        if (currency != null) {
            return currency.getName();
        }
        return "";
    }

    /**
     * Returns the nested "configs" string stored inside the current channel's entry, or "" when
     * the channel has no entry.
     */
    public String getConfigs() {
        String configs = configsJson.optString(accountService.getAccountChannel(), "");
        if (!TextUtils.isEmpty(configs)) {
            JSONObject configsObj = JsonUtils.toJSONObject(configs);
            configs = configsObj.optString("configs", "");
        }
        return configs;
    }

    /**
     * A null accountRate passes a null list down, so getBuyRate returns ONE unless the codes match
     * or form a GBX/GBP pair.
     */
    public BigDecimal getBuyRateFromAccount(String currencyCode, String otherCode) {
        List<Rate> amRates = null;
        if (accountRate != null) {
            amRates = accountRate.getAmRate();
        }
        return getBuyRate(currencyCode, otherCode, amRates);
    }

    /**
     * * 买入汇率,定自定义
     * 计算方法：
     * 币种1的买入汇率 / 币种2的卖出汇率
     */
    public BigDecimal getBuyRate(String currencyCode, String otherCode, List<Rate> amRates) {
        // Empty codes, or the same code on both sides in any letter case, give ONE before the rate
        // list is looked at.
        if (TextUtils.isEmpty(currencyCode) || TextUtils.isEmpty(otherCode) || currencyCode.equalsIgnoreCase(otherCode)) {
            return BigDecimal.ONE;
        }

        // GBX is handled as one hundredth of GBP. This fixed pair wins over any table entry: GBX
        // to GBP is 0.01 and GBP to GBX is 100.
        if ("GBX".equalsIgnoreCase(currencyCode) && "GBP".equalsIgnoreCase(otherCode)) {
            return NumberUtils.toBigDecimal("0.01");
        } else if ("GBP".equalsIgnoreCase(currencyCode) && "GBX".equalsIgnoreCase(otherCode)) {
            return NumberUtils.toBigDecimal("100");
        }

        // With no rate table the rate falls back to ONE, so a converted amount keeps its value.
        if (CollectionUtils2.isEmpty(amRates)) {
            return BigDecimal.ONE;
        }
        //目标币种汇率值
        BigDecimal rateCurrency = getBidOrOfferRate(amRates, currencyCode, true);
        //被兑换币种值
        BigDecimal rateOther = getBidOrOfferRate(amRates, otherCode, false);
        // Example: bid_rate 7.80 for the first code and offer_rate 1.00 for the second give
        // 7.8000000000000000. A code missing from the list counts as ONE, and digits past 16
        // places are truncated, so 1/3 gives 0.3333333333333333.
        return rateCurrency.divide(rateOther, 16, BigDecimal.ROUND_DOWN);// 除数的运算结果可能是无线不循环小数,此处规定精度为16位
    }

    /**
     * Unlike the buy and sell variants, this returns ONE when accountRate is null, even for a
     * GBX/GBP pair.
     */
    public BigDecimal getAverageRateFromAccount(String currencyCode, String otherCode) {
        if (accountRate == null) {
            return BigDecimal.ONE;
        }
        List<Rate> amRates = accountRate.getAmRate();
        return getAverageRateFor(currencyCode, otherCode, amRates);
    }

    public BigDecimal getAverageRateFor(String currencyCode, String otherCode, List<Rate> amRates) {
        if (TextUtils.isEmpty(currencyCode) || TextUtils.isEmpty(otherCode) || currencyCode.equalsIgnoreCase(otherCode)) {
            return BigDecimal.ONE;
        }
        if ("GBX".equalsIgnoreCase(currencyCode) && "GBP".equalsIgnoreCase(otherCode)) {
            return NumberUtils.toBigDecimal("0.01");
        } else if ("GBP".equalsIgnoreCase(currencyCode) && "GBX".equalsIgnoreCase(otherCode)) {
            return NumberUtils.toBigDecimal("100");
        }
        if (CollectionUtils2.isEmpty(amRates)) {
            return BigDecimal.ONE;
        }
        //目标币种汇率值
        BigDecimal rateCurrency = getAverageRateValue(amRates, currencyCode);
        //被兑换币种值
        BigDecimal rateOther = getAverageRateValue(amRates, otherCode);
        // Example: average rates 7.8 and 0.9 give 8.6666666666666666, truncated at 16 places.
        return rateCurrency.divide(rateOther, 16, BigDecimal.ROUND_DOWN);// 除数的运算结果可能是无线不循环小数,此处规定精度为16位
    }

    /**
     * Both branches end in getSellRate. The null list makes it fall back to ONE after the
     * same-code and GBX/GBP checks.
     */
    public BigDecimal getSellRateFromAccount(String currencyCode, String otherCode) {
        if (accountRate == null || CollectionUtils2.isEmpty(accountRate.getAmRate())) {
            return getSellRate(currencyCode, otherCode, null);
        }
        return getSellRate(currencyCode, otherCode, accountRate.getAmRate());
    }

    /**
     * 卖出汇率
     * 计算方法：
     * 币种1的卖出汇率 / 币种2的买入汇率
     */
    public BigDecimal getSellRate(String currencyCode, String otherCode, List<Rate> amRates) {
        // Mirrors getBuyRate, except the first currency's offer rate is divided by the second
        // currency's bid rate.
        if (TextUtils.isEmpty(currencyCode) || TextUtils.isEmpty(otherCode) || currencyCode.equalsIgnoreCase(otherCode)) {
            return BigDecimal.ONE;
        }

        if ("GBX".equalsIgnoreCase(currencyCode) && "GBP".equalsIgnoreCase(otherCode)) {
            return NumberUtils.toBigDecimal("0.01");
        } else if ("GBP".equalsIgnoreCase(currencyCode) && "GBX".equalsIgnoreCase(otherCode)) {
            return NumberUtils.toBigDecimal("100");
        }

        if (CollectionUtils2.isEmpty(amRates)) {
            return BigDecimal.ONE;
        }
        //目标币种汇率值
        BigDecimal rateCurrency = getBidOrOfferRate(amRates, currencyCode, false);
        //被兑换币种值
        BigDecimal rateOther = getBidOrOfferRate(amRates, otherCode, true);
        return rateCurrency.divide(rateOther, 16, BigDecimal.ROUND_DOWN); // 除数的运算结果可能是无线不循环小数,此处规定精度为16位
    }

    /**
     * Like getCurrencyName, but returns the short name, and "" when the code is not found.
     */
    public String getSimpleCurrencyName(String currencyCode) {
        Currency currency = findCurrencyByCode(currencyCode);
        if (currency != null) {
            return currency.getSimpleName();
        }
        return "";
    }

    public List<Currency> getCurrencies() {
        return getFilteredCurrencies(null);
    }

    /**
     * Returns a new list on every call. A null or empty supportType returns the whole config list.
     * A channel without configs gives an empty list.
     */
    public List<Currency> getFilteredCurrencies(String supportType) {
        String accountId = accountService.getAccountChannel();
        Currency.CurrencyBean currencyBean = getCurrencyBean(accountId);
        if (currencyBean == null) {
            return new ArrayList<>();
        }
        List<Currency> currencies = new ArrayList<>();
        if (!TextUtils.isEmpty(supportType)) {
            for (Currency currency : currencyBean.getConfigs()) {
                if (currency.isSupported(supportType)) {
                    currencies.add(currency);
                }
            }
        } else {
            currencies.addAll(currencyBean.getConfigs());
        }
        return currencies;
    }

    public List<Currency> getAppShowCurrencies() {
        return getFilteredCurrencies("app_show");
    }

    /**
     * Collects only the codes of app_show currencies, so duplicate codes in the config collapse
     * into one entry.
     */
    public HashSet<String> getAppShowCurrencyCodes() {
        String accountId = accountService.getAccountChannel();
        Currency.CurrencyBean currencyBean = getCurrencyBean(accountId);
        HashSet<String> currencies = new HashSet<>();
        if (currencyBean != null) {
            for (Currency currency : currencyBean.getConfigs()) {
                if (currency.isSupported("app_show")) {
                    currencies.add(currency.getCurrency());
                }
            }
        }
        return currencies;
    }

    /**
     * Both fetches do nothing when logged out, so calling this before sign-in has no effect.
     */
    public void refresh() {
        fetchUniversalExchanges();
        fetchMultiRate();
    }

    /**
     * Builds the channel list from the current channel, every account channel, the saved channel
     * string and the tenant setting. Duplicates are kept. The joined string is both the request
     * key and what is compared with the saved string.
     */
    public void fetchCurrencyConfigs() {
        List<String> accountIds = new ArrayList<>();
        accountIds.add(accountService.getAccountChannel());
        accountIds.addAll(accountService.getAllAccountChannels());
        String configChannels = PreferenceKeys.getStringByKey("currency_account_channels");
        if (!TextUtils.isEmpty(configChannels)) {
            List<String> channels = StringListUtils.INSTANCE.split(configChannels);
            accountIds.addAll(channels);
        }
        //各个环境的配置
        String curUrl = TenantConfigManager.getInstance().getResolvedUrl("currency_account_channels");
        if (!TextUtils.isEmpty(curUrl)) {
            List<String> channels = StringListUtils.INSTANCE.split(curUrl);
            accountIds.addAll(channels);
        }
        String[] channels = StringListUtils.INSTANCE.toArrayOrDefault(accountIds, "not_exist_channel");
        String joined = android.text.TextUtils.join(",", channels);
        // now is captured once and reused in the callback, so lastFetchTime records when the
        // request started. Example: same joined string, last fetch two hours ago and configs
        // already loaded means the call returns early.
        long now = System.currentTimeMillis();
        // Skip when the same channels were fetched within a day, or the same request was sent within the last second
        if ((joined.equals(configChannels) && (now - lastFetchTime < 86400000L && configsJson.length() > 0))
                || (requestTimes.containsKey(joined) && (now - requestTimes.get(joined) < 1000))) {
            return;
        }
        // Stored before sending, so a second call with the same channels within 1000 ms returns
        // early, even if the first one has not answered yet.
        requestTimes.put(joined, now);
        CacheRequestHelper.request(3, AppApi.api.getCurrencyList(channels, "currency_account_channels"), new ReqCallback<String>() {
            @Override
            public void onReqSuccess(boolean isCache, String json) {
                // Only a network answer resets the one-day window. A cached body does not.
                if (!isCache) {
                    lastFetchTime = now;
                }
                // Ignores a body that is empty, lacks "configs", or equals the cached body just
                // handled. Example: cache delivers X, then the network delivers X, so the second X
                // is dropped and lastResponse is reset.
                if (TextUtils.isEmpty(json) || !json.contains("configs") || lastResponse.equals(json)) {
                    lastResponse = "";
                    return;
                }
                if (!isCache) {
                    // The channel string is saved only after a real network success, so the next
                    // call within a day can match it and skip.
                    PreferenceKeys.setStringNullSafe("currency_account_channels", joined);
                }
                lastResponse = isCache ? json : "";
                // Parsing runs on the executor. The swap and the cache clear share the lock used
                // by getCurrencyBean, and listeners are told only after both are done.
                ThreadUtils.EXECUTOR.submit(() -> {
                    JSONObject jsonObject = JsonUtils.toJSONObject(json);
                    synchronized (CurrencyManager.this) {
                        configsJson = jsonObject.optJSONObject("configs");
                        currencyBeanCache.clear();
                    }
                    EventBusUtils.post(new CurrencyConfigChangedEvent());
                });
            }

            @Override
            public void onReqFailed(int errorCode, String errorDesc) {
                lastResponse = "";
            }
        });
    }

    /**
     * Two decimal places, truncated toward zero.
     */
    public BigDecimal convertAmount(BigDecimal amount, String fromCurrency, String toCurrency) {
        return convertAmountScaled(amount, fromCurrency, toCurrency, 2);
    }

    public BigDecimal convertAmountScaled(BigDecimal amount, String fromCurrency, String toCurrency, int scale) {
        if (amount == null) {
            return BigDecimal.ZERO;
        }
        // Zero and positive amounts use the buy rate, negative amounts the sell rate, both from
        // accountRate. Example: 100 with a rate of 7.8 gives 780.00.
        BigDecimal rate = amount.compareTo(BigDecimal.ZERO) >= 0 ? getBuyRateFromAccount(fromCurrency, toCurrency) : getSellRateFromAccount(fromCurrency, toCurrency);

        // ROUND_DOWN truncates toward zero: 12.345 becomes 12.34 and -12.345 becomes -12.34.
        return amount.multiply(rate).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    public BigDecimal multiplyAmount(BigDecimal rate, BigDecimal amount) {
        return multiplyAmountScaled(rate, amount, 2);
    }

    /**
     * Returns ZERO if either argument is null. The product is truncated toward zero to the given
     * scale.
     */
    public BigDecimal multiplyAmountScaled(BigDecimal rate, BigDecimal amount, int scale) {
        if (rate == null || amount == null) {
            return BigDecimal.ZERO;
        }
        return amount.multiply(rate).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    /**
     * Prefers multiRate's spec exchanges and falls back to accountRate when that list is null or
     * empty. The result can still be null, which callers treat as ONE.
     */
    private List<Rate> findAmRates() {
        List<Rate> amRates = null;
        if (multiRate != null && multiRate.getSpec_exchanges() != null) {
            amRates = multiRate.getSpec_exchanges().getAmRate();
        }

        if (amRates == null || amRates.size() <= 0) {
            amRates = accountRate != null ? accountRate.getAmRate() : null;
        }
        return amRates;
    }

    /**
     * Linear search on other_currency, ignoring case, where the first match wins. No match returns
     * ONE. code must be non-null; the public callers check this first.
     */
    private BigDecimal getBidOrOfferRate(List<Rate> amRates, String code, boolean isBid) {
        if (CollectionUtils2.isEmpty(amRates)) {
            return BigDecimal.ONE;
        }
        for (Rate rate : amRates) {
            if (rate == null) {
                continue;
            }
            if (code.equalsIgnoreCase(rate.other_currency)) {
                if (isBid) {
                    return NumberUtils.toBigDecimal(rate.bid_rate);
                } else {
                    return NumberUtils.toBigDecimal(rate.offer_rate);
                }
            }
        }
        return BigDecimal.ONE;
    }

    /**
     * Same search as getBidOrOfferRate, but reads average_rate.
     */
    private BigDecimal getAverageRateValue(List<Rate> amRates, String code) {
        if (CollectionUtils2.isEmpty(amRates)) {
            return BigDecimal.ONE;
        }
        for (Rate rate : amRates) {
            if (rate == null) {
                continue;
            }
            if (code.equalsIgnoreCase(rate.other_currency)) {
                return NumberUtils.toBigDecimal(rate.average_rate);
            }
        }
        return BigDecimal.ONE;
    }

    /**
     * Runs on the main thread after each sign-in event and reloads both rate sources.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent signInEvent) {
        refresh();
    }

    /**
     * Same as convertAmount, but keeps 16 decimal places.
     */
    public BigDecimal convertAmountPrecise(BigDecimal amount, String fromCurrency, String toCurrency) {
        return convertAmountScaled(amount, fromCurrency, toCurrency, 16);
    }

    /**
     * 保留两位小数
     */
    public BigDecimal convertAmountWithRate(BigDecimal amount, String fromCurrency, String toCurrency) {
        if (amount == null) {
            return BigDecimal.ZERO;
        }
        // Differs from convertAmountScaled only in the rate source: findAmRates, which prefers
        // multiRate, instead of accountRate alone.
        BigDecimal rate = amount.compareTo(BigDecimal.ZERO) >= 0 ? getBuyRate(fromCurrency, toCurrency, findAmRates()) : getSellRate(fromCurrency, toCurrency, findAmRates());
        return amount.multiply(rate).setScale(2, BigDecimal.ROUND_DOWN);
    }

    /**
     * Two passes: a match on the currency code anywhere in the list beats a match on the ISO code.
     * The list comes from the current channel's configs.
     */
    @Nullable
    public Currency findCurrencyByCode(String currencyCode) {
        List<Currency> currencies = getCurrencies();
        for (Currency currency : currencies) {
            if (currency == null || !currency.getCurrency().equalsIgnoreCase(currencyCode)) {
                continue;
            }
            return currency;
        }
        for (Currency currency : currencies) {
            if (currency == null || !currency.getCurrency_iso().equalsIgnoreCase(currencyCode)) {
                continue;
            }
            return currency;
        }
        return null;
    }

    /**
     * Index in getCurrencies order, matched on currency code ignoring case. Returns -1 for an
     * empty code, an empty list or no match.
     */
    public int indexOfCurrency(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return -1;
        }
        List<Currency> currencies = getCurrencies();
        if (CollectionUtils2.isEmpty(currencies)) {
            return -1;
        }
        for (int i = 0; i < currencies.size(); i++) {
            Currency current = currencies.get(i);
            if (currency.equalsIgnoreCase(current.getCurrency())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Falls back to the code itself, or "" for null, when no configured name exists.
     */
    public String getDisplayName(String currencyCode) {
        String name = getCurrencyName(currencyCode);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return currencyCode != null ? currencyCode : "";
    }

    /**
     * Order of choice: the default code among app_show currencies (the loop stops at that match),
     * then the last base-currency match seen before that stop. Next comes a made-up default
     * currency, only when the list is empty, then made-up HKD when the base is HKD, and USD
     * otherwise. Example: list [EUR, USD], default JPY, base HKD gives a made-up HKD.
     */
    public Currency getDefaultCurrency() {
        String defaultCurrencyCode = accountService.getDefaultCurrencyCode();
        String baseCurrency = accountService.getBaseCurrency();
        List<Currency> currencies = getAppShowCurrencies();
        Currency defaultCurrency = null;
        Currency baseCurrencyDefault = null;
        for (Currency currency : currencies) {
            if (currency == null) continue;
            if (currency.getCurrency().equalsIgnoreCase(defaultCurrencyCode)) {
                defaultCurrency = currency;
                break;
            } else if (currency.getCurrency().equalsIgnoreCase(baseCurrency)) {
                baseCurrencyDefault = currency;
            }
        }
        if (defaultCurrency != null) {
            return defaultCurrency;
        }
        if (baseCurrencyDefault != null) {
            return baseCurrencyDefault;
        }
        if (!TextUtils.isEmpty(defaultCurrencyCode) && currencies.isEmpty()) {
            return createCurrency(defaultCurrencyCode);
        }
        if ("HKD".equals(baseCurrency)) {
            return createCurrency(baseCurrency);
        }
        return createCurrency("USD");
    }

    /**
     * Only HKD and USD get Chinese display names. Any other code uses the code itself for all
     * three name fields.
     */
    private static Currency createCurrency(String code) {
        Currency currency = new Currency();
        if ("HKD".equals(code)) {
            currency.setCurrency("HKD");
            currency.setMulti_name("港元", "HKD", "港元");
        } else if ("USD".equals(code)) {
            currency.setCurrency("USD");
            currency.setMulti_name("美元", "USD", "美元");
        } else {
            currency.setCurrency(code);
            currency.setMulti_name(code, code, code);
        }
        return currency;
    }


    /**
     * An empty or null input returns without calling the callback. Each bean is copied with null
     * amounts and rate replaced by "".
     */
    public void requestCurrencyExchange(List<CurrencyExchangeBean> exchangeBeans, LifecycleOwner owner, ReqCallback<CurrencyExchangeList> callback) {
        if (CollectionUtils2.isEmpty(exchangeBeans)) {
            return;
        }
        List<CurrencyExchangeBean> reqs = new ArrayList<>();
        for (CurrencyExchangeBean bean : exchangeBeans) {
            reqs.add(bean.copy(
                    bean.getKey(),
                    bean.getFrom_currency(),
                    bean.getTo_currency(),
                    bean.getFrom_amount() == null ? "" : bean.getFrom_amount(),
                    bean.getTo_amount() == null ? "" : bean.getTo_amount(),
                    bean.getRate() == null ? "" : bean.getRate()

            ));
        }
        ApiCall<CurrencyExchangeList> apiCall = AppApi.api.estimateExchangeAmount(reqs);
        if (owner != null) {
            // Binding ties the request to the owner's lifecycle. A null owner leaves the call
            // unbound.
            apiCall.bindLifecycle(owner);
        }
        apiCall.enqueue(new ReqCallback<CurrencyExchangeList>() {
            @Override
            public void onReqSuccess(CurrencyExchangeList currencyExchangeList) {
                // Only forwards the result; a null callback is allowed and the result is dropped.
                if (callback != null) {
                    callback.onReqSuccess(currencyExchangeList);
                }
            }

            @Override
            public void onReqFailed(int errorCode, String errorDesc) {
                if (callback != null) {
                    callback.onReqFailed(errorCode, errorDesc);
                }
            }
        });
    }

    /**
     * Returns 6 places when either side is JPY or GBX, and 4 otherwise.
     */
    private int pickDecimalPlaces(String fromCurrencyCode, String toCurrencyCode) {
        if ("JPY".equalsIgnoreCase(fromCurrencyCode) || "JPY".equalsIgnoreCase(toCurrencyCode)
                || "GBX".equalsIgnoreCase(fromCurrencyCode) || "GBX".equalsIgnoreCase(toCurrencyCode)) {
            return 6;
        }
        return 4;
    }
}
