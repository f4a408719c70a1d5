package oa;

/** The split-screen setting changed. */
public class SplitScreenEvent {
}
