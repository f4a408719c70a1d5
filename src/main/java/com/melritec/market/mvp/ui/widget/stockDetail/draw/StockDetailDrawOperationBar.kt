package com.melritec.market.mvp.ui.widget.stockDetail.draw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.lib.lbcharts.model.DrawConfigInfo
import com.melritec.market.R

/**
 * The drawing tools' bar over the chart in draw mode: the tool chosen with its colour, thickness and
 * line style, and the buttons to draw another, lock the shapes, delete the shape being edited and
 * leave draw mode, told to the chart through its callback.
 */
class StockDetailDrawOperationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var mDrawConfig: DrawConfigInfo = DrawConfigInfo()
    var mCounterId: String? = null
    var drawType: Int = DrawShapeType.SEGMENT.type
    var drawColor: String = "#FF2F80ED"
    var drawThick: Int = 2
    var drawLineStyle: Int = 0
    private var klineType = 0
    private var landScape = false
    private var locked = false
    private var callback: DrawOperationCallback? = null
    private val tvTool: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.mkchart_draw_operation_bar, this, true)
        tvTool = findViewById(R.id.tv_draw_tool)
        findViewById<TextView>(R.id.tv_draw_continue).setOnClickListener { callback?.onDrawContinue() }
        findViewById<TextView>(R.id.tv_draw_lock).setOnClickListener {
            locked = !locked
            callback?.onDrawLock(locked)
        }
        findViewById<TextView>(R.id.tv_draw_delete).setOnClickListener { callback?.onDrawDelete() }
        findViewById<TextView>(R.id.tv_draw_exit).setOnClickListener {
            visibility = GONE
            callback?.onDrawExit()
        }
    }

    fun setOperationBarCallback(callback: DrawOperationCallback?) {
        this.callback = callback
    }

    fun setLandScape(landScape: Boolean) {
        this.landScape = landScape
    }

    fun setKlineType(klineType: Int) {
        this.klineType = klineType
    }

    fun setDrawType(type: Int?) {
        drawType = type ?: drawType
        tvTool.setText(DrawShapeFactory.getShapeType(drawType).titleResID)
    }

    /** The engine's drawing state: the record being edited is kept for a delete. */
    fun updateDrawConfig(config: DrawConfigInfo?) {
        if (config != null) {
            mDrawConfig = config
        }
    }

    /** The id of the saved shape being edited, -1 when none. */
    fun getEditRecordInfo(): Int = mDrawConfig.editing_record?.id ?: -1

    fun clearEditRecord() {
        mDrawConfig.editing_record = null
        mDrawConfig.is_editing_mode = false
    }

    fun resetDrawState() {
        mDrawConfig.is_creating_mode = false
        mDrawConfig.is_editing_mode = false
        mDrawConfig.creating_record = null
    }

    fun resetSelection() {
        locked = false
        tvTool.text = ""
    }
}
