/*
 * Base for the app's RecyclerView lists: subclasses give a row layout and fill rows by position
 * from listData, while the data methods here copy, append or clear rows and then redraw the whole
 * list. It also offers shared helpers for course images, a round crop and dates.
 */
package com.symevex.kexue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.symevex.kexue.R;
import com.symevex.kexue.viewholder.SuperViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 列表 Adapter 基类：持有一份行数据的副本，每行由 getLayoutId() 的布局显示，由 onBindItemHolder 填充。
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected LayoutInflater layoutInflater;
    protected List<T> listData = new ArrayList<>();
    /**
     * Picasso transform that crops images to an oval, for loads that should come out round.
     */
    protected Transformation transformation = new RoundedTransformationBuilder()
            .cornerRadiusDp(30)
            .oval(true)
            .build();

    public BaseAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches it.
        return new SuperViewHolder(layoutInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<T> getDataList() {
        // The live list, not a copy; changes made through it need a notify call to show.
        return listData;
    }

    /**
     * Replaces the rows with a copy of list.
     */
    public void setDataList(List<T> list) {
        // Clears then copies, so the adapter keeps its own elements and later changes to list do
        // not reach it.
        listData.clear();
        listData.addAll(list);
        // Redraws every row, with no per-item animations.
        notifyDataSetChanged();
    }

    public void reFresh(List<T> list) {
        // Same as setDataList.
        setDataList(list);
    }

    public void addAll(List<T> list) {
        // Appends after the current rows, e.g. for a next page.
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * A course's image; the default image shows while it loads, if it fails, or if there is none.
     */
    protected void loadCourseImage(String icon, ImageView into) {
        // Null and "" both take the default-image path.
        if (icon != null && !icon.isEmpty()) {
            Picasso.with(mContext).load(icon)
                    .error(R.mipmap.iv_default_home_free)
                    .placeholder(R.mipmap.iv_default_home_free).into(into);
        } else {
            // Cancels any load still pending for this recycled view, so an earlier row's image
            // cannot arrive later and replace the default.
            Picasso.with(mContext).cancelRequest(into);
            into.setImageResource(R.mipmap.iv_default_home_free);
        }
    }

    /**
     * time: seconds since 1970, shown as its date, e.g. "1700000000" is 2023-11-15 in Beijing.
     */
    public String getFormatTime(String time) {
        // Multiplies by 1000 because Date takes milliseconds; a non-numeric or empty string throws
        // NumberFormatException. The date is in the device's default time zone; Locale.CHINA sets
        // only the locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(time) * 1000));
    }
}
