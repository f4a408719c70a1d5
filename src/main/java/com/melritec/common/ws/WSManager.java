/*
 * Routes every WebSocket operation of the app through one shared instance, which hands each call
 * to an IWSStrategy chosen from Rust engine flags. The constructor picks the strategy and only
 * then subscribes to EventBus. On logout the current connection is closed, while sign-in and
 * account switch tear the strategy down and rebuild it. The manager keeps its own copy of the URL
 * so that a newly chosen strategy can be given the same endpoint.
 */
package com.melritec.common.ws;

import com.apm.insight.log.VLog;
import com.melritec.common.rust.RustEngineManager;
import com.melritec.common.ws.base.IWSStrategy;
import com.melritec.common.ws.base.WSStrategyFactory;
import com.melritec.common.ws.enginews.EngineWSStrategy;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.rust.RustEngine;
import com.melritec.core.uitls.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import accountevent.LogoutEvent;
import account.SignInEvent;
import accountevent.SwitchAccountEvent;

import uniffi.engine_uniffi.WsTextClient;

/**
 * ws连接管理类
 *
 */
public class WSManager extends WSBaseManager {

    private static final String TAG = "WSManager";

    /**
     * Static entry point that hands a typed payload for a topic and sub-topic to WSApi; it touches
     * neither the instance nor its strategy.
     */
    public static <T> void dispatchMessage(String topic, String subTopic, boolean isPrivate,T data) {
        WSApi.dispatchMessage(topic,subTopic,isPrivate,data);
    }

    /**
     * The holder class is initialized only on the first call, so the strategy choice and the
     * EventBus registration happen lazily and once per process.
     */
    public static WSManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Replaced by each initStrategy run, so every delegating method acts on whichever strategy was
     * chosen last.
     */
    private IWSStrategy wsStrategy;
    /**
     * Last URL passed to setWsUrl, starting empty. It is kept here rather than read back from the
     * strategy so that switchStrategy can hand it to the new strategy.
     */
    private String wsUrl = "";

    /**
     * The strategy is set before registering, so no event handler can run while wsStrategy is
     * still null.
     */
    private WSManager() {
        initStrategy();
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化策略
     */
    private void initStrategy() {
        RustEngineManager engine = RustEngineManager.INSTANCE;
        // The engine path needs all three engine flags on and the engine not disabled. For
        // example, all flags on but isEngineDisabled() true gives false, so the factory gets 0.
        boolean isUseEngineWS = engine.isLocalEnabled()
                && engine.isFeatureEnabled()
                && engine.isWebsocketEnabled()
                && !RustEngine.Companion.getInstance().isEngineDisabled();
        LogUtils.d(TAG,"switch=" + engine.isLocalEnabled() + ",dark=" +
                engine.isFeatureEnabled()+",websocket"+ engine.isWebsocketEnabled()  +"," + RustEngine.Companion.getInstance().isEngineDisabled());
        wsStrategy = WSStrategyFactory.INSTANCE.getStrategy(isUseEngineWS?1:0);
    }

    @Override
    public void closeConnect() {
        wsStrategy.closeConnect();
    }

    public void connect() {
        wsStrategy.connect();
    }

    public String getRequestId(){
        return wsStrategy.getRequestId();
    }

    /**
     * Only the engine strategy exposes a WsTextClient; with any other strategy this returns null,
     * so callers must check for null.
     */
    public WsTextClient getWsTextClient() {
        if(wsStrategy instanceof EngineWSStrategy){
            return ((EngineWSStrategy)wsStrategy).getWsTextClient();
        }
        return null;
    }

    /**
     * Reads from the current strategy, not from the wsUrl field.
     */
    public String getWsUrl() {
        return wsStrategy.getWsUrl();
    }

    /**
     * Logout only closes the connection; it neither rebuilds the strategy nor stops the timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        VLog.d(TAG, "onLogout");
        closeConnect();
    }

    /**
     * Sign-in and account switch both go through switchStrategy, which reads the engine flags
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent event) {
        switchStrategy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchAccount(SwitchAccountEvent event) {
        switchStrategy();
    }

    public void ping() {
        wsStrategy.ping();
    }

    public void quitWs() {
        wsStrategy.quitWs();
    }

    void sendMessage(String message) {
        wsStrategy.sendMessage(message);
    }

    public void setIsFirstConnect() {
        wsStrategy.setIsFirstConnect();
    }

    /**
     * Stores the URL on both the manager and the current strategy, so it survives a strategy swap.
     */
    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
        wsStrategy.setWsUrl(wsUrl);
    }

    public void startTimer() {
        wsStrategy.startTimer();
    }

    public void stopTimer() {
        wsStrategy.stopTimer();
    }

    /**
     * All five steps run in one posted task, so they keep their order. The old strategy quits
     * before initStrategy replaces it, the saved URL is applied before connect, and the timer
     * starts last, on the new strategy.
     */
    public void switchStrategy() {
        ThreadUtils.post(() -> {
            quitWs();
            initStrategy();
            setWsUrl(wsUrl);
            connect();
            startTimer();
        });
    }

    /**
     * At this level a reconnect is a plain connect on the current strategy, with no delay or
     * backoff.
     */
    @Override
    public void tryReconnect() {
        wsStrategy.connect();
    }

    private static class SingletonHolder {
        private static final WSManager INSTANCE = new WSManager();

        static WSManager get() {
            return INSTANCE;
        }
    }
}
