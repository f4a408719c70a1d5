package com.melritec.common.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.melritec.common.router.Router;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.uitls.LogUtils;

import java.util.HashMap;

import appcontext.AppContextHolder;

/**
 * Handles non-http URLs loaded in a WebView: in-app dialog routes and external app links.
 */
public class WebUrlHandler {

  public static boolean handleUrl(WebView view, String url) {
    if (url.startsWith("http") || url.startsWith("https")) {
      return false;
    } else if (url.startsWith("lb://page/dialog")) {
      Uri uri = null;
      try {
        uri = Uri.parse(url);
      } catch (Exception e) {
        LogUtils.log("path is invalid" + url);
      }
      // An unparsable URL, or one without the "url" parameter, still returns true, so it is
      // consumed without opening anything.
      if (uri == null) {
        return true;
      }
      String nativePath = uri.getQueryParameter("url");
      if (nativePath == null) {
        return true;
      }
      HashMap<String, String> map = new HashMap<>();
      // The tracking event is sent only when a WebView is passed, but the page opens either way.
      if (view != null) {
        map.put("platform", "Android");
        LbTrackerManager.trackEvent("11000", 1, nativePath, map);
      }
      Router.openPage(AppContextHolder.getTopActivity(), nativePath, true);
      return true;
    } else {
      try {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // With no context the intent is not started, yet true is still returned.
        if (AppContextHolder.getContext() != null) {
          AppContextHolder.getContext().startActivity(intent);
        }
        return true;
      } catch (ActivityNotFoundException e) {
        LogUtils.log("App 未安装");
        return false;
      }
    }
  }
}
