// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry here serves.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over mData (the list given, kept as is): each row is inflated from the layout
 * id and filled by convert(holder, item). With no data, the empty view (if set) is the only row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected List<T> mData;
    protected LayoutInflater mLayoutInflater;
    private final int mLayoutResId;
    private FrameLayout mEmptyLayout;
    private int mAnimationType;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Row animations are not drawn; the type is only kept. */
    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    private boolean showsEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // This stub has no header, footer or load-more rows, unlike the library, which counts them
        // here; so adapter positions are plain indices into mData.
        return showsEmpty() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? EMPTY_VIEW : getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    /** Subclasses with their own holder class override this. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == EMPTY_VIEW) {
            if (mEmptyLayout.getParent() instanceof ViewGroup) ((ViewGroup) mEmptyLayout.getParent()).removeView(mEmptyLayout);
            return createBaseViewHolder(mEmptyLayout);
        }
        K holder = createBaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) return;
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
                    }
                }
            });
        }
        convert(holder, mData.get(position));
    }

    /** Inserts the sub items of the expandable item at position after it; returns how many. */
    public int expand(int position) {
        if (position < 0 || position >= mData.size() || !(mData.get(position) instanceof IExpandable)) return 0;
        IExpandable expandable = (IExpandable) mData.get(position);
        if (expandable.isExpanded()) return 0;
        expandable.setExpanded(true);
        List subItems = expandable.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) {
            @SuppressWarnings("unchecked") List<T> items = (List<T>) subItems;
            mData.addAll(position + 1, items);
            notifyItemRangeInserted(position + 1, count);
        }
        notifyItemChanged(position);
        return count;
    }

    /** Removes the sub items of the expanded item at position (collapsing them first); returns how many. */
    public int collapse(int position) {
        if (position < 0 || position >= mData.size() || !(mData.get(position) instanceof IExpandable)) return 0;
        IExpandable expandable = (IExpandable) mData.get(position);
        if (!expandable.isExpanded()) return 0;
        int count = 0;
        List subItems = expandable.getSubItems();
        if (subItems != null) {
            for (int i = subItems.size() - 1; i >= 0; i--) {
                int at = mData.indexOf(subItems.get(i));
                if (at > position) {
                    collapse(at);
                    mData.remove(at);
                    count++;
                }
            }
        }
        expandable.setExpanded(false);
        if (count > 0) notifyItemRangeRemoved(position + 1, count);
        notifyItemChanged(position);
        return count;
    }
}
