package wsevent;

/** The app's caches were cleared; holders of cached data drop it. */
public class ClearCacheEvent {
}
