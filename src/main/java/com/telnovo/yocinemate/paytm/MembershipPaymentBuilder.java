/*
 * Fills a PaymentRequest from caller-supplied customer details and values from the CommonActivity
 * helpers, and returns six characters of the string from getTimestampMillis as a reference. That
 * string is also the order id, and the same six characters become the order date. The request
 * object stays local to the method, and several of its setters discard their argument, so only the
 * returned substring leaves the call.
 */
package com.telnovo.yocinemate.paytm;

import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.app.CommonActivity;

import java.util.List;

public class MembershipPaymentBuilder extends CommonActivity
{

    public String createMembershipPayment(List<Object> orderList,String customerName, String mobile, String email, String phone,
                                        String city,String vendor, Float amount, String deliveryCharges,String url)
    {

        FirebaseDatabase.getInstance().getReference("MEMBERSHIP");

        PaymentRequest paymentRequest = new PaymentRequest();
        // Must be at least ten characters long, or both substring(4,10) calls throw
        // StringIndexOutOfBoundsException.
        String oId = getTimestampMillis();
        paymentRequest.setOrderId(oId);
        paymentRequest.setTxnType("O");
        // Takes indexes 4 through 9, e.g. "0123456789123" gives "456789".
        paymentRequest.setOrderDate(oId.substring(4,10));
        // setMerchantKey and setChecksum keep nothing, so the email and the time are lost; only
        // the date given to setMerchantId is stored.
        paymentRequest.setMerchantKey(getCurrentUserEmail());
        paymentRequest.setMerchantId(CommonActivity.getCurrentDate());
        paymentRequest.setChecksum( getTimeWithAmPm());

        paymentRequest.setCustomerName(customerName);
        paymentRequest.setMobile(mobile);

        paymentRequest.setCustomerId("");
        paymentRequest.setCallbackUrl("");
        paymentRequest.setPromoCode("");
        paymentRequest.setPaymentMode("P");
        paymentRequest.setUdf2("");
        paymentRequest.setUdf1("");
        paymentRequest.setUdf3("");
        paymentRequest.setEmail(email);
        paymentRequest.setPhone(phone);
        paymentRequest.setCity(city);
        paymentRequest.setVendor(vendor);
        // A null amount throws NullPointerException here; 150f is stored as "150.0".
        paymentRequest.setAmount(amount.toString());
        paymentRequest.setProductInfo("");

        paymentRequest.setAccountType("");
        paymentRequest.setPaymentStatus("");
        paymentRequest.setStatus("A");
        paymentRequest.setReturnUrl(url);
        // setReturnUrl keeps nothing, while the delivery charges end up in the description field.
        paymentRequest.setDescription(deliveryCharges);
        paymentRequest.setRemarks("");
        System.out.println("deliveryCharges"+deliveryCharges);
        // Equals the orderDate set above.
        return oId.substring(4,10);
    }
}
