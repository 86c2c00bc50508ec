/*
 * Holds one ad-configuration record: an id, a show count, two pairs of banner and interstitial
 * strings, a type, a message, a link, an app name, a logo and a status string. The accessors only
 * read and write these fields. Most String setters also return the value they store, so a call can
 * be used as an expression.
 */
package com.vallaren.watchhdmovies2023.pjdsdxa;

public class AdsConfig  {

    private int id;

    private int Countshow;

    private String FBbaner;

    private String FBintersial;

    private String Admbanner;

    private String Adminter;

    private String Type;

    private String Message;

    private String Link;

    private String Appname;

    private String Applogo;

    private String AdsStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppname() {
        return Appname;
    }

    public void setAppname(String appname) {
        this.Appname = appname;
    }

    public String getApplogo() {
        return Applogo;
    }

    public void setApplogo(String applogo) {
        this.Applogo = applogo;
    }

    /**
     * The stored int is boxed on the way out, and setCount unboxes its argument, so passing null
     * to setCount throws a NullPointerException.
     */
    public Integer getCount() {
        return Countshow;
    }

    public void setCount(Integer Count) {
        this.Countshow = Count;
    }

    public String getFbbanner() {
        return FBbaner;
    }

    /**
     * Unlike setId, setAppname and setApplogo, this setter and the other String setters below
     * return the value they just assigned.
     */
    public String setFbbanner(String Fbbanner) {
        return FBbaner = Fbbanner;
    }

    public String getAdsStatus() {
        return AdsStatus;
    }

    public String setAdsStatus(String adsstatus) {
        return AdsStatus = adsstatus;
    }


    public String getFbintersial() {
        return FBintersial;
    }

    public String setFBintersial(String fbintersial) {
        return FBintersial = fbintersial;
    }

    public String getAdmbanner() {
        return Admbanner;
    }

    public String setAdmbanner(String Admbanner) {
        return this.Admbanner = Admbanner;
    }

    public String getAdminter() {
        return Adminter;
    }

    public String setAdminter(String Adminter) {
        return this.Adminter = Adminter;
    }

    public String getTypeAds() {
        return Type;
    }

    public String setTypeAds(String Type) {
        return this.Type = Type;
    }

    public String getMessage() {
        return Message;
    }

    public String setMessage(String Message) {
        return this.Message = Message;
    }

    public String getLink() {
        return Link;
    }

    public String setLink(String Link) {
        return this.Link = Link;
    }
}
