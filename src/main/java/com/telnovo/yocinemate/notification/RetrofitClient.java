/*
 * Builds one shared Retrofit instance with a Gson converter the first time it is asked for, then
 * returns that instance on every later call.
 */
package com.telnovo.yocinemate.notification;

import retrofit2.Retrofit;

public class RetrofitClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient(String url){

        // The url is used only on the first call. Later calls get the instance built for that
        // first url, whatever url they pass.
        if(retrofit == null){
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(url);
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            retrofit = builder.build();
        }
        return retrofit;
    }
}
