package com.melritec.common.uiLib.linker

/** Told when a link LinkerHelper made is tapped, with the link's text. */
interface LinkClickListener {
    fun onLinkClick(content: String)
}
