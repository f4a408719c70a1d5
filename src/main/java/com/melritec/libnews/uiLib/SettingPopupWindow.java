/*
 * Shows a popup panel in which the reader changes screen brightness, text size and light or dark
 * mode, and reports each change to one SettingListener. The constructor inflates the layout, then
 * looks up and wires the views, then installs itself as touch interceptor; the wiring needs the
 * inflated content to exist. Brightness lives on a seekbar at ten steps per full brightness. Font
 * size lives on a slider index stored with an offset of 3, so index 3 is level 0.
 */
package com.melritec.libnews.uiLib;

import android.app.Activity;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.libnews.R;

import skin.support.SkinCompatManager;

public class SettingPopupWindow extends PopupWindow implements View.OnTouchListener {

    private static final String TAG = "SettingPopuWindow";
    private final Activity activity;
    private View contentView;
    private final int screenWidth;
    private int contentHeight;
    private SeekBar lightSeekBar;
    private SliderFont fontSlider;
    private boolean dragging = false;
    private float lastX;
    private LinearLayout fontLayout;
    private ImageView fontLessIcon;
    private ImageView fontMoreIcon;
    private View brightLessView, brightMoreView;
    private SettingListener listener;
    private int currentIndex;
    private View gradientView;
    private Float lightOverride;
    private CheckedTextView whiteModeView;
    private boolean whiteMode;
    private CheckedTextView blackModeView;
    private int fontLevel;
    @Override
    public void setTouchInterceptor(View.OnTouchListener touchInterceptor) {
        super.setTouchInterceptor(touchInterceptor);
    }

    /**
     * Prefers the window's own brightness override. When that is BRIGHTNESS_OVERRIDE_NONE, it
     * falls back to the system setting, read as 0–255 and scaled to 0–1 (128 gives about 0.50),
     * and it returns 0 if the setting is missing.
     */
    private float getScreenBrightness() {
        float light;
        Window w = activity.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        light = lp.screenBrightness;
        if (light != WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            return light;
        }
        try {
            light = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
            return light;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public SettingPopupWindow(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
        this.screenWidth = width;
        // The drag origin starts at the popup's horizontal centre, e.g. 540 for a width of 1080;
        // an ACTION_DOWN on the font row replaces it.
        this.lastX = width / 2;
        // Slider index 3 is the neutral size, so getFontIndex reports 0 until the size changes.
        currentIndex = 3;
        initContentView();
        initViews();
        setTouchInterceptor(this);
    }

    private void initContentView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_rich_text_setting, null, false);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.bottom_sheet_dialog_style);
        // Measured with no size limit, so contentHeight holds the panel's natural height before it
        // is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        contentHeight = contentView.getMeasuredHeight();
    }

    private void initViews() {
        lightSeekBar = contentView.findViewById(R.id.seekbar_light);
        fontSlider = contentView.findViewById(R.id.seekbar_font);
        gradientView = contentView.findViewById(R.id.view_news_gradient);
        fontSlider.setScreemWidth(screenWidth);
        fontLayout = contentView.findViewById(R.id.ll_font);
        fontLessIcon = contentView.findViewById(R.id.iv_font_less);
        fontMoreIcon = contentView.findViewById(R.id.iv_font_more);
        brightLessView = contentView.findViewById(R.id.iv_bright_less);
        brightMoreView = contentView.findViewById(R.id.iv_bright_more);
        whiteModeView = contentView.findViewById(R.id.news_white_mode);
        blackModeView = contentView.findViewById(R.id.news_black_mode);
        fontMoreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read back from the slider after it is set, so currentIndex and the
                // reported level follow whatever index the slider kept. The level is the index
                // minus 3, e.g. index 4 gives 1.
                fontSlider.setmIndex(fontSlider.getIndex() + 1);
                currentIndex = fontSlider.getIndex();
                if (listener != null) {
                    listener.onFontChanged(fontSlider.getFontSize(currentIndex), fontSlider.getIndex() - 3);
                }
            }
        });

        fontLessIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontSlider.setmIndex(fontSlider.getIndex() - 1);
                currentIndex = fontSlider.getIndex();
                if (listener != null) {
                    listener.onFontChanged(fontSlider.getFontSize(currentIndex), fontSlider.getIndex() - 3);
                }
            }
        });

        brightLessView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves the seekbar by 2 steps, i.e. 0.2 of full brightness; the
                // seekbar's change listener then applies it.
                lightSeekBar.setProgress(lightSeekBar.getProgress() - 2);
            }
        });

        brightMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lightSeekBar.setProgress(lightSeekBar.getProgress() + 2);
            }
        });
        float screenBrightness = getScreenBrightness();
        screenBrightness = lightOverride != null && lightOverride > 0 ? lightOverride : screenBrightness;
        LogUtils.i("mNewsLight",screenBrightness+"");
        // Brightness 0–1 becomes progress by multiplying by 10 and truncating, e.g. 0.57 gives 5.
        lightSeekBar.setProgress((int) (screenBrightness * 10));
        lightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // The listener gets progress/10 (5 gives 0.5), and AppUtils gets the same
                    // fraction on a 0–255 scale, truncated (5 gives 127).
                    listener.onLightChanged(progress / 10.0f);
                }
                AppUtils.setBrightness(activity, (int) (progress * 1.0f / 10 * 255));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        gradientView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initModeButtons();
    }

    private void initModeButtons() {
        // whiteMode starts true when the night skin is active. In updateModeViews, a true value
        // checks the black-mode button and unchecks the white one.
        whiteMode = SkinCompatManager.getInstance().isNightSkin();
        updateModeViews(whiteMode);
        whiteModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The white button acts only while whiteMode is true and then sets it false; the
                // black button mirrors this. Tapping the already-checked button does nothing, so
                // the listener fires only on a real change.
                if (whiteMode) {
                    updateModeViews(false);
                    whiteMode = !whiteMode;
                    if (listener != null)
                        listener.onModeChanged(whiteMode);
                }

            }
        });
        blackModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!whiteMode) {
                    updateModeViews(true);
                    whiteMode = !whiteMode;
                    if (listener != null)
                        listener.onModeChanged(whiteMode);
                }
            }
        });
    }

    private void updateModeViews(boolean whiteMode) {
        blackModeView.setChecked(whiteMode);
        whiteModeView.setChecked(!whiteMode);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public int getFontIndex() {
        return currentIndex - 3;
    }

    public interface SettingListener {
        void onModeChanged(boolean whiteMode);

        void onFontChanged(float fontSize, int fontLevel);

        void onLightChanged(float light);

    }

    public void setListener(SettingListener l) {
        this.listener = l;
    }

    /**
     * A null index leaves the slider as it is. Otherwise the level gets the offset of 3, e.g.
     * level -1 sets slider index 2; no listener is notified.
     */
    public void setFontIndex(@Nullable Integer index) {
        if (index == null) {
            return;
        }
        index = index + 3;
        currentIndex = index;
        fontSlider.setmIndex(index);
    }

    public void setLightOverride(@Nullable Float override) {
        lightOverride = override;
        // Only a positive override moves the seekbar. When the progress actually changes, the
        // seekbar's listener also notifies the SettingListener and sets the brightness. Null or 0
        // is just stored.
        if (override != null && override > 0) {
            lightSeekBar.setProgress((int) (override * 10));
        }
    }

    // Drives the font slider from touches anywhere inside the font row.
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        final float x = event.getX();
        final float y = event.getY();

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // While a drag is active, every move is applied wherever the finger is, because the
            // trailing || dragging makes the bounds checks irrelevant. The slider moves by the
            // distance since the last event.
            if (dragging && y > fontLayout.getY() && y < fontLayout.getY() + fontLayout.getHeight() && x > fontSlider.getX() + DensityUtils.dp2px(10) && x < fontSlider.getX() + fontSlider.getWidth() - DensityUtils.dp2px(10) || dragging) {
                fontSlider.moveBy(x - lastX);
                lastX = x;
                fontSlider.invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A drag starts only inside the font row (with 30 px of slack below it) and at least
            // 10 dp inside either end of the slider; the thumb jumps to the touch point.
            if (y > fontLayout.getY() && y < fontLayout.getY() + fontLayout.getHeight() + 30 && x > fontSlider.getX() + DensityUtils.dp2px(10) && x < fontSlider.getX() + fontSlider.getWidth() - DensityUtils.dp2px(10)) {
                dragging = true;
                fontSlider.setCenter(x);
                lastX = x;
                fontSlider.invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dragging) {
                // On release the slider's index at x becomes currentIndex and is reported as level
                // index minus 3, e.g. index 5 gives 2.
                currentIndex = fontSlider.getIndexAt(x);
                float fontMultiplier = fontSlider.getFontSize(currentIndex);
                if (listener != null)
                    listener.onFontChanged(fontMultiplier, currentIndex - 3);
                lastX = x;
            }
            dragging = false;
        }
        // Returns false so the popup still handles every event normally.
        return false;
    }
}
