package com.melritec.common.tracker;

/**
 * A page whose views count for tasks (task_page_view, task_page_view_ten_sec): it fills in its
 * page name and related id.
 */
public interface TaskPageTracker {
    void fillTrackProperties(TrackProperties properties);
}
