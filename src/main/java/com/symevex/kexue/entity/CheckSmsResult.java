package com.symevex.kexue.entity;

import com.symevex.kexue.http.XJsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * A checked SMS code gives a ticket, which registration and password reset send back.
 */
@HttpResponse(parser = XJsonResponseParser.class)
public class CheckSmsResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private String TICKET;

            public String getTICKET() {
                return TICKET;
            }
        }
    }
}
