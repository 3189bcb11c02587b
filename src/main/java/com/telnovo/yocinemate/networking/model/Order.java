package com.telnovo.yocinemate.networking.model;

import androidx.annotation.Keep;

import c.b.d.x.c_2;

@Keep
public class Order {
    public String amount;
    /**
     * The annotated names are the wire keys; the Java field names can change freely.
     */
    @c_2("created_at")
    public String createdAt;
    public long id;
    @c_2("order_gateway_id")
    public String orderId;
    public String status;
    @c_2("updated_at")
    public String updatedAt;
}
