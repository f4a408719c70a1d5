// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): a button with a
// fully rounded, filled background; while loading it takes no clicks.
package global.longbridge.libpierui.button;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundButton extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();
    private boolean loading;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        background.setShape(GradientDrawable.RECTANGLE);
        if (getBackground() == null) {
            setBackground(background);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        background.setCornerRadius(h / 2f);
    }

    public void setBgColor(int color) {
        background.setColor(color);
        setBackground(background);
    }

    public void setTextColorResId(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** A border of the color around the filled background. */
    public void setBorderColorResId(int colorRes) {
        background.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), ContextCompat.getColor(getContext(), colorRes));
        setBackground(background);
    }

    public void showLoading() {
        loading = true;
        setEnabled(false);
    }

    public void hideLoading() {
        loading = false;
        setEnabled(true);
    }

    @Override
    public boolean performClick() {
        return !loading && super.performClick();
    }
}
