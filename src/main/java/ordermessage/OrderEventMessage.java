package ordermessage;

/** The detail page's order list appeared for a counter's first order, at this height on screen. */
public class OrderEventMessage {
    public String counterId;
    public boolean flag;
    public int position;
}
