/*
 * Answer to placing an order, parsed by XJsonResponseParser: data.list is one object of five
 * strings. WeiXinZF copies TRADENO into Constants.TRADE_NO, and PREPAYID, NONCESTR, TIMESTAMP and
 * SIGN into a WeChat PayReq as they stand.
 */
package com.symevex.kexue.entity;

import com.symevex.kexue.http.XJsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * A WeChat pay order: its number, and what WeChat needs to pay it.
 */
@HttpResponse(parser = XJsonResponseParser.class)
public class OrderResult extends BaseResult {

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
            private String TRADENO;
            private String PREPAYID;
            private String NONCESTR;
            /**
             * Kept as a string; WeiXinZF assigns it straight to PayReq.timeStamp, which is a
             * string field.
             */
            private String TIMESTAMP;
            private String SIGN;

            public String getTRADENO() {
                return TRADENO;
            }

            public String getPREPAYID() {
                return PREPAYID;
            }

            public String getNONCESTR() {
                return NONCESTR;
            }

            public String getTIMESTAMP() {
                return TIMESTAMP;
            }

            public String getSIGN() {
                return SIGN;
            }
        }
    }
}
