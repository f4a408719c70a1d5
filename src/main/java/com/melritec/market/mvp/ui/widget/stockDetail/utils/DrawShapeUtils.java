/*
 * Pushes chart drawing changes from the chart library's draw manager to KLineDataCenter.
 * updateDrawShapes2 sends each edited record and clears the edit record when a send succeeds.
 * saveDrawShapes sends newly created records, throttled by two static fields that every call
 * shares, and reloads shapes for the loaded time range when a send succeeds. Both methods parse a
 * JSON array string from the draw manager and absorb any exception by printing its trace.
 * trackClick sends an analytics event whose id and level depend on whether the code is a Hong Kong
 * stock, a US stock or neither.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.uitls.LogUtils;
import com.melritec.lib.lbcharts.ChartManager;
import com.melritec.market.mvp.model.data.KLineDataCenter;

import java.util.HashMap;
import java.util.Map;

public class DrawShapeUtils {

    // 上次保存的控制点
    private static String lastControlPoints;
    // 上次保存的时间
    private static long lastSaveTime;

    public static void reserved(String counterId, int klineType) {
    }

    public static void updateDrawShapes2(int drawType,
                                         String counterId) {
        try {
            // If parsing yields null, the size() call throws and the catch below absorbs the
            // exception, so nothing is sent.
            JSONArray shapeJsonArray = JSON.parseArray(ChartManager.getInstance().getDrawManager().editedRecordList(drawType));

            if (shapeJsonArray.size() > 0) {
                for (int i = 0; i < shapeJsonArray.size(); i++) {
                    JSONObject shape = shapeJsonArray.getJSONObject(i);
                    LogUtils.i("LBChartsDrawUtils", "updateDrawShapes shape : " + shape);
                    LogUtils.i("LBChartsDrawUtils", ChartManager.getInstance().getDrawManager()
                            .getCurrentDrawShapeConfig(drawType));
                    // Fires once per edited record, so three edited shapes produce three tracking
                    // events.
                    trackClick("画线编辑", counterId);
                    KLineDataCenter.getInstance().updateDrawShapes(shape, new KLineDataCenter.OperateDrawShapeCallback() {
                        @Override
                        public void onSuccess() {
                            // Runs in each record's own success callback, so the edit record for
                            // drawType is cleared once per record that succeeds.
                            ChartManager.getInstance().getDrawManager().drawClearCompleteEditRecord(drawType);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveDrawShapes(int drawType,
                                      String code,
                                      int period) {
        try {
            JSONArray shapeJsonArray = JSON.parseArray(ChartManager.getInstance().getDrawManager().createdRecordList(drawType));


            if (shapeJsonArray.size() > 0) {
                long previousSaveTime = lastSaveTime;
                for (int i = 0; i < shapeJsonArray.size(); i++) {
                    JSONObject shape = shapeJsonArray.getJSONObject(i);

                    // A record without shape_data throws here, which ends the loop through the
                    // catch below.
                    String controlPoints = shape.getJSONObject("shape_data").getString("control_points");
                    // 相同的控制点或间隔过短时不重复保存
                    if (TextUtils.equals(controlPoints, lastControlPoints) && !TextUtils.isEmpty(controlPoints)
                            || System.currentTimeMillis() - previousSaveTime < 500L) {
                        // This returns rather than continuing, so every later record in the list
                        // is dropped. The 500 ms check uses the save time from before this call,
                        // so several new shapes in one list are all saved.
                        return;
                    }
                    lastControlPoints = controlPoints;
                    // Updated per record, so the next call compares against the most recent shape
                    // saved here.
                    lastSaveTime = System.currentTimeMillis();

                    LogUtils.i("LBChartsDrawUtils", "Index is " + i + " save draw shape : " + shape);
                    KLineDataCenter.getInstance().saveDrawShape(shape, new KLineDataCenter.OperateDrawShapeCallback() {
                        @Override
                        public void onSuccess() {
                            // The time range is read from KLineDataCenter when the callback runs,
                            // not when the save starts.
                            KLineDataCenter.getInstance().getDrawShape(code,
                                    period,
                                    KLineDataCenter.getInstance().minTimestamp,
                                    KLineDataCenter.getInstance().maxTimestamp);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackClick(String positionName, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("position_name", positionName);
        map.put("counter_id", code);
        map.put("is_old_kchart", "true");
        // Hong Kong codes use "80005" with 2, US codes use "80006" with 2, and all other codes use
        // "80000" with 3. Every event carries is_old_kchart set to "true".
        if (QuoteCenterUtils.isHkStock(code)) {
            LbTrackerManager.track("80005", 2, positionName, map);
        } else if (QuoteCenterUtils.isUsStock(code)) {
            LbTrackerManager.track("80006", 2, positionName, map);
        } else {
            LbTrackerManager.track("80000", 3, positionName, map);
        }

    }

}
