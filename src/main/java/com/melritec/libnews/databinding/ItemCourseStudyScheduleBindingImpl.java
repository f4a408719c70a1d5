/*
 * Binds one RecentlyCourse entry to a course-schedule row. The constructor resolves the row's
 * views into a seven-slot array. setData stores the entry and marks it dirty, and executeBindings
 * later copies the title, subtitle, cover, progress value and a formatted progress string onto
 * those views. A long bit mask, read and written only while synchronized on the instance, records
 * what changed: bit 0x1 for the data and bit 0x2 for a full refresh. Setters only set bits and
 * request a rebind, so all reads of the entity and all writes to views happen together in
 * executeBindings.
 */
package com.melritec.libnews.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melritec.libnews.BindingVariables;
import com.melritec.libnews.R;

import bindingadapter.BindingAdapters;

public class ItemCourseStudyScheduleBindingImpl extends ItemCourseStudyScheduleBinding  {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // iv_check is mapped by id to slot 6, the slot that the private constructor casts to the
        // ImageView argument of the superclass.
        viewIdMap.put(R.id.iv_check, 6);
    }
    public ItemCourseStudyScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-element array whose indices 0 to 6 the private constructor casts
        // to fixed view types, so those indices must stay in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ItemCourseStudyScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (global.longbridge.libpierui.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view bound here has its tag cleared after mapping; iv_check, located through
        // viewIdMap, is not among them.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.ivCover.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvLearningProcess.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs in the constructor so the first pass binds even if setData is never called; with
        // mData still null the texts become null and the progress becomes 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; executeBindings
                // tests the combined mask 0x3, so either bit causes the same full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the field starts with every bit set, until
            // executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id leaves the binding untouched and
        // returns false, telling the caller the variable does not belong to this layout.
        if (BindingVariables.data == variableId) {
            setData((com.melritec.libnews.entity.RecentlyCourse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.melritec.libnews.entity.RecentlyCourse Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Views are not updated here; the rebind request defers the actual writes to
        // executeBindings.
        notifyPropertyChanged(BindingVariables.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field callbacks never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so a setData arriving while views are
        // being written sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCover = null;
        int dataChapters_count = 0;
        com.melritec.libnews.entity.RecentlyCourse data = mData;
        java.lang.String dataGetTitle = null;
        android.graphics.drawable.Drawable dataCoverPH = null;
        java.lang.String learningProcessText = null;
        int dataPercentage = 0;
        java.lang.String dataSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the strings and drawable stay null and both counts stay 0, so the
                // progress text is still formatted with 0 and 0 and the bar is reset to 0.
                if (data != null) {
                    // read data.title
                    dataGetTitle = data.getTitle();
                    // read data.percentage
                    dataPercentage = data.getPercentage();
                    // read data.coverPH
                    dataCoverPH = data.getCoverPH();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.cover
                    dataCover = data.getCover();
                    // read data.chapters_count
                    dataChapters_count = data.getChapters_count();
                }

            // read resources.getString(R.string.college_course_learning_process, data.percentage, data.chapters_count)
            learningProcessText = this.tvLearningProcess.getResources().getString(R.string.college_course_learning_process, dataPercentage, dataChapters_count);
        }
        // The same 0x3 mask as above, so views are written only when the data changed or a full
        // refresh was requested.
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressBar.setProgress(dataPercentage);
            BindingAdapters.loadImage(this.ivCover, dataCover, dataCoverPH, 0);
            TextViewBindingAdapter.setText(this.tvSubtitle, dataSubtitle);
            TextViewBindingAdapter.setText(this.tvLearningProcess, learningProcessText);
            TextViewBindingAdapter.setText(this.tvTitle, dataGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
