/*
 * Declares an ARouter provider that attaches market business content to an Epoxy controller and
 * reports its visibility through an optional callback.
 */
package com.melritec.android.mdmarket.export.router

import com.airbnb.epoxy.EpoxyController
import com.alibaba.android.arouter.facade.template.IProvider

interface IMarketBusinessService : IProvider {

    fun bindController(
        controller: EpoxyController?,
        visibleCallback: ((Boolean) -> Unit)?,
    )
}
