// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served by Maven Central): the scanner view. There is no camera here, so nothing is scanned
// from a preview; a picture file is decoded (decodeQRCode) and the text goes to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Delegate delegate;
    private boolean spotting;
    private boolean destroyed;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        stopSpot();
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void changeToScanQRCodeStyle() {
    }

    public void onDestroy() {
        stopCamera();
        destroyed = true;
        delegate = null;
    }

    /** Decodes the picture on a worker thread; a result goes to the delegate on the main thread. */
    public void decodeQRCode(final String picturePath) {
        new Thread(() -> {
            final String result = processBitmapData(picturePath);
            mainHandler.post(() -> {
                if (delegate != null && !destroyed) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        }, "decodeQRCode").start();
    }

    protected abstract String processBitmapData(String picturePath);
}
