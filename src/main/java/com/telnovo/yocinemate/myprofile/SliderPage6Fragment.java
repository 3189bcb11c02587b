/*
 * Shows a single slider image in the shared slider layout, loaded with Glide from the address
 * stored under the "page6" argument key.
 */
package com.telnovo.yocinemate.myprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.telnovo.yocinemate.R;

public class SliderPage6Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_slider_one_layout, container, false);

        ImageView slider = rootView.findViewById(R.id.Image1);
        Bundle bundle = getArguments();
        String imageUrl = bundle.getString("page6");
        // A "page6" value that is null or empty is replaced by the fixed fallback address; the
        // arguments Bundle must be set, as getString is called on it directly.
        if (imageUrl != null && imageUrl.length() > 0) {
            com.bumptech.glide.Glide.with(this).load(imageUrl).into((ImageView) rootView.findViewById(R.id.Image1));
        } else {
            com.bumptech.glide.Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/sample-project.appspot.com/o/app%2Ffull_logo.PNG?alt=media&token=YOUR_TOKEN").into((ImageView) rootView.findViewById(R.id.Image1));
        }
        return rootView;
    }
}
