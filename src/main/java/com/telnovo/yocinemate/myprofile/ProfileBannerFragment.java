/*
 * Shows fixed promotion texts above a page slider whose image ids come from the ADVERTISEMENT node
 * of the Firebase Realtime Database, and advances the slider on its own. onCreateView starts a
 * one-second polling runnable on a main-thread Handler and attaches a value listener that rebuilds
 * the pager adapter on each data change. The page-change listener records the selected page, and
 * each poll with no timer pending starts a two-second CountDownTimer that moves one page on.
 * onDestroyView stops polling and detaches the listener.
 */
package com.telnovo.yocinemate.myprofile;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.model.ServiceAdvertisement;

import java.util.ArrayList;

public class ProfileBannerFragment extends Fragment implements View.OnClickListener {
    private ViewPager viewPager;
    /**
     * Last selected pager position as recorded by onPageSelected; the timer's onFinish advances
     * from this value.
     */
    private int currentPage = 0;
    private Handler handler;
    /**
     * True from the moment startAutoScroll creates a timer until that timer's onFinish runs, so
     * the once-a-second poll never starts a second timer while one is pending.
     */
    private boolean isScrolling = false;
    private com.google.firebase.database.DatabaseReference adRef;
    private com.google.firebase.database.ValueEventListener adListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_myprofile, container, false);

        TextView labelText = rootView.findViewById(R.id.label);
        TextView infoText4 = rootView.findViewById(R.id.textView4);
        TextView infoText3 = rootView.findViewById(R.id.textView3);
        TextView infoText2 = rootView.findViewById(R.id.textView2);
        TextView infoText1 = rootView.findViewById(R.id.textView1);

        labelText.setText("Promotion & Distribution");
        infoText4.setText("Release your film on OTT brand platforms.");
        infoText3.setText("Get your films released in theaters. We help you to complete all formalities and registrations. ");
        infoText2.setText("Make Add Films with us. We provide Concept, Shooting, Music, Post Production activities and distribution.");
        infoText1.setText("Get your Films, Products and Businesses promoted on Social Media");

        Bundle bundle = getArguments();

        handler = new Handler();
        // Runs the first poll before viewPager is looked up; this works because the first page
        // change comes from onFinish of a two-second timer, which runs only after this method has
        // returned and viewPager is assigned.
        autoScrollTask.run();
        viewPager = rootView.findViewById(R.id.view_pager_slider);
        ArrayList<String> imageIds = new ArrayList<>();
        FirebaseDatabase myDb = FirebaseDatabase.getInstance();
        final com.google.firebase.database.DatabaseReference mRef = myDb.getReference("ADVERTISEMENT");
        adRef = mRef;
        adListener = mRef.addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                // The same list is reused across callbacks, so it is emptied first; a node with 3
                // children that grows to 4 yields 4 ids, not 7. Ids follow the order in which the
                // snapshot lists its children.
                imageIds.clear();
                for (com.google.firebase.database.DataSnapshot data : dataSnapshot.getChildren()) {
                    ServiceAdvertisement advertisement = data.getValue(ServiceAdvertisement.class);
                    String imageId = advertisement.getImageId();
                    imageIds.add(imageId);
                }
                // Each update builds a new adapter on the child fragment manager, so the page
                // fragments belong to this fragment.
                SliderPagerAdapter adapter = new SliderPagerAdapter(getChildFragmentManager(), imageIds);
                viewPager.setAdapter(adapter);
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //Nothing to do
            }

            @Override
            public void onPageSelected(int position) {
                // Remember the selected page for the auto scroll
                if (position == 0) {
                    currentPage = 0;
                } else if (position == 1) {
                    currentPage = 1;
                } else if (position == 2) {
                    currentPage = 2;
                } else if (position == 3) {
                    currentPage = 3;
                } else if (position == 4) {
                    currentPage = 4;
                } else if (position == 5) {
                    currentPage = 5;
                } else if (position == 6) {
                    currentPage = 6;
                } else if (position == 7) {
                    currentPage = 7;
                } else if (position == 8) {
                    currentPage = 8;
                } else if (position == 9) {
                    currentPage = 9;
                } else if (position == 10){
                    currentPage = 10;
                } else if (position == 11) {
                    currentPage = 11;
                } else if (position == 12){
                    currentPage = 12;
                } else if (position == 13) {
                    currentPage = 13;
                } else if (position == 14){
                    currentPage = 14;
                } else if (position == 15) {
                    currentPage = 15;
                } else if (position == 16){
                    currentPage = 16;
                } else if (position == 17) {
                    currentPage = 17;
                } else if (position == 18){
                    currentPage = 18;
                } else if (position == 19) {
                    currentPage = 19;
                } else {
                    currentPage = 20;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return rootView;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(autoScrollTask);
        // The field is cleared after removal, so a later call of this method does not try to
        // remove the listener again.
        if (adListener != null) {
            adRef.removeEventListener(adListener);
            adListener = null;
        }
    }

    // Checks every second and starts the next page change unless one is pending
    private final Runnable autoScrollTask = new Runnable() {
        // The field is initialized when the fragment is constructed, so it already exists when
        // onCreateView calls it; each run reposts itself one second later, keeping a single chain
        // until removeCallbacks stops it.
        @Override
        public void run() {
            if (!isScrolling) {
                startAutoScroll();
            }
            handler.postDelayed(autoScrollTask, 1000);
        }
    };

    private void startAutoScroll() {
        isScrolling = true;
        final int time = 2000;
        CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                // Do nothing
            }

            public void onFinish() {
                int nextPage = currentPage + 1;
                // Wraps after index 19: currentPage 19 gives 20, which becomes 0, while
                // currentPage 5 gives 6; a stored 20 gives 21, which is passed on as is.
                if (nextPage == 20) {
                    nextPage = 0;
                }
                viewPager.setCurrentItem(nextPage);
                // Clearing the flag lets the next poll start another timer, so automatic page
                // changes come at least two seconds apart.
                isScrolling = false;
            }

        };
        countDownTimer.start();
    }
}
