package placeorder;

/** An order was placed on the counter: the detail page's order list shows itself for it. */
public class PlaceOrderSuccessEvent {
    public final String counterId;

    public PlaceOrderSuccessEvent(String counterId) {
        this.counterId = counterId;
    }
}
