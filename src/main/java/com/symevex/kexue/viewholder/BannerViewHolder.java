/*
 * Holder for a row that contains a banner view.
 */
package com.symevex.kexue.viewholder;

import android.view.View;

import com.symevex.kexue.R;
import com.symevex.kexue.banner.MZBannerView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BannerViewHolder extends SuperViewHolder {
    @ViewInject(R.id.banner)
    public MZBannerView banner;

    public BannerViewHolder(View itemView) {
        super(itemView);
        // Injection runs after super, so banner is filled from itemView by id before any adapter
        // reads it.
        x.view().inject(this,itemView);
    }
}
