package com.melritec.market.mvp.ui.dialog

import com.melritec.common.uiLib.dialog.BottomTipDialog

/** A bottom dialog of a title and a content text (a module's disclaimer). */
class CommonContentDialog : BottomTipDialog()
