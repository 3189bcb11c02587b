package com.telnovo.yocinemate.chat;

import com.telnovo.yocinemate.notification.MyResponse;
import com.telnovo.yocinemate.notification.Sender;

import g.q.i;
import g.q.l;

public interface FcmApi {
    @i({
            "Content-Type:application/json",
            "Authorization:key=YOUR_FCM_SERVER_KEY"
    })
    @l("fcm/send")
    g.b_2<MyResponse> postNotification(@g.q.a_2 Sender body);
}
