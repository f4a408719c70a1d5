/*
 * A side-anchored stock search dialog that switches one container between three views: a watchlist
 * page (default child fragment), a search-history tag list, and a search-result child fragment.
 * Typing restarts a 100 ms Handler delay, after which the field's text is posted to the
 * activity-scoped view model's searchText. Observing searchText sends blank text to the history
 * page and other text to the result page. History tags come from the view model's historyList,
 * rebuilt when historyChange fires. Tapping the background returns to the watchlist page.
 */
package com.melritec.market.mvp.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melritec.common.kotlin.extends_.findViewLazy
import com.melritec.common.kotlin.extends_.truncate
import com.melritec.core.uitls.KeyboardUtils
import com.melritec.market.R
import com.melritec.market.mvp.ui.utils.FlexTagUtil
import com.melritec.market.mvp.ui.widget.FlexMoreLayout
import com.melritec.market.mvvm.ui.fragment.DynamicStockSearchHoriDefaultFragment
import com.melritec.market.mvvm.ui.fragment.DynamicStockSearchHoriResultFragment
import com.melritec.market.mvvm.viewmodel.DynamicStockSearchHoriViewModel
import global.longbridge.libpierui.dialog.base.FixedBaseDialogFragment
import java.lang.ref.WeakReference
import appcontext.AppContextHolder

/**
 * 股票搜索窗口（水平版本）
 */
class DynamicStockSearchHoriDialog : FixedBaseDialogFragment(){
    /**
     * Public so that SearchHandler can read the current text through its weak reference when the
     * delay ends.
     */
    val searchEdit by findViewLazy<EditText>(R.id.et_search)
    private val rootContainer by findViewLazy<ConstraintLayout>(R.id.cl_root_container)
    private val clearButton by findViewLazy<ImageView>(R.id.iv_search_clear)
    private val defaultHeader by findViewLazy<TextView>(R.id.tv_default_header)
    private val clearHistoryButton by findViewLazy<ImageView>(R.id.iv_clear_search_history)
    private val historyLayout by findViewLazy<FlexMoreLayout>(R.id.fl_search_history)
    private val fragmentContainer by findViewLazy<FrameLayout>(R.id.fl_search_fragment)
    /**
     * Scoped to the host activity, so any component of that activity asking ViewModelProvider for
     * this class gets the same instance and the same searchText and history data.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DynamicStockSearchHoriViewModel::class.java)
    }

    private val defaultFragment by lazy {
        DynamicStockSearchHoriDefaultFragment(WeakReference(this))
    }

    private val resultFragment by lazy {
        DynamicStockSearchHoriResultFragment(WeakReference(this))
    }

    /**
     * Created lazily on first use, so onDestroy before any typing still creates it just to clear
     * messages.
     */
    private val handler: SearchHandler by lazy {
        SearchHandler(this)
    }

    private val tagAdapter = TagListAdapter()

    /**
     * A plain empty View passed to the history layout as its "more" view on every rebuild.
     */
    private val moreView by lazy {
        View(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_normal_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_dynamic_stock_search_hori, container)
    }

    /**
     * Drops a pending debounced search and nulls searchText, so the activity-scoped view model
     * does not keep stale text; the observer ignores null.
     */
    override fun onDestroy() {
        handler.removeMessages(MSG_SEARCH_TEXT)
        viewModel.searchText().value = null
        super. onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            val dm = AppContextHolder.get().resources.displayMetrics
            // Uses the larger screen side so the result is the same in either orientation, e.g.
            // 1080x2400 gives 2400 * 2 / 3 = 1600 px wide.
            lp.width = dm.widthPixels.coerceAtLeast(dm.heightPixels) * 2 / 3
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            //显示在左侧
            lp.gravity = Gravity.START
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootContainer?.setOnClickListener {
            showWatchlistPage()
        }
        searchEdit?.let {
            // Only the IME search action is consumed (returns true); non-blank text is saved to
            // history and the keyboard is hidden, while other actions fall through to default
            // handling.
            it.setOnEditorActionListener {_, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    var text = searchEdit?.text?.toString() ?: ""
                    if (text.trim().isNotEmpty()) {
                        viewModel.addSearchHistory(text)
                    }
                    KeyboardUtils.hideSoftInput(it.context, it)
                    true
                } else {
                    false
                }
            }
            it.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    //延时处理，避免过于频繁的搜索
                    if (handler.hasMessages(MSG_SEARCH_TEXT)) {
                        handler.removeMessages(MSG_SEARCH_TEXT)
                    }
                    handler.sendEmptyMessageDelayed(MSG_SEARCH_TEXT, SEARCH_DEBOUNCE_DELAY)

                    clearButton?.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE

                    // The result page is shown right away; if the text is blank, the delayed
                    // searchText update later switches to the history page.
                    showResultPage()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            // Only gaining focus reacts; losing focus leaves the current page as it is.
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showHistoryPage()
                }
            }
        }
        // setText("") goes through the TextWatcher, so a blank searchText reaches the view model
        // after the delay and brings up the history page.
        clearButton?.setOnClickListener {
            searchEdit?.setText("")
            focusAndShowKeyboard(searchEdit)
        }
        clearHistoryButton?.setOnClickListener {
            viewModel.clearSearchHistory()
        }
        addFragments()
        initObserver()
        showWatchlistPage()
    }

    //显示历史搜索页面
    private fun showHistoryPage() {
        // Hides the fragment container and reuses the header for the history title;
        // loadSearchHistory is expected to update historyChange, which rebuilds the tags.
        fragmentContainer?.visibility = View.GONE
        defaultHeader?.text = context?.getString(R.string.stock_search_hori_default_page_title_history)
        defaultHeader?.visibility = View.VISIBLE
        historyLayout?.visibility = View.VISIBLE
        clearHistoryButton?.visibility = View.VISIBLE
        viewModel.loadSearchHistory()
    }

    //显示搜索结果页面
    private fun showResultPage() {
        defaultHeader?.visibility = View.GONE
        historyLayout?.visibility = View.GONE
        clearHistoryButton?.visibility = View.GONE

        fragmentContainer?.visibility = View.VISIBLE

        // Both fragments are added once in addFragments; switching pages only hides and shows
        // them, so their state is kept.
        childFragmentManager.beginTransaction().hide(defaultFragment).show(resultFragment).commit()
    }

    //让输入框获取焦点并弹出键盘
    private fun focusAndShowKeyboard(editText: EditText?) {
        if (editText == null) {
            return
        }
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        KeyboardUtils.showSoftInput(context, editText)
    }

    //显示自选股页面
    private fun showWatchlistPage() {
        //收起键盘
        searchEdit?.let {
            it.clearFocus()
            KeyboardUtils.hideSoftInput(it.context, it)
        }

        historyLayout?.visibility = View.GONE
        clearHistoryButton?.visibility = View.GONE
        defaultHeader?.text = context?.getString(R.string.stock_search_hori_default_page_title_watchlist)
        defaultHeader?.visibility = View.VISIBLE

        fragmentContainer?.visibility = View.VISIBLE


        // Clears focus first, so a later tap on the field fires the focus listener again and
        // reopens history.
        childFragmentManager.beginTransaction().hide(resultFragment).show(defaultFragment).commit()
    }

    private fun addFragments(){
        // Both fragments are added and the result fragment is hidden in two separate commits, in
        // that order, so the watchlist fragment is the one visible at start.
        if(isDetached||!isAdded){
            return
        }
        childFragmentManager.beginTransaction().add(R.id.fl_search_fragment,defaultFragment,"search_default").add(R.id.fl_search_fragment,resultFragment,"search_result").commit()
        childFragmentManager.beginTransaction().hide(resultFragment).show(defaultFragment).commit()
    }

    private fun initObserver() {
        //搜索历史数据变更
        viewModel.historyChange().observe(this, Observer {
            //值为0时不重建历史列表
            if (it != null && it == 0) {
                // A null value does not return here and still leads to a rebuild.
                return@Observer
            }
            // The list itself is read from historyList, so historyChange only acts as a trigger; a
            // null list is rebuilt as empty.
            buildHistoryList(FlexTagUtil(), viewModel.historyList().value ?: emptyList())
        })

        //搜索文本内容变更
        viewModel.searchText().observe(this, Observer{
            // Null (as set in onDestroy) is ignored; whitespace-only text counts as blank and
            // shows history.
            it?.let {
                if (it.isBlank()) {
                    showHistoryPage()
                } else {
                    showResultPage()
                }
            }
        })
    }

    private fun buildHistoryList(tagUtil: FlexTagUtil<String>, data: List<String>) {
        // Returns silently when the layout view can't be found.
        val layout = historyLayout ?: return

        tagUtil.setBinder(tagAdapter).bind(layout.context, layout, data, 15, null)
        layout.setMoreView(moreView)
        layout.setMaxLineShow(-1)
    }

    //历史标签适配器
    private inner class TagListAdapter: FlexTagUtil.TagBinder<String> {
        override fun getLayoutId(): Int {
            return R.layout.market_view_stock_search_recommend
        }

        override fun bindView(view: View?, data: String?, index: Int) {
            if (view == null || data == null) {
                return
            }
            val tv = view.findViewById<TextView>(android.R.id.text1)
            tv?.run {
                // Only the shown label is shortened to 10; the full string is kept in view.tag for
                // clicks.
                this.text = data.truncate(10)
            }
            view.tag = data
        }

        override fun onItemClick(v: View?, position: Int, datas: List<String>?) {
            // Reads the item's full text from the tag set in bindView rather than from the datas
            // list.
            val tag = v?.tag ?: return

            if (tag !is String) {
                return
            }

            // The tag is saved to history again, then setText starts the usual debounced search
            // through the TextWatcher.
            viewModel.addSearchHistory(tag)
            searchEdit?.setText(tag)

            //让光标移到文本末尾
            if (tag.isNotEmpty()) {
                searchEdit?.setSelection(tag.length)
            }
        }
    }

    /**
     * Holds the dialog only weakly, so a pending delayed message does not keep a destroyed dialog
     * reachable; if the dialog is gone, the message does nothing.
     */
    private class SearchHandler(dialog: DynamicStockSearchHoriDialog) :
        Handler() {
        val dialogRef = WeakReference(dialog)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                MSG_SEARCH_TEXT -> {
                    val dialog = dialogRef.get()
                    val value = dialog?.searchEdit?.text.toString()
                    dialog?.viewModel?.searchText()?.value = value
                }
            }
        }
    }

    companion object {
        //搜索文本消息
        private const val MSG_SEARCH_TEXT = 0x1001

        //防抖时长
        private const val SEARCH_DEBOUNCE_DELAY: Long = 100
    }
}
