package transcript

import com.melritec.common.global.entity.LiveSocketEntity
import com.melritec.libnews.feature.live.model.LiveTranscriptsEntity

/** Live subtitles that restate a line as it is being spoken: the newer text replaces the line's text. */
object SubtitleMerger {

    /** The subtitle (same start time as the entry) gives the entry its text in the language; a paragraph end gives its end time. */
    @JvmStatic
    fun merge(entry: LiveTranscriptsEntity, subtitle: LiveSocketEntity.LiveSubtitle, language: String) {
        entry.text = subtitle.getLanguageText(language)
        if (subtitle.isIsNewParagraph) entry.endTime = subtitle.end_time
    }
}
