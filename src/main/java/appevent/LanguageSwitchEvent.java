package appevent;

/** Posted when the user switched the app's language, so texts from the server are fetched again. */
public class LanguageSwitchEvent {
}
