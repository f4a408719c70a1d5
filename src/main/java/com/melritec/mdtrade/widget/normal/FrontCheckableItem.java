/*
 * A settings row that shows a title, an optional content line, a checkbox and a bottom divider. It
 * inflates its own layout and reads its starting state from XML attributes. Those values go
 * through the same public setters that callers use later.
 */
package com.melritec.mdtrade.widget.normal;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritec.trade.R;

import skin.support.widget.SkinCompatRelativeLayout;
import skin.support.widget.SkinCompatSupportable;

public class FrontCheckableItem extends SkinCompatRelativeLayout implements SkinCompatSupportable {

    /**
     * ButterKnife.bind in init fills these five fields after the layout is inflated, so they are
     * null until then.
     */
    @BindView(7397)
    CheckBox cbFront;
    @BindView(7412)
    LinearLayout checkableLl;
    @BindView(9091)
    TextView tvCommonContent;
    @BindView(9092)
    TextView tvCommonTitle;
    @BindView(9639)
    View viewLine;

    public FrontCheckableItem(Context context) {
        this(context, null);
    }

    public FrontCheckableItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrontCheckableItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // attachToRoot is true, so the inflated views become children of this layout and
        // ButterKnife can find them by id on this.
        LayoutInflater.from(context).inflate(R.layout.common_front_checkable_item, this, true);
        // If an attribute is not set in XML, the row starts unchecked, with the content line
        // hidden and the divider shown.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FrontCheckableItem, defStyleAttr, 0);
        String title = typedArray.getString(R.styleable.FrontCheckableItem_checkable_title);
        String contentText = typedArray.getString(R.styleable.FrontCheckableItem_checkable_content_text);

        boolean checked = typedArray.getBoolean(R.styleable.FrontCheckableItem_checkable_checked, false);
        boolean contentVisiable = typedArray.getBoolean(R.styleable.FrontCheckableItem_checkable_content_visible, false);
        boolean viewLineVisiable = typedArray.getBoolean(R.styleable.FrontCheckableItem_checkable_line_visible, true);

        // All attribute values were already copied into locals, so the TypedArray can be recycled
        // before the views are bound.
        typedArray.recycle();
        // Must run before the setters below, because each setter dereferences a bound view.
        ButterKnife.bind(this, this);

        setTitle(title);
        setTvContentVisiable(contentVisiable);
        setContent(contentText);
        setViewLineVisiable(viewLineVisiable);
        setChecked(checked);

    }

    public CheckBox getCheckBox() {
        return cbFront;
    }

    public void setChecked(boolean checked) {
        cbFront.setChecked(checked);
    }

    public void setContent(String commonContext) {
        // A null or empty value becomes "", so the view is cleared rather than keeping any earlier
        // text.
        if (TextUtils.isEmpty(commonContext)) {
            commonContext = "";
        }
        tvCommonContent.setText(commonContext);
    }

    public void setTitle(String commonTitle) {
        if (TextUtils.isEmpty(commonTitle)) {
            commonTitle = "";
        }
        tvCommonTitle.setText(commonTitle);
    }

    public void setTvContentVisiable(boolean isContentVisiable) {
        // GONE removes the content line from the layout, so the row shrinks when it is hidden.
        tvCommonContent.setVisibility(isContentVisiable ? VISIBLE : GONE);
    }

    public void setViewLineVisiable(boolean isLineVisiable) {
        // INVISIBLE keeps the divider's space, so hiding it does not change the row height.
        viewLine.setVisibility(isLineVisiable ? VISIBLE : INVISIBLE);
    }
}
