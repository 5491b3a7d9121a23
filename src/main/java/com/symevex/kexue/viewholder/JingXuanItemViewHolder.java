/*
 * Row holder filled by xUtils injection from itemView by id. Besides image, name, count and price
 * views, it binds two LinearLayout containers, tv_course_splite and ll_price.
 */
package com.symevex.kexue.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevex.kexue.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class JingXuanItemViewHolder extends SuperViewHolder {
    @ViewInject(R.id.iv_course_img)
    public ImageView iv_course_img;

    @ViewInject(R.id.iv_free)
    public ImageView iv_free;

    @ViewInject(R.id.tv_course_name)
    public TextView tv_course_name;

    @ViewInject(R.id.tv_course_count)
    public TextView tv_course_count;

    @ViewInject(R.id.tv_course_price)
    public TextView tv_course_price;

    @ViewInject(R.id.ll_itemview)
    public LinearLayout ll_itemview;

    /**
     * Declared as a LinearLayout despite the tv_ prefix, so the layout element with this id must
     * be a LinearLayout.
     */
    @ViewInject(R.id.tv_course_splite)
    public LinearLayout tv_course_splite;

    @ViewInject(R.id.ll_price)
    public LinearLayout ll_price;

    public JingXuanItemViewHolder(View itemView) {
        super(itemView);
        x.view().inject(this,itemView);
    }
}
