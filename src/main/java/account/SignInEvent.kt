package account

/** Posted on EventBus when a member has signed in. */
class SignInEvent
