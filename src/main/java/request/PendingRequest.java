package request;

/** A web page request waiting to be made again; no member of it is used yet. */
public class PendingRequest {
}
