package authevent

/** Posted on EventBus when the quote websocket's session is authenticated. */
class AuthSuccessEvent
