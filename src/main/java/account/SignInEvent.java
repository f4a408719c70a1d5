package account;

/** Posted on the EventBus when a member has signed in. */
public class SignInEvent {
}
