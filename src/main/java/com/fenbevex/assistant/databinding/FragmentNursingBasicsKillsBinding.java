/*
 * Declares typed view fields for the fragment_nursing_basics_kills layout and the static factories
 * that produce a binding for it. A subclass passes each view to the protected constructor, which
 * stores it in a final field so callers reach views without id lookups. The inflate overloads that
 * take no component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which call inflateInternal with the layout id. bind wraps a view that already exists.
 * The concrete subclass in this package fills every field from mapped slots, with contentLayout
 * taking the root view.
 */
package com.fenbevex.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.fenbevex.assistant.widget.FloatButtonLayout;
import com.fenbevex.baselibmodule.widget.scrollview.ObservableScrollView;
import com.fenbevex.baselibmodule.widget.swiperefreshlayout.NurseSwipeRefreshLayout;
import com.fenbevex.baselibmodule.widget.textview.GradientTextView;
import com.youth.banner.Banner;

public abstract class FragmentNursingBasicsKillsBinding extends ViewDataBinding {
    /**
     * Filled from slot 6 of the subclass's mapped bindings; like every field here it is final and
     * set once in the constructor.
     */
    @NonNull
    public final Banner advertisingTopBannerSanJi;

    /**
     * Filled from slot 0, so this FrameLayout is the layout's root rather than a child found by
     * id.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FloatButtonLayout floatButtonLayout;

    @NonNull
    public final AppCompatImageView groupAllImageView;

    @NonNull
    public final LinearLayout groupContentLayout;

    @NonNull
    public final LinearLayout groupLayout;

    @NonNull
    public final AppCompatTextView groupName;

    @NonNull
    public final LinearLayout groupNameLayout;

    @NonNull
    public final LinearLayout knowledgeLayout;

    @NonNull
    public final RecyclerView knowledgePointRecyclerView;

    @NonNull
    public final GradientTextView knowledgeTittleTextView;

    @NonNull
    public final AppCompatImageView leftArrowsImageView;

    @NonNull
    public final ObservableScrollView nestedScrollView;

    @NonNull
    public final RecyclerView questionBankInnerRecyclerView;

    @NonNull
    public final LinearLayout questionBankLayoutInner;

    @NonNull
    public final LinearLayout questionBankToolsLayout;

    @NonNull
    public final AppCompatImageView rightArrowsImageView;

    @NonNull
    public final LinearLayout serviceLayout;

    /**
     * Filled from slot 1, the first id-mapped slot in the subclass.
     */
    @NonNull
    public final NurseSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView toolsInnerRecyclerView;

    @NonNull
    public final LinearLayout toolsLayoutInner;

    /**
     * Typed as a plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View topHeightView;

    @NonNull
    public final LinearLayout topViewLayout;

    /**
     * Parameters come in alphabetical field order, not slot order. A subclass must pass each view
     * in exactly this position, because swapping two arguments of the same type would still
     * compile and bind the wrong view.
     */
    protected FragmentNursingBasicsKillsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Banner advertisingTopBannerSanJi, FrameLayout contentLayout,
        FloatButtonLayout floatButtonLayout, AppCompatImageView groupAllImageView,
        LinearLayout groupContentLayout, LinearLayout groupLayout, AppCompatTextView groupName,
        LinearLayout groupNameLayout, LinearLayout knowledgeLayout,
        RecyclerView knowledgePointRecyclerView, GradientTextView knowledgeTittleTextView,
        AppCompatImageView leftArrowsImageView, ObservableScrollView nestedScrollView,
        RecyclerView questionBankInnerRecyclerView, LinearLayout questionBankLayoutInner,
        LinearLayout questionBankToolsLayout, AppCompatImageView rightArrowsImageView,
        LinearLayout serviceLayout, NurseSwipeRefreshLayout swipeRefreshLayout,
        RecyclerView toolsInnerRecyclerView, LinearLayout toolsLayoutInner, View topHeightView,
        LinearLayout topViewLayout) {
        // _localFieldCount is the number of observed fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.advertisingTopBannerSanJi = advertisingTopBannerSanJi;
        this.contentLayout = contentLayout;
        this.floatButtonLayout = floatButtonLayout;
        this.groupAllImageView = groupAllImageView;
        this.groupContentLayout = groupContentLayout;
        this.groupLayout = groupLayout;
        this.groupName = groupName;
        this.groupNameLayout = groupNameLayout;
        this.knowledgeLayout = knowledgeLayout;
        this.knowledgePointRecyclerView = knowledgePointRecyclerView;
        this.knowledgeTittleTextView = knowledgeTittleTextView;
        this.leftArrowsImageView = leftArrowsImageView;
        this.nestedScrollView = nestedScrollView;
        this.questionBankInnerRecyclerView = questionBankInnerRecyclerView;
        this.questionBankLayoutInner = questionBankLayoutInner;
        this.questionBankToolsLayout = questionBankToolsLayout;
        this.rightArrowsImageView = rightArrowsImageView;
        this.serviceLayout = serviceLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolsInnerRecyclerView = toolsInnerRecyclerView;
        this.toolsLayoutInner = toolsLayoutInner;
        this.topHeightView = topHeightView;
        this.topViewLayout = topViewLayout;
    }

    @NonNull
    public static FragmentNursingBasicsKillsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes whatever default component DataBindingUtil currently holds, which may be null, and
        // forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNursingBasicsKillsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_nursing_basics_kills into root, attaches it only when
        // attachToRoot is true, and returns the binding created for the inflated view.
        return ViewDataBinding.<FragmentNursingBasicsKillsBinding>inflateInternal(inflater, R.layout.fragment_nursing_basics_kills, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNursingBasicsKillsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is attached nowhere and the caller must add its
        // root view to a hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNursingBasicsKillsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the root gets no layout parameters from a parent.
        return ViewDataBinding.<FragmentNursingBasicsKillsBinding>inflateInternal(inflater, R.layout.fragment_nursing_basics_kills, null, false, component);
    }

    public static FragmentNursingBasicsKillsBinding bind(@NonNull View view) {
        // Looks up the binding for an already inflated view through the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNursingBasicsKillsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the base class which binding to create, and the cast relies on view
        // coming from fragment_nursing_basics_kills.
        return (FragmentNursingBasicsKillsBinding)bind(component, view, R.layout.fragment_nursing_basics_kills);
    }
}
