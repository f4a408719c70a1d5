package com.melritec.libnews.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import callback.RequestCallback2
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.utils.ToastUtils2
import com.melritec.libnews.R
import com.melritec.libcomment.entity.TopicPayment
import comment.api.SocialApi
import org.greenrobot.eventbus.EventBus
import reward.RewardPaySuccessEvent

/**
 * The pay dialog of a paid post (/news/pay_dialog_fragment: "monery" the amount, "topicId" the
 * post, "orderType"). No Api of the build holds a pay call: Pay asks the server for the post's
 * payment state (getTopicPayment) and reports RewardPaySuccessEvent only once it is paid; unpaid,
 * the dialog stays and says so.
 */
@Route(path = "/news/pay_dialog_fragment")
class PayDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.community_pay_message, arguments?.getString("monery")))
            .setNegativeButton(R.string.comment_cancel, null)
            .setPositiveButton(R.string.community_pay, null)
            .create()
        dialog.setOnShowListener { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { pay() } }
        return dialog
    }

    private fun pay() {
        val topicId = arguments?.getString("topicId") ?: return
        SocialApi.api.getTopicPayment(topicId).enqueue(object : RequestCallback2<TopicPayment> {
            override fun onReqSuccess(result: TopicPayment?) {
                if (result?.isPaid == true) {
                    EventBus.getDefault().post(RewardPaySuccessEvent(topicId))
                    dismissAllowingStateLoss()
                } else {
                    ToastUtils2.showToast(R.string.community_pay_unpaid)
                }
            }

            override fun onReqFailed(code: Int, message: String?) {
                ToastUtils2.showToast(message)
            }
        })
    }
}
