/*
 * Reports connectivity from the capabilities of the active network, which one private helper
 * fetches; each public check fetches them once. Methods without a Context parameter use
 * AppContextHolder's context. The alias methods just forward to isConnected or getNetworkType.
 */
package com.melritec.core.uitls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import appcontext.AppContextHolder;

/** Connectivity state of the device. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager or no active network gives null capabilities, which every caller treats as no
        // connection, "none" or NETWORK_NO.
        Network network = manager == null ? null : manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    public static boolean isConnected(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        // The INTERNET capability says the network is meant to reach the internet; validation is
        // not checked here.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isVpnActive() {
        NetworkCapabilities capabilities = capabilities(AppContextHolder.getContext());
        // Checks only the active network's capabilities for the VPN transport.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** "wifi", "cellular", "ethernet", "none" or "other". */
    public static String getNetworkType() {
        NetworkCapabilities capabilities = capabilities(AppContextHolder.getContext());
        if (capabilities == null) return "none";
        // Transports are checked in order and the first match wins; a network with none of these,
        // such as Bluetooth, gives "other".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "cellular";
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ethernet";
        return "other";
    }

    public static String getNetworkTypeName() {
        return getNetworkType();
    }

    /** The kind of network the device is on now (NETWORK_NO without one). */
    public static com.melritec.common.global.entity.NetworkType getNetworkType(android.content.Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        if (capabilities == null) return com.melritec.common.global.entity.NetworkType.NETWORK_NO;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return com.melritec.common.global.entity.NetworkType.NETWORK_WIFI;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return com.melritec.common.global.entity.NetworkType.NETWORK_MOBILE;
        // There is no ethernet case here, so ethernet maps to NETWORK_OTHER, unlike the String
        // version, which gives "ethernet".
        return com.melritec.common.global.entity.NetworkType.NETWORK_OTHER;
    }
}
