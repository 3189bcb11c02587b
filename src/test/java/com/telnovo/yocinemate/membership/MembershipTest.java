/*
 * Tests the membership form and its hand-off to payment. signedInWithFees signs in, points the
 * checksum URL property at a local port, and stores fees of 500 for membership and 300 for
 * renewal. payAfterSubmit ticks the terms box, submits, expects PayTMActivity and waits until its
 * status leaves Processing. The tests check that a new membership is saved as P for 500 and a
 * renewal as R for 300, that a resubmit leaves other members' records alone, and that nothing is
 * saved without accepted terms or loaded fees.
 */
package com.telnovo.yocinemate.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.paytm.PayTMActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    private static final String EMAIL = "lata.menon@example.com";

    private static void signedInWithFees() throws Exception {
        TestSupport.freshStandIns(EMAIL);
        // A checksum URL on a local port that the payment cannot finish against, so the tests see
        // the not-completed, pending outcome.
        System.setProperty("yocinemate.checksum.url", "http://127.0.0.1:9/checksum");
        FeesModel fees = new FeesModel();
        fees.setMembershipFees(500);
        fees.setRenewalFees(300);
        TestSupport.put("FEES/f1", fees);
    }

    private static void fill(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Submits the form and returns the payment screen's status once the payment has ended. */
    private static String payAfterSubmit(Activity form) {
        ((CheckBox) form.findViewById(R.id.terms)).setChecked(true);
        // Submitting must start the payment screen, which next() then returns so its status can be
        // polled.
        form.findViewById(R.id.submit_button).performClick();
        assertEquals(PayTMActivity.class.getName(), TestSupport.nextScreen());
        Activity pay = TestSupport.next();
        TextView status = pay.findViewById(R.id.payment_status);
        // Polls at most 50 idle rounds while the text starts with Processing, so a payment that
        // never ends leaves the loop and fails the status assertion instead of hanging.
        for (int i = 0; i < 50 && status.getText().toString().startsWith("Processing"); i++) {
            TestSupport.idle();
        }
        return status.getText().toString();
    }

    private static JsonObject onlyMembership() throws Exception {
        Map.Entry<String, com.google.gson.JsonElement> only = TestSupport.stored("MEMBERSHIP").getAsJsonObject().entrySet().iterator().next();
        // The first entry is read and then the record count is asserted to be exactly 1, so any
        // extra record fails the test.
        assertEquals(1, TestSupport.stored("MEMBERSHIP").getAsJsonObject().size());
        return only.getValue().getAsJsonObject();
    }

    @Test
    public void aNewMembershipStaysPendingWhenThePaymentIsNotMade() throws Exception {
        signedInWithFees();
        CreateMembershipFormActivity form = TestSupport.start(CreateMembershipFormActivity.class);
        fill(form, R.id.name, "Lata Menon");
        fill(form, R.id.number, "9876543210");
        fill(form, R.id.whatsapp, "9876543210");
        fill(form, R.id.address, "12 Lake Road");
        fill(form, R.id.pin_code, "682001");
        String status = payAfterSubmit(form);

        assertTrue(status, status.contains("not completed") && status.contains("pending"));
        JsonObject membership = onlyMembership();
        // The membership is saved before payment as pending (P), with the 500 membership fee as
        // its amount and the signed-in email as createdBy.
        assertEquals("P", membership.get("status").getAsString());
        assertEquals(500, membership.get("amount").getAsLong());
        assertEquals(EMAIL, membership.get("createdBy").getAsString());

        // a resubmit rewrites the user's own record, not another member's that is read after it
        MembershipModel other = new MembershipModel();
        other.setMembershipId("zz");
        other.setCreatedBy("ravi@example.com");
        other.setStatus("A");
        TestSupport.put("MEMBERSHIP/zz", other);
        // The second form is submitted with no fields typed; zz keeps its creator and status, and
        // the count stays 2, so the user's record and zz are the only two.
        payAfterSubmit(TestSupport.start(CreateMembershipFormActivity.class));
        assertEquals("ravi@example.com A", TestSupport.stored("MEMBERSHIP/zz/createdBy").getAsString() + " "
                + TestSupport.stored("MEMBERSHIP/zz/status").getAsString());
        assertEquals(2, TestSupport.stored("MEMBERSHIP").getAsJsonObject().size());
    }

    @Test
    public void aRenewalStaysPendingRenewalWhenThePaymentIsNotMade() throws Exception {
        signedInWithFees();
        // An active membership with a validity date; the form's add menu item opens the renewal
        // screen, which shows that date.
        MembershipModel active = new MembershipModel();
        active.setMembershipId("m1");
        active.setMemberCode("123456");
        active.setMemberName("Lata Menon");
        active.setMemberNumber("9876543210");
        active.setMemberWhatsapp("9876543210");
        active.setMemberAddress("12 Lake Road");
        active.setMemberPinCode("682001");
        active.setCreatedBy(EMAIL);
        active.setValidity("01-01-2020");
        active.setStatus("A");
        TestSupport.put("MEMBERSHIP/m1", active);
        CreateMembershipFormActivity form = TestSupport.start(CreateMembershipFormActivity.class);
        shadowOf(form).clickMenuItem(R.id.add);
        Activity renewal = TestSupport.next();
        assertEquals("Valid till : 01-01-2020", ((TextView) renewal.findViewById(R.id.member_validity)).getText().toString());
        fill(renewal, R.id.occupation, "Film editor");
        String status = payAfterSubmit(renewal);

        assertTrue(status, status.contains("pending"));
        JsonObject membership = onlyMembership();
        // The single record becomes R with the 300 renewal fee and the new occupation, so the
        // renewal updated the existing record rather than adding one.
        assertEquals("R", membership.get("status").getAsString());
        assertEquals(300, membership.get("amount").getAsLong());
        assertEquals("Film editor", membership.get("memberOccupation").getAsString());
    }

    @Test
    public void withoutAcceptingTheTermsNothingIsSaved() throws Exception {
        signedInWithFees();
        CreateMembershipFormActivity form = TestSupport.start(CreateMembershipFormActivity.class);
        fill(form, R.id.name, "Lata Menon");
        fill(form, R.id.number, "9876543210");
        fill(form, R.id.whatsapp, "9876543210");
        fill(form, R.id.address, "12 Lake Road");
        fill(form, R.id.pin_code, "682001");
        form.findViewById(R.id.submit_button).performClick();
        // With the terms box left unticked, submitting only gives a toast, and MEMBERSHIP stays
        // null.
        assertEquals("Accept Terms and Conditions!", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.stored("MEMBERSHIP").isJsonNull());
    }

    @Test
    public void beforeAnyFeesExistNothingIsSaved() throws Exception {
        // No FEES record is stored here, so a submit with terms ticked gives the loading toast,
        // saves nothing and starts no screen.
        TestSupport.freshStandIns(EMAIL);
        CreateMembershipFormActivity form = TestSupport.start(CreateMembershipFormActivity.class);
        fill(form, R.id.name, "Lata Menon");
        fill(form, R.id.number, "9876543210");
        fill(form, R.id.whatsapp, "9876543210");
        fill(form, R.id.address, "12 Lake Road");
        fill(form, R.id.pin_code, "682001");
        ((CheckBox) form.findViewById(R.id.terms)).setChecked(true);
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("Loading fees, please try again!", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.stored("MEMBERSHIP").isJsonNull());
        assertNull(TestSupport.nextScreen());
    }
}
