// Stand-in for the Paytm payment SDK (not served): the order's parameters.
package com.paytm.pgsdk;

import java.util.HashMap;

public class PaytmOrder {
    public PaytmOrder(HashMap<String, String> params) {
    }
}
