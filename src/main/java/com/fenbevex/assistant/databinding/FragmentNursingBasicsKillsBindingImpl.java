/*
 * Supplies the concrete binding for the nursing basics layout: it finds 22 id-tagged views plus
 * the root in one pass and hands them to FragmentNursingBasicsKillsBinding's constructor. The
 * public constructor builds the slot array with mapBindings, and the private one casts each slot
 * into the position the parent's constructor expects. Rebind state is one flag word guarded by the
 * instance lock. Since there are no variables or observed fields, a rebind only clears that flag.
 */
package com.fenbevex.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.assistant.R;

public class FragmentNursingBasicsKillsBindingImpl extends FragmentNursingBasicsKillsBinding  {

    /**
     * No included layouts, so mapBindings resolves only the ids below and the root.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 22 here plus slot 0 for the root make the 23 slots requested in the
        // constructor; ids not listed are not captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.topViewLayout, 2);
        sViewsWithIds.put(R.id.topHeightView, 3);
        sViewsWithIds.put(R.id.serviceLayout, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.advertisingTopBannerSanJi, 6);
        sViewsWithIds.put(R.id.questionBankToolsLayout, 7);
        sViewsWithIds.put(R.id.questionBankLayoutInner, 8);
        sViewsWithIds.put(R.id.questionBankInnerRecyclerView, 9);
        sViewsWithIds.put(R.id.toolsLayoutInner, 10);
        sViewsWithIds.put(R.id.toolsInnerRecyclerView, 11);
        sViewsWithIds.put(R.id.knowledgeLayout, 12);
        sViewsWithIds.put(R.id.knowledgeTittleTextView, 13);
        sViewsWithIds.put(R.id.knowledgePointRecyclerView, 14);
        sViewsWithIds.put(R.id.floatButtonLayout, 15);
        sViewsWithIds.put(R.id.groupLayout, 16);
        sViewsWithIds.put(R.id.groupContentLayout, 17);
        sViewsWithIds.put(R.id.groupAllImageView, 18);
        sViewsWithIds.put(R.id.groupNameLayout, 19);
        sViewsWithIds.put(R.id.groupName, 20);
        sViewsWithIds.put(R.id.rightArrowsImageView, 21);
        sViewsWithIds.put(R.id.leftArrowsImageView, 22);
    }

    public FragmentNursingBasicsKillsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 must be one more than the highest slot in sViewsWithIds, here 22 for
        // leftArrowsImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentNursingBasicsKillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the contentLayout parameter, so here the root is a public field rather
        // than a private mboundView0 as in the other two implementations in this package.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (com.fenbevex.assistant.widget.FloatButtonLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.fenbevex.baselibmodule.widget.textview.GradientTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.fenbevex.baselibmodule.widget.scrollview.ObservableScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (com.fenbevex.baselibmodule.widget.swiperefreshlayout.NurseSwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // contentLayout is the same view as bindings[0], so this clears the root's tag; it has to
        // follow super because that is where the field is assigned.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the field initializer is all ones, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the only work, so after a scheduled rebind hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
