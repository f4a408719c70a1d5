package com.melritec.common.env

/** An environment as the switcher lists it: its source and its two value sets. */
open class EnvItem(
    private val source: EnvSource,
    private val primary: EnvConfig,
    private val secondary: EnvConfig
) {
    open fun getTitle(): String = source.name

    open fun getDescription(): String = source.description()

    fun getPrimaryConfig(): EnvConfig = primary

    fun getSecondaryConfig(): EnvConfig = secondary

    fun getSource(): EnvSource = source
}
