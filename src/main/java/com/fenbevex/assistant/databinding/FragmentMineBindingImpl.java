/*
 * Maps a 30-slot array of views found under a root LinearLayout onto the view arguments of
 * FragmentMineBinding's constructor, then tracks whether a rebind is pending with one dirty-flag
 * word. The public constructor asks mapBindings to walk the root and place each view whose id is
 * in sViewsWithIds at its listed slot, with the root itself at slot 0. The private constructor
 * then casts those slots in the order the parent expects. No variables or observed fields take
 * part, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags under the instance lock.
 */
package com.fenbevex.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.assistant.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve for this root.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots run from 1 to 29 because slot
        // 0 is kept for the root, which gives the 30 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topHeightView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.editPersonalInfoLayout, 3);
        sViewsWithIds.put(R.id.headImageView, 4);
        sViewsWithIds.put(R.id.nickNameTextView, 5);
        sViewsWithIds.put(R.id.phoneTextView, 6);
        sViewsWithIds.put(R.id.editImageView, 7);
        sViewsWithIds.put(R.id.editTextView, 8);
        sViewsWithIds.put(R.id.editDotImageView, 9);
        sViewsWithIds.put(R.id.todayNumberTextView, 10);
        sViewsWithIds.put(R.id.totalNumberTextView, 11);
        sViewsWithIds.put(R.id.totalDayTextView, 12);
        sViewsWithIds.put(R.id.toolsRecyclerView, 13);
        sViewsWithIds.put(R.id.teamNeedInviteLayout, 14);
        sViewsWithIds.put(R.id.teamNeedInviteTextView, 15);
        sViewsWithIds.put(R.id.teamJoinedLayout, 16);
        sViewsWithIds.put(R.id.teamNumberTextView, 17);
        sViewsWithIds.put(R.id.teamRankTextView, 18);
        sViewsWithIds.put(R.id.functionRecyclerView, 19);
        sViewsWithIds.put(R.id.orderLayout, 20);
        sViewsWithIds.put(R.id.serviceLayout, 21);
        sViewsWithIds.put(R.id.complaintLayout, 22);
        sViewsWithIds.put(R.id.settingLayout, 23);
        sViewsWithIds.put(R.id.aboutUsLayout, 24);
        sViewsWithIds.put(R.id.licencesLayout, 25);
        sViewsWithIds.put(R.id.testLayout, 26);
        sViewsWithIds.put(R.id.testPageLayout, 27);
        sViewsWithIds.put(R.id.testHighMistakesLayout, 28);
        sViewsWithIds.put(R.id.testHospitalExamLayout, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the 29 id slots plus the root; adding an id at slot 30 would need this count
        // raised, or the array would be too short for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, matching onFieldChange, which watches
        // nothing. Each cast picks a slot by index, so the first view argument is bindings[24],
        // the view with id aboutUsLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Slot 0 holds the root, which has no entry in sViewsWithIds; the cast requires the root
        // to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's own tag once its slot is filled, so the binding stored next by
        // setRootTag is what stays attached.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a complete
        // object; it also replaces the all-ones initial flag value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write visible to hasPendingBindings and executeBindings on other
        // threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings for later rather than binding at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the all-ones value from the field
            // initializer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled: true comes back for every id, nothing is stored, and the
        // dirty flag is not touched.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a field change never requests a rebind through
        // this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the only work is clearing the flag, after which
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
