/*
 * Shows a bottom dialog that lists the choices for one widget setting and saves the tapped one.
 * initView builds the labels, either from the given stock groups or from the setting type's string
 * resources. It colours the card and title by the stored theme flag and wires the adapter click. A
 * click stores the choice through WidgetSettingHelper and may post a theme change event. It then
 * runs the callback given to setCallback and closes the dialog.
 */
package com.melritec.homewidget.ui.dialog

import android.content.Context
import android.view.Gravity
import com.melritec.common.global.entity.StockGroup
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.uiLib.dialog.BaseBindingDialog
import com.melritec.homewidget.R
import com.melritec.homewidget.databinding.DialogWidgetSettingSelectBinding
import com.melritec.homewidget.utils.WidgetSettingHelper
import com.melritec.homewidget.utils.WidgetSettingType
import org.greenrobot.eventbus.EventBus
import lf.WatchListRouter
import widgetevent.WidgetSettingChangeEvent

class WidgetSettingSelectDialog(
    context: Context,
    val type: WidgetSettingType,
    val listData: List<StockGroup>? = null
) : BaseBindingDialog<DialogWidgetSettingSelectBinding>(context) {

    private var callback: ((Int) -> Unit)? = null

    init {
        setRate(1f)
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setCallback(call: (Int) -> Unit): WidgetSettingSelectDialog {
        this.callback = call
        return this
    }

    override fun getAnimateStyle(): Int {
        return R.style.dialog_translate_animate_style
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getResource(): Int {
        return R.layout.dialog_widget_setting_select
    }

    override fun initListener() {
    }

    override fun initView() {
        // The theme setting's stored boolean selects night or day colours.
        val isNightMode = WidgetSettingHelper.getBoolean(WidgetSettingType.TYPE_SETTING_THEME)

        mBinding.cdItem.setBackgroundResource(
            if (isNightMode) {
                R.color.front_bg_color_1_night
            } else {
                R.color.front_bg_color_1
            }
        )
        mBinding.tvSettingTitle.setTextColor(
            mBinding.tvSettingTitle.context.getColor(
                if (isNightMode) {
                    R.color.text_color_1_night
                } else {
                    R.color.text_color_1
                }
            )
        )
        mBinding.tvSettingTitle.text = mContext.getString(type.titleRes)
        // Given groups take priority, and each label is show_name followed by a count. For
        // example, a group with three counter_ids becomes "Tech(3)". The all-group instead counts
        // the watch list service's cached stocks, and null counter_ids print "(null)". Without
        // groups, the type's string resource ids are resolved.
        val list = listData?.let { list ->
            list.mapTo(arrayListOf()) { item ->
                if (QuoteCenterUtils.isAllGroup(item.name)) {
                    val size =
                        WatchListRouter.instance.watchListManagerService.navigate().get().getCachedStocks().size
                    "${item.show_name}($size)"
                } else {
                    val size = item.counter_ids?.size
                    "${item.show_name}($size)"
                }
            }

        } ?: type.listData?.mapTo(arrayListOf()) {
            mContext.getString(it)
        }
        // The stored value is passed to the adapter as a string, together with the labels.
        val currentPosition = WidgetSettingHelper.getValue(type)
        val adapter = WidgetSettingSelectAdapter(list, currentPosition, this)
        // The theme check reads the stored value before it is overwritten below, so only a real
        // change posts the event.
        adapter.setOnItemClickListener { data, holder, position ->
            if (type == WidgetSettingType.TYPE_SETTING_THEME && WidgetSettingHelper.getValue(
                    type
                ) != position.toString()
            ) {
                EventBus.getDefault().post(WidgetSettingChangeEvent(WidgetSettingType.TYPE_SETTING_THEME))
            }
            when (type) {
                WidgetSettingType.TYPE_SETTING_GROUP -> {
                    // Group settings store the group name at the tapped position rather than the
                    // index, and a null listData stores null.
                    val groupName = listData?.get(position)?.name
                    WidgetSettingHelper.setValue(type, groupName)
                }
                else -> {
                    WidgetSettingHelper.setValue(type, position.toString())
                }
            }
            callback?.invoke(position)
            hideDialog()
        }
        mBinding.rvSettingList.adapter = adapter
    }
}
