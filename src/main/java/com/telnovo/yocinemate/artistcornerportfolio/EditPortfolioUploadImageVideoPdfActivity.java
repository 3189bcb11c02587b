package com.telnovo.yocinemate.artistcornerportfolio;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;

/**
 * Edit twin of the sample upload screen: starts from the portfolio's saved sample, which is kept
 * when the same option is submitted without a new file.
 */
public class EditPortfolioUploadImageVideoPdfActivity extends PortfolioUploadImageVideoPdfActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Edit Portfolio Sample");
        confirmMessage = "Portfolio Successfully Updated";
        if (portfolio.getSelectedUpload() != null) {
            RadioButton saved = optionGroup.findViewWithTag(portfolio.getSelectedUpload());
            if (saved != null) {
                saved.setChecked(true);
            }
        }
        detailsInput.setText(portfolio.getOtherDetails());
        if (!TextUtils.isEmpty(portfolio.getSamplePath())) {
            uploadStatusText.setText("Sample Uploaded");
        }
    }
}
