/*
 * Holds one process-wide list of languages and maps a language symbol to its Chinese or English
 * display name. The list gets three built-in entries on first lookup unless setConfigs has already
 * supplied a non-empty list. It also keeps a set of watchers: registering the first one subscribes
 * the enum to EventBus. A LanguageChangeEvent then calls every watcher on the main thread, and
 * removing the last watcher unsubscribes the enum.
 */
package com.melritec.common.manager;

import android.text.TextUtils;

import com.melritec.common.global.entity.Language;
import com.melritec.common.global.entity.LanguageChangeEvent;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.uitls.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public enum  LanguageManager {
     INSTANCE;

    private final List<Language> languages = new ArrayList<>();
    private final Set<ChangeWatcher> mWatchers = new HashSet<>();

    /**
     * Appends rather than replaces, so it is only called while the list is empty.
     */
    private void initDefaultLanguages(){
        languages.add(new Language("en","English","英文"));
        languages.add(new Language("zh-CN","Chinese","简体中文"));
        languages.add(new Language("jp","Japanese","日文"));
    }

    public String getCnName(String symbol){
        if (CollectionUtils2.isEmpty(languages)){
            initDefaultLanguages();
        }
        for (Language language : languages) {
            // A null or empty symbol never matches; when nothing matches, the method returns null,
            // as getEnName does.
            if (!TextUtils.isEmpty(symbol) && symbol.equals(language.getSymbol())){
                return language.getCn_name();
            }
        }
        return null;
    }

    public String getEnName(String symbol){
        if (CollectionUtils2.isEmpty(languages)){
            initDefaultLanguages();
        }
        for (Language language : languages) {
            if (!TextUtils.isEmpty(symbol) && symbol.equals(language.getSymbol())){
                return language.getEn_name();
            }
        }
        return null;
    }

    public String getName(String symbol){
        // Picks the name by the current app language; for a symbol not in the list, either branch
        // returns null.
        if (LanguageUtils.isChinese()) return getCnName(symbol);
        else return getEnName(symbol);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChange(LanguageChangeEvent event){
        if (event != null){
            refresh();
        }
    }


    public void refresh() {
        if (CollectionUtils2.isEmpty(mWatchers)) {
            return;
        }
        for (ChangeWatcher changeWatcher : mWatchers) {
            if (changeWatcher != null) {
                changeWatcher.onChange();
            }
        }
    }

    public void registerOrderWatcher(ChangeWatcher watcher) {
        // The EventBus subscription is added only once, however many watchers register.
        if (watcher != null && !mWatchers.contains(watcher)) {
            mWatchers.add(watcher);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    public void setConfigs(List<Language> configs) {
        // A null or empty list leaves the current languages in place.
        if (CollectionUtils2.isEmpty(configs)){
            return;
        }
        languages.clear();
        languages.addAll(configs);
    }


    public void unregisterOrderWatcher(ChangeWatcher watcher) {
        Iterator<ChangeWatcher> iterator = mWatchers.iterator();
        while (iterator.hasNext()) {
            ChangeWatcher w = iterator.next();
            // Matches by identity, not equals, and removes at most one watcher.
            if (watcher == w) {
                iterator.remove();
                break;
            }
        }
        // Unsubscribes whenever the set is empty after the loop, including when the watcher was
        // not found.
        if (CollectionUtils2.isEmpty(mWatchers)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public interface ChangeWatcher {
        void onChange();
    }
}
