package aa;

/**
 * Posted when the home tab, already shown, is tapped again (its page scrolls back to the top).
 */
public class NumberFormatUtils {
}
