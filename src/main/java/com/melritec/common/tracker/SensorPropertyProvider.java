package com.melritec.common.tracker;

/** A page that names itself to the analytics and fills the properties its events carry. */
public interface SensorPropertyProvider {

    String getSensorPageName();

    void fillTrackProperties(TrackProperties properties);
}
