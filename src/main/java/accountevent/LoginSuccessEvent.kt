package accountevent

/** A member has logged in; the login's state is saved before it is posted. */
class LoginSuccessEvent
