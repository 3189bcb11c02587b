/*
 * Pays a membership fee through the Paytm production service. onCreate reads the MembershipModel
 * from the intent and hands its id, creator and amount to ChecksumTask. Only when that task
 * delivers the checksum does onPostExecute build the order parameters and start the transaction,
 * with this activity as its callback. The two callbacks then write how the payment ended into
 * statusText.
 */
package com.telnovo.yocinemate.paytm;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.membership.MembershipModel;

import java.util.HashMap;

/**
 * Pays the membership fee of the "membershipModel" extra through Paytm. The membership record
 * is left as the form saved it (pending); this screen only tells how the payment ended.
 */
public class PayTMActivity extends CommonActivity implements PaytmPaymentTransactionCallback {
    /**
     * Read once in onCreate; the launching intent must carry it, because onCreate dereferences it
     * without a check.
     */
    MembershipModel membershipModel;
    TextView statusText;

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paytm_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
        getSupportActionBar().setTitle("Payment");
        statusText = findViewById(R.id.payment_status);

        membershipModel = getIntent().getParcelableExtra("membershipModel");
        // The membership id becomes the Paytm ORDER_ID and the creator becomes CUST_ID; these and
        // the amount are the same three values the checksum is computed from.
        final String orderId = membershipModel.getMembershipId();
        final String email = membershipModel.getCreatedBy();
        final String amount = String.valueOf(membershipModel.getAmount());

        // The transaction is opened inside onPostExecute, not after execute returns, because the
        // checksum does not exist until the task finishes.
        new ChecksumTask() {
            @Override
            protected void onPostExecute(String checksum) {
                HashMap<String, String> params = new HashMap<>();
                params.put("ORDER_ID", orderId);
                params.put("CUST_ID", email);
                params.put("TXN_AMOUNT", amount);
                params.put("CHECKSUMHASH", checksum);
                PaytmPGService service = PaytmPGService.getProductionService();
                service.initialize(new PaytmOrder(params), null);
                service.startPaymentTransaction(PayTMActivity.this, true, true, PayTMActivity.this);
            }
        }.execute(orderId, email, amount);
    }

    @Override
    public void onTransactionResponse(Bundle inResponse) {
        // Shows whatever STATUS value the response bundle holds.
        statusText.setText("Payment " + inResponse.getString("STATUS") + "\nYour membership payment is pending.");
    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        statusText.setText("Payment not completed: " + inErrorMessage + "\nYour membership payment is pending.");
    }
}
