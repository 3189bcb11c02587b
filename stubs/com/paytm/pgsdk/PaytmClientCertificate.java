// Stand-in for the Paytm payment SDK (not served).
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
