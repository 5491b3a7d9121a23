/*
 * Holder for a row that hosts an LRecyclerView, filled by xUtils injection from itemView.
 */
package com.symevex.kexue.viewholder;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symevex.kexue.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class JingXuanViewHolder extends SuperViewHolder {
    @ViewInject(R.id.lrecycler_view)
    public LRecyclerView lrecycler_view;

    public JingXuanViewHolder(View itemView) {
        super(itemView);
        // The nested list is usable only after this injection.
        x.view().inject(this,itemView);
    }
}
