/*
 * Answer for the splash screen, parsed by XJsonResponseParser; unlike the course answers, data is
 * one flat object with Url, AdvertType, Title and Thumb, and has no list.
 */
package com.symevex.kexue.entity;

import com.symevex.kexue.http.XJsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * The splash ad; data is null when there is none.
 */
@HttpResponse(parser = XJsonResponseParser.class)
public class SplashBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String Url;
        /**
         * A primitive int: if the answer leaves it out it keeps Java's default 0, never null.
         */
        private int AdvertType;
        private String Title;
        private String Thumb;

        public String getUrl() {
            return Url;
        }

        public int getAdvertType() {
            return AdvertType;
        }

        public String getTitle() {
            return Title;
        }

        public String getThumb() {
            return Thumb;
        }
    }
}
