/*
 * Prepared order as returned by the server, with its id, status, amount as text, and the gateway
 * id read from order_gateway_id.
 */
package com.telnovo.yocinemate.networking.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PrepareOrderResponse {
    public long id;
    public String status;
    @SerializedName("order_gateway_id")
    public String orderGatewayId;
    @SerializedName("amount")
    public String amount;
}
