/*
 * Binds course entries from the base adapter's listData into rows that all use one inflated item
 * layout. For each row, onBindItemHolder casts the entry to a MoreCourse list bean. It loads the
 * course image and the author avatar through Picasso, fills the text fields, and makes the row
 * open VideoDetailActivity for result with the course URL.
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
import com.symevex.kexue.entity.MoreCourse;
import com.symevex.kexue.viewholder.MoreCourseViewHolder;
import com.symevex.kexue.viewholder.SuperViewHolder;
import com.squareup.picasso.Picasso;

/***
 * 更多课程Adapter
 */
public class MoreCourseAdapter<T> extends BaseAdapter {
    public MoreCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout; viewType is not read.
        return new MoreCourseViewHolder(layoutInflater.inflate(R.layout.item_free_course_layout, parent, false));
    }

    @Override
    public int getLayoutId() {
        // onCreateViewHolder here inflates its layout directly rather than reading this id.
        return 0;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The cast assumes listData holds MoreCourse list beans; any other element type throws
        // ClassCastException at bind time.
        final MoreCourse.DataBean.ListBean bean = (MoreCourse.DataBean.ListBean) this.listData.get(position);
        // A holder of any other type is left unbound.
        if (holder instanceof MoreCourseViewHolder) {
            // Picasso is called only for a non-empty icon URL, so getIcon() must not return null. An
            // empty one shows the default image.
            if (!bean.getIcon().isEmpty()) {
                // The same default course image shows while loading and when the load fails.
                Picasso.with(mContext).load(bean.getIcon())
                        .error(R.mipmap.iv_default_home_free)
                        .placeholder(R.mipmap.iv_default_home_free).into(((MoreCourseViewHolder) holder).iv_course_img);
            } else {
                // Cancelling first stops an earlier pending load into this reused view from
                // finishing later and replacing the default image.
                Picasso.with(mContext).cancelRequest(((MoreCourseViewHolder) holder).iv_course_img);
                ((MoreCourseViewHolder) holder).iv_course_img.setImageResource(R.mipmap.iv_default_home_free);
            }
            if (!bean.getCelebrityIcon().isEmpty()) {
                // Picasso resizes and center-crops the avatar to 80 by 80 pixels before applying
                // transformation, with the default user icon shown while loading and on error.
                Picasso.with(mContext).load(bean.getCelebrityIcon())
                        .transform(transformation)
                        .error(R.mipmap.ico_user_img)
                        .resize(80, 80)
                        .centerCrop()
                        .placeholder(R.mipmap.ico_user_img)
                        .into(((MoreCourseViewHolder) holder).ico_user_img);
            } else {
                // Cancelled for the same reason as the course image, so a stale avatar cannot land
                // after the default is set.
                Picasso.with(mContext).cancelRequest(((MoreCourseViewHolder) holder).ico_user_img);
                ((MoreCourseViewHolder) holder).ico_user_img.setImageResource(R.mipmap.ico_user_img);
            }
            ((MoreCourseViewHolder) holder).tv_course_author.setText(bean.getCelebrityName());
            ((MoreCourseViewHolder) holder).tv_course_name.setText(bean.getCourseName());
            ((MoreCourseViewHolder) holder).tv_course_content.setText(bean.getSummary());
            ((MoreCourseViewHolder) holder).tv_course_count.setText(bean.getSubscribe() + "人在学");
            ((MoreCourseViewHolder) holder).tv_course_update_time.setText(getFormatTime("" + bean.getLastTime()));
            // Only category ids 1 and 2 have a label. Any other id shows none.
            if (bean.getCategoryId() == 1) {
                ((MoreCourseViewHolder) holder).tv_course_type.setText("高级课程");
            } else if (bean.getCategoryId() == 2) {
                ((MoreCourseViewHolder) holder).tv_course_type.setText("免费好课");
            } else {
                ((MoreCourseViewHolder) holder).tv_course_type.setText("");
            }

            ((MoreCourseViewHolder) holder).ll_itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An exception from the cast to BaseActivity or from starting the activity is
                    // caught and only printed, so in another kind of context the tap does nothing
                    // visible.
                    try {
                        if (bean != null) {
                            ((BaseActivity) mContext).startActivityForResult(
                                    new Intent(mContext, VideoDetailActivity.class)
                                            .putExtra("url", bean.getCourseUrl())
                                            .putExtra("title", ""), KXApplication.resultCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


}
