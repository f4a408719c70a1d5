package com.melritec.market.mvp.ui.fragment.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melritec.android.libui.drawer.DrawerLayoutScrollView;
import com.melritec.market.mvp.ui.widget.stockDetail.base.IStockDetailModule;
import com.melritec.market.mvp.ui.widget.stockDetail.base.StockDetailLifecycle;

import quote.QuoteDetailListener;
import stockdetail.IStockDetailInterface;

/**
 * A tab page of the stock detail page: a scroll view (which the page's drawer follows) holding the
 * tab's modules one under the other. The page (the host activity, an IStockDetailInterface) tells
 * it the counter's detail while its view exists.
 */
public abstract class DynamicStockDetailBaseFragment extends Fragment implements QuoteDetailListener {
    public DrawerLayoutScrollView scrollView;
    protected LinearLayout moduleContainer;
    protected IStockDetailInterface host;
    private boolean initEnd;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IStockDetailInterface) {
            host = (IStockDetailInterface) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        scrollView = new DrawerLayoutScrollView(inflater.getContext());
        moduleContainer = new LinearLayout(inflater.getContext());
        moduleContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(moduleContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addModules(moduleContainer);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEnd = true;
        if (host != null) {
            host.addQuoteDetailListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initEnd = false;
        if (host != null) {
            host.removeQuoteDetailListener(this);
        }
    }

    /** The tab's detail modules follow its events while it is started. */
    @Override
    public void onStart() {
        super.onStart();
        for (int i = 0; moduleContainer != null && i < moduleContainer.getChildCount(); i++) {
            if (moduleContainer.getChildAt(i) instanceof IStockDetailModule) {
                ((IStockDetailModule) moduleContainer.getChildAt(i)).registerEventBus();
            }
            if (moduleContainer.getChildAt(i) instanceof StockDetailLifecycle) {
                ((StockDetailLifecycle) moduleContainer.getChildAt(i)).onStart();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (int i = 0; moduleContainer != null && i < moduleContainer.getChildCount(); i++) {
            if (moduleContainer.getChildAt(i) instanceof IStockDetailModule) {
                ((IStockDetailModule) moduleContainer.getChildAt(i)).unregisterEventBus();
            }
            if (moduleContainer.getChildAt(i) instanceof StockDetailLifecycle) {
                ((StockDetailLifecycle) moduleContainer.getChildAt(i)).onStop();
            }
        }
    }

    /** Adds the tab's modules (none by default). */
    protected void addModules(LinearLayout container) {
    }

    /** Whether the page's view is made (the drawer can follow its scroll view). */
    public boolean isInitEnd() {
        return initEnd;
    }

    public DrawerLayoutScrollView getScrollView() {
        return scrollView;
    }

    /** Shows the counter's detail the page holds again (after a pull to refresh). */
    public void reload() {
        if (host != null && host.getStockDetail() != null) {
            onStockDetailChanged(host.getStockDetail());
        }
    }
}
