/*
 * Feeds the native engine its settings: environment, base URL, feature flags, request headers,
 * device information and a string key-value store. The key-value methods get, set and remove share
 * one dispatch: they lowercase the key, send the four token names and their "name:id" account
 * forms to AccountService or TradeService, and pass every other key to EngineKvStore under its
 * original case. Both services are resolved once through RouteTable in the constructor and kept in
 * final fields, so the router must be able to supply them when this class is built.
 */
package com.melritec.common.rust;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import appcontext.AppContextHolder;
import com.melritec.common.env.EnvConfig;
import com.melritec.common.global.constant.EnvConstant;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.interceptor.InterceptorHeaders;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.tracker.PingTracker;
import com.melritec.common.utils.CpuUtils;
import com.melritec.common.utils.DebugUtil;
import com.melritec.core.deviceid.IMEIUtils;
import com.melritec.core.deviceid.impl.OaidHelper;
import com.melritec.core.rust.EngineConfig;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DateUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.NetworkAddressUtils;
import com.melritec.core.uitls.NetworkUtils;
import com.melritec.common.security.SecurityDeviceUtil;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.preferences.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import db.PreferenceKeys;
import uiversion.UiVersionHelper;
import uniffi.engine_uniffi.Env;

public class RustEngineConfig implements EngineConfig {

    /**
     * Both services are fixed at construction; every token read, write and removal below goes
     * through them.
     */
    private final AccountService accountService;
    private final TradeService tradeService;
    /**
     * Lowercase names matched against the lowercased key. "trade_refresh_token" does not start
     * with "trade_token" (the seventh letter is 'r', not 't'), so each startsWith check picks out
     * exactly one family.
     */
    private final String tokenKey;
    private final String tradeTokenKey;
    private final String refreshTokenKey;
    private final String tradeRefreshTokenKey;

    public RustEngineConfig() {
        accountService = RouteTable.instance.getAccountService().navigate().get();
        tradeService = RouteTable.instance.getMarketTradeService().navigate().get();
        tokenKey = "token";
        tradeTokenKey = "trade_token";
        refreshTokenKey = "refresh_token";
        tradeRefreshTokenKey = "trade_refresh_token";
    }

    public boolean isDebug() {
        return DebugUtil.isDebug();
    }

    // rust sdk 日志上传地址
    @NonNull
    public String getLogUploadUrl() {
        return EnvConfig.INSTANCE.getBaseUrl() + "/streams/event_tracking_log/records";
    }

    @NonNull
    @Override
    public HashMap<String, Boolean> getFlags() {
        // Exactly two flags are sent, each read from the engine feature preferences.
        HashMap<String, Boolean> map = new HashMap<>();
        map.put("doh", PreferenceKeys.isEngineFeature("feature.engine.doh"));
        map.put("http2", PreferenceKeys.isEngineFeature("feature.engine.http2"));
        return map;
    }

    @Override
    public Env getEnv() {
        // DEV and TEST both map to SIT, and any flag value not listed falls through to CANARY.
        int envType = EnvConfig.INSTANCE.getFlag();
        if (EnvConstant.PROD_CODE == envType) {
            return Env.PROD;
        } else if (EnvConstant.PRE_CODE == envType) {
            return Env.PRE;
        } else if (EnvConstant.CANARY_CODE == envType) {
            return Env.CANARY;
        } else if (EnvConstant.DEV_CODE == envType) {
            return Env.SIT;
        } else if (EnvConstant.TEST_CODE == envType) {
            return Env.SIT;
        } else {
            return Env.CANARY;
        }
    }

    @Override
    public String get(String key) {
        // A null or empty key returns "", while a key that is found but empty returns null further
        // down.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value = "";
        // the fallback store is looked up with the key as given
        String rawKey = key;
        // Matching ignores case, and the account id passed on is lowercased too:
        // "Trade_Token:HK01" becomes "trade_token:hk01".
        key = key.toLowerCase();
        if (key.startsWith(tradeTokenKey) || key.startsWith(tradeRefreshTokenKey)) {
            int index = key.indexOf(":");
            // There must be a colon with at least one character after it. For "trade_token:hk01"
            // the colon is at 11 and "hk01" is passed on. "trade_token:" or "trade_tokenx" fall
            // through to the switch, match no case, and are read from EngineKvStore.
            if (index > -1 && index < key.length() - 1) {
                if (key.startsWith(tradeTokenKey)) {
                    value = tradeService.getTradeTokenFor(key.substring(index + 1));
                } else {
                    value = tradeService.getTradeRefreshToken(key.substring(index + 1));
                }
                // An empty token is reported as null, the same as a token that is missing.
                if (TextUtils.isEmpty(value)) {
                    return null;
                } else {
                    return value;
                }
            }
        }
        switch (key) {
            case "trade_token":
                // The plain names ask for the token with a null account, the default one.
                value = tradeService.getTradeTokenFor(null);
                break;
            case "refresh_token":
                value = accountService.getRefreshToken();
                break;
            case "token":
                value = accountService.getToken();
                break;
            case "trade_refresh_token":
                value = tradeService.getTradeRefreshToken(null);
                break;
            default:
                // Non-token keys are looked up with their original case, so "Foo" and "foo" are
                // separate entries.
                value = EngineKvStore.INSTANCE.get(rawKey);
                break;
        }
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            return value;
        }
    }

    @NonNull
    public HashMap<String, String> getDeviceInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        Context context = AppContextHolder.getContext();
        // The same address is also sent as bj_ip or hk_ip below; "ip" takes the public address
        // when address lookup is enabled, and the ping result otherwise.
        String lastTraceIp = (NetworkAddressUtils.enabled
                ? NetworkAddressUtils.publicIp
                : NetworkAddressUtils.pingResult);
        String nativeVersionName = "";
        int nativeVersionCode = 0;
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            nativeVersionCode = pi.versionCode;
            nativeVersionName = pi.versionName;
        }
        hashMap.put("brand", Build.BRAND);
        hashMap.put("model", Build.MODEL);
        hashMap.put("ui_version", UiVersionHelper.getUiVersion());
        hashMap.put("board", Build.BOARD);
        String channel = new Preferences().getString("web_channel");
        // A missing stored channel is sent as "".
        hashMap.put("channel", channel == null ? "" : channel);
        hashMap.put("original_channel", DebugUtil.getChannel());
        hashMap.put("bj_ip", NetworkAddressUtils.publicIp);
        hashMap.put("hk_ip", NetworkAddressUtils.pingResult);
        hashMap.put("vpn", NetworkUtils.isVpnActive() ? "1" : "0");
        hashMap.put("tablet", AppUtils.isTablet(AppContextHolder.getContext()) ? "1" : "0");
        hashMap.put("cpu", CpuUtils.getCpuInfo());
        hashMap.put("arm", AppUtils.is64Bit() ? "64" : "32");
        hashMap.put("oaid", OaidHelper.getInstance().getOaid(AppContextHolder.getContext()));
        hashMap.put("imei", IMEIUtils.getInstance().getImei(AppContextHolder.getContext()));
        hashMap.put("root", SecurityDeviceUtil.INSTANCE.isRooted() ? "1" : "0");
        hashMap.put("resolution", DensityUtils.getScreenWidth(AppContextHolder.getContext()) + "x" + DensityUtils.getScreenHeight(AppContextHolder.getContext()));
        ArrayList<Long> cn = PingTracker.INSTANCE.cnPings, hk = PingTracker.INSTANCE.hkPings;
        // Ping samples are sent only when both lists hold exactly five entries. They are sent in
        // List.toString form, for example "[12, 15, 11, 20, 13]"; otherwise both keys are left
        // out.
        if (CollectionUtils2.size(cn) == 5 && CollectionUtils2.size(hk) == 5) {
            hashMap.put("p_bj", cn.toString());
            hashMap.put("p_hk", hk.toString());
        }
        hashMap.put("idfa", AppUtils.getIdfa());
        hashMap.put("ip", lastTraceIp);
        hashMap.put("lang", AppUtils.getLanguage());
        hashMap.put("device_id", AppUtils.getDeviceId());
        hashMap.put("app_version", nativeVersionName);
        hashMap.put("build_no", "" + nativeVersionCode);
        hashMap.put("h5_version", "");
        hashMap.put("os_version", android.os.Build.VERSION.RELEASE);
        hashMap.put("platform", "Android");
        hashMap.put("uuid", accountService.getUuid());
        hashMap.put("member_id", accountService.getMemberId());
        hashMap.put("network", NetworkUtils.getNetworkType());
        // Any getter above may return null. This pass replaces each null with "", so the engine
        // never gets a null value.
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            if (entry.getValue() == null) {
                entry.setValue("");
            }
        }
        return hashMap;
    }

    @Override
    public HashMap<String, String> getHeadersFor(String url) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The org id is always put, even if it is null. The aaid is added only when a capital
        // account exists.
        hashMap.put("x-target-org-id", accountService.getOrgId());
        CapitalAccountItem capitalAccountItem = accountService.getCapitalAccount();
        if (capitalAccountItem != null) {
            hashMap.put("x-target-aaid", capitalAccountItem.getAaid());
        }
        // The request id hashes device id, current time, URL and a random number, so two calls for
        // the same URL at the same millisecond still differ.
        hashMap.put("x-request-id", ActivityKeyUtils.digest(AppUtils.getDeviceId() + System.currentTimeMillis() + url + Math.random() * 100));
        hashMap.put("accept-language", LanguageUtils.getLanguage());
        hashMap.put("x-prefer-language", LanguageUtils.getPreferLanguage(AppContextHolder.getContext()));
        hashMap.put("x-timezone-iana", DateUtils.getTimeZoneId());
        // account-channel is always sent. x-authorization is added only for a non-empty channel
        // and carries the trade token stored for that channel.
        String account = accountService.getAccountChannel();
        hashMap.put("account-channel", account);
        if (!TextUtils.isEmpty(account)) {
            hashMap.put("x-authorization", tradeService.getTradeTokenFor(account));
        }

        return hashMap;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        // The copy lets the entries added below go into this map without changing the map
        // InterceptorHeaders returns.
        HashMap<String, String> hashMap = new HashMap<>(InterceptorHeaders.getHeaders());
        hashMap.put("x-prefer-language", LanguageUtils.getPreferLanguage(AppContextHolder.getContext()));
        hashMap.put("x-channel", DebugUtil.getChannel());

        String promotionChannel = PreferenceKeys.getPromotionChannel();
        if (!TextUtils.isEmpty(promotionChannel)) {
            hashMap.put("x-promotion-channel", promotionChannel);
        }

        String referUri = PreferenceKeys.getWebRefererUrl();
        if (!TextUtils.isEmpty(referUri)) {
            hashMap.put("x-refer-uri", referUri);
        }

        String bundleId = AppUtils.getProcessName(AppContextHolder.getContext());
        if (!TextUtils.isEmpty(bundleId)) {
            hashMap.put("x-bundle-id", bundleId);
        }

        // The mixed-case "User-Agent" value is also put under "user-agent"; both keys stay in the
        // map.
        String ua = hashMap.get("User-Agent");
        if (!TextUtils.isEmpty(ua)) {
            hashMap.put("user-agent", ua);
        }

        return hashMap;
    }

    @Override
    public void remove(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String rawKey = key;
        key = key.toLowerCase();
        // This is the same account-scoped dispatch as in get. Only that account's token is
        // removed, and the method returns without reaching the switch.
        if (key.startsWith(tradeTokenKey) || key.startsWith(tradeRefreshTokenKey)) {
            int index = key.indexOf(":");
            if (index > -1 && index < key.length() - 1) {
                if (key.startsWith(tradeTokenKey)) {
                    tradeService.removeTradeToken(key.substring(index + 1));
                } else {
                    tradeService.removeTradeRefreshToken(key.substring(index + 1));
                }
                return;
            }
        }
        switch (key) {
            case "trade_token":
                // The check runs before removing, so notifyTokenAvailable(false) fires only when a
                // default trade token actually existed. Removing an already empty token sends
                // nothing.
                boolean hadToken = !TextUtils.isEmpty(tradeService.getTradeTokenFor(null));
                tradeService.removeTradeToken(null);
                if (hadToken) {
                    tradeService.notifyTokenAvailable(false);
                }
                break;
            case "trade_refresh_token":
                tradeService.removeTradeRefreshToken(null);
                break;
            case "token":
                // Account tokens are cleared by writing "", not by a removal call.
                accountService.setToken("");
                break;
            case "refresh_token":
                accountService.setRefreshToken("");
                break;
            default:
                // The original case is used, the same as in get and set.
                EngineKvStore.INSTANCE.remove(rawKey);
                break;
        }
    }

    @Override
    public void set(String key, String value) {
        // An empty value is ignored rather than stored, so set(key, "") does not clear anything;
        // clearing goes through remove.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        boolean multipleAccount = false;
        String rawKey = key;
        key = key.toLowerCase();
        // Only the account-scoped form "trade_token:<id>", as get and remove take it, goes to the
        // setters, which file a token under the account channel it names; other keys go to the
        // switch.
        int index = key.indexOf(":");
        // The colon position comes from the lowercased key, with the same rule as get: a colon and
        // at least one character after it.
        if ((key.startsWith(tradeTokenKey) || key.startsWith(tradeRefreshTokenKey)) && index > -1 && index < key.length() - 1) {
            multipleAccount = true;
        }
        if (multipleAccount) {
            if (key.startsWith(tradeTokenKey)) {
                // Both branches call the one-argument setters with only the value, the same calls
                // the plain-name cases below make.
                tradeService.setTradeToken(value);
            } else {
                tradeService.setTradeRefreshToken(value);
            }
        } else {
            switch (key) {
                case "trade_token":
                    tradeService.setTradeToken(value);
                    break;
                case "refresh_token":
                    accountService.setRefreshToken(value);
                    break;
                case "token":
                    accountService.setToken(value);
                    break;
                case "trade_refresh_token":
                    tradeService.setTradeRefreshToken(value);
                    break;
                default:
                    // Stored under the original case, so a later get must use the same spelling.
                    EngineKvStore.INSTANCE.put(rawKey, value);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        // The log upload URL above is built on this same base.
        return EnvConfig.INSTANCE.getBaseUrl();
    }

    /** The engine's cookies: the app keeps none of its own. */
    @NonNull
    @Override
    public Map<String, String> getCookies() {
        // A new empty map is built on each call, so anything the caller puts into it is not kept
        // here.
        return new HashMap<>();
    }

    @Override
    public boolean isEnabled() {
        return RustEngineManager.INSTANCE.isLocalEnabled();
    }
}
