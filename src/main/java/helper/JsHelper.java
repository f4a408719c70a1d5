package helper;

/** Held by a web page's JS API for the page's scripts; no member of it is used yet. */
public class JsHelper {
}
