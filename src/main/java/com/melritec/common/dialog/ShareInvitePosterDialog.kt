package com.melritec.common.dialog

import com.melritec.common.global.entity.PosterShare
import share.ShareContent

/** Shares an invitation poster (the first of the page's posters) through the share targets. */
class ShareInvitePosterDialog : SharePosterDialog() {

    companion object {
        @JvmStatic
        fun newInstance(content: ShareContent?, posters: List<PosterShare>?): ShareInvitePosterDialog =
            ShareInvitePosterDialog().apply {
                shareContent = content
                this.posters = posters.orEmpty()
            }
    }
}
