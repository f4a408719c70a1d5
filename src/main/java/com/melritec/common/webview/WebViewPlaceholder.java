/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.melritec.common.webview;

public final class WebViewPlaceholder {
}
