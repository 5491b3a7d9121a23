/*
 * Holds a flat set of values: a link and two float positions, ids for celebrity, module, content
 * and info, a type, a payment string, text fields and counters. Unlike the response types in this
 * package, it has no parser annotation and no base class. All values are stored as given, and
 * toString prints only a subset of them.
 */
package com.symevex.kexue.entity;

public class WebResult {
    private String LINK;
    /**
     * BOTTOM and LEFT are floats; nothing here limits their range or states a unit.
     */
    private float BOTTOM;
    private float LEFT;

    private int SAVED;
    /**
     * The one lowercase field, so its accessors are getFn and setFn rather than the upper-case
     * pattern used elsewhere.
     */
    private String fn;
    private int CELEID;
    private int ID;

    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    private int MODULEID;
    private int CONTENTID;

    public int getCELEID() {
        return CELEID;
    }

    public void setCELEID(int CELEID) {
        this.CELEID = CELEID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getMODULEID() {
        return MODULEID;
    }

    public void setMODULEID(int MODULEID) {
        this.MODULEID = MODULEID;
    }

    public int getCONTENTID() {
        return CONTENTID;
    }

    public void setCONTENTID(int CONTENTID) {
        this.CONTENTID = CONTENTID;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getPAYMONEY() {
        return PAYMONEY;
    }

    public void setPAYMONEY(String PAYMONEY) {
        this.PAYMONEY = PAYMONEY;
    }

    private int TYPE;
    /**
     * PAYMONEY is a String, so a caller must parse it before doing any arithmetic.
     */
    private String PAYMONEY;


    public String getHREF() {
        return HREF;
    }

    public void setHREF(String HREF) {
        this.HREF = HREF;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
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

    public String getINTRO() {
        return INTRO;
    }

    public void setINTRO(String INTRO) {
        this.INTRO = INTRO;
    }

    public int getINFOID() {
        return INFOID;
    }

    public void setINFOID(int INFOID) {
        this.INFOID = INFOID;
    }

    public int getGOOD() {
        return GOOD;
    }

    public void setGOOD(int GOOD) {
        this.GOOD = GOOD;
    }

    public int getGOODED() {
        return GOODED;
    }

    public void setGOODED(int GOODED) {
        this.GOODED = GOODED;
    }

    private String HREF;
    private String TITLE;
    private String CONTENT;
    private String ICON;
    private String NAME;
    private String INTRO;
    private int INFOID;
    private int GOOD;
    private int GOODED;

    /**
     * Includes fn, CELEID, MODULEID, CONTENTID, TYPE and PAYMONEY only; LINK, HREF, TITLE, CONTENT
     * and the other fields are left out of logs built from it. Example: fn "x", ids 1, 2, 3, type
     * 0 and no PAYMONEY give WebResult{fn='x', CELEID=1, MODULEID=2, CONTENTID=3, TYPE=0,
     * PAYMONEY='null'}.
     */
    @Override
    public String toString() {
        return "WebResult{" +
                "fn='" + fn + '\'' +
                ", CELEID=" + CELEID  +", MODULEID=" + MODULEID + ", CONTENTID=" + CONTENTID + ", TYPE=" + TYPE + ", PAYMONEY='" + PAYMONEY + '\'' + '}';
    }

    public String getLINK() {
        return LINK;
    }

    public void setLINK(String LINK) {
        this.LINK = LINK;
    }

    public float getBOTTOM() {
        return BOTTOM;
    }

    public void setBOTTOM(float BOTTOM) {
        this.BOTTOM = BOTTOM;
    }

    public float getLEFT() {
        return LEFT;
    }

    public void setLEFT(float LEFT) {
        this.LEFT = LEFT;
    }

    public int getSAVED() {
        return SAVED;
    }

    public void setSAVED(int SAVED) {
        this.SAVED = SAVED;
    }


}
