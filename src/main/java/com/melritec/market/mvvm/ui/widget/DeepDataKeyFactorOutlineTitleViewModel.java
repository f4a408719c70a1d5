/*
 * Holds the display settings for one title row in an Epoxy list and pushes them onto a
 * DeepDataKeyFactorOutlineTitleView. Callers chain setters and id overloads to fill the fields.
 * Epoxy then creates the view through buildView, calls a bind variant, and calls handlePostBind,
 * which fires the bound listener and then view.afterPropsSet. When the row is recycled, unbind
 * runs. equals and hashCode cover the same display fields that bind pushes, with each listener
 * counted only by whether it is set, so Epoxy's diffing and the two-argument bind agree on what
 * counts as a change.
 */
package com.melritec.market.mvvm.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for DeepDataKeyFactorOutlineTitleView. The view is built in code by buildView, so the
 * layout-resource paths (getDefaultLayout, layout) throw. Every setter calls onMutation() before assigning. Fields start at
 * zero, false or null, and reset() returns them to those same values.
 */
public class DeepDataKeyFactorOutlineTitleViewModel extends EpoxyModel<DeepDataKeyFactorOutlineTitleView>
        implements GeneratedModel<DeepDataKeyFactorOutlineTitleView>, DeepDataKeyFactorOutlineTitleViewModelBuilder {
    /**
     * Optional callbacks. equals and hashCode count each one only by whether it is null, so
     * replacing one non-null listener with another does not make two models unequal.
     */
    private OnModelBoundListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> boundListener;
    private OnModelUnboundListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> unboundListener;
    private OnModelVisibilityStateChangedListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> visibilityChangedListener;
    /**
     * The full bind pushes even the default values, so an unset property still overwrites whatever
     * a recycled view last showed.
     */
    private int rightDrawableId_Int = 0;
    private int drawableSize_Int = 0;
    private int bgColor_Int = 0;
    private int bgResId_Int = 0;
    private int contentPaddingLeft_Int = 0;
    private int contentPaddingTop_Int = 0;
    private int contentPaddingRight_Int = 0;
    private int contentPaddingBottom_Int = 0;
    private float textSize_Float = 0.0F;
    private int textColor_Int = 0;
    @Nullable
    private String text_String = null;
    private boolean medium_Boolean = false;
    private boolean gravityCenterHorizontal_Boolean = false;
    @Nullable
    private View.OnClickListener itemClickListener_OnClickListener = null;

    /**
     * Rebinds against the model that was bound before. A previous model of another type gets the
     * full bind. Otherwise only the properties that differ are pushed to the view. Any property
     * added to this class must also go into bind(view), equals and hashCode, or a changed value can be
     * skipped here.
     */
    public void bind(DeepDataKeyFactorOutlineTitleView view, EpoxyModel previousModel) {
        // A null previousModel, or one of another class, fails instanceof and falls back to the
        // full bind.
        if (!(previousModel instanceof DeepDataKeyFactorOutlineTitleViewModel)) {
            this.bind(view);
        } else {
            DeepDataKeyFactorOutlineTitleViewModel previous = (DeepDataKeyFactorOutlineTitleViewModel)previousModel;
            // This calls the superclass version, not this class's bind(view), so no property is set
            // unconditionally before the comparisons below.
            super.bind(view);
            // Properties are compared in the same order bind(view) sets them, so a partial rebind
            // calls the view's setters in the same relative sequence as a full bind.
            if (this.gravityCenterHorizontal_Boolean != previous.gravityCenterHorizontal_Boolean) {
                view.setGravityCenterHorizontal(this.gravityCenterHorizontal_Boolean);
            }

            if (this.contentPaddingTop_Int != previous.contentPaddingTop_Int) {
                view.setContentPaddingTop(this.contentPaddingTop_Int);
            }

            if (this.contentPaddingRight_Int != previous.contentPaddingRight_Int) {
                view.setContentPaddingRight(this.contentPaddingRight_Int);
            }

            if (this.bgResId_Int != previous.bgResId_Int) {
                view.setBgResId(this.bgResId_Int);
            }

            if (this.textColor_Int != previous.textColor_Int) {
                view.setTextColor(this.textColor_Int);
            }

            if (this.rightDrawableId_Int != previous.rightDrawableId_Int) {
                view.setRightDrawableId(this.rightDrawableId_Int);
            }

            if (this.contentPaddingLeft_Int != previous.contentPaddingLeft_Int) {
                view.setContentPaddingLeft(this.contentPaddingLeft_Int);
            }

            // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F; for 14.0F
            // against 14.0F it returns 0 and setTextSize is skipped.
            if (Float.compare(previous.textSize_Float, this.textSize_Float) != 0) {
                view.setTextSize(this.textSize_Float);
            }

            if (this.drawableSize_Int != previous.drawableSize_Int) {
                view.setDrawableSize(this.drawableSize_Int);
            }

            if (this.bgColor_Int != previous.bgColor_Int) {
                view.setBgColor(this.bgColor_Int);
            }

            // Only a switch between set and unset is pushed, matching equals; when both models
            // hold different non-null listeners, the view keeps the one bound earlier.
            if ((this.itemClickListener_OnClickListener == null) != (previous.itemClickListener_OnClickListener == null)) {
                view.setItemClickListener(this.itemClickListener_OnClickListener);
            }

            if (this.contentPaddingBottom_Int != previous.contentPaddingBottom_Int) {
                view.setContentPaddingBottom(this.contentPaddingBottom_Int);
            }

            if (this.medium_Boolean != previous.medium_Boolean) {
                view.setMedium(this.medium_Boolean);
            }

            // A non-null text is pushed when it differs from the previous one, including when the
            // previous one was null; a null text is pushed only when the previous one was
            // non-null, which passes null to the view.
            if (this.text_String != null) {
                if (!this.text_String.equals(previous.text_String)) {
                    view.setText(this.text_String);
                }
            } else if (previous.text_String != null) {
                view.setText(this.text_String);
            }

        }
    }

    /**
     * Width matches the parent and height wraps the content; MarginLayoutParams gives the parent
     * layout margin fields to work with.
     */
    public DeepDataKeyFactorOutlineTitleView buildView(ViewGroup parent) {
        DeepDataKeyFactorOutlineTitleView view = new DeepDataKeyFactorOutlineTitleView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public int getContentPaddingBottom() {
        return this.contentPaddingBottom_Int;
    }

    /**
     * onMutation runs before the write so Epoxy can flag a change made after the model was added
     * to a controller; returning this allows chained calls.
     */
    public DeepDataKeyFactorOutlineTitleViewModel setContentPaddingBottom(int contentPaddingBottom) {
        this.onMutation();
        this.contentPaddingBottom_Int = contentPaddingBottom;
        return this;
    }

    public int getContentPaddingLeft() {
        return this.contentPaddingLeft_Int;
    }

    public DeepDataKeyFactorOutlineTitleViewModel setContentPaddingLeft(int contentPaddingLeft) {
        this.onMutation();
        this.contentPaddingLeft_Int = contentPaddingLeft;
        return this;
    }

    public int getContentPaddingRight() {
        return this.contentPaddingRight_Int;
    }

    public DeepDataKeyFactorOutlineTitleViewModel setContentPaddingRight(int contentPaddingRight) {
        this.onMutation();
        this.contentPaddingRight_Int = contentPaddingRight;
        return this;
    }

    public int getContentPaddingTop() {
        return this.contentPaddingTop_Int;
    }

    public DeepDataKeyFactorOutlineTitleViewModel setContentPaddingTop(int contentPaddingTop) {
        this.onMutation();
        this.contentPaddingTop_Int = contentPaddingTop;
        return this;
    }

    public int getDrawableSize() {
        return this.drawableSize_Int;
    }

    public DeepDataKeyFactorOutlineTitleViewModel setDrawableSize(int drawableSize) {
        this.onMutation();
        this.drawableSize_Int = drawableSize;
        return this;
    }

    public DeepDataKeyFactorOutlineTitleViewModel setGravityCenterHorizontal(boolean gravityCenterHorizontal) {
        this.onMutation();
        this.gravityCenterHorizontal_Boolean = gravityCenterHorizontal;
        return this;
    }

    public boolean isGravityCenterHorizontal() {
        return this.gravityCenterHorizontal_Boolean;
    }

    /**
     * The bound listener sees the view with every property already set, and afterPropsSet runs
     * after both the bind setters and that listener.
     */
    public void handlePostBind(DeepDataKeyFactorOutlineTitleView view, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, view, position);
        }

        view.afterPropsSet();
    }

    /**
     * Views come from buildView, so asking for a layout resource always throws.
     */
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * No work is needed before binding for this view.
     */
    public void handlePreBind(EpoxyViewHolder holder, DeepDataKeyFactorOutlineTitleView view, int position) {
    }

    public DeepDataKeyFactorOutlineTitleViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * Each id overload forwards to EpoxyModel and returns this typed as this class, so a chain can
     * keep calling this class's setters.
     */
    public DeepDataKeyFactorOutlineTitleViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Returning the full span count makes the row fill a whole row of a grid; in a 4-span grid it
     * returns 4 for every position.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public DeepDataKeyFactorOutlineTitleViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    protected int getViewType() {
        return 0;
    }

    public DeepDataKeyFactorOutlineTitleViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public DeepDataKeyFactorOutlineTitleViewModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public DeepDataKeyFactorOutlineTitleViewModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    public DeepDataKeyFactorOutlineTitleViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Nullable
    public View.OnClickListener getItemClickListener() {
        return this.itemClickListener_OnClickListener;
    }

    public DeepDataKeyFactorOutlineTitleViewModel setItemClickListener(@Nullable View.OnClickListener listener) {
        this.onMutation();
        this.itemClickListener_OnClickListener = listener;
        return this;
    }

    /**
     * A null listener clears the field. Otherwise the listener is wrapped in
     * WrappedEpoxyModelClickListener so it fits the plain View.OnClickListener slot that bind sets
     * on the view.
     */
    public DeepDataKeyFactorOutlineTitleViewModel setItemModelClickListener(@Nullable OnModelClickListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> listener) {
        this.onMutation();
        if (listener == null) {
            this.itemClickListener_OnClickListener = null;
        } else {
            this.itemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }

        return this;
    }

    /**
     * Throws unconditionally for the same reason as getDefaultLayout: the view comes from
     * buildView.
     */
    public DeepDataKeyFactorOutlineTitleViewModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public DeepDataKeyFactorOutlineTitleViewModel setMedium(boolean medium) {
        this.onMutation();
        this.medium_Boolean = medium;
        return this;
    }



    public boolean isMedium() {
        return this.medium_Boolean;
    }


    /**
     * Listener setters also call onMutation, because whether a listener is present takes part in
     * equals and hashCode.
     */
    public DeepDataKeyFactorOutlineTitleViewModel setBoundListener(OnModelBoundListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> listener) {
        this.onMutation();
        this.boundListener = listener;
        return this;
    }


    public DeepDataKeyFactorOutlineTitleViewModel setUnboundListener(OnModelUnboundListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> listener) {
        this.onMutation();
        this.unboundListener = listener;
        return this;
    }

    /**
     * Checks the class and the EpoxyModel state first, then each listener's presence and each
     * display field, and returns false at the first difference. Two models with equal values but
     * different non-null listener objects compare equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DeepDataKeyFactorOutlineTitleViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            DeepDataKeyFactorOutlineTitleViewModel other = (DeepDataKeyFactorOutlineTitleViewModel)o;
            if ((this.boundListener == null) != (other.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (other.unboundListener == null)) {
                return false;
            } else if ((this.visibilityStateChangedListener == null) != (other.visibilityStateChangedListener == null)) {
                return false;
            } else if ((this.visibilityChangedListener == null) != (other.visibilityChangedListener == null)) {
                return false;
            } else if (this.rightDrawableId_Int != other.rightDrawableId_Int) {
                return false;
            } else if (this.drawableSize_Int != other.drawableSize_Int) {
                return false;
            } else if (this.bgColor_Int != other.bgColor_Int) {
                return false;
            } else if (this.bgResId_Int != other.bgResId_Int) {
                return false;
            } else if (this.contentPaddingLeft_Int != other.contentPaddingLeft_Int) {
                return false;
            } else if (this.contentPaddingTop_Int != other.contentPaddingTop_Int) {
                return false;
            } else if (this.contentPaddingRight_Int != other.contentPaddingRight_Int) {
                return false;
            } else if (this.contentPaddingBottom_Int != other.contentPaddingBottom_Int) {
                return false;
            } else if (Float.compare(other.textSize_Float, this.textSize_Float) != 0) {
                return false;
            } else if (this.textColor_Int != other.textColor_Int) {
                return false;
            } else {
                // Both texts null counts as equal; exactly one null returns false.
                if (this.text_String != null) {
                    if (!this.text_String.equals(other.text_String)) {
                        return false;
                    }
                } else if (other.text_String != null) {
                    return false;
                }

                if (this.medium_Boolean != other.medium_Boolean) {
                    return false;
                } else if (this.gravityCenterHorizontal_Boolean != other.gravityCenterHorizontal_Boolean) {
                    return false;
                } else {
                    return (this.itemClickListener_OnClickListener == null) == (other.itemClickListener_OnClickListener == null);
                }
            }
        }
    }

    public DeepDataKeyFactorOutlineTitleViewModel setVisibilityChangedListener(OnModelVisibilityChangedListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> listener) {
        this.onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    /**
     * The model's own listener runs before EpoxyModel's default handling.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DeepDataKeyFactorOutlineTitleView view) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Folds the superclass hash and every field from equals into one int with the multiply-by-31
     * step; listeners and booleans add 1 or 0, so models that equals accepts always hash alike.
     */
    public int hashCode() {
        int textHash = 0;
        int superHash = super.hashCode();
        byte itemClickListenerFlag = 0;
        int boundListenerFlag;
        int unboundListenerFlag;
        if (this.boundListener != null) {
            boundListenerFlag = 1;
        } else {
            boundListenerFlag = 0;
        }

        if (this.unboundListener != null) {
            unboundListenerFlag = 1;
        } else {
            unboundListenerFlag = 0;
        }

        byte visibilityStateChangedFlag;
        if (this.visibilityStateChangedListener != null) {
            visibilityStateChangedFlag = 1;
        } else {
            visibilityStateChangedFlag = 0;
        }

        byte visibilityChangedFlag;
        if (this.visibilityChangedListener != null) {
            visibilityChangedFlag = 1;
        } else {
            visibilityChangedFlag = 0;
        }

        byte mediumFlag;
        if (this.medium_Boolean) {
            mediumFlag = 1;
        } else {
            mediumFlag = 0;
        }

        byte gravityCenterHorizontalFlag;
        if (this.gravityCenterHorizontal_Boolean) {
            gravityCenterHorizontalFlag = 1;
        } else {
            gravityCenterHorizontalFlag = 0;
        }

        int textSizeBits;
        // Both 0.0F and -0.0F take this branch and give 0, because -0.0F != 0.0F is false; a value
        // such as 14.0F goes through floatToIntBits.
        if (this.textSize_Float != 0.0F) {
            textSizeBits = Float.floatToIntBits(this.textSize_Float);
        } else {
            textSizeBits = 0;
        }

        if (this.text_String != null) {
            textHash = this.text_String.hashCode();
        }

        if (this.itemClickListener_OnClickListener != null) {
            itemClickListenerFlag = 1;
        }

        // The int arithmetic wraps on overflow without error. For example, with superHash 1 and
        // listener flags 1, 0, 0, 0, the first four steps give 32, 992, 30752, then 953312.
        return (((((((((((((((((superHash * 31
                + boundListenerFlag) * 31 + unboundListenerFlag) * 31 + visibilityStateChangedFlag) * 31
                + visibilityChangedFlag) * 31 + this.rightDrawableId_Int) * 31 + this.drawableSize_Int) * 31
                + this.bgColor_Int) * 31 + this.bgResId_Int) * 31 + this.contentPaddingLeft_Int) * 31
                + this.contentPaddingTop_Int) * 31 + this.contentPaddingRight_Int) * 31
                + this.contentPaddingBottom_Int) * 31 + textSizeBits) * 31 + this.textColor_Int) * 31
                + textHash) * 31 + mediumFlag) * 31 + gravityCenterHorizontalFlag) * 31 + itemClickListenerFlag;
    }

    public DeepDataKeyFactorOutlineTitleViewModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<DeepDataKeyFactorOutlineTitleViewModel, DeepDataKeyFactorOutlineTitleView> listener) {
        this.onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }


    public void onVisibilityStateChanged(int visibilityState, DeepDataKeyFactorOutlineTitleView view) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }


    /**
     * Listeners are dropped along with the display values, and super.reset() runs last to clear
     * the EpoxyModel state.
     */
    public DeepDataKeyFactorOutlineTitleViewModel reset() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        this.rightDrawableId_Int = 0;
        this.drawableSize_Int = 0;
        this.bgColor_Int = 0;
        this.bgResId_Int = 0;
        this.contentPaddingLeft_Int = 0;
        this.contentPaddingTop_Int = 0;
        this.contentPaddingRight_Int = 0;
        this.contentPaddingBottom_Int = 0;
        this.textSize_Float = 0.0F;
        this.textColor_Int = 0;
        this.text_String = null;
        this.medium_Boolean = false;
        this.gravityCenterHorizontal_Boolean = false;
        this.itemClickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    public int getRightDrawableId() {
        return this.rightDrawableId_Int;
    }

    public DeepDataKeyFactorOutlineTitleViewModel setRightDrawableId(int rightDrawableId) {
        this.onMutation();
        this.rightDrawableId_Int = rightDrawableId;
        return this;
    }

    public DeepDataKeyFactorOutlineTitleViewModel show() {
        super.show();
        return this;
    }

    public DeepDataKeyFactorOutlineTitleViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Forwards to EpoxyModel.spanSizeOverride; when a callback is set, Epoxy's span lookup asks it
     * instead of getSpanSize.
     */
    public DeepDataKeyFactorOutlineTitleViewModel setSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public DeepDataKeyFactorOutlineTitleViewModel setText(@Nullable String text) {
        this.onMutation();
        this.text_String = text;
        return this;
    }

    @Nullable
    public String getText() {
        return this.text_String;
    }

    public int getTextColor() {
        return this.textColor_Int;
    }


    public DeepDataKeyFactorOutlineTitleViewModel setTextColor(int textColor) {
        this.onMutation();
        this.textColor_Int = textColor;
        return this;
    }

    public float getTextSize() {
        return this.textSize_Float;
    }

    /**
     * Lists the display fields and the click listener, but none of the other four listeners, then
     * appends EpoxyModel's own text.
     */
    public String toString() {
        return "DeepDataKeyFactorOutlineTitleViewModel_{rightDrawableId_Int=" + this.rightDrawableId_Int + ", drawableSize_Int=" + this.drawableSize_Int + ", bgColor_Int=" + this.bgColor_Int + ", bgResId_Int=" + this.bgResId_Int + ", contentPaddingLeft_Int=" + this.contentPaddingLeft_Int + ", contentPaddingTop_Int=" + this.contentPaddingTop_Int + ", contentPaddingRight_Int=" + this.contentPaddingRight_Int + ", contentPaddingBottom_Int=" + this.contentPaddingBottom_Int + ", textSize_Float=" + this.textSize_Float + ", textColor_Int=" + this.textColor_Int + ", text_String=" + this.text_String + ", medium_Boolean=" + this.medium_Boolean + ", gravityCenterHorizontal_Boolean=" + this.gravityCenterHorizontal_Boolean + ", itemClickListener_OnClickListener=" + this.itemClickListener_OnClickListener + "}" + super.toString();
    }

    public DeepDataKeyFactorOutlineTitleViewModel setTextSize(float textSize) {
        this.onMutation();
        this.textSize_Float = textSize;
        return this;
    }

    public int getBgColor() {
        return this.bgColor_Int;
    }

    /**
     * The unbound listener fires after EpoxyModel's unbind, and the view's click listener is then
     * cleared so a recycled view keeps no old click handler until its next bind.
     */
    public void unbind(DeepDataKeyFactorOutlineTitleView view) {
        super.unbind(view);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, view);
        }

        view.setItemClickListener(null);
    }

    public DeepDataKeyFactorOutlineTitleViewModel setBgColor(int bgColor) {
        this.onMutation();
        this.bgColor_Int = bgColor;
        return this;
    }

    public int getBgResId() {
        return this.bgResId_Int;
    }

    public DeepDataKeyFactorOutlineTitleViewModel setBgResId(int bgResId) {
        this.onMutation();
        this.bgResId_Int = bgResId;
        return this;
    }

    /**
     * Sets every display property unconditionally, including zero and null defaults; the
     * two-argument bind takes this path whenever there is no comparable previous model.
     */
    public void bind(DeepDataKeyFactorOutlineTitleView view) {
        super.bind(view);
        view.setGravityCenterHorizontal(this.gravityCenterHorizontal_Boolean);
        view.setContentPaddingTop(this.contentPaddingTop_Int);
        view.setContentPaddingRight(this.contentPaddingRight_Int);
        view.setBgResId(this.bgResId_Int);
        view.setTextColor(this.textColor_Int);
        view.setRightDrawableId(this.rightDrawableId_Int);
        view.setContentPaddingLeft(this.contentPaddingLeft_Int);
        view.setTextSize(this.textSize_Float);
        view.setDrawableSize(this.drawableSize_Int);
        view.setBgColor(this.bgColor_Int);
        view.setItemClickListener(this.itemClickListener_OnClickListener);
        view.setContentPaddingBottom(this.contentPaddingBottom_Int);
        view.setMedium(this.medium_Boolean);
        // A null text is passed to the view as is; the model does not substitute an empty string.
        view.setText(this.text_String);
    }
}
