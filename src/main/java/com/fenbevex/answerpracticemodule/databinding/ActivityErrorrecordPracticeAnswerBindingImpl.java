/*
 * Builds the error-record practice answer binding from an inflated tree. mapBindings fills a
 * 30-slot array using the id table. The private constructor passes 29 of those slots to the parent
 * and keeps slot 0 as the root. After that the object tracks one dirty bit: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it without touching views.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Slot 0 is the root, then the views with ids in layout order. Nothing is bound to
 * variables, so executing bindings does no view work.
 */
public class ActivityErrorrecordPracticeAnswerBindingImpl extends ActivityErrorrecordPracticeAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the layout's view order and run from 1 to 29 with no gaps. The array
        // size of 30 passed to mapBindings must be one more than the largest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBackImageView, 1);
        sViewsWithIds.put(R.id.allLayout, 2);
        sViewsWithIds.put(R.id.allPeriodsTextView, 3);
        sViewsWithIds.put(R.id.answerBottomLayout, 4);
        sViewsWithIds.put(R.id.answerBottomSheetImageView, 5);
        sViewsWithIds.put(R.id.answerBottomSheetTextView, 6);
        sViewsWithIds.put(R.id.answerSheetBottomLayout, 7);
        sViewsWithIds.put(R.id.bottomLineView, 8);
        sViewsWithIds.put(R.id.collectLayout, 9);
        sViewsWithIds.put(R.id.collectImageView, 10);
        sViewsWithIds.put(R.id.collectTextView, 11);
        sViewsWithIds.put(R.id.commentLayout, 12);
        sViewsWithIds.put(R.id.commentImageView, 13);
        sViewsWithIds.put(R.id.commentNumberTextView, 14);
        sViewsWithIds.put(R.id.commentTextView, 15);
        sViewsWithIds.put(R.id.listRecyclerView, 16);
        sViewsWithIds.put(R.id.nameTextView, 17);
        sViewsWithIds.put(R.id.noteLayout, 18);
        sViewsWithIds.put(R.id.noteImageView, 19);
        sViewsWithIds.put(R.id.noteTextView, 20);
        sViewsWithIds.put(R.id.numberPeriodsTextView, 21);
        sViewsWithIds.put(R.id.segmentTabLayout, 22);
        sViewsWithIds.put(R.id.segmentTabLayoutDark, 23);
        sViewsWithIds.put(R.id.settingLayout, 24);
        sViewsWithIds.put(R.id.settingImageView, 25);
        sViewsWithIds.put(R.id.settingTextView, 26);
        sViewsWithIds.put(R.id.titleConstraintLayout, 27);
        sViewsWithIds.put(R.id.topLayout, 28);
        sViewsWithIds.put(R.id.topLine30View, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityErrorrecordPracticeAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityErrorrecordPracticeAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots in the parent's parameter order, not slot order. For example,
        // collectImageView is slot 10 yet comes before collectLayout at slot 9, and
        // titleBackImageView, slot 1, comes near the end. Pairing a slot with the wrong parameter
        // either throws ClassCastException or stores the wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (View) bindings[8]
            , (AppCompatImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (AppCompatImageView) bindings[13]
            , (LinearLayout) bindings[12]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (RecyclerView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatImageView) bindings[19]
            , (LinearLayout) bindings[18]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (SegmentTabLayout) bindings[22]
            , (SegmentTabLayout) bindings[23]
            , (AppCompatImageView) bindings[25]
            , (LinearLayout) bindings[24]
            , (AppCompatTextView) bindings[26]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[28]
            , (View) bindings[29]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain view tag. setRootTag then records this binding on the root view
        // so the binding can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so the first pending-bindings pass
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and this replaces the field's all-ones starting value during
                // construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it, so a concurrent set or clear is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind. hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
