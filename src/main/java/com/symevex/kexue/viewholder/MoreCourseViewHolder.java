/*
 * Row holder filled by xUtils injection from itemView by id. Compared with the other course
 * holders, it adds a second image (ico_user_img) and type, author, update-time and content texts.
 */
package com.symevex.kexue.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevex.kexue.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MoreCourseViewHolder extends SuperViewHolder {
    @ViewInject(R.id.iv_course_img)
    public ImageView iv_course_img;

    @ViewInject(R.id.ico_user_img)
    public ImageView ico_user_img;

    @ViewInject(R.id.tv_course_name)
    public TextView tv_course_name;

    @ViewInject(R.id.tv_course_type)
    public TextView tv_course_type;

    @ViewInject(R.id.tv_course_count)
    public TextView tv_course_count;

    @ViewInject(R.id.tv_course_author)
    public TextView tv_course_author;

    @ViewInject(R.id.tv_course_update_time)
    public TextView tv_course_update_time;

    @ViewInject(R.id.tv_course_content)
    public TextView tv_course_content;

    /**
     * A LinearLayout here, as in the other course holders except FreeViewHolder.
     */
    @ViewInject(R.id.ll_itemview)
    public LinearLayout ll_itemview;

    public MoreCourseViewHolder(View itemView) {
        super(itemView);
        // Fields stay null until this call fills them.
        x.view().inject(this,itemView);
    }
}
