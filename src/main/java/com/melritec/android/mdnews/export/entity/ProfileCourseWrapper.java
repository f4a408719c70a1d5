package com.melritec.android.mdnews.export.entity;

import java.io.Serializable;

/** The courses of a profile. */
public class ProfileCourseWrapper implements Serializable {
}
