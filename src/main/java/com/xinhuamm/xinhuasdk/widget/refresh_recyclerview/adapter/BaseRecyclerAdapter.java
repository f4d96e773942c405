/*
 * The list is held by reference, not copied, so the caller's changes show once the adapter is
 * notified. The row count and the binding both read that list directly.
 */
package com.xinhuamm.xinhuasdk.widget.refresh_recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each row is inflated from getItemLayoutId and filled by
 * bindData.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mData;

    public BaseRecyclerAdapter(Context ctx, List<T> list) {
        mContext = ctx;
        mData = list;
    }

    public BaseRecyclerAdapter(Context ctx) {
        this(ctx, new ArrayList<T>());
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself while the parent's layout
        // params still apply.
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // If the list shrinks without a notification, get here throws IndexOutOfBoundsException
        // for a stale position.
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
