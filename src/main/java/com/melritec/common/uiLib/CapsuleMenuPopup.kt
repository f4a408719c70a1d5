/*
 * A full-width dropdown menu that dims its host Activity while showing and undims it on dismissal.
 * The constructor inflates the binding, wires the close and config buttons, and builds the list
 * once through refresh(). Tapping an item reports its position to the PopupCallback and then
 * dismisses. Every dismissal path, whether the close button, an item tap or an outside touch, ends
 * in the dismiss listener, which restores the window and calls onDismiss.
 */
package com.melritec.common.uiLib

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import butterknife.ButterKnife
import com.melritec.common.databinding.CommonCapsuleMenuViewPopwindowBinding
import com.melritec.core.uitls.DensityUtils
import kotlin.jvm.JvmOverloads

/**
 * Lists titles as a selectable menu with selectPosition highlighted; context must be an Activity,
 * or showing throws ClassCastException.
 */
class CapsuleMenuPopup @JvmOverloads constructor(
        private val context: Context,
        private val titles: List<String>?,
        private val selectPosition: Int = 0,
        private var itemSelectListener: PopupCallback? = null
) : PopupWindow(context) {
    private var clickListener: View.OnClickListener? = null
    private val viewPositions: MutableMap<View, Int> = HashMap()
    private lateinit var binding: CommonCapsuleMenuViewPopwindowBinding

    fun getItemSelectListener(): PopupCallback? {
        return itemSelectListener
    }

    fun setItemSelectListener(itemSelectListener: PopupCallback?) {
        this.itemSelectListener = itemSelectListener
    }

    /**
     * Order matters here: binding must be inflated before refresh(), because setupItems reads
     * binding.menuList.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CommonCapsuleMenuViewPopwindowBinding.inflate(inflater)
        contentView = binding.root
        ButterKnife.bind(this, contentView)
        // A non-null background together with isOutsideTouchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(BitmapDrawable())
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        width = DensityUtils.screenWidth(context)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Registered once here, so the window is undimmed and onDismiss fires however the popup
        // closes.
        this.setOnDismissListener { restoreWindowAlpha(context as Activity, this) }
        binding.closeButton.setOnClickListener { view -> onCancelClick(view) }
        binding.configButton.setOnClickListener { view -> onConfirmClick(view) }
        refresh()
    }

    // Dims the host window while the popup is showing
    private fun setBackgroundAlpha(activity: Activity, popup: CapsuleMenuPopup) {
        val lp = activity.window.attributes
        // The window is dimmed to 40% opacity, and FLAG_DIM_BEHIND is added; restoreWindowAlpha
        // reverses both.
        lp.alpha = 0.4f
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    // The host window is dimmed when the popup is shown, not when it is built.
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        // The isShowing check dims the window only if super actually showed the popup, so a failed
        // show leaves the Activity undimmed.
        if (isShowing) setBackgroundAlpha(context as Activity, this)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        if (isShowing) setBackgroundAlpha(context as Activity, this)
    }

    private fun restoreWindowAlpha(activity: Activity, popup: CapsuleMenuPopup) {
        val lp = activity.window.attributes
        lp.alpha = 1f
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
        // The listener hears onDismiss only after the alpha is restored.
        if (popup.itemSelectListener != null) {
            popup.itemSelectListener!!.onDismiss()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The config button only forwards the click and never dismisses the popup itself.
        if (clickListener != null) {
            clickListener!!.onClick(view)
        }
    }


    private fun setupItems() {
        viewPositions.clear()
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(DensityUtils.dpToPx(6F), DensityUtils.dpToPx(12F), DensityUtils.dpToPx(6F), 0)
        if (!titles.isNullOrEmpty()) {
            // With null or empty titles the menu list is left untouched; otherwise the row tapped
            // reports its index to onItemClick.
            binding.menuList.setItems(titles, selectPosition,) {
                onItemClick(it)
            }
        }

    }

    private fun onItemClick(position: Int) {
        // onItemSelected runs before dismiss(), so a listener always sees the selection before
        // onDismiss.
        if (itemSelectListener != null) {
            itemSelectListener!!.onItemSelected(position)
        }
        dismiss()
    }

    fun setConfigClickListener(onConfigClickListener: View.OnClickListener?) {
        // Setting a listener forces the button visible; a later setConfigVisibility call can hide
        // it again.
        binding.configButton.setVisibility(View.VISIBLE)
        clickListener = onConfigClickListener
    }

    fun setConfigVisibility(visible: Int) {
        binding.configButton.setVisibility(visible)
    }

    fun setTitle(title: String?) {
        binding.titleText.setText(title)
    }

    /**
     * Rebuilds the items, then calls update() so a popup that is already showing picks up the new
     * content size.
     */
    fun refresh() {
        setupItems()
        update()
    }

}
