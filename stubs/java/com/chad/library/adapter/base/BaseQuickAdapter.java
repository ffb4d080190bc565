// Stand-in for BaseRecyclerViewAdapterHelper 3.x's adapter (com.chad.library.adapter.base.BaseQuickAdapter). The
// served 3.0.14 AAR declares convert(holder, item) and convert(holder, item, payloads), while this app's 147
// adapters implement convert(holder, item, position), so this class is written from their callers instead: a
// RecyclerView.Adapter over a data list, one row layout, and optional header, footer and empty views.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int HEADER_VIEW = 0x10000111;
    private static final int FOOTER_VIEW = 0x10000333;
    private static final int EMPTY_VIEW = 0x10000555;

    @LayoutRes
    private final int layoutResId;
    private List<T> data;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    /** an empty layout set before the adapter had a RecyclerView to inflate it in */
    @LayoutRes
    private int pendingEmptyLayoutId;

    private RecyclerView recyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds item, the one at position in the data list, into the row of holder. */
    protected abstract void convert(VH holder, T item, int position);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getDefItemCount() {
        return data.size();
    }

    /** Uses list itself (a new empty list for null) as the data. */
    public void setNewInstance(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /** Replaces the data with the items of list (none for null). */
    public void setList(Collection<? extends T> list) {
        if (list != data) {
            List<T> items = list == null ? new ArrayList<>() : new ArrayList<>(list);
            data.clear();
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyDataAdded(data.size() - 1, 1);
    }

    public void addData(Collection<? extends T> items) {
        int start = data.size();
        data.addAll(items);
        notifyDataAdded(start, items.size());
    }

    public void remove(T item) {
        int position = data.indexOf(item);
        if (position != -1) {
            removeAt(position);
        }
    }

    public void removeAt(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        if (data.isEmpty() && hasEmptyView()) {
            notifyDataSetChanged();
        } else {
            int adapterPosition = position + headerCount();
            notifyItemRemoved(adapterPosition);
            // rows below are bound again, so the positions they were bound with stay right
            notifyItemRangeChanged(adapterPosition, data.size() - position);
        }
    }

    private void notifyDataAdded(int start, int count) {
        if (count == 0) {
            return;
        }
        if (data.size() == count && hasEmptyView()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start + headerCount(), count);
        }
    }

    // ---- header, footer and empty view ----

    public void addHeaderView(View view) {
        addHeaderView(view, -1);
    }

    public void addHeaderView(View view, int index) {
        if (headerLayout == null) {
            headerLayout = newRowLayout(view.getContext());
        }
        boolean had = hasHeaderLayout();
        addTo(headerLayout, view, index);
        if (!had) {
            notifyDataSetChanged();
        }
    }

    public void removeAllHeaderView() {
        if (hasHeaderLayout()) {
            headerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        addFooterView(view, -1);
    }

    public void addFooterView(View view, int index) {
        if (footerLayout == null) {
            footerLayout = newRowLayout(view.getContext());
        }
        boolean had = hasFooterLayout();
        addTo(footerLayout, view, index);
        if (!had) {
            notifyDataSetChanged();
        }
    }

    public void removeAllFooterView() {
        if (hasFooterLayout()) {
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public boolean hasFooterLayout() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    public int getFooterLayoutCount() {
        return hasFooterLayout() ? 1 : 0;
    }

    /** Shows the layout, inflated in the adapter's RecyclerView, in place of the rows while the data is empty. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        if (recyclerView == null) {
            pendingEmptyLayoutId = layoutResId;
            return;
        }
        setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false));
    }

    /** Shows view in place of the rows (and the header and footer) while the data is empty. */
    public void setEmptyView(View view) {
        pendingEmptyLayoutId = 0;
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(view.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(view);
        emptyLayout.addView(view);
        if (data.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void removeEmptyView() {
        boolean shown = showsEmptyView();
        pendingEmptyLayoutId = 0;
        if (emptyLayout != null) {
            emptyLayout.removeAllViews();
        }
        if (shown) {
            notifyDataSetChanged();
        }
    }

    public boolean hasEmptyView() {
        return pendingEmptyLayoutId != 0 || (emptyLayout != null && emptyLayout.getChildCount() > 0);
    }

    private boolean hasHeaderLayout() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }

    private int headerCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    private boolean showsEmptyView() {
        return data.isEmpty() && hasEmptyView();
    }

    private LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        RecyclerView.LayoutManager manager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    private static void addTo(LinearLayout layout, View view, int index) {
        detach(view);
        if (index < 0 || index > layout.getChildCount()) {
            index = layout.getChildCount();
        }
        layout.addView(view, index);
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private static boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return headerCount() + data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        int headers = headerCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        return position - headers < data.size() ? 0 : FOOTER_VIEW;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_VIEW) {
            view = headerLayout;
        } else if (viewType == FOOTER_VIEW) {
            view = footerLayout;
        } else if (viewType == EMPTY_VIEW) {
            view = emptyLayout;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        detach(view);
        // every adapter of the app declares BaseViewHolder itself as VH
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        int dataPosition = position - headerCount();
        convert(holder, getItem(dataPosition), dataPosition);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (pendingEmptyLayoutId != 0) {
            setEmptyView(pendingEmptyLayoutId);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup itemSpans = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // header, footer and empty view take the whole row
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : itemSpans.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (isFixedViewType(holder.getItemViewType()) && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
