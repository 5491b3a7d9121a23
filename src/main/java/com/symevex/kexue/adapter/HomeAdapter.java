/*
 * Builds the home page as one RecyclerView of mixed rows: each MultipleItem in listData gives a
 * view type, and that type picks the holder and layout. The banner and the two course rows draw
 * from three separate lists set through setters, while free-course rows read their course from the
 * item itself. Course cards, banner pages and free rows all open VideoDetailActivity with url and
 * title, and the "more" links open MoreListActivity with an int type.
 */
package com.symevex.kexue.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.symevex.kexue.R;
import com.symevex.kexue.activity.MoreListActivity;
import com.symevex.kexue.activity.VideoDetailActivity;
import com.symevex.kexue.banner.MZHolderCreator;
import com.symevex.kexue.banner.MZViewHolder;
import com.symevex.kexue.base.KXApplication;
import com.symevex.kexue.entity.HomeBean;
import com.symevex.kexue.entity.MultipleItem;
import com.symevex.kexue.viewholder.BannerViewHolder;
import com.symevex.kexue.viewholder.FreeViewHolder;
import com.symevex.kexue.viewholder.GaoJiViewHolder;
import com.symevex.kexue.viewholder.JingXuanItemViewHolder;
import com.symevex.kexue.viewholder.JingXuanViewHolder;
import com.symevex.kexue.viewholder.SuperViewHolder;
import com.symevex.kexue.viewholder.TypeTitleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Adapter：0 轮播图，1 精选课程，2 高级课程，33 免费好课标题，3 一门免费课程
 */
public class HomeAdapter extends BaseAdapter<MultipleItem> {
    /**
     * These three lists are kept as given, not copied, and are read only when their row is bound,
     * so set them before the rows that show them are bound or notified.
     */
    private List<HomeBean.DataBean.BannerListBean> images = new ArrayList<>();
    private List<HomeBean.DataBean.TopCourseBean> topList = new ArrayList<>();
    private List<HomeBean.DataBean.SeniorCourseBean> seniorList = new ArrayList<>();

    public HomeAdapter(Context context) {
        super(context);
    }

    public void setImages(List<HomeBean.DataBean.BannerListBean> images) {
        this.images = images;
    }

    public void setTopList(List<HomeBean.DataBean.TopCourseBean> topList) {
        this.topList = topList;
    }

    public void setSeniorList(List<HomeBean.DataBean.SeniorCourseBean> seniorList) {
        this.seniorList = seniorList;
    }

    @Override
    public int getLayoutId() {
        // Unused here, because onCreateViewHolder below chooses a layout per view type.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type becomes the view type that onCreateViewHolder switches on.
        return listData.get(position).getItemType();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MultipleItem.BANNER:
                return new BannerViewHolder(layoutInflater.inflate(R.layout.item_banner_layout, parent, false));
            case MultipleItem.JINGXUAN:
                return new JingXuanViewHolder(layoutInflater.inflate(R.layout.item_jingxuan_list_layout, parent, false));
            case MultipleItem.GAOJIKECHENG:
                // Shares its layout with the free-course title; the holder class tells them apart
                // at bind time.
                return new GaoJiViewHolder(layoutInflater.inflate(R.layout.item_more_title_layout, parent, false));
            case MultipleItem.MIANFEIHAOKETITLE:
                return new TypeTitleViewHolder(layoutInflater.inflate(R.layout.item_more_title_layout, parent, false), "免费好课");
            // Every other type, including any unknown one, gets a free-course card.
            default:
                return new FreeViewHolder(layoutInflater.inflate(R.layout.item_home_free_layout, parent, false));
        }
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Branches by holder class, not view type, so each case matches the holder created above;
        // the final else assumes a FreeViewHolder.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).banner.setPages(images, new MZHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createViewHolder() {
                    return new BannerHolder();
                }
            });
        } else if (holder instanceof JingXuanViewHolder) {
            JingXuanViewHolder jingXuan = (JingXuanViewHolder) holder;
            // Pull-to-refresh is off because the row only scrolls sideways.
            jingXuan.lrecycler_view.setPullRefreshEnabled(false);
            jingXuan.lrecycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // A new inner adapter on each bind, reading whatever topList holds at that moment.
            jingXuan.lrecycler_view.setAdapter(new CourseAdapter(topList));
        } else if (holder instanceof GaoJiViewHolder) {
            GaoJiViewHolder gaoJi = (GaoJiViewHolder) holder;
            // type 1 opens the list for this row; the free-course title uses 2.
            gaoJi.item_more_rihgt_more.setOnClickListener(moreListener(1));
            gaoJi.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            gaoJi.recyclerView.setAdapter(new CourseAdapter(seniorList));
        } else if (holder instanceof TypeTitleViewHolder) {
            ((TypeTitleViewHolder) holder).more.setOnClickListener(moreListener(2));
        } else {
            // Free rows take their course from the item, not from the adapter's lists.
            final HomeBean.DataBean.OpenCourseBean bean = listData.get(position).getOpenCourse();
            FreeViewHolder free = (FreeViewHolder) holder;
            loadCourseImage(bean.getIcon(), free.iv_course_img);
            free.iv_course_title.setText(bean.getCourseName());
            free.tv_course_content.setText(bean.getSummary());
            // e.g. subscribe 35 shows "35人在学".
            free.tv_course_count.setText(bean.getSubscribe() + "人在学");
            free.ll_itemview.setOnClickListener(openCourse(bean.getCourseUrl(), bean.getCourseName()));
        }
    }

    /**
     * Shared click handler that opens VideoDetailActivity with the two extras it reads, url and
     * title.
     */
    private View.OnClickListener openCourse(final String url, final String title) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, VideoDetailActivity.class)
                        .putExtra("url", url).putExtra("title", title));
            }
        };
    }

    /**
     * type goes as an int extra, not a string.
     */
    private View.OnClickListener moreListener(final int type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MoreListActivity.class).putExtra("type", type));
            }
        };
    }

    /**
     * A course card: category 2 shows the free badge, the others their price.
     */
    private void bindCourse(JingXuanItemViewHolder holder, String icon, String courseName, int subscribe,
                            double fee, int categoryId, String url) {
        loadCourseImage(icon, holder.iv_course_img);
        holder.tv_course_name.setText(courseName);
        holder.tv_course_count.setText(subscribe + "人在学");
        // e.g. categoryId 2 shows the free badge and hides the price; any other value hides the
        // badge and shows the price.
        holder.iv_free.setVisibility(categoryId == 2 ? View.VISIBLE : View.GONE);
        holder.ll_price.setVisibility(categoryId == 2 ? View.GONE : View.VISIBLE);
        // The price text is set even when it is hidden.
        holder.tv_course_price.setText(KXApplication.doubleTransform(fee));
        holder.ll_itemview.setOnClickListener(openCourse(url, courseName));
    }

    /**
     * One banner page: MZBannerView calls createView before onBind, so image is set by the time
     * onBind uses it.
     */
    private class BannerHolder implements MZViewHolder<HomeBean.DataBean.BannerListBean> {
        private ImageView image;

        @Override
        public View createView(Context context) {
            // A fresh ImageView per holder, and each page gets its own holder.
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return image;
        }

        @Override
        public void onBind(Context context, int position, HomeBean.DataBean.BannerListBean data) {
            // Banner thumbs use the same default-image fallback as course cards.
            loadCourseImage(data.getThumb(), image);
            image.setOnClickListener(openCourse(data.getUrl(), data.getTitle()));
        }
    }

    /**
     * A row of course cards: the top courses or the 高级课程.
     */
    private class CourseAdapter extends RecyclerView.Adapter<JingXuanItemViewHolder> {
        /**
         * Holds TopCourseBean or SeniorCourseBean items, as given by the caller.
         */
        private final List<?> courses;

        CourseAdapter(List<?> courses) {
            this.courses = courses;
        }

        @Override
        public JingXuanItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JingXuanItemViewHolder(layoutInflater.inflate(R.layout.item_jingxuan_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(JingXuanItemViewHolder holder, int position) {
            // Anything that is not a TopCourseBean is cast to SeniorCourseBean.
            if (courses.get(position) instanceof HomeBean.DataBean.TopCourseBean) {
                HomeBean.DataBean.TopCourseBean bean = (HomeBean.DataBean.TopCourseBean) courses.get(position);
                bindCourse(holder, bean.getIcon(), bean.getCourseName(), bean.getSubscribe(), bean.getCourseFee(),
                        bean.getCategoryId(), bean.getCourseUrl());
            } else {
                HomeBean.DataBean.SeniorCourseBean bean = (HomeBean.DataBean.SeniorCourseBean) courses.get(position);
                bindCourse(holder, bean.getIcon(), bean.getCourseName(), bean.getSubscribe(), bean.getCourseFee(),
                        bean.getCategoryId(), bean.getCourseUrl());
            }
        }

        @Override
        public int getItemCount() {
            // Follows the list handed in, so its current size decides the card count.
            return courses.size();
        }
    }
}
