/*
 * Builds a DefaultModelBuilder from the lambda and adds it to the collector.
 */
package com.melritec.common.uiLib

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.addModel(modelInitializer: ModelBuilder.() -> Unit) {
  add(DefaultModelBuilder().apply(modelInitializer))
}
