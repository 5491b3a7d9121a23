/*
 * Holder for a section row with a header area and a nested RecyclerView, both filled by xUtils
 * injection from itemView.
 */
package com.symevex.kexue.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.symevex.kexue.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GaoJiViewHolder extends SuperViewHolder {
    /**
     * Same id that TypeTitleViewHolder binds as more.
     */
    @ViewInject(R.id.item_more_rihgt_more)
    public RelativeLayout item_more_rihgt_more;

    @ViewInject(R.id.related_recyclerview)
    public RecyclerView recyclerView;

    public GaoJiViewHolder(View itemView) {
        super(itemView);
        x.view().inject(this,itemView);
    }
}
