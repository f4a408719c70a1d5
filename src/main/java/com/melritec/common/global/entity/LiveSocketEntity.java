package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * A message of the live websocket. LiveSubtitle is one subtitle line of a running live: its start
 * and end time in seconds (as text), its segment, whether it ends a paragraph, and its text in the
 * spoken language and in translations by language.
 */
public class LiveSocketEntity implements Serializable {

    public static class LiveSubtitle implements Serializable {
        private String start_time;
        private String end_time;
        private boolean is_new_paragraph;
        private Long segment_id;
        private String text;
        private Map<String, String> translations;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public boolean isIsNewParagraph() {
            return is_new_paragraph;
        }

        public void setIs_new_paragraph(boolean is_new_paragraph) {
            this.is_new_paragraph = is_new_paragraph;
        }

        public Long getSegment_id() {
            return segment_id;
        }

        public void setSegment_id(Long segment_id) {
            this.segment_id = segment_id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Map<String, String> getTranslations() {
            return translations;
        }

        public void setTranslations(Map<String, String> translations) {
            this.translations = translations;
        }

        /** The text translated into the language, else the text as spoken. */
        public String getLanguageText(String language) {
            String translated = translations == null ? null : translations.get(language);
            return translated == null || translated.isEmpty() ? text : translated;
        }
    }
}
