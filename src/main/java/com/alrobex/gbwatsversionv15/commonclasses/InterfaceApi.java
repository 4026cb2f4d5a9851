package com.alrobex.gbwatsversionv15.commonclasses;

import com.alrobex.gbwatsversionv15.ModelData.ResponseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InterfaceApi {
    @GET("getAll")
    Call<ResponseData> getAll(@Query("packageName") String packageName);
}
