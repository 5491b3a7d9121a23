/*
 * Answer for a list of courses, parsed by XJsonResponseParser: data.list is an array of rows
 * carrying a course's name, icon, category id, two more int fields, its URL and its fee. The row
 * type is also the base of MoreCourse's rows, so a field added here shows up there too.
 */
package com.symevex.kexue.entity;

import com.symevex.kexue.http.XJsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * One page of courses.
 */
@HttpResponse(parser = XJsonResponseParser.class)
public class SearchResultBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String CourseName;
            private String Icon;
            private int CategoryId;
            private int LastTime;
            private int Subscribe;
            private String CourseUrl;
            /**
             * Held as a double, so a fee such as 0.1 is a binary approximation; format it before
             * showing or comparing it.
             */
            private double CourseFee;

            public String getCourseName() {
                return CourseName;
            }

            public String getIcon() {
                return Icon;
            }

            public int getCategoryId() {
                return CategoryId;
            }

            public int getLastTime() {
                return LastTime;
            }

            public int getSubscribe() {
                return Subscribe;
            }

            public String getCourseUrl() {
                return CourseUrl;
            }

            public double getCourseFee() {
                return CourseFee;
            }
        }
    }
}
