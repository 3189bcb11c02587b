/*
 * Transaction record whose nested order key is read as a full Order.
 */
package com.telnovo.yocinemate.networking.model;

import androidx.annotation.Keep;

@Keep
public class Transaction {
    public String created_at;
    public String id;
    public Order order;
    public String status;
}
