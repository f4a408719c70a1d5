/*
 * Debug screen that reads a JSON array of routes from an asset, lists each route by name and path,
 * and opens the route on tap. initContentView inflates the view binding and initParams loads the
 * asset text into jsonStr. initViews parses that text into RouteItem objects and attaches
 * AppRouterAdapter to the RecyclerView. initViews reads jsonStr, so it expects initParams to have
 * run first.
 */
package com.melritec.libdebug

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.router.Router
import com.melritec.common.utils.AssetUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.libdebug.databinding.ActivityArouterManagerBinding
import com.melritec.libdebug.databinding.ItemArouterManagerBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import global.longbridge.libpierui.adapter.BaseBindingAdapter
import routes.RouteItem

class AppRouterManagerActivity : FBaseActivity<BasePresenter<*, *>>() {

    companion object {
        const val JSON_FILE_NAME = "app_router_json.json"
    }

    class AppRouterAdapter(data: List<RouteItem>?) :
        BaseBindingAdapter<ItemArouterManagerBinding, RouteItem>(data) {

        @SensorsDataInstrumented
        private fun navigateOnClick(item: RouteItem, view: View) {
            // A tap opens item.path through Router and then reports the click to the analytics
            // helper.
            Router.open(item.path)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun getLayoutResId(viewType: Int): Int = R.layout.item_arouter_manager

        override fun onBindItem(
            binding: ItemArouterManagerBinding,
            item: RouteItem,
            position: Int,
            holder: BaseViewHolder?
        ) {
            // Name and path are separated by two spaces, e.g. "Home  /main/home".
            binding.tv.text = item.name + "  " + item.path
            binding.tv.setOnClickListener {
                navigateOnClick(item, it);
            }

        }

    }

    lateinit var jsonStr: String
    lateinit var mBinding: ActivityArouterManagerBinding
    lateinit var mAdapter: AppRouterAdapter

    /**
     * Returns 0 because the content view comes from view binding in initContentView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initContentView() {
        mBinding = ActivityArouterManagerBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

    }

    override fun initParams() {
        jsonStr = AssetUtils.readAsset(JSON_FILE_NAME)
    }

    override fun initViews() {
        // With an empty asset nothing is parsed and mAdapter stays uninitialised, so the list gets
        // no adapter.
        if (!TextUtils.isEmpty(jsonStr)) {
            val jsonData: List<RouteItem> =
                JsonUtils.fromJson(jsonStr,object : TypeReference<ArrayList<RouteItem>?>() {}.type) as ArrayList<RouteItem>;
            mAdapter = AppRouterAdapter(jsonData)
            mBinding.rv.layoutManager = LinearLayoutManager(mBinding.rv.context)
            mBinding.rv.adapter = mAdapter;
        }
    }

    override fun setupComponent(appComponent: AppComponent) {

    }
}
