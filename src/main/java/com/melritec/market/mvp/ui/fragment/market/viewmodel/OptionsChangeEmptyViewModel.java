/*
 * An Epoxy-style model that creates an OptionsChangeEmptyView and keeps one prop, message.
 * bindProps copies message to the view, and afterPropsSet makes the view apply it. The message
 * setter returns the model so calls chain.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melritec.market.mvp.ui.fragment.market.poxy.GeneratedViewModel;

/** The model of OptionsChangeEmptyView: its message. */
public class OptionsChangeEmptyViewModel extends GeneratedViewModel<OptionsChangeEmptyViewModel, OptionsChangeEmptyView>
        implements OptionsChangeEmptyViewModelBuilder {
    private String message;

    @Override
    protected OptionsChangeEmptyView createView(Context context) {
        return new OptionsChangeEmptyView(context);
    }

    @Override
    protected void bindProps(OptionsChangeEmptyView view) {
        view.setMessage(message);
    }

    @Override
    protected void afterPropsSet(OptionsChangeEmptyView view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // message is the only value this model reports as its props.
        return new Object[]{message};
    }

    @Override
    public OptionsChangeEmptyViewModel message(@Nullable String message) {
        // onMutation is called before the new message is stored.
        onMutation();
        this.message = message;
        return this;
    }
}
