/*
 * Serves as the xUtils ResponseParser: checkResponse accepts every response unchanged, and parse
 * logs the raw body and maps it to resultClass with one shared Gson. showLogCompletion is a
 * separate static helper that logs long strings in pieces.
 */
package com.symevex.kexue.http;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

/**
 * 用于xUtils3返回结果转为自定义Json对象
 */
public class XJsonResponseParser implements ResponseParser {


    Gson gson=new Gson();

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
    }

    @Override
    public Object parse(java.lang.reflect.Type resultType, Class<?> resultClass, String result) throws Throwable {
        // Any parse failure, including a null result string, is logged and thrown on, so the
        // request ends in onError.
        Object o=null;
        try {
            Log.i("cc","返回字符串："+result);
            // Every literal [] becomes null first, so {"list":[]} parses as {"list":null}; this
            // also rewrites [] inside string values. Only resultClass is used, not resultType.
            o = gson.fromJson(result.replaceAll("\\[\\]", "null"), resultClass);

        }
        catch (Exception e){
            e.printStackTrace();
            throw e;
        }
        return o;
    }
    /**
     * Logs in showCount-sized pieces under tag TAG, recursing on the remainder: length 10 with
     * showCount 4 logs 4, 4, then 2 characters. A string no longer than showCount is logged whole
     * under tag cc.
     */
    public static void showLogCompletion(String log,int showCount){
        if(log.length()>showCount){
            String chunk=log.substring(0,showCount);
            Log.i("TAG",chunk);
            if((log.length()-showCount)>showCount){
                String surplusLog=log.substring(showCount,log.length());
                showLogCompletion(surplusLog,showCount);
            }else {
                String surplusLog=log.substring(showCount,log.length());
                Log.i("TAG",surplusLog);
            }
        }
        else {
            Log.i("cc","返回字符串:"+log);
        }
    }
}
