/*
 * Models a response carrying one DataBean that holds an update string, a single advert, a banner
 * list and three course lists. Every nested type is a holder of private fields with public getters
 * and setters and no logic. Values are stored exactly as given, with ints defaulting to 0, doubles
 * to 0.0 and references to null. The class annotation routes parsing of responses typed as
 * HomeBean through XJsonResponseParser. MultipleItem wraps single TopCourseBean and OpenCourseBean
 * entries from these lists so that each can carry an item type.
 */
package com.symevex.kexue.entity;

import com.symevex.kexue.http.XJsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * xUtils reads this annotation when a request's result type is HomeBean and uses
 * XJsonResponseParser to build the object, so changing the parser class here changes how every
 * such response is decoded.
 */
@HttpResponse(parser = XJsonResponseParser.class)
public class HomeBean extends BaseBean {


    /**
     * Returns the stored DataBean itself, not a copy; it is null until setData runs or the field
     * is filled, so callers reaching into the nested lists should check it first.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference without a null check, so passing null clears the payload and later
     * getData calls return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Sole field this class declares; it defaults to null.
     */
    private DataBean data;

    /**
     * Static nested, so it can be created without a HomeBean instance, unlike the inner DataBean
     * in VideoResult. None of its fields is initialised, so each list getter returns null rather
     * than an empty list until its setter runs.
     */
    public static class DataBean {
        /**
         * Returns the raw string as stored; nothing here parses or checks it, so any meaning it
         * carries is read by the caller.
         */
        public String getAndroidUpdate() {
            return androidUpdate;
        }

        public void setAndroidUpdate(String androidUpdate) {
            this.androidUpdate = androidUpdate;
        }

        private String androidUpdate;
        /**
         * A single advert object rather than a list; null when absent.
         */
        private AdvertModelBean advertModel;
        private List<BannerListBean> bannerList;
        /**
         * TopCourseBean and SeniorCourseBean declare the same field names and types but are
         * separate classes, so their lists cannot be swapped; OpenCourseBean differs by keeping
         * CourseFee as an int.
         */
        private List<TopCourseBean> topCourse;
        private List<SeniorCourseBean> seniorCourse;
        private List<OpenCourseBean> openCourse;

        public AdvertModelBean getAdvertModel() {
            return advertModel;
        }

        public void setAdvertModel(AdvertModelBean advertModel) {
            this.advertModel = advertModel;
        }

        /**
         * Hands out the stored list reference, so adding or removing items through the result
         * changes this bean's list as well.
         */
        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        /**
         * Stores the given reference without copying or checking it; later changes to the caller's
         * list are visible through getBannerList.
         */
        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<TopCourseBean> getTopCourse() {
            return topCourse;
        }

        /**
         * Same no-copy rule as the other list setters: this bean and the caller share one list
         * afterwards.
         */
        public void setTopCourse(List<TopCourseBean> topCourse) {
            this.topCourse = topCourse;
        }

        public List<SeniorCourseBean> getSeniorCourse() {
            return seniorCourse;
        }

        public void setSeniorCourse(List<SeniorCourseBean> seniorCourse) {
            this.seniorCourse = seniorCourse;
        }

        public List<OpenCourseBean> getOpenCourse() {
            return openCourse;
        }

        public void setOpenCourse(List<OpenCourseBean> openCourse) {
            this.openCourse = openCourse;
        }

        /**
         * Holds one advert: an id, title, an integer type code, a course id, a URL, a thumbnail
         * and three share strings. Its fields match BannerListBean one for one, except that the
         * type field is AdvertType instead of BannerType.
         */
        public static class AdvertModelBean {
            private int Id;
            private String Title;
            /**
             * Integer code whose meaning is not defined in this class; nothing restricts it to a
             * range.
             */
            private int AdvertType;
            /**
             * Reads as 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int CourseId;
            private String Url;
            private String Thumb;
            private String ShareTitle;
            private String ShareContent;
            private String ShareIcon;

            public int getId() {
                return Id;
            }

            /**
             * The parameter shadows the field, hence this.Id; BannerListBean uses lowercase
             * parameters instead and assigns the field without qualification.
             */
            public void setId(int Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getAdvertType() {
                return AdvertType;
            }

            public void setAdvertType(int AdvertType) {
                this.AdvertType = AdvertType;
            }

            public int getCourseId() {
                return CourseId;
            }

            public void setCourseId(int CourseId) {
                this.CourseId = CourseId;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getThumb() {
                return Thumb;
            }

            public void setThumb(String Thumb) {
                this.Thumb = Thumb;
            }

            public String getShareTitle() {
                return ShareTitle;
            }

            public void setShareTitle(String ShareTitle) {
                this.ShareTitle = ShareTitle;
            }

            public String getShareContent() {
                return ShareContent;
            }

            public void setShareContent(String ShareContent) {
                this.ShareContent = ShareContent;
            }

            public String getShareIcon() {
                return ShareIcon;
            }

            public void setShareIcon(String ShareIcon) {
                this.ShareIcon = ShareIcon;
            }
        }

        /**
         * One banner entry, mirroring AdvertModelBean field for field with BannerType in place of
         * AdvertType. Ints default to 0 and strings to null until set.
         */
        public static class BannerListBean {
            private int Id;

            public int getId() {
                return Id;
            }

            /**
             * The parameter is lowercase id, so the unqualified Id on the next line names the
             * field, not the argument; renaming the parameter to Id would turn the assignment into
             * a self-assignment of the parameter.
             */
            public void setId(int id) {
                Id = id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            /**
             * Integer code kept as stored; nothing in this class gives it meaning or bounds.
             */
            public int getBannerType() {
                return BannerType;
            }

            public void setBannerType(int bannerType) {
                BannerType = bannerType;
            }

            public int getCourseId() {
                return CourseId;
            }

            public void setCourseId(int courseId) {
                CourseId = courseId;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            public String getThumb() {
                return Thumb;
            }

            public void setThumb(String thumb) {
                Thumb = thumb;
            }

            public String getShareTitle() {
                return ShareTitle;
            }

            public void setShareTitle(String shareTitle) {
                ShareTitle = shareTitle;
            }

            public String getShareContent() {
                return ShareContent;
            }

            public void setShareContent(String shareContent) {
                ShareContent = shareContent;
            }

            public String getShareIcon() {
                return ShareIcon;
            }

            public void setShareIcon(String shareIcon) {
                ShareIcon = shareIcon;
            }

            /**
             * Fields declared after the accessors; Java resolves members regardless of order, so
             * moving them changes nothing.
             */
            private String Title;
            private int BannerType;
            private int CourseId;
            private String Url;
            private String Thumb;
            private String ShareTitle;
            private String ShareContent;
            private String ShareIcon;
        }

        /**
         * One entry of the topCourse list and the type MultipleItem stores through
         * setTopCourseBean. Fields cover course and category ids, name, icon, LastTime, Subscribe,
         * the celebrity id and name, a fee, a URL and a summary.
         */
        public static class TopCourseBean {
            public String getSummary() {
                return Summary;
            }

            public void setSummary(String summary) {
                Summary = summary;
            }

            private String Summary;

            private int CourseId;
            private int CategoryId;
            private String CourseName;
            private String Icon;
            /**
             * Kept as an int; this class states no unit for it.
             */
            private int LastTime;
            private int Subscribe;
            private int CelebrityId;
            private String CelebrityName;
            /**
             * Held as a double, so fractional fees survive; OpenCourseBean declares the same name
             * as an int.
             */
            private double CourseFee;

            private String CourseUrl;

            public int getCourseId() {
                return CourseId;
            }

            /**
             * The parameter names match the fields, so each assignment in this class needs the
             * this qualifier.
             */
            public void setCourseId(int CourseId) {
                this.CourseId = CourseId;
            }

            public int getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(int CategoryId) {
                this.CategoryId = CategoryId;
            }

            public String getCourseName() {
                return CourseName;
            }

            public void setCourseName(String CourseName) {
                this.CourseName = CourseName;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public int getLastTime() {
                return LastTime;
            }

            public void setLastTime(int LastTime) {
                this.LastTime = LastTime;
            }

            public int getSubscribe() {
                return Subscribe;
            }

            public void setSubscribe(int Subscribe) {
                this.Subscribe = Subscribe;
            }

            public int getCelebrityId() {
                return CelebrityId;
            }

            public void setCelebrityId(int CelebrityId) {
                this.CelebrityId = CelebrityId;
            }

            public String getCelebrityName() {
                return CelebrityName;
            }

            public void setCelebrityName(String CelebrityName) {
                this.CelebrityName = CelebrityName;
            }

            public double getCourseFee() {
                return CourseFee;
            }

            public void setCourseFee(double CourseFee) {
                this.CourseFee = CourseFee;
            }

            public String getCourseUrl() {
                return CourseUrl;
            }

            public void setCourseUrl(String CourseUrl) {
                this.CourseUrl = CourseUrl;
            }
        }

        /**
         * Declares the same eleven fields with the same types as TopCourseBean, but as a separate
         * class a SeniorCourseBean cannot be passed where MultipleItem expects a TopCourseBean.
         */
        public static class SeniorCourseBean {
            public String getSummary() {
                return Summary;
            }

            public void setSummary(String summary) {
                Summary = summary;
            }

            private String Summary;
            private int CourseId;
            private int CategoryId;
            private String CourseName;
            private String Icon;
            private int LastTime;
            private int Subscribe;
            private int CelebrityId;
            private String CelebrityName;

            public String getCourseUrl() {
                return CourseUrl;
            }

            public void setCourseUrl(String courseUrl) {
                CourseUrl = courseUrl;
            }

            /**
             * CourseUrl and CourseFee are declared among the accessors; declaration order has no
             * effect on behaviour.
             */
            private String CourseUrl;
            private double CourseFee;

            public int getCourseId() {
                return CourseId;
            }

            public void setCourseId(int courseId) {
                CourseId = courseId;
            }

            public int getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(int categoryId) {
                CategoryId = categoryId;
            }

            public String getCourseName() {
                return CourseName;
            }

            public void setCourseName(String courseName) {
                CourseName = courseName;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String icon) {
                Icon = icon;
            }

            public int getLastTime() {
                return LastTime;
            }

            public void setLastTime(int lastTime) {
                LastTime = lastTime;
            }

            public int getSubscribe() {
                return Subscribe;
            }

            public void setSubscribe(int subscribe) {
                Subscribe = subscribe;
            }

            public int getCelebrityId() {
                return CelebrityId;
            }

            public void setCelebrityId(int celebrityId) {
                CelebrityId = celebrityId;
            }

            public String getCelebrityName() {
                return CelebrityName;
            }

            public void setCelebrityName(String celebrityName) {
                CelebrityName = celebrityName;
            }

            public double getCourseFee() {
                return CourseFee;
            }

            /**
             * Same double fee as TopCourseBean, so values carried between the two keep their
             * fractional part.
             */
            public void setCourseFee(double courseFee) {
                CourseFee = courseFee;
            }
        }

        /**
         * Same eleven field names as the other course beans and the type MultipleItem holds
         * through setOpenCourse, but CourseFee is an int here.
         */
        public static class OpenCourseBean {
            public String getSummary() {
                return Summary;
            }

            public void setSummary(String summary) {
                Summary = summary;
            }

            private String Summary;

            private int CourseId;
            private int CategoryId;
            private String CourseName;
            private String Icon;
            private int LastTime;
            private int Subscribe;
            private int CelebrityId;
            private String CelebrityName;
            /**
             * Int, not double: a fractional fee such as 9.9 cannot be held, and copying a
             * TopCourseBean fee into it needs an explicit cast that drops the fraction, giving 9.
             */
            private int CourseFee;
            private String CourseUrl;

            public int getCourseId() {
                return CourseId;
            }

            public void setCourseId(int courseId) {
                CourseId = courseId;
            }

            public int getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(int categoryId) {
                CategoryId = categoryId;
            }

            public String getCourseName() {
                return CourseName;
            }

            public void setCourseName(String courseName) {
                CourseName = courseName;
            }

            public int getCelebrityId() {
                return CelebrityId;
            }

            public void setCelebrityId(int celebrityId) {
                CelebrityId = celebrityId;
            }

            public String getCelebrityName() {
                return CelebrityName;
            }

            public void setCelebrityName(String celebrityName) {
                CelebrityName = celebrityName;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String icon) {
                Icon = icon;
            }

            public int getCourseFee() {
                return CourseFee;
            }

            /**
             * Takes an int, so a caller holding a double fee must cast first, losing any
             * fractional part.
             */
            public void setCourseFee(int courseFee) {
                CourseFee = courseFee;
            }

            public int getLastTime() {
                return LastTime;
            }

            public void setLastTime(int lastTime) {
                LastTime = lastTime;
            }

            public int getSubscribe() {
                return Subscribe;
            }

            public void setSubscribe(int subscribe) {
                Subscribe = subscribe;
            }

            public String getCourseUrl() {
                return CourseUrl;
            }

            public void setCourseUrl(String courseUrl) {
                CourseUrl = courseUrl;
            }
        }
    }
}
