package com.alrobex.gbwatsversionv15.ModelData;

import java.util.ArrayList;

public class ResponseData {
    private AppsDetail appdetail;
    private ArrayList<AdsDetail> adsdetail;

    public AppsDetail getAppdetail() {
        return appdetail;
    }

    public ArrayList<AdsDetail> getAdsdetail() {
        return adsdetail;
    }
}
