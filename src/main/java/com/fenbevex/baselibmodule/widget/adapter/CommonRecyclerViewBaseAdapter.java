/*
 * Single-layout RecyclerView adapter. onCreateViewHolder inflates layoutId into a
 * CommonRecyclerViewHolder. onBindViewHolder fetches the item, sets the click listener if one is
 * registered, and then passes the holder, item and position to the subclass's bindData. getList
 * returns the stored list itself, so changes made to it from outside need a notify call before
 * rows show them.
 */
package com.fenbevex.baselibmodule.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView适配器：一种条目布局，子类在bindData里绑定数据。
 * setList保存的是调用者传入的同一个列表（不复制）
 */
public abstract class CommonRecyclerViewBaseAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {

    protected Context mContext;
    private final int layoutId;
    /**
     * Starts out empty so that getItemCount and binding work before setList is called.
     */
    private List<T> list = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public CommonRecyclerViewBaseAdapter(Context context, @LayoutRes int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CommonRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonRecyclerViewHolder holder, int position) {
        final T data = list.get(position);
        // The listener is read at bind time, so a listener set later reaches only rows bound after
        // that.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read again at click time because the bind-time position goes
                // stale after inserts or removals that do not rebind the row. NO_POSITION during a
                // pending layout skips the click.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder, list.get(adapterPosition), adapterPosition);
                }
            });
        }
        bindData(holder, data, position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public abstract void bindData(CommonRecyclerViewHolder holder, T data, int position);

    public List<T> getList() {
        return list;
    }

    /**
     * 设置数据并刷新；null当作空列表
     */
    public void setList(List<T> list) {
        this.list = list != null ? list : new ArrayList<>();
        // Rebinds every row without item animations.
        notifyDataSetChanged();
    }

    public void clearData() {
        // A new list is assigned, so a list obtained earlier from getList keeps its old contents.
        this.list = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(CommonRecyclerViewHolder holder, T data, int position);
    }
}
