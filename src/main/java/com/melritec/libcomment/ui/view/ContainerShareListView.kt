package com.melritec.libcomment.ui.view

import android.content.Context

/** A share list row of a community subject, shown as its security. */
class ContainerShareListView(context: Context) : ContainerCountersView(context)
