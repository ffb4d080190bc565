/*
 * Builds the binding for the estimate-score report layout and keeps its rebind state. The public
 * constructor calls mapBindings, which collects the root and the seventeen views listed in
 * sViewsWithIds into an eighteen-slot array. The private constructor casts each slot into the
 * matching base field and then marks the binding dirty. When the library's rebind pass calls
 * executeBindings, it only clears that mark, because there are no variables or observed fields.
 * All access to mDirtyFlags is synchronized on this object.
 */
package com.fenbevex.answerpracticemodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenbevex.answerpracticemodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Slot 0 is the root, then the views with ids in layout order. Nothing is bound to
 * variables, so executing bindings does no view work.
 */
public class ActivityExamEstimatescoreReportBindingImpl extends ActivityExamEstimatescoreReportBinding {

    /**
     * No included layouts, so every slot comes from a view in this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order. titleBackImageView gets 1, titleCenterTextView gets 2 and so
        // on, up to waterMarkImageViewInner at 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBackImageView, 1);
        sViewsWithIds.put(R.id.titleCenterTextView, 2);
        sViewsWithIds.put(R.id.backgroundImageViewOne, 3);
        sViewsWithIds.put(R.id.backgroundImageViewTwo, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.numberAllTextView, 6);
        sViewsWithIds.put(R.id.numberTextView, 7);
        sViewsWithIds.put(R.id.reportContentLayout, 8);
        sViewsWithIds.put(R.id.restartLayout, 9);
        sViewsWithIds.put(R.id.rollNameTextView, 10);
        sViewsWithIds.put(R.id.scoreAllTextView, 11);
        sViewsWithIds.put(R.id.scoreTextView, 12);
        sViewsWithIds.put(R.id.shareLayout, 13);
        sViewsWithIds.put(R.id.showContentLayout, 14);
        sViewsWithIds.put(R.id.smartRefreshLayout, 15);
        sViewsWithIds.put(R.id.topHeightView, 16);
        sViewsWithIds.put(R.id.waterMarkImageViewInner, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityExamEstimatescoreReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 is root slot 0 plus the seventeen slots above. Adding a view with
        // an id means updating both this count and the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityExamEstimatescoreReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base class's alphabetical parameters. For example,
        // backgroundImageViewOne comes first from slot 3, and titleBackImageView comes from slot 1
        // as the fourteenth view.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[4]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (SmartRefreshLayout) bindings[15]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[16]
            , (View) bindings[17]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty flag at 0x1 and asks for a rebind, so a binding is pending from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll, and false once executeBindings has run.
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
        // The base is given a field count of 0, so nothing is observed and this callback never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag marks the rebind as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
