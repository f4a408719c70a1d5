package com.melritec.common.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.utils.UrlUtils;

import appcontext.AppContextHolder;

/**
 * Opens the app's links: "lb://page/group/name?key=value" (RouterPaths.buildPageUrl) and web
 * addresses whose path is a route of the app ("host/group/name?..."), through ARouter, with the
 * query as the page's extras. A deprecated path is replaced first (RouterPaths.getRedirectPath).
 * A web address that is no route opens in the app's web page.
 */
public class Router {

    /** The link as a URI (a link without a scheme is taken as https). */
    static Uri toUri(String link) {
        return Uri.parse(link.contains("://") ? link.trim() : "https://" + link.trim());
    }

    /** The route path the link names, or null. */
    static String routePath(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        String path = toUri(link).getPath();
        if (TextUtils.isEmpty(path) || path.lastIndexOf('/') <= 0) {
            return null;
        }
        String redirect = RouterPaths.getRedirectPath(path);
        return redirect != null ? redirect : path;
    }

    /** Whether link names a route of the app. */
    public static boolean canHandle(String link) {
        String path = routePath(link);
        if (path == null) {
            return false;
        }
        try {
            LogisticsCenter.completion(ARouter.getInstance().build(path));
            return true;
        } catch (NoRouteFoundException e) {
            return false;
        }
    }

    /** Opens the route link names, from context; false when it names none. */
    public static boolean open(Context context, String link) {
        if (!canHandle(link)) {
            return false;
        }
        Uri uri = toUri(link);
        Uri routed = uri.buildUpon().path(routePath(link)).build();
        ARouter.getInstance().build(routed).navigation(context);
        return true;
    }

    public static boolean open(String link) {
        Activity top = AppContextHolder.getTopActivity();
        return open(top != null ? top : AppContextHolder.getContext(), link);
    }

    /**
     * Opens link as a page of the app: its route, else (a web address) the web page showing it.
     * fromOutside tells a link that came from outside the app (a notification, another app).
     */
    public static boolean openPage(Activity activity, String link, boolean fromOutside) {
        if (open(activity, link)) {
            return true;
        }
        if (UrlUtils.isWebUrl(link)) {
            RouteTable.instance.showWebview(link).navigate();
            return true;
        }
        return false;
    }
}
