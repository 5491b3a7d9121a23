package com.symevex.kexue.entity;

import com.symevex.kexue.http.XJsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * Every answer of the server carries result: its code (100 is success) and a message.
 */
@HttpResponse(parser = XJsonResponseParser.class)
public class BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
