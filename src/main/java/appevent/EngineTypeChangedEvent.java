package appevent;

/** Posted when the app switched its network engine, so server-side catalogues are fetched again. */
public class EngineTypeChangedEvent {
}
