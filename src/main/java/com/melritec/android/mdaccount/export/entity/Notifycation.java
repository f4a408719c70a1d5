package com.melritec.android.mdaccount.export.entity;

/** A message of the member's notification inbox. */
public class Notifycation {
    public int id;
    public String title;
    public String content;
}
