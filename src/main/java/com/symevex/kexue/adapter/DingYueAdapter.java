/*
 * Lists the user's subscribed courses, one card per row with cover, name and lesson count; tapping
 * a card opens the course in VideoDetailActivity.
 */
package com.symevex.kexue.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.symevex.kexue.R;
import com.symevex.kexue.activity.VideoDetailActivity;
import com.symevex.kexue.entity.VideoResult;
import com.symevex.kexue.viewholder.DingYueViewHolder;
import com.symevex.kexue.viewholder.SuperViewHolder;

/**
 * 我的订阅Adapter
 */
public class DingYueAdapter extends BaseAdapter<VideoResult.DataBean.ListBean> {
    public DingYueAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dingyue_layout;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns DingYueViewHolder so the casts in onBindItemHolder hold; the base version would
        // build a plain SuperViewHolder.
        return new DingYueViewHolder(layoutInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // final so the click listener below can use it.
        final VideoResult.DataBean.ListBean bean = listData.get(position);
        // Missing covers fall back to the default image.
        loadCourseImage(bean.getCOVERIMG(), ((DingYueViewHolder) holder).iv_course_img);
        ((DingYueViewHolder) holder).tv_course_name.setText(bean.getCOURSENAME());
        ((DingYueViewHolder) holder).tv_course_count.setText("共" + bean.getCOUNT() + "节");
        ((DingYueViewHolder) holder).ll_itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // url and title are the extras VideoDetailActivity reads.
                mContext.startActivity(new Intent(mContext, VideoDetailActivity.class)
                        .putExtra("url", bean.getCOURSEURL())
                        .putExtra("title", bean.getCOURSENAME()));
            }
        });
    }
}
