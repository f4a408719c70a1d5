package guide;

/**
 * The depth guide changed (not in the first commit; the order book subscribes to it and does
 * nothing with it, nothing of the first commit posts it).
 */
public class DepthGuideEvent {
}
