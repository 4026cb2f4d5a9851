package com.alrobex.gbwatsversionv15.ModelData;

public class AppsDetail {
    private String adstatus;
    private String admobnew;
    private String admob2appopen;
    private String admobinter;
    private String admob2interstitial;
    private String admobnative;
    private String admob2native;
    private String counter;
    private String fbcounter;
    private String appscreennumber;
    private String privacy;
    private String bannerurl;
    private String interstitialbackpress;

    public String getAdstatus() {
        return adstatus;
    }

    public String getAdmobnew() {
        return admobnew;
    }

    public String getAdmob2appopen() {
        return admob2appopen;
    }

    public String getAdmobinter() {
        return admobinter;
    }

    public String getAdmob2interstitial() {
        return admob2interstitial;
    }

    public String getAdmobnative() {
        return admobnative;
    }

    public String getAdmob2native() {
        return admob2native;
    }

    public String getCounter() {
        return counter;
    }

    public String getFbcounter() {
        return fbcounter;
    }

    public String getAppscreennumber() {
        return appscreennumber;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getBannerurl() {
        return bannerurl;
    }

    public String getInterstitialbackpress() {
        return interstitialbackpress;
    }
}
