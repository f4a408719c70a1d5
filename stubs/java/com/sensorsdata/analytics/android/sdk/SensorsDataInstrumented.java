// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android, not served by Maven Central):
// the marker annotation its build plugin puts on instrumented click methods.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface SensorsDataInstrumented {
}
