/*
 * Finds the fragment_homepage views once, passes them to the abstract parent's constructor, and
 * implements the update cycle ViewDataBinding drives. A static table maps each view id to a slot
 * number. The public constructor has mapBindings walk the inflated tree into an array of slots,
 * and the private constructor casts each slot into the matching parent field. Nothing variable or
 * observable is bound, so the cycle only moves one dirty-flag word: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, all under the instance lock.
 */
package com.fenbevex.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.fenbevex.assistant.R;
import com.fenbevex.assistant.widget.FloatButtonLayout;
import com.fenbevex.baselibmodule.widget.scrollview.ObservableScrollView;
import com.fenbevex.baselibmodule.widget.swiperefreshlayout.NurseSwipeRefreshLayout;
import com.fenbevex.baselibmodule.widget.viewPager.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {

    /**
     * No included layouts are mapped, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to its slot in the bindings array. Slots run from 1 to 53; slot 0,
     * absent from this table, holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number here must match the cast in the private constructor. For example,
        // R.id.roleCheckBox maps to 6, so bindings[6] is cast to AppCompatCheckBox and passed as
        // roleCheckBox. Changing a number without changing its cast yields a ClassCastException or
        // the wrong view.
        sViewsWithIds.put(R.id.topHeightView, 1);
        sViewsWithIds.put(R.id.roleTextLeftLayoutOut, 2);
        sViewsWithIds.put(R.id.roleTextLeftLayout, 3);
        sViewsWithIds.put(R.id.roleTextLayout, 4);
        sViewsWithIds.put(R.id.roleTextView, 5);
        sViewsWithIds.put(R.id.roleCheckBox, 6);
        sViewsWithIds.put(R.id.provinceTextView, 7);
        sViewsWithIds.put(R.id.topCountDownLayout, 8);
        sViewsWithIds.put(R.id.countDownTextView, 9);
        sViewsWithIds.put(R.id.countDownRecyclerView, 10);
        sViewsWithIds.put(R.id.serviceLayout, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 13);
        sViewsWithIds.put(R.id.nestedScrollView, 14);
        sViewsWithIds.put(R.id.topBanner, 15);
        sViewsWithIds.put(R.id.mShadowLayout, 16);
        sViewsWithIds.put(R.id.dailyPracticeLayout, 17);
        sViewsWithIds.put(R.id.myTeamInfoTextView, 18);
        sViewsWithIds.put(R.id.dailyPracticePlan, 19);
        sViewsWithIds.put(R.id.keepDailyTotalDayTextView, 20);
        sViewsWithIds.put(R.id.dailyTotalNumberTextView, 21);
        sViewsWithIds.put(R.id.dailyAccuracyTextView, 22);
        sViewsWithIds.put(R.id.dailyPracticeTextView, 23);
        sViewsWithIds.put(R.id.trialsMenuRecyclerView, 24);
        sViewsWithIds.put(R.id.examKnowledgePointLayout, 25);
        sViewsWithIds.put(R.id.moreExamKnowledgePointTextView, 26);
        sViewsWithIds.put(R.id.moreExamKnowledgePoint, 27);
        sViewsWithIds.put(R.id.examKnowledgePointRecyclerView, 28);
        sViewsWithIds.put(R.id.topBannerLayout, 29);
        sViewsWithIds.put(R.id.topBannerRecyclerView, 30);
        sViewsWithIds.put(R.id.handpickTopicLayout, 31);
        sViewsWithIds.put(R.id.moreHandpickTopicTextView, 32);
        sViewsWithIds.put(R.id.moreHandpickTopic, 33);
        sViewsWithIds.put(R.id.handpickTopicRecyclerView, 34);
        sViewsWithIds.put(R.id.homePageTabLayout, 35);
        sViewsWithIds.put(R.id.singleTabLayout, 36);
        sViewsWithIds.put(R.id.singleTabTextView, 37);
        sViewsWithIds.put(R.id.moreSingleTabTextView, 38);
        sViewsWithIds.put(R.id.tabLayoutLinearLayout, 39);
        sViewsWithIds.put(R.id.tabViewPager, 40);
        sViewsWithIds.put(R.id.bottomLayout, 41);
        sViewsWithIds.put(R.id.jobLayout, 42);
        sViewsWithIds.put(R.id.addSubscribeMoreInfoTextView, 43);
        sViewsWithIds.put(R.id.employmentMoreTextView, 44);
        sViewsWithIds.put(R.id.employmentRecyclerView, 45);
        sViewsWithIds.put(R.id.floatButtonLayout, 46);
        sViewsWithIds.put(R.id.groupLayout, 47);
        sViewsWithIds.put(R.id.groupContentLayout, 48);
        sViewsWithIds.put(R.id.groupAllImageView, 49);
        sViewsWithIds.put(R.id.groupNameLayout, 50);
        sViewsWithIds.put(R.id.groupName, 51);
        sViewsWithIds.put(R.id.rightArrowsImageView, 52);
        sViewsWithIds.put(R.id.leftArrowsImageView, 53);
    }

    /**
     * 54 is the slot count: one slot for the root plus the 53 ids in sViewsWithIds. mapBindings
     * fills the array from the view tree, and the private constructor consumes the result.
     */
    public FragmentHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange has nothing to
        // react to. The casts follow the parent constructor's alphabetical parameter order, so
        // slots appear out of numeric order: addSubscribeMoreInfoTextView comes first from slot
        // 43, then bottomLayout from slot 41.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[43]
            , (LinearLayout) bindings[41]
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[22]
            , (LinearLayout) bindings[17]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[44]
            , (RecyclerView) bindings[45]
            , (LinearLayout) bindings[25]
            , (RecyclerView) bindings[28]
            , (FloatButtonLayout) bindings[46]
            , (AppCompatImageView) bindings[49]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[47]
            , (AppCompatTextView) bindings[51]
            , (LinearLayout) bindings[50]
            , (LinearLayout) bindings[31]
            , (RecyclerView) bindings[34]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[42]
            , (AppCompatTextView) bindings[20]
            , (AppCompatImageView) bindings[53]
            , (ShadowLayout) bindings[16]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[33]
            , (AppCompatTextView) bindings[32]
            , (AppCompatTextView) bindings[38]
            , (AppCompatTextView) bindings[18]
            , (ObservableScrollView) bindings[14]
            , (AppCompatTextView) bindings[7]
            , (SmartRefreshLayout) bindings[12]
            , (AppCompatImageView) bindings[52]
            , (AppCompatCheckBox) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[36]
            , (AppCompatTextView) bindings[37]
            , (NurseSwipeRefreshLayout) bindings[13]
            , (LinearLayout) bindings[39]
            , (WrapContentHeightViewPager) bindings[40]
            , (Banner) bindings[15]
            , (LinearLayout) bindings[29]
            , (RecyclerView) bindings[30]
            , (LinearLayout) bindings[8]
            , (View) bindings[1]
            , (RecyclerView) bindings[24]
            );
        // The plain tag the root carried during mapping is cleared. setRootTag then records this
        // binding on the root, so a later bind on that view finds this instance.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so executeBindings runs once even
        // though there is nothing to evaluate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because other threads may read or write it; 0x1L is the
        // single bit this method sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules a pass rather than running
        // executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the result is true whatever id is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The constructor registers zero local fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flags, which turns
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initialisers run before the constructor body, so this starts with every bit set until
     * the constructor's invalidateAll narrows it to 0x1; hasPendingBindings reports true either
     * way.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
