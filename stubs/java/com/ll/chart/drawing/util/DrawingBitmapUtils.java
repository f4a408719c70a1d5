// Stand-in for the maker's chart library (com.ll.chart, not served): the marker drawn over a K-line
// for each kind of company event: one solid round mark per event type met.
package com.ll.chart.drawing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ll.chart.drawing.entity.KlineMilestone;
import com.ll.chart.drawing.entity.KlineMilestoneWithTimestamp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawingBitmapUtils {
    public static Map<String, Bitmap> createMilestoneBitmaps(List<KlineMilestoneWithTimestamp> milestones, Context context) throws InterruptedException {
        Map<String, Bitmap> out = new HashMap<>();
        int size = Math.round(13 * context.getResources().getDisplayMetrics().density);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        for (KlineMilestoneWithTimestamp group : milestones) {
            for (KlineMilestone m : group.milestones) {
                if (m.type != null && !out.containsKey(m.type)) {
                    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
                    out.put(m.type, bitmap);
                }
            }
        }
        return out;
    }
}
