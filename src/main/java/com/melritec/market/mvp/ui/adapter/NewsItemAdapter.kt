/*
 * Adapter with a single view type, the given type, inflating one item_notion_top_news row per news
 * item and binding its title and time.
 */
package com.melritec.market.mvp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melritec.market.R
import com.melritec.market.mvvm.entity.ConceptNews

/** News rows (the concept board's hot news, type 1): title and time, from the list given (kept, not copied). */
class NewsItemAdapter(val type: Int, private val news: List<ConceptNews>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list gives no rows.
     */
    override fun getItemCount() = news?.size ?: 0

    override fun getItemViewType(position: Int) = type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notion_top_news, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The !! holds because with a null list the count is 0, so no row is ever bound.
        val item = news!![position]
        holder.itemView.findViewById<TextView>(R.id.tv_news_title).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tv_news_time).text = item.time
    }
}
