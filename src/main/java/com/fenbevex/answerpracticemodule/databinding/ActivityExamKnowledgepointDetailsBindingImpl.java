/*
 * Builds the details binding by walking the inflated tree once. Each view with an id goes into a
 * slot array, and the base class receives those views typed. A long dirty flag records whether a
 * rebind is pending. The constructor sets the flag and requests a rebind, and executeBindings
 * clears it. Every read and write of the flag holds the instance lock.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Slot 0 is the root, then the views with ids in layout order. Nothing is bound to
 * variables, so executing bindings does no view work.
 */
public class ActivityExamKnowledgepointDetailsBindingImpl extends ActivityExamKnowledgepointDetailsBinding {

    /**
     * The layout includes no other layouts, so mapBindings has nothing to splice in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot index. It is filled once when the class loads and shared
        // by every instance.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fromTextView, 1);
        sViewsWithIds.put(R.id.lastStepLayout, 2);
        sViewsWithIds.put(R.id.lastStepTextView, 3);
        sViewsWithIds.put(R.id.nextStepLayout, 4);
        sViewsWithIds.put(R.id.nextStepTextView, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.sharePrintLayout, 8);
        sViewsWithIds.put(R.id.titleTextViewDetails, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExamKnowledgepointDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: slot 0 for the root plus slots 1 to 9 from sViewsWithIds. A
        // slot added to the map must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExamKnowledgepointDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        // sharePrintLayout is slot 8 and webView is slot 7, yet webView is passed last. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (SmartRefreshLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (WebView) bindings[7]
            );
        // The cast requires the layout's root to be a LinearLayout. Its plain tag is cleared
        // because mapBindings has already used it to find the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x1L is the one bit this layout needs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it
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
        // The layout declares no variables, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no change is ever reported as affecting this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. After this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
