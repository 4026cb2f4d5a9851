package com.alrobex.gbwatsversionv15.commonclasses;

import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReponseApi {
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(GbMyApplication.getMyApplicationInstance().getString(R.string.config_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
