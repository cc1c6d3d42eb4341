/*
 * Replacement for BaseQuickAdapter of BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which
 * no registry here serves. It has the members the app's adapters call: one item layout bound through
 * convert(), a header, an empty view, item and child clicks, and load-more that asks for the next
 * page when the list is scrolled to its end while more is possible.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int ITEM_VIEW = 0;
    private static final int HEADER_VIEW = 0x111;
    private static final int EMPTY_VIEW = 0x555;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    /** Switched off by disableLoadMoreIfNotFullPage while the rows don't fill the list. */
    private boolean loadMoreEnabled = true;
    /** Whether another page may follow: loadMoreComplete sets it, loadMoreEnd clears it. */
    private boolean moreToLoad = true;
    /** A page has been asked for and not yet answered. */
    private boolean loading;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    protected abstract void convert(@NonNull K helper, T item);

    @NonNull
    public List<T> getData() {
        return data;
    }

    public void setNewData(@Nullable List<T> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = data.size();
        data.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderCount() + start, newData.size());
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    /** Shown in place of the rows (below any header) while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    /** Header views stack above the rows, in the order added. */
    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** The listener is asked for the next page when recyclerView is scrolled to its last row. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    /** The page asked for has arrived and more may follow. */
    public void loadMoreComplete() {
        loading = false;
        moreToLoad = true;
    }

    /** The page asked for failed: it is asked for again when the list is next scrolled to its end. */
    public void loadMoreFail() {
        loading = false;
        moreToLoad = true;
    }

    /** The page asked for has arrived and it was the last one. */
    public void loadMoreEnd() {
        loading = false;
        moreToLoad = false;
    }

    /**
     * Turns load-more off, and back on after the next layout of the list only if the rows then
     * fill it (the list can scroll): a short list never asks for another page.
     */
    public void disableLoadMoreIfNotFullPage() {
        loadMoreEnabled = false;
        if (recyclerView == null) return;
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadMoreEnabled = recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
                        || recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1);
                checkLoadMore();
            }
        });
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || !moreToLoad || loading || data.isEmpty()) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).findLastVisibleItemPosition() != getItemCount() - 1) return;
        loading = true;
        // posted: the listener's answer changes the data, which may not happen inside a scroll or layout
        recyclerView.post(loadMoreListener::onLoadMoreRequested);
    }

    void onChildClick(View view, int adapterPosition) {
        int position = adapterPosition - getHeaderCount();
        if (onItemChildClickListener != null && position >= 0) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    private int getHeaderCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showsEmptyView() {
        return data.isEmpty() && emptyView != null;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + (showsEmptyView() ? 1 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) return HEADER_VIEW;
        return showsEmptyView() ? EMPTY_VIEW : ITEM_VIEW;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) {
            view = viewType == HEADER_VIEW ? headerLayout : emptyLayout;
            detach(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == ITEM_VIEW) {
            view.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition() - getHeaderCount();
                if (onItemClickListener != null && position >= 0) onItemClickListener.onItemClick(this, v, position);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == ITEM_VIEW) convert(holder, data.get(position - getHeaderCount()));
    }

    /** In a grid the header and the empty view take a whole row. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == ITEM_VIEW ? 1 : grid.getSpanCount();
                }
            });
        }
    }
}
