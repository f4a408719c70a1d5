/*
 * A dialog that listens on the event bus between onCreate and onDestroy. A main-thread
 * signAgreement message carries key, version and status. When these match agreementBean with
 * status 1, the bean is marked signed, and the dialog then dismisses itself. Every dismissal calls
 * ProgressView.setShow(false).
 */
package com.melritec.wealth.service

import android.content.DialogInterface
import android.os.Bundle
import com.melritec.common.uiLib.dialog.CommonDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import oa.H5EventMessage
import eventbus.EventBusUtils

class SecAgreementDialog : CommonDialog() {

    /**
     * Must be set before a sign message arrives; while it is null, such messages are ignored and
     * the dialog stays open.
     */
    var agreementBean: AgreementDialogBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistration in onDestroy, so this subscriber
        // receives messages only in between.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    /**
     * 处理从 H5 界面返回的事件消息，主要用于处理协议签署操作
     *
     * @param message H5交互产生的事件消息，包含事件名称和携带的数据
     *                具体实现逻辑为：
     *                1. 验证消息是否为 "signAgreement" 事件
     *                2. 提取并验证消息中的 JSON 数据
     *                3. 比对协议信息是否匹配（通过 key 和 version）
     *                4. 如果签署状态为已签署（status == 1），标记协议为已签署
     *                5. 当前存在协议时关闭当前协议签署对话框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAgreementSign(message: H5EventMessage) {
        // 提取消息中携带的 JSON 数据
        val data = message.data
        // 检查事件类型是否为签署协议操作
        if ("signAgreement" == message.name && data != null) {
            // 检查数据是否为空
            if (data.length() != 0) {
                val obj = message.data
                if (obj != null) {
                    val bean = agreementBean
                    // Any signAgreement message with non-empty data dismisses the dialog, even if
                    // it does not match. For example, a matching key and version with status 0
                    // closes the dialog but leaves isSigned false.
                    if (bean != null) {
                        // 验证签署的协议是否与当前对话框显示的协议匹配，且签署状态为已签署
                        if (bean.key == obj.optString("key") && bean.version == obj.optString("version") &&
                            obj.optInt("status") == 1
                        ) {
                            // 标记当前协议为已签署
                            bean.isSigned = true
                        }
                        // 关闭对话框
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, not only after a sign message.
        ProgressView.setShow(false)
    }
}
