package com.melritec.libnews.entity;

/** The server's recording of a news item read aloud: its audio url and durations in seconds (whole, title only). */
public class NewsSpeech {
    public String url;
    public double duration;
    public double title_duration;
}
