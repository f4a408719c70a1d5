/*
 * Debug screen that loads route descriptions from a JSON asset, lists them with a live text
 * filter, and opens a route with its query parameters when a row is tapped. initParams parses the
 * asset into mJsonList. initViews builds the adapter over that list and wires the filter field to
 * applyFilter. applyFilter swaps the adapter's data between the full list and filteredList and
 * updates the count in the title. The adapter keeps the current filter text so onBindItem can
 * highlight the match in each page name. Each row's more button opens a dialog that picks which
 * row text to pass to copyToClipboard.
 */
package com.melritec.libdebug

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.router.Router
import com.melritec.common.utils.AssetUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.libdebug.databinding.ActivityArouterManager2Binding
import com.melritec.libdebug.databinding.ItemArouterManager2Binding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import global.longbridge.libpierui.adapter.BaseBindingAdapter
import global.longbridge.libpierui.dialog.AlertOptionsDialog
import appcontext.AppContextHolder
import routes.RouteInfo
import java.util.Locale

class AppRouterManagerActivity2 : FBaseActivity<BasePresenter<*, *>>() {

    private lateinit var mJsonList: MutableList<RouteInfo>
    var filteredList = mutableListOf<RouteInfo>()

    /**
     * Filtering is a case-sensitive substring test on pageName, and empty text restores the full
     * list. E.g. with pages "Home" and "Order", the text "om" keeps only "Home" and the title
     * shows "路由管理 (1)".
     */
    private fun applyFilter(text: String) {
        // The filter text is stored before setNewData so that rows bound for the new data already
        // use it for highlighting.
        mAdapter.setFilterText(text)
        if (!TextUtils.isEmpty(text)) {
            // filteredList is a single list instance that is cleared and refilled on each
            // non-empty filter, so its contents always follow the latest text.
            filteredList.clear()
            // 遍历源数据，根据页面名称进行过滤
            for (m in mJsonList) {
                if (m.pageName.contains(text)) {
                    filteredList.add(m)
                }
            }
            // 更新适配器的数据源
            mAdapter.setNewData(filteredList)
            mBinding.titlebar.getTitleBarTitle()
                .setText("路由管理 (" + filteredList.size.toString() + ")")
        } else {
            mAdapter.setNewData(mJsonList)
            mBinding.titlebar.getTitleBarTitle().setText("路由管理 (" + mJsonList.size.toString() + ")")
        }
    }

    companion object {
        const val JSON_FILE_NAME = "app_router_json2.json"

        /**
         * Order matters: showOptionsDialog adds these labels in order, maps positions 0 to 4 to
         * the row's five text views, and maps position 5 to all of them.
         */
        private val columnLabels: MutableList<String> = ArrayList(
            listOf(
                "page name",
                "业务描述",
                "页面类名",
                "页面路由",
                "业务错误原因",
                "全部内容"
            )
        )

        fun getColumnLabels(): MutableList<String> {
            return columnLabels
        }
    }

    class AppRouterAdapter(data: List<RouteInfo>?) :
        BaseBindingAdapter<ItemArouterManager2Binding, RouteInfo>(data) {
        /**
         * One span instance is created per adapter and reused for every highlighted row.
         */
        private val highlightSpan = ForegroundColorSpan(
            AppContextHolder.getContext().getColor(R.color.link_text_color)
        ) // 自定义高亮颜色
        /**
         * Empty means no highlighting; it changes only through setFilterText.
         */
        private var filterText: String = ""

        private fun showOptionsDialog(binding: ItemArouterManager2Binding) {
            // Indices 0 to 5 are read directly, so the list must hold at least six labels.
            val chooseList: MutableList<String> = Companion.getColumnLabels()

            val alertOptionsDialog = AlertOptionsDialog.Builder(mContext)
                .addOption(chooseList.get(0)).addOption(chooseList.get(1))
                .addOption(chooseList.get(2)).addOption(chooseList.get(3))
                .addOption(chooseList.get(4)).addOption(chooseList.get(5))
                .setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                    var result: String? = null
                    // Each copied value is the view's full text with its label prefix included,
                    // e.g. "页面路由: /main/home" for position 3.
                    when (position) {
                        0 -> {
                            result = binding.tvLoadFail!!.getText().toString()
                        }

                        1 -> {
                            result = binding.tvPageDesc!!.getText().toString()
                        }

                        2 -> {
                            result = binding.tvPageClass!!.getText().toString()
                        }

                        3 -> {
                            result = binding.tvPagePath!!.getText().toString()
                        }

                        4 -> {
                            result = binding.tvErrorMsg!!.getText().toString()
                        }

                        else -> {
                            val tvLoadFail = binding.tvLoadFail!!.getText()
                            val tvPageDesc = binding.tvPageDesc!!.getText()
                            val tvPageClass = binding.tvPageClass!!.getText()
                            val tvPagePath = binding.tvPagePath!!.getText()
                            val tvErrorMsg = binding.tvErrorMsg!!.getText()

                            // Joins the five texts with newlines, in the same order as the first
                            // five options.
                            result = (tvLoadFail.toString() + "\n"
                                    + tvPageDesc + "\n"
                                    + tvPageClass + "\n"
                                    + tvPagePath + "\n"
                                    + tvErrorMsg)
                        }
                    }
                    copyToClipboard(result)
                }
            alertOptionsDialog.show(mContext)
        }

        private fun copyToClipboard(text: String?) {
        }


        @SensorsDataInstrumented
        private fun onMoreClicked(binding: ItemArouterManager2Binding, view: View) {
            showOptionsDialog(binding)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onItemClicked(item: RouteInfo, view: View) {
            // Parameters are appended as key=value pairs joined by &; for path "/a" and params
            // {x=1, y=2} the URL becomes "/a?x=1&y=2". With no parameters, or with an empty path,
            // the path is opened as it is.
            if (!TextUtils.isEmpty(item.path) && !item.params.isEmpty()) {
                val params = item.params
                val sb = StringBuilder(item.path + "?")
                for ((key, value) in params) {
                    sb.append(key).append("=").append(value).append("&")
                }
                // Drops the single trailing & left by the loop.
                val finalUrl = sb.substring(0, sb.length - 1) // 去掉最后的 &
                Router.open(finalUrl)
            } else {
                Router.open(item.path)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun getLayoutResId(viewType: Int): Int = R.layout.item_arouter_manager2

        override fun onBindItem(
            binding: ItemArouterManager2Binding,
            item: RouteInfo,
            position: Int,
            holder: BaseViewHolder?
        ) {


            // The span starts at the first case-insensitive match after the "page name: " prefix
            // of the label. It covers filterText.length chars. E.g. pageName "Home"
            // with filter "om" gives "page name: Home", start 12, end 14.
            if (!TextUtils.isEmpty(filterText)) {
                val fullText = "page name: " + item.pageName
                val spannable = SpannableString(fullText)
                // 查找过滤文本的位置
                val start =
                    fullText.lowercase(Locale.ROOT)
                        .indexOf(filterText.lowercase(Locale.ROOT), "page name: ".length)
                val end = start + filterText.length
                // 应用高亮
                spannable.setSpan(
                    highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvLoadFail.setText(spannable)
            } else {
                binding.tvLoadFail!!.setText("page name: " + item.pageName)
            }
            binding.tvPageDesc!!.setText("业务描述: " + item.description)
            binding.tvPageClass!!.setText("页面类名: " + item.className)
            binding.tvPagePath!!.setText("页面路由: " + item.path)
            // The error-reason label is set with no value after it.
            binding.tvErrorMsg!!.setText("业务错误原因: ")
            // Listeners are set on every bind, replacing those left from the view's previous item.
            binding.ivMore!!.setOnClickListener { view: View -> this.onMoreClicked(binding, view) }
            binding.getRoot().setOnClickListener { view: View -> this.onItemClicked(item, view) }
        }

        fun setFilterText(key: String) {
            this.filterText = key
        }
    }


    private lateinit var mBinding: ActivityArouterManager2Binding
    private lateinit var jsonStr: String
    private lateinit var mAdapter: AppRouterManagerActivity2.AppRouterAdapter

    /**
     * Returns 0 because the content view comes from view binding in initContentView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initContentView() {
        mBinding = ActivityArouterManager2Binding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.getRoot())
    }

    @SuppressLint("ServiceCast")
    override fun initParams() {
        jsonStr = AssetUtils.readAsset(JSON_FILE_NAME)
        // With an empty asset, mJsonList stays uninitialised and initViews skips all list and
        // filter setup.
        if (!TextUtils.isEmpty(jsonStr)) {
            mJsonList = JsonUtils.fromJson(
                jsonStr,
                object : TypeReference<ArrayList<RouteInfo?>?>() {}.type
            ) as MutableList<RouteInfo>
        }
    }

    override fun initViews() {
        // isInitialized covers the empty-asset case left by initParams.
        if (::mJsonList.isInitialized) {
            mBinding!!.titlebar.getTitleBarTitle().setText("路由管理 (" + mJsonList.size.toString() + ")")
            mAdapter = AppRouterAdapter(mJsonList)
            mBinding!!.rvRouter.setLayoutManager(LinearLayoutManager(mBinding!!.rvRouter.getContext()))
            mBinding!!.rvRouter.setAdapter(mAdapter)

            // The callback's text is force-unwrapped, so the filter field must deliver a non-null
            // string.
            mBinding!!.etFilter!!.setTextChangeCallback { text: String? -> this.applyFilter(text!!) }
        }
    }

    override fun setupComponent(appComponent: AppComponent) {
    }
}
