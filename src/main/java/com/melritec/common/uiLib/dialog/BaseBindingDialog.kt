package com.melritec.common.uiLib.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A dialog over a layout and its view binding (the binding class named by the subclass, bound with
 * its static bind(View)): placed at getGravity, getAnimateStyle's animations, setRate's share of the
 * screen's width; initView and initListener run once it is built.
 */
abstract class BaseBindingDialog<VB : ViewBinding>(context: Context) : Dialog(context) {

    protected val mContext: Context = context
    protected lateinit var mBinding: VB
    private var rate = 0f

    fun setRate(rate: Float) {
        this.rate = rate
    }

    open fun getAnimateStyle(): Int = 0

    open fun getGravity(): Int = Gravity.CENTER

    abstract fun getResource(): Int

    abstract fun initView()

    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(mContext).inflate(getResource(), null)
        setContentView(view)
        mBinding = bind(view)
        window?.let {
            it.setGravity(getGravity())
            if (getAnimateStyle() != 0) it.setWindowAnimations(getAnimateStyle())
            if (rate > 0) it.setLayout((mContext.resources.displayMetrics.widthPixels * rate).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        initView()
        initListener()
    }

    fun hideDialog() {
        if (isShowing) dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(view: View): VB {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        return type.getMethod("bind", View::class.java).invoke(null, view) as VB
    }
}
