package com.melritec.libtrack.entity;

/** An event to track: its type and its data as JSON text. */
public abstract class BaseTrackerData {

    public abstract String getTrackerType();

    public abstract String generateTraceJson();
}
