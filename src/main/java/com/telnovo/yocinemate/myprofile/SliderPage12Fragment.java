/*
 * Shows the single image for slider position 12. SliderPagerAdapter stores the URL at list index
 * 12 under the key page12, and Glide loads that URL, or a fixed fallback address, into the
 * layout's Image1 view.
 */
package com.telnovo.yocinemate.myprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.telnovo.yocinemate.R;

public class SliderPage12Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_slider_one_layout, container, false);
        ImageView image1 = view.findViewById(R.id.Image1);

        // The adapter always sets a bundle, but it adds page12 only when its URL list has more
        // than twelve entries, so a shorter list gives null here.
        String url = getArguments().getString("page12");
        if (url != null && url.length() > 0) {
            com.bumptech.glide.Glide.with(this)
                    .load(url)
                    .into((ImageView) view.findViewById(R.id.Image1));

        } else {
            // A null or empty URL both land here, loading the fixed address instead.
            com.bumptech.glide.Glide.with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/app%2Ffull_logo.PNG?alt=media&token=YOUR_STORAGE_TOKEN")
                    .into((ImageView) view.findViewById(R.id.Image1));

        }
        return view;
    }
}
