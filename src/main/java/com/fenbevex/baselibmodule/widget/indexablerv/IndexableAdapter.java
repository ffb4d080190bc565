package com.fenbevex.baselibmodule.widget.indexablerv;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 索引列表的适配器：数据按索引（首字母）分组，每组前面是一个标题行。
 * 字母索引排在前面（A-Z），其它索引归到"#"组排在最后，组内保持原来的顺序
 */
public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final String INDEX_OTHER = "#";
    /**
     * These are the only two view types produced: Integer.MAX_VALUE - 1 for titles and
     * Integer.MAX_VALUE - 2 for content. onCreateViewHolder treats any value other than TYPE_TITLE
     * as content.
     */
    private static final int TYPE_TITLE = 2147483646;
    private static final int TYPE_CONTENT = 2147483645;

    /**
     * This list keeps the caller's order. The rows list is always derived from it.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * One row per title or entity: a String for a title, an entity otherwise.
     */
    private final List<Object> rows = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * 设置数据并刷新
     */
    public void setDatas(List<T> datas) {
        // The caller's list is copied. Changing it afterwards has no effect until setDatas is
        // called again.
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        // This call is what rebuilds the rows, through the observer registered in the constructor.
        notifyDataSetChanged();
    }

    /**
     * This is the live internal list. After changing it, only notifyDataSetChanged rebuilds the
     * rows; range notifications do not.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * The index titles in list order (worked out from the items, so it is current even before the
     * rows are rebuilt).
     */
    List<String> getIndexTitles() {
        List<String> titles = new ArrayList<>();
        // Titles are single letters A-Z or "#", so the list never exceeds 27 entries and
        // contains() stays cheap.
        for (T item : items) {
            String index = indexOf(item);
            if (!titles.contains(index)) {
                titles.add(index);
            }
        }
        // This uses the same order as the rows. For example, keys "b", "1x" and "a" give [A, B,
        // #].
        Collections.sort(titles, IndexableAdapter::compareIndex);
        return titles;
    }

    /**
     * Adapter position of the title row of the given index, or -1.
     */
    int getTitlePosition(String index) {
        for (int i = 0; i < rows.size(); i++) {
            // index must not be null; equals is called on it.
            if (index.equals(rows.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The index of the group the row at this position belongs to, or null.
     */
    String getIndexAt(int position) {
        // This walks back to the nearest title row. A position past the end is clamped to the last
        // row, and empty rows give null.
        for (int i = Math.min(position, rows.size() - 1); i >= 0; i--) {
            if (rows.get(i) instanceof String) {
                return (String) rows.get(i);
            }
        }
        return null;
    }

    private void buildRows() {
        rows.clear();
        List<T> sorted = new ArrayList<>(items);
        // A stable sort: entities keep their given order inside a group.
        Collections.sort(sorted, (a, b) -> compareIndex(indexOf(a), indexOf(b)));
        String current = null;
        for (T entity : sorted) {
            String index = indexOf(entity);
            // current starts as null, so the first entity always opens a group. Because the list
            // is sorted, each index gets exactly one title.
            if (!index.equals(current)) {
                rows.add(index);
                current = index;
            }
            rows.add(entity);
        }
    }

    /**
     * Only the first character counts, upper-cased. "beijing" gives "B", while "1abc", a non-Latin
     * first character, null and "" all give "#".
     */
    static String indexOf(IndexableEntity entity) {
        String key = entity == null ? null : entity.getFieldIndexBy();
        if (TextUtils.isEmpty(key)) {
            return INDEX_OTHER;
        }
        char first = Character.toUpperCase(key.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : INDEX_OTHER;
    }

    /**
     * "#" sorts after every letter. Letters compare by compareTo, which for single upper-case
     * letters is alphabetical.
     */
    private static int compareIndex(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        if (INDEX_OTHER.equals(a)) {
            return 1;
        }
        if (INDEX_OTHER.equals(b)) {
            return -1;
        }
        return a.compareTo(b);
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_TITLE ? onCreateTitleViewHolder(parent) : onCreateContentViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            onBindTitleViewHolder(holder, (String) row);
        } else {
            onBindContentViewHolder(holder, (T) row);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Rows are rebuilt from the items on every adapter-wide refresh (notifyDataSetChanged() is
     * final in RecyclerView.Adapter), so changed index keys are picked up too.
     */
    public IndexableAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildRows();
            }
        });
    }
}
