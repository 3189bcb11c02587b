package com.telnovo.yocinemate.networking.model;

import androidx.annotation.Keep;

import c.b.d.x.c_2;

@Keep
public class PrepareOrderResponse {
    public long id;
    public String status;
    /**
     * The wire key differs from the Java field name.
     */
    @c_2("order_gateway_id")
    public String orderGatewayId;
    @c_2("amount")
    public String amount;
}
