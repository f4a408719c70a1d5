/*
 * Turns the verification results gathered on the client into the nested map sent to the server,
 * keyed by provider. toMap reads the raw challenge string held in GeeTestBean and first tests
 * whether it is a Tencent result. Only if it is not does toMap build a GeeTest 3 or 4 entry,
 * chosen by the tenant setting that getCaptchaProvider reads. The onepass and onelogin tokens are
 * added independently under their own keys, so several entries can sit in one result.
 */
package com.melritec.common.global.entity;

import android.text.TextUtils;

import com.melritec.common.manager.TenantConfigManager;
import com.melritec.core.uitls.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaBody {
    public GeeTestBean geetest;
    public OneLoginBean onelogin;
    public OnepassBean onepass;

    public static final String PROVIDER_GEE3 = "geetest_3";
    public static final String PROVIDER_GEE4 = "geetest_4";
    public static final String PROVIDER_TENCENT = "tencent";
    public static String KEY_PROVIDER = "key_captcha_provider";


    /**
     * 获取验证码服务商：geetest_4 或 tencent
     */
    public static String getCaptchaProvider() {
        // Only "geetest_4" is passed through; every other value, including "geetest_3", yields
        // "tencent", so this method never returns PROVIDER_GEE3. A null config value would throw
        // NullPointerException from the String switch.
        String v2 = TenantConfigManager.getInstance().getResolvedUrl("captcha_service_V2");
        switch (v2) {
            case PROVIDER_GEE4:
                return v2;
            default:
                return PROVIDER_TENCENT;
        }
    }

    public static class GeeTestBean {
        public int id_type;
        public String id_value;
        public String challenge; // 极验 / 腾讯验证返回的值原样拼在这个字段

        public GeeTestBean(int id_type, String id_value, String challenge) {
            this.id_type = id_type;
            this.id_value = id_value;
            this.challenge = challenge;
        }
    }

    public static class SafBean {
        public String sdk_token;

        public SafBean(String sdk_token) {
            this.sdk_token = sdk_token;
        }
    }

    public static class OneLoginBean {
        public String access_token;

        public OneLoginBean(String access_token) {
            this.access_token = access_token;
        }
    }

    public static class OnepassBean {
        public String access_code;

        public OnepassBean(String access_code) {
            this.access_code = access_code;
        }
    }

    public Map<String, Map<String, Object>> toMap() {
        Map<String, Map<String, Object>> map = new HashMap<>();
        
        // 腾讯的由 checkTencentCaptcha 转成map
        if(geetest != null && !TextUtils.isEmpty(geetest.challenge)){
            // The Tencent check must run first, because the GeeTest block below is skipped once it
            // has put an entry in the map.
            String geetestChallenge = geetest.challenge;
            JSONObject tencentChallenge =  JsonUtils.parseJsonObject(geetestChallenge);
            checkTencentCaptcha(tencentChallenge, map);
        }
        
        // 只有不是腾讯的使用这个
        if(map.isEmpty() && geetest != null ){
            Map<String, Object> subMap = new HashMap<>();
            try {
                if (!TextUtils.isEmpty(geetest.challenge)) {

                    String provider = getCaptchaProvider();
                    // Unlike the Tencent check, this parses strictly: malformed JSON raises
                    // JSONException, which is rethrown below as an unchecked RuntimeException that
                    // reaches the caller of toMap.
                    JSONObject challengeJson = new JSONObject(geetest.challenge);
                    if (TextUtils.equals(provider, PROVIDER_GEE4)) {
                        Map<String, Object> subMapGee4 = new HashMap<>();
                        JSONObject geetest4Json = challengeJson.optJSONObject("geetest4");
                        String captchaId = challengeJson.optString("captcha_id");
                        // optBoolean gives false when "upgrade" is missing, and the flag is added
                        // to every GeeTest 4 result. Example: {"captcha_id":"x","geetest4":{...}}
                        // yields geetest = {geetest4:{lot_number, pass_token, gen_time,
                        // captcha_output, captcha_id:"x"}, upgrade:false}.
                        Boolean upgrade = challengeJson.optBoolean("upgrade");
                        if (geetest4Json != null) {
                            String lot_number = geetest4Json.optString("lot_number");
                            String pass_token = geetest4Json.optString("pass_token");
                            String gen_time = geetest4Json.optString("gen_time");
                            String captcha_output = geetest4Json.optString("captcha_output");
                            subMapGee4.put("lot_number", lot_number);
                            subMapGee4.put("pass_token", pass_token);
                            subMapGee4.put("gen_time", gen_time);
                            subMapGee4.put("captcha_output", captcha_output);
                        }
                        if (!TextUtils.isEmpty(captchaId)) {
                            subMapGee4.put("captcha_id", captchaId);
                        }
                        if (!subMapGee4.isEmpty()) {
                            subMap.put("geetest4", subMapGee4);
                        }
                        subMap.put("upgrade", upgrade);
                    } else {
                        // Reached for any provider other than geetest_4, including a tenant set to
                        // Tencent whose challenge lacked the Tencent marker. The GeeTest 3
                        // pass_token is sent under the key "challenge".
                        JSONObject geetest3Json = challengeJson.optJSONObject("geetest3");
                        if (geetest3Json != null) {
                            subMap.put("challenge", geetest3Json.optString("pass_token"));
                        }
                        subMap.put("id_type", geetest.id_type);
                        subMap.put("id_value", geetest.id_value);
                    }
                }

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // Put even when the challenge was empty, so the result then holds an empty geetest
            // map.
            map.put("geetest", subMap);
        }
        if (onepass != null) {
            Map<String, Object> subMap = new HashMap<>();
            // The access code is sent under the key access_token.
            subMap.put("access_token", onepass.access_code);
            map.put("aop", subMap);
        }

        if (onelogin != null) {
            Map<String, Object> subMap = new HashMap<>();
            subMap.put("access_token", onelogin.access_token);
            map.put("aol", subMap);
        }
        return map;
    }

    private void checkTencentCaptcha(JSONObject tencentChallenge, Map<String, Map<String, Object>> map) {
        // A challenge whose key_captcha_provider is not "tencent" leaves the map untouched,
        // letting toMap fall through to GeeTest. Example:
        // {"key_captcha_provider":"tencent","ticket":"t","randstr":"r","appid":"a"} gives
        // {"tencent":{"ticket":"t","rand_str":"r","tencent_id":"a"}}, and missing keys become "".
        String provider = tencentChallenge.optString(CaptchaBody.KEY_PROVIDER, "");
        if(!CaptchaBody.PROVIDER_TENCENT.equals(provider)){
            return;
        }
        Map<String, Object> subMap = new HashMap<>();
            
        String ticket = tencentChallenge.optString("ticket","");
        String randStr = tencentChallenge.optString("randstr","");
        String tencentId = tencentChallenge.optString("appid","");
        subMap.put("ticket", ticket);
        subMap.put("rand_str", randStr);
        subMap.put("tencent_id", tencentId);

        map.put(provider,subMap);
        
    }
}
