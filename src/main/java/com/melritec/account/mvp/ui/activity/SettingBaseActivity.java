package com.melritec.account.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.melritec.common.base.FBaseActivity;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.uiLib.CustomTitleBar;

/**
 * A settings screen: the title bar (back on the left, an optional text button on the right) above
 * the page's own content. The content is the layout of getLayoutId() (by default
 * getContentLayoutId()), or the view createContentView() makes when that is 0.
 */
public abstract class SettingBaseActivity<P extends BasePresenter> extends FBaseActivity<P> {

    private CustomTitleBar titleBar;
    private TextView hint;

    @Override
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    /** The content layout under the title bar; 0 when createContentView makes the content. */
    protected int getContentLayoutId() {
        return 0;
    }

    protected View createContentView() {
        return new View(this);
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected void initContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new CustomTitleBar(this);
        titleBar.setVisibility(isTitleBarEnabled() ? View.VISIBLE : View.GONE);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        hint = new TextView(this);
        hint.setVisibility(View.GONE);
        root.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = getLayoutId() != 0
                ? getLayoutInflater().inflate(getLayoutId(), root, false)
                : createContentView();
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    public CustomTitleBar getTitleBar() {
        return titleBar;
    }

    public void setPageTitle(@StringRes int title) {
        titleBar.getTitleBarTitle().setText(title);
    }

    /** The hint line under the title (what the page asks for). */
    public void setHintRes(@StringRes int text) {
        hint.setText(text);
        hint.setVisibility(View.VISIBLE);
    }

    /** Shows the hint line as the page's aim: emphasised. */
    public void showAimTip() {
        hint.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        hint.setVisibility(View.VISIBLE);
    }

    public void setRightText(@StringRes int text) {
        titleBar.getTitleBarRightBtn().setText(text);
        titleBar.getTitleBarRightBtn().setVisibility(View.VISIBLE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        titleBar.getTitleBarRightBtn().setOnClickListener(listener);
    }
}
