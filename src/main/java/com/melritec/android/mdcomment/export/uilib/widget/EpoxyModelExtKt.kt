/*
 * Each extension builds a model, applies the caller's builder block and adds the model to the
 * collector, for use inside Epoxy model building.
 */
package com.melritec.android.mdcomment.export.uilib.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.addChatGptGuideModel(modelInitializer: ShareListListItemViewNewModelBuilder.() -> Unit) {
    add(ShareListListItemViewNewModel_().apply(modelInitializer))
}

fun ModelCollector.addGuideBarModel(modelInitializer: SocialAdBannerViewModelBuilder.() -> Unit) {
    add(SocialAdBannerViewModel().apply(modelInitializer))
}
