/*
 * Order record from the server. @SerializedName maps snake_case keys to fields, such as
 * order_gateway_id to orderId, and the amount stays text.
 */
package com.telnovo.yocinemate.networking.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Order {
    public String amount;
    @SerializedName("created_at")
    public String createdAt;
    public long id;
    @SerializedName("order_gateway_id")
    public String orderId;
    public String status;
    @SerializedName("updated_at")
    public String updatedAt;
}
