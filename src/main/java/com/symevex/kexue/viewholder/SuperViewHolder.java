package com.symevex.kexue.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of every list row holder.
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    public SuperViewHolder(View itemView) {
        super(itemView);
    }
}
