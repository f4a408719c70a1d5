// Stand-in for Epoxy's EpoxyBuildScope (the Kotlin DSL marker of the model builder interfaces that
// newer Epoxy releases carry; the Epoxy 4.5.0 runtime this build uses does not have it).
package com.airbnb.epoxy

@DslMarker
@Target(AnnotationTarget.CLASS)
annotation class EpoxyBuildScope
