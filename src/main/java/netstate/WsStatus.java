package netstate;

/**
 * The quote websocket's state as the user sees it: working, connected on a weak network, or no
 * network.
 */
public enum WsStatus {
    NONE, NORMAL, WEAK
}
