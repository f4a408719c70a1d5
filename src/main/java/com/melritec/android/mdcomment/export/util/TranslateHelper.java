package com.melritec.android.mdcomment.export.util;

import android.view.View;
import android.widget.ImageView;

import com.melritec.android.mdcomment.export.entity.Article;

import java.util.List;
import java.util.function.Consumer;

/**
 * The translate button of an article: shown when the article offers another language than its
 * own; each tap asks for the next language in turn (back to the original after the last).
 */
public final class TranslateHelper {

    public static final TranslateHelper INSTANCE = new TranslateHelper();

    private TranslateHelper() {
    }

    public void bindTranslate(Article article, ImageView button, Consumer<String> onTranslate) {
        List<String> options = article == null ? null : article.getLocale_option();
        if (options == null || options.size() < 2) {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            Object shown = v.getTag();
            int at = options.indexOf(shown != null ? shown : article.getOriginalLang());
            String next = options.get((at + 1) % options.size());
            v.setTag(next);
            onTranslate.accept(next);
        });
    }
}
