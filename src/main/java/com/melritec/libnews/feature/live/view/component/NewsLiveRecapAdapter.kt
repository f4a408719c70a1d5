/*
 * Binds each speaker to a row showing the name, the title, and either the avatar image or a tinted
 * initial letter. Tapping the row opens that speaker's profile page in a web view. Row bindings
 * are created once per view holder in onCreateViewHolder and reused by convert for every item
 * later shown in that holder.
 */
package com.melritec.libnews.feature.live.view.component

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.router.RouteTable
import com.melritec.common.webview.LBJsApi
import com.melritec.core.image.ImageLoader
import com.melritec.libnews.R
import com.melritec.libnews.databinding.NewsLiveRecapItemBinding
import com.melritec.libnews.feature.live.model.LiveSpeakers

class NewsLiveRecapAdapter(data: List<LiveSpeakers>?, private val avatarColorMap: HashMap<String, Int>) :
    BaseQuickAdapter<LiveSpeakers, BaseDataBindingHolder<NewsLiveRecapItemBinding>>(
        R.layout.news_live_recap_item,
        data
    ) {
    override fun convert(holder: BaseDataBindingHolder<NewsLiveRecapItemBinding>, item: LiveSpeakers) {
        val name = item.name ?: ""
        val avatar = item.avatar ?: ""
        holder.binding.tvName.text = name
        holder.binding.tvTitle.text = item.title ?: ""
        ImageLoader.load(holder.binding.ivAvatar, avatar)
        // The image load still runs with an empty URL, and the initial is shown only when the
        // avatar string is empty.
        holder.binding.tvInitial.visibility = if (avatar.isEmpty()) View.VISIBLE else View.GONE
        holder.binding.tvInitial.text = name.firstOrNull()?.toString() ?: ""

        // Colors are looked up by name; an unknown or missing name gives Color.TRANSPARENT, which
        // hides the tinted background.
        val defaultColor = avatarColorMap.getOrDefault(name, Color.TRANSPARENT)
        holder.binding.tvInitial.background?.let {
            val newColorMask = PorterDuffColorFilter(defaultColor, PorterDuff.Mode.SRC_IN)
            it.colorFilter = newColorMask
        }
        // The listener is replaced on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.binding.root.setOnClickListener {
            // Nothing happens for a null or non-positive internalId; for id 42, the route is
            // PROFILE_PAGE followed by /42.
            val id = item.internalId ?: return@setOnClickListener
            if (id > 0) {
                RouteTable.instance.showWebviewWithApiOnly(
                    "${CommonConst.AccountRoutes.PROFILE_PAGE}/${id}",
                    LBJsApi::class.java
                ).navigate()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<NewsLiveRecapItemBinding> {
        val holder =
            super.onCreateViewHolder(parent, viewType) as BaseDataBindingHolder<NewsLiveRecapItemBinding>
        // The binding is attached to the already inflated item view, so convert can reach the
        // row's views through holder.binding.
        holder.binding = NewsLiveRecapItemBinding.bind(
                holder.itemView
            )
        return holder
    }
}
