package com.melritec.common.webview;

import com.melritec.common.router.service.AccountService;

import java.util.List;
import java.util.Map;

import wendu.dsbridge.CompletionHandler;

/**
 * Shows the account notice a page asks for (its content with the highlighted parts, of a type),
 * then tells the page so; a tap on the notice answers the call with what callbackMap holds by then.
 */
class ContentTask implements Runnable {
    final LBJsApi api;
    final AccountService service;
    final String title;
    final String content;
    final List<String> highlights;
    final String url;
    final int type;
    final Map<String, String> callbackMap;
    final CompletionHandler callback;

    ContentTask(LBJsApi api, AccountService service, String title, String content, List<String> highlights, String url,
                int type, Map<String, String> callbackMap, CompletionHandler callback) {
        this.api = api;
        this.service = service;
        this.title = title;
        this.content = content;
        this.highlights = highlights;
        this.url = url;
        this.type = type;
        this.callbackMap = callbackMap;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (service == null) {
            api.callbackErrorCode(callback, "", -1);
            return;
        }
        service.showOpenAccountNotification(true, title, content, highlights, url, type, () -> {
            callbackMap.put("clicked", "true");
            api.callbackSuccess(callback, new org.json.JSONObject(callbackMap));
        });
        // The page is told the notice is up without closing its call, which the tap answers.
        callback.setProgressData(BaseJsApi.buildSuccessResult(new org.json.JSONObject()));
    }
}
