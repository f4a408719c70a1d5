/*
 * An Epoxy model that keeps one tool's item, language, login flag and click listener, all set
 * through chained setters, and writes them into a view that it inflates itself when bound.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.melritec.core.image.ImageLoader
import com.melritec.market.R
import com.melritec.market.mvp.ui.fragment.market.entity.MarketShortCutItem

/** A market tool of the Discover page: its icon and its title in the app's language; a tap runs the listener. */
class MarketToolsItemModel : EpoxyModel<View>() {
    private var item: MarketShortCutItem? = null
    private var language: String? = null
    private var login = false
    private var clickListener: View.OnClickListener? = null

    override fun id(key: CharSequence?): MarketToolsItemModel = apply { super.id(key) }

    /**
     * onMutation comes before each change so that Epoxy can flag a model altered after it was
     * added to a controller.
     */
    fun language(language: String?) = apply { onMutation(); this.language = language }

    fun shortCutItem(item: MarketShortCutItem) = apply { onMutation(); this.item = item }

    fun isLogin(login: Boolean) = apply { onMutation(); this.login = login }

    fun toolsClickListener(listener: View.OnClickListener) = apply { onMutation(); clickListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.market_tools_item, parent, false)

    /**
     * A null clickListener clears any listener that a recycled view kept from an earlier bind.
     */
    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.market_tool_title).text = item?.titleOf(language)
        ImageLoader.load(view.findViewById<ImageView>(R.id.market_tool_icon), item?.icon, R.drawable.market_tool_icon)
        view.setOnClickListener(clickListener)
    }

    /**
     * Equal models also hash alike, because hashCode mixes only item into the base hash and equals
     * checks item as well.
     */
    override fun equals(other: Any?) = other is MarketToolsItemModel && super.equals(other) &&
        item == other.item && language == other.language && login == other.login

    override fun hashCode() = 31 * super.hashCode() + (item?.hashCode() ?: 0)
}
