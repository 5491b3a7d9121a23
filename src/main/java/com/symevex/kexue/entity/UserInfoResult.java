/*
 * Models a user-info response: one DataBean whose list field holds a single ListBean of follow
 * count, name, sign, QA count, icon and mobile values. The xUtils annotation routes parsing of
 * responses typed as UserInfoResult through XJsonResponseParser. The nested types are plain
 * holders with no logic, and every value defaults to 0 or null until set.
 */
package com.symevex.kexue.entity;

import com.symevex.kexue.http.XJsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = XJsonResponseParser.class)
public class UserInfoResult extends BaseResult {


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    private DataBean data;

    public static class DataBean {
        /**
         * Despite its name, this is a single ListBean object, not a collection; it is null until
         * set.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Upper-case field names are kept as they stand, so the accessors are getFOLLOW,
             * getNAME and so on.
             */
            private int FOLLOW;
            private String NAME;
            private String SIGN;
            private int QA;
            private String ICON;
            private String MOBILE;

            public int getFOLLOW() {
                return FOLLOW;
            }

            public void setFOLLOW(int FOLLOW) {
                this.FOLLOW = FOLLOW;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getSIGN() {
                return SIGN;
            }

            public void setSIGN(String SIGN) {
                this.SIGN = SIGN;
            }

            public int getQA() {
                return QA;
            }

            public void setQA(int QA) {
                this.QA = QA;
            }

            public String getICON() {
                return ICON;
            }

            public void setICON(String ICON) {
                this.ICON = ICON;
            }

            public String getMOBILE() {
                return MOBILE;
            }

            public void setMOBILE(String MOBILE) {
                this.MOBILE = MOBILE;
            }
        }
    }
}
