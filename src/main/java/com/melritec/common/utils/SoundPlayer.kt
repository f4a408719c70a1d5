/*
 * Plays short raw-resource sounds through one shared MediaPlayer. playSoundIfAllowed checks an
 * account switch on the calling thread, then hands playback to ThreadUtils.singlePool. playSound
 * creates the player on first use and reuses it afterwards, while the completion and error
 * callbacks reset it or release it. These three methods share mediaPlayer and the object's monitor
 * through @Synchronized. The completion, error and exception paths give up the transient audio
 * focus that playSound requests.
 */
package com.melritec.common.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import appcontext.AppContextHolder
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.core.concurrent.ThreadUtils

object SoundPlayer {

    private var TAG = "SoundUtils"

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Only an explicit false from isTradeSoundOn blocks playback. A null AccountService or a true
     * result plays the sound, and checkSwitch = false skips the lookup entirely.
     */
    fun playSoundIfAllowed(soundResId: Int, checkSwitch: Boolean = true) {
        // 检查是否允许播放
        if (checkSwitch) {
            val accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService?
            if (accountService?.isTradeSoundOn() == false) return
        }
        ThreadUtils.singlePool.execute {
            playSound(soundResId)
        }
    }

    @Synchronized
    private fun playSound(soundResId: Int) {
        try {
            // 获取音频焦点
            requestAudioFocus()
            // This branch runs on the first call, or on the first call after an error released the
            // player. MediaPlayer.create returns an already prepared player or null; on null,
            // mediaPlayer stays null and the next call tries create again.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(AppContextHolder.getContext(), soundResId)?.apply {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                    setVolume(1.0f, 1.0f) // 设置左右声道的音量为最大
                    setOnCompletionListener { mp -> onPlaybackCompleted(mp) }
                    setOnErrorListener { mp, what, extra -> onPlaybackError(mp, what, extra) }
                }
            } else {
                val afd: AssetFileDescriptor? =
                        AppContextHolder.getContext().resources.openRawResourceFd(soundResId)
                if (afd == null) {
                    logToTracker("afd == null")
                    return
                }

                mediaPlayer?.apply {
                    // reset() drops whatever the player held, including a sound that is still
                    // playing, so the new sound replaces it. prepare() then runs synchronously on
                    // the pool thread.
                    reset()
                    setAudioAttributes(AudioAttributes.Builder().build())
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    afd.close()
                    prepare()
                }
            }

            // The comparison is false both while the player is playing and when mediaPlayer is
            // null. A failed create therefore also takes the else branch, and that branch keeps
            // the audio focus.
            if (mediaPlayer?.isPlaying == false) {
                val currentVolume: Int? =
                        getAudioManager()?.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume: Int? =
                        getAudioManager()?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val ringerMode: String = getRingerModeName()
                logToTracker(
                        "MediaPlayer played current volume = $currentVolume max volume = $maxVolume current ringer mode = $ringerMode"
                )
                mediaPlayer?.start()
            } else {
                logToTracker("MediaPlayer is playing so no play")
            }
        } catch (e: Exception) {
            // Any exception from create, setDataSource or prepare ends up here. The player is left
            // in whatever state it reached, and the next reuse starts with reset().
            e.printStackTrace()
            logToTracker("MediaPlayer play error: ${e.message}")
            abandonAudioFocus()
        }
    }

    @Synchronized
    private fun onPlaybackCompleted(mp: MediaPlayer) {
        logToTracker("MediaPlayer onCompletion")
        // The player is reset but kept, so the next playSound takes the reuse branch.
        stopPlayback()
        mediaPlayer?.reset()
        // 播放完成后释放音频焦点
        abandonAudioFocus()
    }

    @Synchronized
    private fun onPlaybackError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        logToTracker("MediaPlayer error: what=$what, extra=$extra")
        releasePlayer()
        abandonAudioFocus()
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. The player is released and set to null, so the next play goes
        // through create.
        return true
    }

    private fun stopPlayback() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
    }

    private fun releasePlayer() {
        if (mediaPlayer != null) {
            try {
                stopPlayback()
                mediaPlayer?.reset()
                mediaPlayer?.release()
            } catch (ex: Exception) {
                logToTracker("release player error = ${ex.message}")
            } finally {
                mediaPlayer = null
            }
        }
    }

    private fun requestAudioFocus() {
        // This uses the stream-based request with no listener, so focus changes are never reported
        // back here. abandonAudioFocus passes the same null.
        getAudioManager()?.requestAudioFocus(
                null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
    }

    private fun abandonAudioFocus() {
        getAudioManager()?.abandonAudioFocus(null)
    }

    private fun getRingerModeName(): String {
        val ringerMode = getAudioManager()?.ringerMode
        return when (ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> "正常模式"
            AudioManager.RINGER_MODE_SILENT -> "静音模式"
            AudioManager.RINGER_MODE_VIBRATE -> "震动模式"
            else -> "未知模式"
        }
    }

    private fun getAudioManager(): AudioManager? =
            AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    private fun logToTracker(message: String) {
        LbTrackerManager.trackEvent("20", "1", message)
    }
}
