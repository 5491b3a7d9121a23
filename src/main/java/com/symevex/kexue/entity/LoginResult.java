/*
 * Login answer: on top of the inherited result code and message, data.list holds the USERID and
 * UIDTOKEN strings, parsed by XJsonResponseParser through the annotation below.
 */
package com.symevex.kexue.entity;

import com.symevex.kexue.http.XJsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = XJsonResponseParser.class)
public class LoginResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Wrapped as data.list, a single object here, not an array as in the course answers.
     */
    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private String USERID;
            private String UIDTOKEN;

            public String getUSERID() {
                return USERID;
            }

            public String getUIDTOKEN() {
                return UIDTOKEN;
            }
        }
    }
}
