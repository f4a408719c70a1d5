/*
 * Holds the views of one study-schedule course row for data binding: the progress bar, cover,
 * check mark and the title, subtitle and progress texts. The constructor receives these already
 * found and stores them in public final fields. A subclass implements setData to show a
 * RecentlyCourse in them.
 */
package com.melritec.libnews.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melritec.libnews.entity.RecentlyCourse;

import global.longbridge.libpierui.widget.RoundImageView;

/** A course of the member's study schedule: cover, title, subtitle, progress; its variable is the course. */
public abstract class ItemCourseStudyScheduleBinding extends ViewDataBinding {
    public final ImageView ivCheck;
    public final ProgressBar progressBar;
    public final RoundImageView ivCover;
    public final TextView tvSubtitle;
    public final TextView tvLearningProcess;
    public final TextView tvTitle;
    protected ConstraintLayout rootLayout;
    protected RecentlyCourse mData;

    protected ItemCourseStudyScheduleBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivCheck,
                                             ProgressBar progressBar, RoundImageView ivCover, TextView tvSubtitle,
                                             TextView tvLearningProcess, TextView tvTitle) {
        // localFieldCount tells ViewDataBinding how many observable objects this binding may watch
        // for change callbacks. It is passed through from the subclass.
        super(bindingComponent, root, localFieldCount);
        this.ivCheck = ivCheck;
        this.progressBar = progressBar;
        this.ivCover = ivCover;
        this.tvSubtitle = tvSubtitle;
        this.tvLearningProcess = tvLearningProcess;
        this.tvTitle = tvTitle;
    }

    /**
     * Accepts null as well as a course. What the views show then is up to the implementing
     * subclass.
     */
    public abstract void setData(@Nullable RecentlyCourse data);
}
