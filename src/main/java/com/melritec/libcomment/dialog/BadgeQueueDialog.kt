/*
 * Shows queued badges one at a time. showBadges takes the head of the queue and opens a
 * ProfileBadgeDialog for it. That dialog's dismissal calls showBadges again, so the queue drains
 * in order until it is empty or the activity is gone.
 */
package com.melritec.libcomment.dialog

import androidx.appcompat.app.AppCompatActivity
import com.melritec.common.global.entity.BadgeItem
import com.melritec.core.uitls.ActivityUtils
import java.util.Queue

/** Shows newly earned badges one after another, each once the previous one is closed. */
class BadgeQueueDialog(
    private val activity: AppCompatActivity,
    private val badges: Queue<BadgeItem>,
    private val showUrl: Boolean,
) {
    fun showBadges() {
        // poll removes the badge before the liveness check, so if the activity has died, that
        // badge is dropped without being shown.
        val badge = badges.poll() ?: return
        if (!ActivityUtils.isAlive(activity)) {
            return
        }
        val dialog = ProfileBadgeDialog.newInstance(badge, ProfileBadgeType.LOOK_BADGE_WALL, true, null as com.melritec.common.global.entity.User?)
        dialog.onDismissed = { showBadges() }
        dialog.show(activity.supportFragmentManager)
    }
}
