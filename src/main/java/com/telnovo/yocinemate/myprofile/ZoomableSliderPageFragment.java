/*
 * Shows one slider image, loaded with Glide from the "page0" argument or a fixed fallback address,
 * and on a tap replaces the hosting activity's whole content with a zoomable copy of it. The
 * fields keep the view and URL from onCreateView for use in onClick.
 */
package com.telnovo.yocinemate.myprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.helper.TouchImageView;

public class ZoomableSliderPageFragment extends Fragment implements View.OnClickListener {

    View rootView;
    ImageView imageView;
    String imageUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_slider_one_layout, container, false);

        imageView = rootView.findViewById(R.id.Image1);
        imageView.setOnClickListener(this);
        Bundle bundle = getArguments();
        imageUrl = bundle.getString("page0");
        // Null and empty "page0" values both go to the fallback address below.
        if (imageUrl != null && imageUrl.length() > 0) {
            com.bumptech.glide.Glide.with(this).load(imageUrl).into((ImageView) rootView.findViewById(R.id.Image1));
        } else {
            com.bumptech.glide.Glide.with(this).load("https://firebasestorage.googleapis.com/v0/b/sample-project.appspot.com/o/app%2Ffull_logo.PNG?alt=media&token=YOUR_TOKEN").into((ImageView) rootView.findViewById(R.id.Image1));
        }
        imageView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Takes whatever drawable the ImageView holds at tap time, passes 4 as TouchImageView's
        // maximum zoom, and makes it the activity's content view, so the activity's previous
        // layout is no longer shown.
        TouchImageView img = new TouchImageView(getContext());
        img.setImageDrawable(imageView.getDrawable());
        img.setMaxZoom(4f);
        getActivity().setContentView(img);
    }

}
