/*
 * Models a response carrying a count and a list of video entries, each with course and video
 * fields, a price and a nested record for the linked celebrity. The xUtils annotation routes
 * parsing of responses typed as VideoResult through XJsonResponseParser. Unlike HomeBean,
 * DataBean, ListBean and CELEBean are inner rather than static nested classes, so each instance is
 * tied to an instance of its enclosing class. MultipleItem holds single ListBean entries through
 * setVideoListBean.
 */
package com.symevex.kexue.entity;

import com.symevex.kexue.http.XJsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * Names the parser xUtils uses whenever a request's result type is VideoResult.
 */
@HttpResponse(parser = XJsonResponseParser.class)
public class VideoResult extends BaseResult {


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Defaults to null, so getData().getList() throws NullPointerException when no payload was
     * set.
     */
    private DataBean data;

    /**
     * Inner class: constructing one needs an existing VideoResult, as in result.new DataBean(),
     * and each DataBean keeps a hidden reference to that outer object. Anything that builds these
     * by reflection has to supply the enclosing instance as a constructor argument.
     */
    public class DataBean {
        /**
         * Stored separately from list; nothing here keeps it equal to list.size(), so the two can
         * differ, for example a count of 40 with a list of 10.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored reference, or null until set; iterating it without a check throws
         * NullPointerException.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Also an inner class, of DataBean, so creating one needs a DataBean, which in turn needs
         * a VideoResult: result.new DataBean().new ListBean().
         */
        public class ListBean {
            private String COURSENAME;
            /**
             * ADDTIME and KXADDTIME are kept as raw strings; no date parsing happens here.
             */
            private String ADDTIME;
            private int ISSEE;
            private int COUNT;
            /**
             * Kept apart from PRICE; nothing in this class derives one from the other.
             */
            private int CHARGE;
            /**
             * Double, so fractional prices are kept.
             */
            private double PRICE;
            private String KXADDTIME;
            /**
             * Nested celebrity record; CELEID below is a separate int, and nothing keeps it equal
             * to this record's ID.
             */
            private CELEBean CELE;
            private String COURSEBUYURL;
            private String COURSEURL;
            private int VIDEOID;
            private int CELEID;
            private int SUBSCRIBECOUNT;
            private String ABSTRACT;
            private int COURSEID;

            public int getVIDEOID() {
                return VIDEOID;
            }

            public void setVIDEOID(int VIDEOID) {
                this.VIDEOID = VIDEOID;
            }

            public int getCELEID() {
                return CELEID;
            }

            public void setCELEID(int CELEID) {
                this.CELEID = CELEID;
            }

            public int getSUBSCRIBECOUNT() {
                return SUBSCRIBECOUNT;
            }

            public void setSUBSCRIBECOUNT(int SUBSCRIBECOUNT) {
                this.SUBSCRIBECOUNT = SUBSCRIBECOUNT;
            }

            public String getABSTRACT() {
                return ABSTRACT;
            }

            public void setABSTRACT(String ABSTRACT) {
                this.ABSTRACT = ABSTRACT;
            }

            public int getCOURSEID() {
                return COURSEID;
            }

            public void setCOURSEID(int COURSEID) {
                this.COURSEID = COURSEID;
            }

            public String getCOURSENAME() {
                return COURSENAME;
            }

            public void setCOURSENAME(String COURSENAME) {
                this.COURSENAME = COURSENAME;
            }

            public String getCOVERIMG() {
                return COVERIMG;
            }

            public void setCOVERIMG(String COVERIMG) {
                this.COVERIMG = COVERIMG;
            }

            /**
             * COVERIMG and VIDEONAME are declared between accessors; placement has no effect on
             * behaviour.
             */
            private String COVERIMG;

            public String getVIDEONAME() {
                return VIDEONAME;
            }

            public void setVIDEONAME(String VIDEONAME) {
                this.VIDEONAME = VIDEONAME;
            }

            private String VIDEONAME;

            public String getADDTIME() {
                return ADDTIME;
            }

            public void setADDTIME(String ADDTIME) {
                this.ADDTIME = ADDTIME;
            }

            public int getISSEE() {
                return ISSEE;
            }

            public void setISSEE(int ISSEE) {
                this.ISSEE = ISSEE;
            }

            public int getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(int COUNT) {
                this.COUNT = COUNT;
            }

            public int getCHARGE() {
                return CHARGE;
            }

            public void setCHARGE(int CHARGE) {
                this.CHARGE = CHARGE;
            }

            public double getPRICE() {
                return PRICE;
            }

            public void setPRICE(double PRICE) {
                this.PRICE = PRICE;
            }

            public String getKXADDTIME() {
                return KXADDTIME;
            }

            public void setKXADDTIME(String KXADDTIME) {
                this.KXADDTIME = KXADDTIME;
            }

            /**
             * Returns null when no record was set, so chained calls such as getCELE().getNAME()
             * need a check.
             */
            public CELEBean getCELE() {
                return CELE;
            }

            public void setCELE(CELEBean CELE) {
                this.CELE = CELE;
            }

            public String getCOURSEBUYURL() {
                return COURSEBUYURL;
            }

            public void setCOURSEBUYURL(String COURSEBUYURL) {
                this.COURSEBUYURL = COURSEBUYURL;
            }

            public String getCOURSEURL() {
                return COURSEURL;
            }

            public void setCOURSEURL(String COURSEURL) {
                this.COURSEURL = COURSEURL;
            }

            /**
             * Third level of inner class: an instance needs a ListBean, which needs a DataBean and
             * a VideoResult. Holds an id, icon, name, type, intro, column name and five further
             * int values, all defaulting to 0 or null.
             */
            public class CELEBean {
                private int ID;
                private String ICON;
                private String NAME;
                private int TYPE;
                private String INTRO;
                private String COLUMNNAME;
                private int FOLLOW;
                private int FANS;
                private int VIEWPOINT;
                private int NEWVIEWPOINT;
                /**
                 * An int, distinct from the COLUMNNAME string above.
                 */
                private int COLUMN;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getICON() {
                    return ICON;
                }

                public void setICON(String ICON) {
                    this.ICON = ICON;
                }

                public String getNAME() {
                    return NAME;
                }

                public void setNAME(String NAME) {
                    this.NAME = NAME;
                }

                public int getTYPE() {
                    return TYPE;
                }

                public void setTYPE(int TYPE) {
                    this.TYPE = TYPE;
                }

                public String getINTRO() {
                    return INTRO;
                }

                public void setINTRO(String INTRO) {
                    this.INTRO = INTRO;
                }

                public String getCOLUMNNAME() {
                    return COLUMNNAME;
                }

                public void setCOLUMNNAME(String COLUMNNAME) {
                    this.COLUMNNAME = COLUMNNAME;
                }

                public int getFOLLOW() {
                    return FOLLOW;
                }

                public void setFOLLOW(int FOLLOW) {
                    this.FOLLOW = FOLLOW;
                }

                public int getFANS() {
                    return FANS;
                }

                public void setFANS(int FANS) {
                    this.FANS = FANS;
                }

                public int getVIEWPOINT() {
                    return VIEWPOINT;
                }

                public void setVIEWPOINT(int VIEWPOINT) {
                    this.VIEWPOINT = VIEWPOINT;
                }

                public int getNEWVIEWPOINT() {
                    return NEWVIEWPOINT;
                }

                public void setNEWVIEWPOINT(int NEWVIEWPOINT) {
                    this.NEWVIEWPOINT = NEWVIEWPOINT;
                }

                public int getCOLUMN() {
                    return COLUMN;
                }

                public void setCOLUMN(int COLUMN) {
                    this.COLUMN = COLUMN;
                }
            }
        }
    }
}
