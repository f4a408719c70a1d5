/*
 * Shows live summary entries in a RecyclerView through BaseQuickAdapter: each row gets its time,
 * its title, content text with the numbers colored in the brand color, a speaker avatar strip
 * drawn with the avatar color map given at construction, and dashed connector lines hidden at the
 * two ends of the list. convert rebuilds the colored content through highlightNumbers on every
 * bind. The observer overrides discard any error from registering or unregistering.
 */
package com.melritec.libnews.feature.live.view.component

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melritec.libnews.R
import com.melritec.libnews.databinding.NewsLiveSummaryItemBinding
import com.melritec.libnews.feature.live.model.LiveTranscriptsEntity

class NewsLiveSummaryAdapter(data: List<LiveTranscriptsEntity>?, private val avatarColorMap: HashMap<String, Int>) : BaseQuickAdapter<LiveTranscriptsEntity, BaseDataBindingHolder<NewsLiveSummaryItemBinding>>(R.layout.news_live_summary_item, data) {

    // Colors every number in the text, together with a leading currency unit and a trailing percent unit.
    private fun highlightNumbers(text: String?, context: Context): SpannableString {
        if (text.isNullOrEmpty()) return SpannableString("")
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(context, R.color.common_color_new_brand)
        // Units are matched against a lowercased copy, so "USD", "Usd" and "usd" all match, while
        // span offsets come from the regex run on the original text.
        val textLower = text.lowercase()

        // Digits may be followed by groups of a separator and more digits, so "1,234.56" is one
        // match of eight characters, while in "5." only the "5" matches.
        val matches = NUMBER_PATTERN.findAll(text)
        val spans = mutableListOf<Triple<Int, Int, ForegroundColorSpan>>()

        matches.forEach { match ->
            val digitStart = match.range.first
            val numberEnd = match.range.last + 1
            var start = digitStart
            var end = numberEnd
            // length of the longest unit found after the number, a separating space included
            var unitLength = 0

            for (cu in currencyUnits) {
                // Only the first unit that ends right at the digits is taken, and the list runs
                // longest first: for "HK$100", lowercased to "hk$100" with digits at 3, "hk$"
                // matches and the span starts at 0 rather than at 2 as "$" alone would give.
                if (digitStart >= cu.length && textLower.regionMatches(digitStart - cu.length, cu, 0, cu.length)) {
                    start = digitStart - cu.length
                    break
                }
            }

            for (pu in percentUnits) {
                val puLen = pu.length
                if (puLen > unitLength) {
                    if (numberEnd + puLen <= text.length && textLower.regionMatches(numberEnd, pu, 0, puLen)) {
                        unitLength = puLen
                        end = numberEnd + puLen
                    }
                    // The spaced form is checked after the direct form and also widens the span:
                    // for "50 %", numberEnd is 2, index 2 holds a space and "%" sits at 3, so end
                    // becomes 4.
                    if (numberEnd < text.length && numberEnd + puLen + 1 <= text.length && text[numberEnd] == ' ' && textLower.regionMatches(numberEnd + 1, pu, 0, puLen)) {
                        unitLength = puLen + 1
                        end = numberEnd + puLen + 1
                    }
                }
            }

            spans.add(Triple(start, end, ForegroundColorSpan(color)))
        }

        spans.forEach { (start, end, span) ->
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    companion object {
        private val NUMBER_PATTERN: Regex = Regex("[0-9]+(?:[.,][0-9]+)*")
        private val currencyUnits: List<String> = listOf("$", "hk$", "s$", "¥", "￥", "usd", "hkd", "sgd", "cny", "rmb").sortedByDescending { it.length }
        private val percentUnits: List<String> = listOf("%").sortedByDescending { it.length }
    }

    /**
     * Any Throwable from the superclass is dropped, so RecyclerView's exception for an observer
     * that isn't registered never reaches the caller; the register override does the same for an
     * observer registered twice.
     */
    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        try {
            super.unregisterAdapterDataObserver(observer)
        } catch (e: Throwable) {
        }
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        try {
            super.registerAdapterDataObserver(observer)
        } catch (_: Throwable) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<NewsLiveSummaryItemBinding> {
        // The cast expects the superclass to build a BaseDataBindingHolder; binding it to the
        // inflated item view lets convert reach the row's views.
        val base = super.onCreateViewHolder(parent, viewType) as BaseDataBindingHolder<NewsLiveSummaryItemBinding>
        base.binding = NewsLiveSummaryItemBinding.bind(base.itemView)
        return base
    }

    override fun convert(holder: BaseDataBindingHolder<NewsLiveSummaryItemBinding>, script: LiveTranscriptsEntity) {
        val position = holder.bindingAdapterPosition
        holder.binding.time.text = script.startTimeStr
        holder.binding.title.text = script.title.orEmpty()
        holder.binding.content.text = highlightNumbers(script.content, holder.itemView.context)
        val speakers = script.speakers.orEmpty()
        if (speakers.isNotEmpty()) {
            holder.binding.speakerGroup.visibility = View.VISIBLE
            holder.binding.avatar.setAvatars(speakers, avatarColorMap)
        } else {
            holder.binding.speakerGroup.visibility = View.GONE
        }
        holder.binding.topDashedLine.visibility = if (position == 0) View.GONE else View.VISIBLE
        // itemCount counts every item held, so with three items only position 2 hides its bottom
        // line, and a single item hides both lines.
        holder.binding.bottomDashedLine.visibility = if (position == itemCount - 1) View.GONE
        else View.VISIBLE
    }

}
