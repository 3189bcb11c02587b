/*
 * Handles the result of creating the Firebase account. On failure it restores the form so the user
 * can retry. On success it builds the LoginUserModel from the form values and the activity's
 * country state, filling Indian defaults for any country field the picker never set. It then
 * starts three writes without waiting between them: the reward configuration, the display name,
 * and registerUser, which leads on to saving the session.
 */
package com.telnovo.yocinemate.registration;

import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.onesignal.OneSignal;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.model.LoginUserModel;
import com.telnovo.yocinemate.myaccount.RewardConfigModel;

import java.util.Date;

class SignupAuthListener implements OnCompleteListener<AuthResult> {

    /**
     * Gives access to the activity, whose views and country fields are read here, and to the
     * database used for the reward configuration.
     */
    final SignupClickListener clickListener;
    final String name;
    final String email;
    final String mobile;
    final String pinCode;

    SignupAuthListener(SignupClickListener clickListener, String name, String email, String mobile, String pinCode) {
        this.clickListener = clickListener;
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.pinCode = pinCode;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        // Re-enables the button and hides the progress bar that SignupClickListener set before
        // starting account creation.
        if (!task.isSuccessful()) {
            clickListener.activity.showCustomToast("Authentication failed. Please try again later\nCheck internet connectivity", "L");
            clickListener.activity.signUpButton.setEnabled(true);
            clickListener.activity.progressBar.setVisibility(View.GONE);
        } else {
            final LoginUserModel loginUserModel = new LoginUserModel();

            loginUserModel.setName(name);
            loginUserModel.setEmail(email);
            // The stored mobile is the shown dialing code plus the typed digits, e.g. "+91" and
            // "9876543210" give "+919876543210".
            loginUserModel.setMobile(clickListener.activity.dialingCodeView.getText().toString() + mobile);
            loginUserModel.setBuilding("");
            loginUserModel.setFlatNo("");
            loginUserModel.setPinCode(pinCode);
            loginUserModel.setAdminRole("N");
            loginUserModel.setSocietyAccess("N");
            loginUserModel.setStatus("Y");
            loginUserModel.setSociety("");
            loginUserModel.setSocietyAdmin("N");
            loginUserModel.setTenantMapping("N");
            loginUserModel.setCreatedDate(new Date().toString());
            loginUserModel.setAddressLine1("");
            loginUserModel.setAddressLine2("");
            loginUserModel.setCity("");
            loginUserModel.setState("");
            // Each of the four country fields falls back on its own, so a picker result missing
            // one extra still gets that field's default.
            if (clickListener.activity.countryName == null)
                loginUserModel.setCountry("India");
            else
                loginUserModel.setCountry(clickListener.activity.countryName);
            if (clickListener.activity.currency == null)
                loginUserModel.setCurrency("₹");
            else
                loginUserModel.setCurrency(clickListener.activity.currency);
            if (clickListener.activity.countryCode == null)
                loginUserModel.setCountryCode("+91");
            else
                loginUserModel.setCountryCode(clickListener.activity.countryCode);
            if (clickListener.activity.abbreviation == null)
                loginUserModel.setAbbreviation("IN");
            else
                loginUserModel.setAbbreviation(clickListener.activity.abbreviation);
            loginUserModel.setLanguage("en");

            // Stores the OneSignal player id and the device's ANDROID_ID with the profile.
            loginUserModel.setPlayerId(OneSignal.getDeviceState().getUserId());
            loginUserModel.setDeviceID(Settings.Secure.getString(clickListener.activity.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            // New accounts start with zero clicks and zero redeemed points, at 4 points per click.
            clickListener.activity.rewardConfig = new RewardConfigModel();
            clickListener.activity.rewardConfig.setClickCount(0);
            clickListener.activity.rewardConfig.setClickPoint(4);
            clickListener.activity.rewardConfig.setCreatedDate(CommonActivity.getCurrentDate());
            clickListener.activity.rewardConfig.setEmailId(clickListener.activity.firebaseAuth.getCurrentUser().getEmail());
            clickListener.activity.rewardConfig.setUid(clickListener.activity.firebaseAuth.getCurrentUser().getUid());
            clickListener.activity.rewardConfig.setRedeemPoints(0);
            clickListener.activity.rewardConfigRef = clickListener.database.getReference("REWARD_CONFIG_MASTER");
            // The reward record is keyed by the Firebase uid and also stores that key as its id.
            String rewardConfigKey = clickListener.activity.firebaseAuth.getCurrentUser().getUid();
            clickListener.activity.rewardConfig.setRewardConfigId(rewardConfigKey);

            // This write is not awaited; registration continues whether or not it succeeds.
            clickListener.activity.rewardConfigRef.child(rewardConfigKey).setValue(clickListener.activity.rewardConfig);
            clickListener.activity.updateDisplayName(name);
            clickListener.activity.registerUser(loginUserModel.getName(), loginUserModel.getEmail(), loginUserModel);

        }
    }
}
