/*
 * Renders a search hit as one styled text. The chosen text is wrapped in a SpannableString and the
 * first case-insensitive match of the keyword is made bold. The read flag and the callback are
 * then applied to the view itself.
 */
package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.appcompat.widget.AppCompatTextView;

import com.melritec.libcomment.entity.SearchArticle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A post found by a profile's search: its title (or text) with the searched word in bold, dimmed
 * once read; a tap hands the post to the callback.
 */
public class ProfileSearchArticlesView extends AppCompatTextView {
    private String keyWord;
    private boolean read;
    private SearchArticle item;
    private Function1<? super SearchArticle, Unit> callback;

    public ProfileSearchArticlesView(Context context) {
        super(context);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setItem(SearchArticle item) {
        this.item = item;
    }

    public void setCallback(Function1<? super SearchArticle, Unit> callback) {
        this.callback = callback;
    }

    public void afterPropsSet() {
        // An empty or null title falls back to the description; a null item gives null, which the
        // next line turns into empty text.
        String title = item == null ? null : item.getTitle() == null || item.getTitle().isEmpty() ? item.getDescription() : item.getTitle();
        SpannableString text = new SpannableString(title == null ? "" : title);
        // Both sides are lower-cased, so keyword "Rate" in "Interest rates rise" gives at = 9 and
        // bolds 9 to 13; a null or empty keyword gives -1, and nothing is bold.
        int at = keyWord == null || keyWord.isEmpty() ? -1 : text.toString().toLowerCase().indexOf(keyWord.toLowerCase());
        if (at >= 0) {
            text.setSpan(new StyleSpan(Typeface.BOLD), at, at + keyWord.length(), 0);
        }
        setText(text);
        setAlpha(read ? 0.5f : 1f);
        setOnClickListener(callback == null ? null : v -> callback.invoke(item));
    }
}
