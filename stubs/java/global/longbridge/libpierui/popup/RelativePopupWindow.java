// Stand-in for the maker's UI library (global.longbridge.libpierui, not served): a popup window shown
// beside an anchor. Vertical positions: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom;
// horizontal: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right.
package global.longbridge.libpierui.popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public class RelativePopupWindow extends PopupWindow {
    public RelativePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View contentView = getContentView();
        contentView.measure(makeDropDownMeasureSpec(getWidth()), makeDropDownMeasureSpec(getHeight()));
        final int measuredW = contentView.getMeasuredWidth();
        final int measuredH = contentView.getMeasuredHeight();
        if (!fitInScreen) {
            final int[] anchorLocation = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            x += anchorLocation[0];
            y += anchorLocation[1] + anchor.getHeight();
        }
        switch (vertPos) {
            case 1:
                y -= measuredH + anchor.getHeight();
                break;
            case 4:
                y -= measuredH;
                break;
            case 0:
                y -= anchor.getHeight() / 2 + measuredH / 2;
                break;
            case 3:
                y -= anchor.getHeight();
                break;
            default:
                break;
        }
        switch (horizPos) {
            case 1:
                x -= measuredW;
                break;
            case 4:
                x -= measuredW - anchor.getWidth();
                break;
            case 0:
                x += anchor.getWidth() / 2 - measuredW / 2;
                break;
            case 2:
                x += anchor.getWidth();
                break;
            default:
                break;
        }
        if (fitInScreen) {
            PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode = measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }
}
