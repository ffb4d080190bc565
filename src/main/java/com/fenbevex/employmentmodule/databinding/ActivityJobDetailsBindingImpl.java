/*
 * Concrete binding for the job details layout. mapBindings walks the view tree and fills a 23-slot
 * array: slot 0 is the root LinearLayout, and slots 1 to 22 hold the views whose ids are
 * registered in sViewsWithIds. The private constructor then casts each slot to the parent's
 * matching field. The dirty flags start with every bit set, are narrowed to one bit by
 * invalidateAll at the end of construction, and are cleared by executeBindings, which writes
 * nothing to the views. The click listener is therefore only stored for getClickListener.
 */
package com.fenbevex.employmentmodule.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevex.employmentmodule.BR;
import com.fenbevex.employmentmodule.R;

public class ActivityJobDetailsBindingImpl extends ActivityJobDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are the indices the constructor reads. For example, bottomBanner is
        // registered at 22 and read as bindings[22], so renumbering an id here means changing its
        // cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBackImageView, 1);
        sViewsWithIds.put(R.id.titleCenterTextView, 2);
        sViewsWithIds.put(R.id.collectImageView, 3);
        sViewsWithIds.put(R.id.shareImageView, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.workPostTextView, 6);
        sViewsWithIds.put(R.id.flexboxLayout, 7);
        sViewsWithIds.put(R.id.workFirstLayout, 8);
        sViewsWithIds.put(R.id.workNumberTextView, 9);
        sViewsWithIds.put(R.id.educationTextView, 10);
        sViewsWithIds.put(R.id.workSecondLayout, 11);
        sViewsWithIds.put(R.id.phoneTextView, 12);
        sViewsWithIds.put(R.id.emailTextView, 13);
        sViewsWithIds.put(R.id.timeTextView, 14);
        sViewsWithIds.put(R.id.logoImageView, 15);
        sViewsWithIds.put(R.id.workHospitalTextView, 16);
        sViewsWithIds.put(R.id.workAddressTextView, 17);
        sViewsWithIds.put(R.id.attachmentLayout, 18);
        sViewsWithIds.put(R.id.attachmentRecyclerView, 19);
        sViewsWithIds.put(R.id.workNameTextView, 20);
        sViewsWithIds.put(R.id.openDetailsUrlTextView, 21);
        sViewsWithIds.put(R.id.bottomBanner, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityJobDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is the 22 registered ids plus the root at slot 0. A smaller count would
        // leave no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    @SuppressLint({"UnsafeOptInUsageError", "RestrictedApi"})
    private ActivityJobDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the indices jump around.
        // attachmentLayout comes first but is slot 18, while titleBackImageView, which is slot 1,
        // is the fourteenth view argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.youth.banner.Banner) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout has its tag cleared, and then setRootTag stores this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit. hasPendingBindings
                // reports true until executeBindings sets the flags back to 0.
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
        // Returns true only for BR.clickListener. Any other variable id returns false and leaves
        // the binding unchanged.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Raises no dirty bit and no rebind, so views never receive this listener through the
        // binding.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all pending flags without updating any view. After this, hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
