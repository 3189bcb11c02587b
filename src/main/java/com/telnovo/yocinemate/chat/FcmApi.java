/*
 * Retrofit interface that posts a Sender payload as JSON, with an authorization key header, to
 * fcm/send relative to the client's base URL.
 */
package com.telnovo.yocinemate.chat;

import com.telnovo.yocinemate.notification.MyResponse;
import com.telnovo.yocinemate.notification.Sender;

import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FcmApi {
    @Headers({
            "Content-Type:application/json",
            "Authorization:key=YOUR_FCM_SERVER_KEY"
    })
    @POST("fcm/send")
    retrofit2.Call<MyResponse> postNotification(@retrofit2.http.Body Sender body);
}
