/*
 * Draws a face-capture overlay: a translucent dark mask over the whole view with a transparent
 * oval cut out of it, and a centred hint below the oval. onMeasure records the offered size, lays
 * out the hint with StaticLayout, moves the oval's top so that oval, gap and text sit near the
 * vertical centre, and allocates an offscreen bitmap of the view size. onDraw paints the mask into
 * that bitmap, clears the oval with a CLEAR-mode paint, copies the bitmap to the screen and then
 * draws the text. The getters expose the oval's bounds so callers can align other content with it.
 */
package com.melritec.account.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melritec.account.R;
import com.melritec.core.uitls.DensityUtils;

import appcontext.AppContextHolder;

public class FaceScanBoxView extends View {
    private int viewHeight;
    private int viewWidth;

    /**
     * Read once from the application context when the view is built.
     */
    private final String hintText = AppContextHolder.getContext().getString(R.string.account_face_front_on_to_the_camera_oval);

    /**
     * Starts at 80dp and may be replaced in onMeasure; it is the only one of these dp values that
     * is not final.
     */
    private int rectTop = DensityUtils.dp2px(80f);
    private final int textGap = DensityUtils.dp2px(12f);
    /**
     * The same inset is used on both sides, so the oval and the text span viewWidth - 2 * rectLeft
     * and are centred horizontally.
     */
    private final int rectLeft = DensityUtils.dp2px(38f);
    private final int rectHeight = DensityUtils.dp2px(400f);
    private final int textSize = DensityUtils.dp2px(12f);
    private final int textColor = Color.parseColor("#ff9a9ea1");
    /**
     * An alpha of 0x99 makes the mask about 60% opaque.
     */
    private final int maskColor = Color.parseColor("#99000000");

    /**
     * Offscreen target so the CLEAR paint erases only mask pixels, leaving the oval fully
     * transparent when the bitmap is drawn to the screen.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;

    private Paint backgroundPaint;

    private Paint clearPaint;

    private TextPaint textPaint;

    private int textHeight;

    private StaticLayout textLayout;

    public FaceScanBoxView(Context context) {
        this(context, null);
    }

    public FaceScanBoxView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FaceScanBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void drawMask(Canvas canvas) {
        // Resets the bitmap each frame; otherwise drawColor would blend over the previous mask and
        // darken it on every redraw.
        bitmap.eraseColor(Color.TRANSPARENT);

        bitmapCanvas.drawColor(maskColor);
        RectF clearRectF = new RectF(rectLeft, rectTop, viewWidth - rectLeft, rectTop + rectHeight);
        // The oval is inscribed in the rect from (rectLeft, rectTop) to (viewWidth - rectLeft,
        // rectTop + rectHeight), and CLEAR makes those pixels fully transparent.
        bitmapCanvas.drawOval(clearRectF, clearPaint);

        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    private void drawText(Canvas canvas) {
        canvas.save();
        // Text starts textGap below the oval's bottom at the oval's left inset; its layout width
        // equals the oval width, so ALIGN_CENTER centres it under the oval.
        canvas.translate(rectLeft, textGap + rectTop + rectHeight);
        textLayout.draw(canvas);
        canvas.restore();
    }

    private void initBitmap() {
        // Needs positive viewWidth and viewHeight from onMeasure, since createBitmap rejects zero
        // sizes; a new bitmap is allocated on every measure pass.
        bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        bitmap.eraseColor(Color.TRANSPARENT);
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(maskColor);

        clearPaint = new Paint();
        clearPaint.setColor(Color.WHITE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    private void measureText() {
        getTextStaticLayout();
        textHeight = textLayout.getHeight();
    }

    private void getTextStaticLayout(){
        // Rebuilt on each measure because the wrap width depends on viewWidth; a spacing
        // multiplier of 1.0 and an extra of 0 keep the plain line height.
        textLayout = new StaticLayout(hintText, textPaint, viewWidth - 2 * rectLeft, Layout.Alignment.ALIGN_CENTER, 1.0f, 0f, false);
    }

    public int getRectLeft() {
        return rectLeft;
    }

    public int getRectTop() {
        return rectTop;
    }

    public int getRectangleHeight() {
        return rectHeight;
    }

    public int getRectangleWidth() {
        // Derived from the current measured width, so it is meaningful only after onMeasure has
        // run.
        return viewWidth - rectLeft * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Mask first, then text, so the hint is painted on top of the dimmed area.
        drawMask(canvas);
        drawText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode;
        int size;

        mode = MeasureSpec.getMode(widthMeasureSpec);
        size = MeasureSpec.getSize(widthMeasureSpec);
        // Every mode takes the offered width, which matches the measured width.
        viewWidth = 0;
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                viewWidth = size;
                break;
            case MeasureSpec.AT_MOST:
                viewWidth = size;
                break;
            case MeasureSpec.EXACTLY:
                viewWidth = size;
                break;
        }

        mode = MeasureSpec.getMode(heightMeasureSpec);
        size = MeasureSpec.getSize(heightMeasureSpec);
        viewHeight = 0;
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                viewHeight = size;
                break;
            case MeasureSpec.AT_MOST:
                viewHeight = size;
                break;
            case MeasureSpec.EXACTLY:
                viewHeight = size;
                break;
        }

        measureText();


        // Centres the block of oval, gap and text, then lifts it by 10dp. Example with 10dp =
        // 30px, viewHeight 2400, rectHeight 1200, textHeight 60 and textGap 36: 1200 - 1296 / 2 -
        // 30 = 522.
        int newRectTop = viewHeight / 2 - (rectHeight + textHeight + textGap) / 2 - DensityUtils.dp2px(10f);
        // When the block does not fit (result 0 or less), rectTop keeps its previous value,
        // initially 80dp.
        if (newRectTop > 0){
            rectTop = newRectTop;
        }

        // Allocated last, once the final size is known.
        initBitmap();
    }

}
