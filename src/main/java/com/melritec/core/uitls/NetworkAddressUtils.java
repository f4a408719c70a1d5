/*
 * Gathers network address data in three separate ways: the local IP from the active connection,
 * the public IP fetched asynchronously over HTTP, and a shell ping whose output and average
 * round-trip time are written back into a BufferState. Static fields hold the service URLs and the
 * last public IP. refreshPublicIp and setEnabled write that IP through an asynchronous callback,
 * so readers see the old value until the request completes.
 */
package com.melritec.core.uitls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.network.BufferState;
import com.melritec.core.network.utils.ResponseBodyUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IP 工具类 1.本机IP地址；2.Public公网IP；3.Ping结果
 */

public class NetworkAddressUtils {

    public static final String TAG = "IpUtils";

    public static String ipServiceUrl = "https://ping.service.example/ip";

    public static String pingUrl = "https://api.service.example/_ping";

    public static boolean enabled = true;

    /**
     * Empty until the first refreshPublicIp callback runs. It is then written from an OkHttp
     * dispatcher thread, and set to "" whenever the fetch fails.
     */
    public static String publicIp = "";

    public static String pingResult = "";

    /**
     * 获取本机IP地址
     */
    public static String getLocalIp(Context context) {
        NetworkInfo networkInfo = null;
        try {
            networkInfo = NetworkUtils.getConnectivityManager().getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned when there is no active network, it is not connected, or its type is
        // neither mobile nor Wi-Fi.
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) { // 数据网络
                try {
                    // Interfaces are not filtered by type, so the first non-loopback IPv4 address
                    // in enumeration order is returned, whichever interface it belongs to. Null
                    // results if none exists or enumeration throws.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface networkInterface = en.nextElement();
                        for (Enumeration<InetAddress> addresses = networkInterface.getInetAddresses(); addresses.hasMoreElements(); ) {
                            InetAddress address = addresses.nextElement();
                            if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                return address.getHostAddress();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) { // 无线网络
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // WifiManager reports the address as an int with the first octet in the low byte,
                // which intToIp unpacks.
                return intToIp(wifiManager.getConnectionInfo().getIpAddress());
            }
        }
        return null;
    }

    /**
     * 获取Public公网IP
     */
    public static void fetchPublicIp(String url, IpCallback ipCallback) {
        // A new client is built for each call, and its dispatcher runs calls and callbacks on
        // ThreadUtils.EXECUTOR, so ipCallback never runs on the caller's thread.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .dispatcher(new Dispatcher(ThreadUtils.EXECUTOR))
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                ipCallback.onResult("");
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                // Any non-2xx status closes the response and reports "", the same value used for
                // network failure.
                if (!response.isSuccessful() && !(response.code() == 200)) { // Http 状态码
                    response.close();
                    ipCallback.onResult("");
                    return;
                }
                String body = ResponseBodyUtils.readString(response.body());
                JSONObject jsonObject = JsonUtils.parseJsonObject(body);
                try {
                    // The body is expected to look like {"data":{"public_ip":...}}. On a
                    // JSONException the callback reports an empty string.
                    jsonObject = jsonObject.getJSONObject("data");
                    String publicIp = jsonObject.getString("public_ip");
                    LogUtils.info("public_ip", publicIp);
                    ipCallback.onResult(publicIp);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ipCallback.onResult("");
                }
            }
        });
    }

    /**
     * For each segment containing "time=", takes the text after it up to "ms", and the last match
     * wins. For example, "icmp_seq=1 ttl=55 time=12.3 ms" yields "12.3 ", trimmed to 12.3. A
     * segment with "time=" but no "ms" makes substring throw.
     */
    private static BigDecimal parsePingTime(String line) {
        String time = null;
        String[] parts = line.split("\n");
        for (String part : parts) {
            if (part.contains("time=")) {
                String sub = part.substring(part.indexOf("time=") + 5);
                sub = sub.substring(0, sub.indexOf("ms"));
                time = sub;
            }
        }
        if (time == null) {
            return null;
        }
        return new BigDecimal(time.trim());
    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }


    /**
     * PING
     *
     * @param state ping 参数，输出与结果也写回其中；
     *              -c 是指ping的次数
     *              -w 是指超时时间，单位为秒
     * @return 传入的 state
     */
    public static BufferState ping(BufferState state) {
        // The ping count comes from state.getStatus(), the -w timeout from state.getCount(), and
        // the target host from state.getKey().
        String command = "ping -c " + state.getStatus() + " -w " + state.getCount() + " " + state.getKey();
        Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec(command);
            if (process == null) {
                appendLine(state.getBuffer(), "ping fail:process is null.");
                state.setMessage(null);
                state.setDone(false);
                return state;
            }
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            BigDecimal total = new BigDecimal(0);
            int count = 0;
            // Output is read to end of stream before waitFor. Every line is logged to the buffer,
            // but only lines carrying a parsable time add to the total.
            while ((line = reader.readLine()) != null) {
                appendLine(state.getBuffer(), line);
                BigDecimal time = parsePingTime(line);
                if (time != null) {
                    total = total.add(time);
                    count++;
                }
            }
            if (count > 0) {
                // The mean is rounded half-up to two decimals and trailing zeros are stripped. For
                // example, 10, 11 and 12.5 give 33.5/3 = 11.17, so "11.17 ms", while 10 and 12
                // give "11 ms".
                state.setMessage(total.divide(new BigDecimal(count), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + " ms");
            } else {
                state.setMessage(null);
            }
            // A nonzero exit status discards the average computed above, so the message is set
            // only when times were parsed and the command exited with 0.
            int status = process.waitFor();
            if (status == 0) {
                appendLine(state.getBuffer(), "exec cmd success:" + command);
                state.setDone(true);
            } else {
                appendLine(state.getBuffer(), "exec cmd fail.");
                state.setMessage(null);
                state.setDone(false);
            }
            appendLine(state.getBuffer(), "exec finished.");
        } catch (IOException e) {
            e.printStackTrace();
            state.setMessage(null);
            state.setDone(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
            state.setMessage(null);
            state.setDone(false);
        } finally {
            // The process is destroyed on every path, including after a normal exit, before the
            // reader is closed.
            if (process != null) {
                process.destroy();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return state;
    }

    /**
     * 回调
     */
    public interface IpCallback {
        void onResult(String ip);
    }

    /**
     * With a null buffer, output is silently dropped.
     */
    private static void appendLine(StringBuffer stringBuffer, String line) {
        if (stringBuffer != null) {
            stringBuffer.append(line + "\n");
        }
    }

    /**
     * Returns at once. publicIp changes only when the request later completes, and becomes "" on
     * failure.
     */
    public static void refreshPublicIp() {
        fetchPublicIp(ipServiceUrl, ip -> publicIp = ip);
    }

    /**
     * Every call starts a new public IP fetch, even if the flag value is unchanged.
     */
    public static void setEnabled(boolean enabledNew) {
        enabled = enabledNew;
        refreshPublicIp();
    }
}
