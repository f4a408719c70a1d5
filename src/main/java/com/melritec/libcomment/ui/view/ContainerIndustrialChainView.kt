package com.melritec.libcomment.ui.view

import android.content.Context

/** A security of a community subject's industrial chain. */
class ContainerIndustrialChainView(context: Context) : ContainerCountersView(context)
