package oa;

/** Closes the order submit result panel (OrderSubmitSuccessDialog) that is open. */
public class OrderSubmitCancelEvent {
}
