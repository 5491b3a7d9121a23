/*
 * Answer for a page of courses, parsed by XJsonResponseParser. data.list is an array whose rows
 * subclass the search-result row, so each row has that row's getters for name, icon, category, fee
 * and the rest, plus Summary, CelebrityName and CelebrityIcon.
 */
package com.symevex.kexue.entity;

import com.symevex.kexue.http.XJsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * One page of courses.
 */
@HttpResponse(parser = XJsonResponseParser.class)
public class MoreCourse extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Typed to the subclass rather than SearchResultBean's row, so one element offers both
         * sets of getters.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A course of the list, with its summary and teacher.
         */
        public static class ListBean extends SearchResultBean.DataBean.ListBean {
            private String Summary;
            private String CelebrityName;
            private String CelebrityIcon;

            public String getSummary() {
                return Summary;
            }

            public String getCelebrityName() {
                return CelebrityName;
            }

            public String getCelebrityIcon() {
                return CelebrityIcon;
            }
        }
    }
}
