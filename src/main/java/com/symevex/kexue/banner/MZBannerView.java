/*
 * ViewPager that shows a list of pages: setPages installs a fresh PagerAdapter over the given
 * list, and each page is a view built and bound by a new MZViewHolder from the creator.
 */
package com.symevex.kexue.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 轮播图：每页由 MZHolderCreator 创建的 MZViewHolder 显示。
 */
public class MZBannerView<T> extends ViewPager {
    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier adapter; the list is read, not copied.
     */
    public void setPages(final List<T> pages, final MZHolderCreator creator) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the match.
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                // Creates the view before binding, since a holder may keep the view from
                // createView for use in onBind.
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(getContext());
                holder.onBind(getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView made in instantiateItem.
                container.removeView((View) object);
            }
        });
    }
}
