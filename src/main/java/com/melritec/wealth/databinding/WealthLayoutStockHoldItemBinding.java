/*
 * Binds the views of a merge layout inflated straight into a caller's ViewGroup: inflate adds the
 * views to parent, and the constructor finds each one by id under parent and keeps it in a public
 * final field. parent then acts as the root. Besides a left area of texts, icons and an arrow, it
 * binds a SyncHorizontalScrollView with its content LinearLayout, a LinearLayout named as a
 * shortcut bar, and thirty-two WealthBlurNumberTextView views named as sixteen numbered pairs.
 * Callers fill and show all of these through the fields; the binding sets no text or state itself.
 */
package com.melritec.wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melritec.android.libui.widget.MultiIconsView;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.StockHoldLegLine;
import com.melritec.wealth.mvp.widget.SyncHorizontalScrollView;
import com.melritec.wealth.mvp.widget.WealthBlurNumberTextView;

/** View binding of wealth_layout_stock_hold_item.xml (a holdings row). */
public final class WealthLayoutStockHoldItemBinding implements ViewBinding {
    /**
     * The parent passed to inflate. The binding does not create it, and getRoot gives back that
     * same ViewGroup.
     */
    @NonNull
    private final View rootView;
    public final ConstraintLayout clLeft;
    public final StockHoldLegLine leftLine;
    public final LinearLayout llNameArea;
    public final TextView tvStockName;
    public final MultiIconsView nameIcons;
    public final LinearLayout llQuantityArea;
    public final TextView tvStockCode;
    public final MultiIconsView codeIcons;
    public final TextView tvMergeName;
    public final TextView tvMergeQuantity;
    public final ImageView ivArrow;
    public final View viewDummyDivider;
    public final View viewTouchArea;
    public final SyncHorizontalScrollView horizontalScrollView;
    public final LinearLayout llHorizontalContent;
    public final LinearLayout llShortcutBar;
    /**
     * In each tvColumn name the last digit is 0 or 1 and the digits before it run 0 to 15, giving
     * sixteen pairs and thirty-two fields. For example, tvColumn11 is pair 1 member 1, while
     * tvColumn110 is pair 11 member 0.
     */
    public final WealthBlurNumberTextView tvColumn00;
    public final WealthBlurNumberTextView tvColumn01;
    public final WealthBlurNumberTextView tvColumn10;
    public final WealthBlurNumberTextView tvColumn11;
    public final WealthBlurNumberTextView tvColumn20;
    public final WealthBlurNumberTextView tvColumn21;
    public final WealthBlurNumberTextView tvColumn30;
    public final WealthBlurNumberTextView tvColumn31;
    public final WealthBlurNumberTextView tvColumn40;
    public final WealthBlurNumberTextView tvColumn41;
    public final WealthBlurNumberTextView tvColumn50;
    public final WealthBlurNumberTextView tvColumn51;
    public final WealthBlurNumberTextView tvColumn60;
    public final WealthBlurNumberTextView tvColumn61;
    public final WealthBlurNumberTextView tvColumn70;
    public final WealthBlurNumberTextView tvColumn71;
    public final WealthBlurNumberTextView tvColumn80;
    public final WealthBlurNumberTextView tvColumn81;
    public final WealthBlurNumberTextView tvColumn90;
    public final WealthBlurNumberTextView tvColumn91;
    public final WealthBlurNumberTextView tvColumn100;
    public final WealthBlurNumberTextView tvColumn101;
    public final WealthBlurNumberTextView tvColumn110;
    public final WealthBlurNumberTextView tvColumn111;
    public final WealthBlurNumberTextView tvColumn120;
    public final WealthBlurNumberTextView tvColumn121;
    public final WealthBlurNumberTextView tvColumn130;
    public final WealthBlurNumberTextView tvColumn131;
    public final WealthBlurNumberTextView tvColumn140;
    public final WealthBlurNumberTextView tvColumn141;
    public final WealthBlurNumberTextView tvColumn150;
    public final WealthBlurNumberTextView tvColumn151;

    /**
     * One findViewById per field, forty-eight in all, each walking the tree under parent. The cost
     * is paid once here rather than on each read. A missing id leaves its field null, and a view
     * of the wrong class throws ClassCastException at its assignment.
     */
    private WealthLayoutStockHoldItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        clLeft = rootView.findViewById(R.id.cl_left);
        leftLine = rootView.findViewById(R.id.left_line);
        llNameArea = rootView.findViewById(R.id.ll_name_area);
        tvStockName = rootView.findViewById(R.id.tv_stock_name);
        nameIcons = rootView.findViewById(R.id.name_icons);
        llQuantityArea = rootView.findViewById(R.id.ll_quantity_area);
        tvStockCode = rootView.findViewById(R.id.tv_stock_code);
        codeIcons = rootView.findViewById(R.id.code_icons);
        tvMergeName = rootView.findViewById(R.id.tv_merge_name);
        tvMergeQuantity = rootView.findViewById(R.id.tv_merge_quantity);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        viewDummyDivider = rootView.findViewById(R.id.view_dummy_divider);
        viewTouchArea = rootView.findViewById(R.id.view_touch_area);
        horizontalScrollView = rootView.findViewById(R.id.horizontal_scroll_view);
        llHorizontalContent = rootView.findViewById(R.id.ll_horizontal_content);
        llShortcutBar = rootView.findViewById(R.id.ll_shortcut_bar);
        tvColumn00 = rootView.findViewById(R.id.tv_column00);
        tvColumn01 = rootView.findViewById(R.id.tv_column01);
        tvColumn10 = rootView.findViewById(R.id.tv_column10);
        tvColumn11 = rootView.findViewById(R.id.tv_column11);
        tvColumn20 = rootView.findViewById(R.id.tv_column20);
        tvColumn21 = rootView.findViewById(R.id.tv_column21);
        tvColumn30 = rootView.findViewById(R.id.tv_column30);
        tvColumn31 = rootView.findViewById(R.id.tv_column31);
        tvColumn40 = rootView.findViewById(R.id.tv_column40);
        tvColumn41 = rootView.findViewById(R.id.tv_column41);
        tvColumn50 = rootView.findViewById(R.id.tv_column50);
        tvColumn51 = rootView.findViewById(R.id.tv_column51);
        tvColumn60 = rootView.findViewById(R.id.tv_column60);
        tvColumn61 = rootView.findViewById(R.id.tv_column61);
        tvColumn70 = rootView.findViewById(R.id.tv_column70);
        tvColumn71 = rootView.findViewById(R.id.tv_column71);
        tvColumn80 = rootView.findViewById(R.id.tv_column80);
        tvColumn81 = rootView.findViewById(R.id.tv_column81);
        tvColumn90 = rootView.findViewById(R.id.tv_column90);
        tvColumn91 = rootView.findViewById(R.id.tv_column91);
        tvColumn100 = rootView.findViewById(R.id.tv_column100);
        tvColumn101 = rootView.findViewById(R.id.tv_column101);
        tvColumn110 = rootView.findViewById(R.id.tv_column110);
        tvColumn111 = rootView.findViewById(R.id.tv_column111);
        tvColumn120 = rootView.findViewById(R.id.tv_column120);
        tvColumn121 = rootView.findViewById(R.id.tv_column121);
        tvColumn130 = rootView.findViewById(R.id.tv_column130);
        tvColumn131 = rootView.findViewById(R.id.tv_column131);
        tvColumn140 = rootView.findViewById(R.id.tv_column140);
        tvColumn141 = rootView.findViewById(R.id.tv_column141);
        tvColumn150 = rootView.findViewById(R.id.tv_column150);
        tvColumn151 = rootView.findViewById(R.id.tv_column151);
    }

    /**
     * Because this is the caller's parent, the layout's own views are its children, not the root
     * itself.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The layout is a merge: its views go into the parent, which is the root. */
    @NonNull
    public static WealthLayoutStockHoldItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches because parent is non-null, as a merge layout
        // requires. Each call appends another full set of views, and the lookups then return
        // whichever matching view comes first in parent.
        inflater.inflate(R.layout.wealth_layout_stock_hold_item, parent);
        return new WealthLayoutStockHoldItemBinding(parent);
    }
}
