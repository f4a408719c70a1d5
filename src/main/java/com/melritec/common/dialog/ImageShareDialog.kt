package com.melritec.common.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.melritec.common.R
import share.ShareContent

/**
 * Shares a picture (given, or loaded from its address by the share target) with the content's
 * link; the brand line, the kind of share, the module it comes from and the QR code go with it.
 */
class ImageShareDialog(
    private val bitmap: Bitmap?,
    val imageUrl: String?,
    content: ShareContent?,
    showBottomBrand: Boolean,
    kind: Int,
    val secondModelType: String?,
    val qrCode: String?
) : CommonShareNewDialog() {

    init {
        shareContent = content?.apply {
            this.showBottomBrand = showBottomBrand
            if (bitmap == null && !imageUrl.isNullOrEmpty()) {
                drawableResUrl = imageUrl
            }
        }
        shareKind = kind
    }

    private var onCommunityClick: View.OnClickListener? = null

    /** Offers sharing the picture into the community, told to the listener. */
    fun setOnCommunityShareListener(listener: View.OnClickListener?) {
        onCommunityClick = listener
    }

    override fun image(): Bitmap? = bitmap ?: super.image()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState) as LinearLayout
        onCommunityClick?.let { listener ->
            root.addView(Button(inflater.context).apply {
                setText(R.string.share_target_community)
                setOnClickListener { listener.onClick(it) }
            })
        }
        return root
    }
}
