/*
 * Row holder whose constructor lets xUtils fill each annotated field with the view of that id
 * found in itemView.
 */
package com.symevex.kexue.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symevex.kexue.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FreeViewHolder extends SuperViewHolder {
    @ViewInject(R.id.iv_course_img)
    public ImageView iv_course_img;

    @ViewInject(R.id.iv_course_title)
    public TextView iv_course_title;

    @ViewInject(R.id.tv_course_count)
    public TextView tv_course_count;

    @ViewInject(R.id.tv_course_content)
    public TextView tv_course_content;

    /**
     * Typed RelativeLayout here, while other holders bind the same id as a LinearLayout, so the
     * type must match this row's layout.
     */
    @ViewInject(R.id.ll_itemview)
    public RelativeLayout ll_itemview;

    public FreeViewHolder(View itemView) {
        super(itemView);
        x.view().inject(this,itemView);
    }
}
