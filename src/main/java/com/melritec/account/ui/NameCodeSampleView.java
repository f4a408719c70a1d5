/*
 * Shows a selectable card with title, name, code and label texts, inflated from a layout, bound
 * with ButterKnife and given a checkable background drawable. setSelect stores its own selected
 * flag, sets the view's selected state and recolours the title from the skin resources. Both
 * applySkin overloads pass the stored flag back to setSelected, which restores the selected state
 * but does not recolour the title.
 */
package com.melritec.account.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritec.account.R;
import com.melritec.account.R2;

import skin.support.constraint.SkinCompatConstraintLayout;
import skin.support.content.res.SkinCompatResources;

public class NameCodeSampleView extends SkinCompatConstraintLayout {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.tv_label)
    TextView tvLabel;

    /**
     * Mirrors the last value passed to setSelect so a skin change can restore it.
     */
    private boolean selected;

    public NameCodeSampleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NameCodeSampleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NameCodeSampleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void applySkin() {
        super.applySkin();
        setSelected(selected);
    }

    @Override
    public void applySkin(String themeName) {
        super.applySkin(themeName);
        setSelected(selected);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.account_name_code_sample_view, this, true);
        ButterKnife.bind(this, contentView);
        // Set in code after inflation, replacing any background given by XML attributes.
        setBackgroundResource(R.drawable.common_span_check_bg);
    }

    public void setCode(String code) {
        tvCode.setText(code);
    }

    public void setLabel(String label) {
        tvLabel.setText(label);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setSelect(boolean select) {
        selected = select;
        setSelected(select);
        // Resolved through SkinCompatResources for the skin active at call time: text_color_1 when
        // selected, text_color_1_supplement otherwise.
        tvTitle.setTextColor(SkinCompatResources.getColor(getContext(),
                select ? R.color.text_color_1 : R.color.text_color_1_supplement));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

}
