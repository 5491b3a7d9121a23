/*
 * Section header holder: xUtils injects the title text and the more container, then the
 * constructor writes the given title.
 */
package com.symevex.kexue.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symevex.kexue.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TypeTitleViewHolder extends SuperViewHolder {

    @ViewInject(R.id.item_more_left_text)
    public TextView type;

    @ViewInject(R.id.item_more_rihgt_more)
    public RelativeLayout more;

    public TypeTitleViewHolder(View view, String title) {
        super(view);
        x.view().inject(this,view);
        // Runs once per holder, so a recycled holder keeps this title unless type is set again.
        type.setText(title);
    }
}
