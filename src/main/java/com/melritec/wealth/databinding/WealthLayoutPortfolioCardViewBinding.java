/*
 * Binds a merge layout, which has no top view of its own: inflate adds the layout's views straight
 * into the given parent, and the constructor then finds each of them by id under that parent. The
 * parent therefore serves as the binding's root. Each of the thirty fields is typed to the view
 * class its id holds.
 */
package com.melritec.wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melritec.android.libui.view.DividerView;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.WealthBlurNumberTextView;

/**
 * View binding of wealth_layout_portfolio_card_view.xml (the wealth page's portfolio card; a merge
 * layout). Its fields keep the one-letter names its caller reads; each view's id names the field.
 */
public final class WealthLayoutPortfolioCardViewBinding implements ViewBinding {
    /**
     * This is the caller's parent, not a view from the layout, because a merge layout brings no
     * top view.
     */
    @NonNull
    private final View rootView;
    /**
     * Upper-case fields bind the id ending in 2 and lower-case fields bind the id with no suffix.
     * For example, E reads wealth_card_e2 while e reads wealth_card_e.
     */
    public final ImageView E;
    public final DividerView f;
    public final WealthBlurNumberTextView x;
    public final WealthBlurNumberTextView I;
    public final TextView D;
    public final TextView q;
    public final ImageView l;
    public final LinearLayout d;
    public final TextView G;
    public final TextView y;
    public final TextView r;
    public final TextView C;
    public final TextView F;
    public final TextView u;
    public final WealthBlurNumberTextView A;
    public final TextView z;
    public final TextView t;
    public final TextView v;
    public final TextView w;
    public final TextView p;
    public final TextView H;
    public final TextView s;
    public final TextView B;
    public final LinearLayout h;
    public final LinearLayout g;
    public final LinearLayout e;
    public final ImageView k;
    public final LinearLayout n;
    public final ImageView j;
    public final TextView i;

    /**
     * Searches the whole parent, including any views it held before inflate. findViewById returns
     * the first match in its traversal, so a parent already holding one of these ids can hand back
     * that earlier view. An id absent from the tree leaves its field null.
     */
    private WealthLayoutPortfolioCardViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        E = rootView.findViewById(R.id.wealth_card_e2);
        f = rootView.findViewById(R.id.wealth_card_f);
        x = rootView.findViewById(R.id.wealth_card_x);
        I = rootView.findViewById(R.id.wealth_card_i2);
        D = rootView.findViewById(R.id.wealth_card_d2);
        q = rootView.findViewById(R.id.wealth_card_q);
        l = rootView.findViewById(R.id.wealth_card_l);
        d = rootView.findViewById(R.id.wealth_card_d);
        G = rootView.findViewById(R.id.wealth_card_g2);
        y = rootView.findViewById(R.id.wealth_card_y);
        r = rootView.findViewById(R.id.wealth_card_r);
        C = rootView.findViewById(R.id.wealth_card_c2);
        F = rootView.findViewById(R.id.wealth_card_f2);
        u = rootView.findViewById(R.id.wealth_card_u);
        A = rootView.findViewById(R.id.wealth_card_a2);
        z = rootView.findViewById(R.id.wealth_card_z);
        t = rootView.findViewById(R.id.wealth_card_t);
        v = rootView.findViewById(R.id.wealth_card_v);
        w = rootView.findViewById(R.id.wealth_card_w);
        p = rootView.findViewById(R.id.wealth_card_p);
        H = rootView.findViewById(R.id.wealth_card_h2);
        s = rootView.findViewById(R.id.wealth_card_s);
        B = rootView.findViewById(R.id.wealth_card_b2);
        h = rootView.findViewById(R.id.wealth_card_h);
        g = rootView.findViewById(R.id.wealth_card_g);
        e = rootView.findViewById(R.id.wealth_card_e);
        k = rootView.findViewById(R.id.wealth_card_k);
        n = rootView.findViewById(R.id.wealth_card_n);
        j = rootView.findViewById(R.id.wealth_card_j);
        i = rootView.findViewById(R.id.wealth_card_i);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A merge layout can only be inflated into a non-null root with attach true. The two-argument
     * inflate attaches because parent is non-null; without a root, LayoutInflater throws
     * InflateException. The binding is then built on parent itself.
     */
    @NonNull
    public static WealthLayoutPortfolioCardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.wealth_layout_portfolio_card_view, parent);
        return new WealthLayoutPortfolioCardViewBinding(parent);
    }
}
