package event;

/** The vendor's login page was opened: pages that list the vendor's tabs build them again. */
public class VendorLoginPageOpenEvent {
}
