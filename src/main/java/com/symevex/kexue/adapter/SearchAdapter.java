/*
 * Binds search results from listData into rows of one inflated item layout. Each row gets the
 * course icon through Picasso, the name, learner count and formatted update time. It switches
 * between a free badge and a price block by category and opens VideoDetailActivity for result with
 * the course URL when tapped.
 */
package com.symevex.kexue.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.symevex.kexue.R;
import com.symevex.kexue.activity.VideoDetailActivity;
import com.symevex.kexue.base.BaseActivity;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.entity.SearchResultBean;
import com.symevex.kexue.viewholder.SearchItemViewHolder;
import com.symevex.kexue.viewholder.SuperViewHolder;
import com.squareup.picasso.Picasso;

/**
 * 搜索结果Adapter
 */
public class SearchAdapter<T> extends BaseAdapter {
    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every view type; viewType is not read.
        return new SearchItemViewHolder(layoutInflater.inflate(R.layout.item_jingxuan_layout, parent, false));
    }

    @Override
    public int getLayoutId() {
        // The layout is inflated directly in onCreateViewHolder instead of being taken from this
        // id.
        return 0;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The cast assumes listData holds SearchResultBean list beans; another element type throws
        // ClassCastException here.
        final SearchResultBean.DataBean.ListBean bean = (SearchResultBean.DataBean.ListBean) this.listData.get(position);
        // Other holder types stay unbound. For a category other than 1 or 2, the badge, price
        // block and separator keep whatever visibility an earlier bind left on this reused holder.
        if (holder instanceof SearchItemViewHolder) {

            // The default course image shows while the icon loads and when loading fails.
            Picasso.with(mContext).load(bean.getIcon())
                    .error(R.mipmap.iv_default_home_free)
                    .placeholder(R.mipmap.iv_default_home_free).into(((SearchItemViewHolder) holder).iv_course_img);

            ((SearchItemViewHolder) holder).tv_course_name.setText(bean.getCourseName());
            ((SearchItemViewHolder) holder).tv_course_count.setText(bean.getSubscribe() + "人在学");
            ((SearchItemViewHolder) holder).tv_course_update_time.setVisibility(View.VISIBLE);
            ((SearchItemViewHolder) holder).tv_course_update_time.setText(getFormatTime("" + bean.getLastTime()));
            // Category 2 shows the free badge and hides the price block. Category 1 shows the price
            // block and hides the badge. The price is padded to two decimals, e.g. 12.5 becomes
            // "12.50".
            if (bean.getCategoryId() == 2){//免费
                ((SearchItemViewHolder) holder).iv_free.setVisibility(View.VISIBLE);
                ((SearchItemViewHolder) holder).ll_price.setVisibility(View.GONE);
                ((SearchItemViewHolder) holder).tv_course_splite.setVisibility(View.GONE);
            } else if (bean.getCategoryId() == 1){//付费
                ((SearchItemViewHolder) holder).ll_price.setVisibility(View.VISIBLE);
                ((SearchItemViewHolder) holder).tv_course_splite.setVisibility(View.VISIBLE);
                ((SearchItemViewHolder) holder).tv_course_price.setText("" + KXApplication.doubleTransform(bean.getCourseFee()));
                ((SearchItemViewHolder) holder).iv_free.setVisibility(View.GONE);
            }

            ((SearchItemViewHolder) holder).ll_itemview.setOnClickListener(new View.OnClickListener() {
                // mContext must be a BaseActivity: the cast in this listener has no try block, so
                // any other context throws ClassCastException on tap.
                @Override
                public void onClick(View view) {
                    ((BaseActivity) mContext).startActivityForResult(
                            new Intent(mContext, VideoDetailActivity.class)
                                    .putExtra("url", bean.getCourseUrl())
                                    .putExtra("title", ""), KXApplication.resultCode);
                }
            });
        }
    }
}
