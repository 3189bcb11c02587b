package com.telnovo.yocinemate.notification;

import g.m;

public class RetrofitClient {

    private static m retrofit = null;

    /**
     * The first call's url wins; later calls ignore their argument and return the cached instance.
     */
    public static m getClient(String url){

        // Not synchronized, so concurrent first calls may each build an instance.
        if(retrofit == null){
            m.b_2 builder = new m.b_2();
            builder.a(url);
            builder.a(g.p.a.a_2.a());
            retrofit = builder.a();
        }
        return retrofit;
    }
}
