// Stand-in for the Paytm payment SDK (not served): no payment is ever made; every transaction
// is answered as cancelled.
package com.paytm.pgsdk;

import android.content.Context;

public class PaytmPGService {
    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        PaytmPaymentTransactionCallback callback) {
        callback.onTransactionCancel("Payment service not available", null);
    }
}
