/*
 * Row holder for a course list whose image, name, count and row layout fields xUtils fills from
 * their @ViewInject ids.
 */
package com.symevex.kexue.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevex.kexue.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DingYueViewHolder extends SuperViewHolder {
    @ViewInject(R.id.iv_course_img)
    public ImageView iv_course_img;

    @ViewInject(R.id.tv_course_name)
    public TextView tv_course_name;

    @ViewInject(R.id.tv_course_count)
    public TextView tv_course_count;

    @ViewInject(R.id.ll_itemview)
    public LinearLayout ll_itemview;

    public DingYueViewHolder(View itemView) {
        super(itemView);
        // Injection runs in the constructor after super, so the fields are set before any adapter
        // reads them.
        x.view().inject(this,itemView);
    }
}
