/*
 * Concrete binding for the knowledge point details layout. It finds the 29 identified views plus
 * the root in one pass, hands them to the base class, and tags the root so the binding can later
 * be looked up from that view. No expression is bound, so executeBindings only clears the dirty
 * state and never writes mClickListener into a view. mDirtyFlags is the shared state:
 * invalidateAll sets it nonzero and requests a rebind, hasPendingBindings reports it, and
 * executeBindings resets it to zero. All three do this while holding the instance lock.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.BR;
import com.fenbevex.answerpracticemodule.R;

public class ActivityExamExamKnowledgepointDetailsBindingImpl extends ActivityExamExamKnowledgepointDetailsBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // is found without an id entry. For example, R.id.buttonLayout maps to 7, so bindings[7]
        // becomes buttonLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineTopView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.titleTextViewDetails, 3);
        sViewsWithIds.put(R.id.hotImageViewDetails, 4);
        sViewsWithIds.put(R.id.fromTextView, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.buttonLayout, 7);
        sViewsWithIds.put(R.id.newCheckLayout, 8);
        sViewsWithIds.put(R.id.newCheckPayLayout, 9);
        sViewsWithIds.put(R.id.newCheckPayTextView, 10);
        sViewsWithIds.put(R.id.newCheckPayButton, 11);
        sViewsWithIds.put(R.id.newCheckEnoughPointLayout, 12);
        sViewsWithIds.put(R.id.newCheckEnoughPointTextView, 13);
        sViewsWithIds.put(R.id.newCheckEnoughPointButton, 14);
        sViewsWithIds.put(R.id.newCheckNotEnoughPointLayout, 15);
        sViewsWithIds.put(R.id.newCheckNotEnoughPointTextView, 16);
        sViewsWithIds.put(R.id.newCheckNotEnoughPointButton, 17);
        sViewsWithIds.put(R.id.shareLayout, 18);
        sViewsWithIds.put(R.id.shareLayoutTextView, 19);
        sViewsWithIds.put(R.id.notEnoughPointLayout, 20);
        sViewsWithIds.put(R.id.notEnoughPointTextView, 21);
        sViewsWithIds.put(R.id.enoughPointLayout, 22);
        sViewsWithIds.put(R.id.enoughPointTextView, 23);
        sViewsWithIds.put(R.id.payLayout, 24);
        sViewsWithIds.put(R.id.payMoneyTextView, 25);
        sViewsWithIds.put(R.id.payShowTextView, 26);
        sViewsWithIds.put(R.id.recommendLayout, 27);
        sViewsWithIds.put(R.id.examKnowledgePointRecyclerView, 28);
        sViewsWithIds.put(R.id.sharePrintLayout, 29);
    }
    /**
     * The root LinearLayout taken from bindings[0]. It has no public field in the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExamExamKnowledgepointDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots cover index 0 for the root plus ids mapped to 1 through 29. The size must
        // exceed the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityExamExamKnowledgepointDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order, so each cast
        // must match its parameter's type. A local field count of 0 means no observable objects
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.webkit.WebView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, leaving the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can return it when later asked for
        // that view's binding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single nonzero flag. That is enough
                // for hasPendingBindings to report true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it
        // immediately.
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
        // Returns false for any id other than BR.clickListener, so a caller setting variables
        // generically can tell this layout does not declare it. A non-listener value for
        // clickListener fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field that getClickListener reads. mDirtyFlags is not changed and no rebind
     * is requested.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Clearing the flags under the same lock as
            // invalidateAll ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then overwrites it. Every
     * read and write happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
