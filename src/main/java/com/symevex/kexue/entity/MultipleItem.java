/*
 * Wraps one entry of a mixed list with an integer item type fixed at construction and reported
 * through MultiItemEntity. The constants name the type values, and separate fields hold a payload
 * from VideoResult, SearchResultBean, MoreCourse or HomeBean. Nothing links the type to which
 * payload is set, so callers must set the matching payload and read it back according to
 * getItemType.
 */
package com.symevex.kexue.entity;

public class MultipleItem implements MultiItemEntity {
    public static final int BANNER = 0;
    public static final int JINGXUAN = 1;
    public static final int GAOJIKECHENG = 2;
    public static final int MIANFEIHAOKE = 3;
    public static final int MORECOURSE = 4;
    public static final int SEARCHCOURSE = 5;
    public static final int DINGYUE = 6;
    /**
     * These two values sit outside the 0 to 6 run of the others; all nine constants are distinct.
     */
    public static final int JINGXUANTILE = 11;
    public static final int MIANFEIHAOKETITLE = 33;

    VideoResult.DataBean.ListBean videoListBean;

    public VideoResult.DataBean.ListBean getVideoListBean() {
        return videoListBean;
    }

    public void setVideoListBean(VideoResult.DataBean.ListBean videoListBean) {
        this.videoListBean = videoListBean;
    }

    public SearchResultBean.DataBean.ListBean getSearchBean() {
        return searchBean;
    }

    public void setSearchBean(SearchResultBean.DataBean.ListBean searchBean) {
        this.searchBean = searchBean;
    }

    SearchResultBean.DataBean.ListBean searchBean;

    public MoreCourse.DataBean.ListBean getMoreListBean() {
        return moreListBean;
    }

    public void setMoreListBean(MoreCourse.DataBean.ListBean moreListBean) {
        this.moreListBean = moreListBean;
    }

    MoreCourse.DataBean.ListBean moreListBean;


    public HomeBean.DataBean.OpenCourseBean getOpenCourse() {
        return openCourse;
    }

    public void setOpenCourse(HomeBean.DataBean.OpenCourseBean openCourse) {
        this.openCourse = openCourse;
    }

    HomeBean.DataBean.OpenCourseBean openCourse;
    /**
     * Private with no setter, so an item's type cannot change after construction.
     */
    private int itemType;

    public HomeBean.DataBean.TopCourseBean getTopCourseBean() {
        return topCourseBean;
    }

    public void setTopCourseBean(HomeBean.DataBean.TopCourseBean topCourseBean) {
        this.topCourseBean = topCourseBean;
    }

    HomeBean.DataBean.TopCourseBean topCourseBean;

    /**
     * Leaves every payload field null; the caller sets the one matching itemType afterwards.
     */
    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
