package listener;

/** Told when the account channel (the broker the user trades through) changes. */
public interface AccountChangeListener {
}
