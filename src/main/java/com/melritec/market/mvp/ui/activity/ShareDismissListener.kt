package com.melritec.market.mvp.ui.activity

import com.melritec.common.uiLib.listener.ScreenCapListener

/** The share panel's listener of the concept board (NotionBoardActivity): no capture, nothing to do on a pick. */
class ShareDismissListener : ScreenCapListener
