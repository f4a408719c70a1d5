/*
 * Declares WidgetMarkerT, an empty final class with no fields or methods.
 */
package com.melritec.android.mdcomment.export.uilib.widget;

public final class WidgetMarkerT {
}
