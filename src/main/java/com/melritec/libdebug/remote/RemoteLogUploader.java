package com.melritec.libdebug.remote;

import com.melritec.common.env.EnvConfig;
import com.melritec.common.global.entity.RemoteLogEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayDeque;
import java.util.Deque;

import app.api.AppApi;
import db.SessionStore;

/**
 * Keeps the app's latest remote log lines (the RemoteLogEvents posted for each response) and sends
 * them to the server on request, e.g. when support asks for them from a web page.
 */
public class RemoteLogUploader {

    private static final int MAX_LINES = 500;
    private static RemoteLogUploader instance;

    private final Deque<String> lines = new ArrayDeque<>();
    private final Deque<Long> times = new ArrayDeque<>();
    private long firstTime;
    private long lastTime;

    private RemoteLogUploader() {
        EventBus.getDefault().register(this);
    }

    public static synchronized RemoteLogUploader getInstance() {
        if (instance == null) {
            instance = new RemoteLogUploader();
        }
        return instance;
    }

    @Subscribe
    public synchronized void onRemoteLog(RemoteLogEvent event) {
        long now = System.currentTimeMillis();
        if (lines.isEmpty()) {
            firstTime = now;
        }
        lastTime = now;
        lines.addLast(event.getTime_stamp() + " " + event.getContent());
        times.addLast(now);
        while (lines.size() > MAX_LINES) {
            lines.removeFirst();
            times.removeFirst();
            firstTime = times.peekFirst();
        }
    }

    /** Sends the kept lines with the member and the time span they cover. */
    public synchronized void upload() {
        String logs = String.join("\n", lines);
        AppApi.api.uploadLogs(EnvConfig.INSTANCE.getBaseUrl(), logs, SessionStore.getUid(), firstTime, lastTime).enqueue(null);
    }
}
