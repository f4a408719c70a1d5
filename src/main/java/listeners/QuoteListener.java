package listeners;

/** Told the result of a follow / quote action. */
public interface QuoteListener {
}
