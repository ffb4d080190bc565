/*
 * Builds the concrete binding for the daily practice answer layout. The public constructor has the
 * library scan the root into an eighteen-slot array using the id-to-slot table. The private
 * constructor passes those slots to the parent in alphabetical field order. The listener is only
 * stored, no observable fields are watched, and executeBindings only clears the dirty flags. Those
 * flags are set by invalidateAll and read by hasPendingBindings.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamDailypracticeAnswerBindingImpl extends ActivityExamDailypracticeAnswerBinding  {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the seventeen id'd views slots 1 to 17, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLine30View, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.paperProgressBar, 3);
        sViewsWithIds.put(R.id.roleNameTextView, 4);
        sViewsWithIds.put(R.id.numberPeriodsTextView, 5);
        sViewsWithIds.put(R.id.allPeriodsTextView, 6);
        sViewsWithIds.put(R.id.topLine10View, 7);
        sViewsWithIds.put(R.id.listRecyclerView, 8);
        sViewsWithIds.put(R.id.detailsErrorLayout, 9);
        sViewsWithIds.put(R.id.dailyPracticeBottomLayout, 10);
        sViewsWithIds.put(R.id.bottomLineView, 11);
        sViewsWithIds.put(R.id.settingLayout, 12);
        sViewsWithIds.put(R.id.settingImageView, 13);
        sViewsWithIds.put(R.id.settingTextView, 14);
        sViewsWithIds.put(R.id.collectLayout, 15);
        sViewsWithIds.put(R.id.collectImageView, 16);
        sViewsWithIds.put(R.id.collectTextView, 17);
    }

    public ActivityExamDailypracticeAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is one root slot plus the seventeen mapped ids, so the highest index read
        // below is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityExamDailypracticeAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. The fourth argument, collectImageView, reads
        // slot 16, and the last, topLine30View, reads slot 1, as the table above assigns.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Clears the root's tag, then tags the root with this binding so later lookups of that
        // view return this instance.
        this.allLayout.setTag(null);
        setRootTag(root);
        // After super returned, the field initializer set mDirtyFlags to all ones. invalidateAll
        // now lowers it to 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag value counts as pending until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the clickListener id. Other ids return false so the caller knows nothing
        // was set. A non-listener object makes the cast throw, while null passes.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Plain assignment: it marks nothing dirty and triggers no rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads bound data, so a rebind only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
