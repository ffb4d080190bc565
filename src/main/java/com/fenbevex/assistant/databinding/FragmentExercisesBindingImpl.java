/*
 * Concrete binding for fragment_exercises that maps its views by id and tracks a dirty flag, with
 * no variables or expressions to evaluate. The public constructor runs mapBindings over a
 * seventeen-slot array guided by sViewsWithIds. The private constructor casts every slot into the
 * superclass fields, and the root FrameLayout at slot 0 becomes contentLayout. invalidateAll sets
 * the dirty flag and requests a rebind, and executeBindings clears the flag, which is all it does.
 */
package com.fenbevex.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.assistant.R;

@SuppressWarnings("unchecked")
public class FragmentExercisesBindingImpl extends FragmentExercisesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other bound layouts, so no nested bindings are made.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take indices 1 to 16; index 0 is reserved for the root view.
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.topHeightView, 2);
        sViewsWithIds.put(R.id.chooseRoleLayout, 3);
        sViewsWithIds.put(R.id.roleRecyclerView, 4);
        sViewsWithIds.put(R.id.confirmRoleTextView, 5);
        sViewsWithIds.put(R.id.showContentLayout, 6);
        sViewsWithIds.put(R.id.slidingTabLayoutFirst, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.roleTextView, 9);
        sViewsWithIds.put(R.id.roleCheckBox, 10);
        sViewsWithIds.put(R.id.topMenuCloseImageView, 11);
        sViewsWithIds.put(R.id.topMenuImageView, 12);
        sViewsWithIds.put(R.id.emptyLayout, 13);
        sViewsWithIds.put(R.id.emptyShowTextView, 14);
        sViewsWithIds.put(R.id.tabLayoutLinearLayout, 15);
        sViewsWithIds.put(R.id.tabViewPager, 16);
    }

    public FragmentExercisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen ids; it must stay one more than the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentExercisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by the table, not by argument position. For example, roleCheckBox is
        // bindings[10] because R.id.roleCheckBox maps to 10, and the two ViewPagers come from
        // slots 16 (tabViewPager) and 8 (viewPager).
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // contentLayout is the root from slot 0; its tag is cleared, and setRootTag then links
        // root to this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so that a first rebind pass is requested once construction
        // ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because no variables exist; any nonzero value means
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire pass, so hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
