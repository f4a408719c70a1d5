package com.melritec.android.mdcomment.export.entity;

/** A news item to be read aloud: its id, title and HTML text (the title is taken from the text when empty). */
public class VoiceArticle {
    private String id;
    private String title;
    private String description_html;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription_html() { return description_html; }

    public void setDescription_html(String descriptionHtml) { this.description_html = descriptionHtml; }
}
