package com.melritec.market.mvp.ui.activity

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.base.MBaseActivity
import com.melritec.market.R
import com.melritec.market.databinding.AcGlobalSearchBinding
import com.melritec.market.mvp.ui.fragment.SearchAllFragment
import com.melritec.market.mvvm.viewmodel.GlobalSearchViewModel

/**
 * The search screen (/discovery/search-stocks): the keyword typed is searched as it changes; with
 * no keyword the search history shows (a tap on a word searches it again), else the results
 * (SearchAllFragment, sharing this screen's GlobalSearchViewModel).
 */
@Route(path = "/discovery/search-stocks")
class GlobalSearchActivity : MBaseActivity<AcGlobalSearchBinding>() {
    private lateinit var model: GlobalSearchViewModel

    override fun getLayoutId(): Int = R.layout.ac_global_search

    override fun initDataBinding() {
        model = getActivityViewModel(GlobalSearchViewModel::class.java)
    }

    override fun initObserver() {
        // A word picked on a page (history, recommended) goes into the input, which searches it.
        model.inputKeyword().observe(this) {
            mBinding.etSearch.setText(it)
            mBinding.etSearch.setSelection(it.length)
        }
        model.keyword().observe(this) {
            val searching = !it.isNullOrBlank()
            mBinding.flSearchResult.isVisible = searching
            mBinding.llSearchHistory.isVisible = !searching
            if (!searching) showHistory()
        }
    }

    override fun initViews() {
        mBinding.etSearch.doAfterTextChanged { model.search(it.toString().trim()) }
        mBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) model.saveSearchHistory(v.text.toString().trim())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        mBinding.tvCancel.setOnClickListener { finish() }
        if (supportFragmentManager.findFragmentById(R.id.fl_search_result) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_search_result, SearchAllFragment()).commit()
        }
        model.search("")
    }

    private fun showHistory() {
        val list = mBinding.llSearchHistory
        list.removeViews(1, list.childCount - 1)
        for (word in model.searchHistory()) {
            list.addView(TextView(this).apply {
                text = word
                setOnClickListener { model.inputKeyword().value = word }
            })
        }
    }
}
