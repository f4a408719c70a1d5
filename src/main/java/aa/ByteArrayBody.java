package aa;

/**
 * Posted when the market tab, already shown, is tapped again (its page scrolls back to the top).
 */
public class ByteArrayBody {
}
