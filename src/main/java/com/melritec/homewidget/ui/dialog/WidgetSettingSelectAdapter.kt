/*
 * Lists a setting's option labels, each row a TextView inflated from the item layout. The row
 * whose position as text equals the stored value is marked selected. Clicks go to the single
 * listener set through setOnItemClickListener, with the label, holder and current adapter
 * position.
 */
package com.melritec.homewidget.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melritec.homewidget.R

/** The options of a widget setting; the one whose position is the stored value is shown selected. */
class WidgetSettingSelectAdapter(
    private val data: List<String>?,
    private val currentPosition: String?,
    private val dialog: WidgetSettingSelectDialog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ((String, RecyclerView.ViewHolder, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (String, RecyclerView.ViewHolder, Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(dialog.context).inflate(R.layout.item_widget_setting_select, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are only bound up to getItemCount, which is zero when data is null.
        val text = data!![position]
        (holder.itemView as TextView).text = text
        // With currentPosition "1" only the second row is selected; null selects none.
        holder.itemView.isSelected = position.toString() == currentPosition
        holder.itemView.setOnClickListener { listener?.invoke(text, holder, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = data?.size ?: 0
}
