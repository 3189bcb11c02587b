/*
 * Shows the certificate images of one festival in a two-column grid and opens a tapped image in a
 * full-image screen. The festival comes from the fragment arguments under "festivalModel". A live
 * listener on the EVENT_PHOTO node keeps only photos whose description equals that festival's id,
 * reverses their order and rebuilds the adapter on every update. The same photos list backs both
 * the adapter and the tap handler, so a tapped position maps to the model currently shown.
 */
package com.telnovo.yocinemate.filmFestivalWinner;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.organizerAccount.ProductPhotoModel;
import com.telnovo.yocinemate.pagination.ShowFullImagesDownloadActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListCertificateFragment extends Fragment {
    View rootView;
    FestivalModel festivalModel;
    private Activity activity;
    RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerView;
    /**
     * Node and listener are kept so onDestroyView can detach the same listener that onCreateView
     * attached; both stay null until the view is first created.
     */
    private DatabaseReference photoRef;
    private ValueEventListener photoListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }//onCreate

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.home, menu);
        menu.findItem(R.id.help).setVisible(false);
        super.onCreateOptionsMenu(menu, menuInflater);
    }//onCreateOptionsMenu

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_certificate_fragment, container, false);
        shimmerView=(ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        // ButterKnife assigns recyclerView here, so every use of recyclerView below must come
        // after this call.
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());
        activity = getActivity();
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        final List<ProductPhotoModel> photos = new ArrayList<>();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        getArguments();
        // The host must put the festival under this key, because the listener dereferences
        // festivalModel on every update.
        festivalModel = getArguments().getParcelable("festivalModel");

        TextView message = rootView.findViewById(R.id.message123);
        message.setText("");


        final List<ProductPhotoModel> databaseQuery = new ArrayList<>();
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("EVENT_PHOTO");
        photoRef = myRef;
        // addValueEventListener delivers the node's current contents once and then again after
        // every change, each time on the main thread, and returns the listener so it can be
        // removed later.
        photoListener = myRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Clearing first makes each callback a full rebuild from the latest
                        // snapshot, so removed photos vanish and none appear twice.
                        photos.clear();

                        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                            ProductPhotoModel model = postSnapshot.getValue(ProductPhotoModel.class);
                            // The match is case-insensitive and uses the photo's description field
                            // as the festival id, e.g. festival id "F12" keeps a photo whose
                            // description is "f12".
                            if (festivalModel.getFestivalId().equalsIgnoreCase(model.getPhotoDesc())) {

                                photos.add(model);
                            }
                        }
                        if(photos.size()!=0)
                            message.setText("");
                        else
                            message.setText("No Certificate Uploaded");
                        // Reverses the read order so the last matching child is shown first:
                        // matches A, B, C are displayed as C, B, A.
                        Collections.reverse(photos);
                        CertificateListAdapter adapter = new CertificateListAdapter(photos, activity);
                        int spanCount = 2;
                        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
                        recyclerView.setLayoutManager(manager);



                        // The spacing decoration is added only once, so offsets do not pile up
                        // when the data updates.
                        if (recyclerView.getItemDecorationCount() == 0)
                            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, convertDpToPixel(10), true));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());

                        recyclerView.setAdapter(adapter);
                        // The shimmer placeholder is stopped and hidden here and on a cancelled
                        // read.
                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);
                    }


                    @Override
                    public void onCancelled(DatabaseError error) {
                        // Failed to read value
                        Log.e("dd", "Failed to read user", error.toException());
                        message.setText("Could not load certificates");
                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);
                    }
                }
        );
        // The touch listener is attached once per view, outside the data callback, and reads
        // photos at tap time, so it sees the list as last refilled.
        recyclerView.addOnItemTouchListener((new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProductPhotoModel model = photos.get(position);
                Intent intent = new Intent(getActivity(), ShowFullImagesDownloadActivity.class);
                intent.putExtra("url", model.getFullImageUrl());
                intent.putExtra("name","abc");
                Document document=new Document();
                document.setName("Certificate");
                document.setImageUrl(model.getFullImageUrl());
                document.setDescription("");
                intent.putExtra("document",document);


                startActivity(intent);
            }
        })));

        return rootView;
    }//onCreateView

    @Override
    public void onDestroyView() {
        // Detaching here stops callbacks from writing into this fragment's destroyed views; the
        // null checks cover a view that was never created.
        if (photoRef != null && photoListener != null) {
            photoRef.removeEventListener(photoListener);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Both the add and home items open IndexActivity; this fragment does not finish its
            // host, so back returns here.
            case R.id.add:
            case R.id.home:
                Intent intent2 = new Intent(getActivity(), IndexActivity.class);
                startActivity(intent2);
                return true;

        }
        return super.onOptionsItemSelected(menuItem);
    }

    private int convertDpToPixel(int dp) {
        Resources r = getResources();
        // applyDimension multiplies dp by the screen density and rounding gives whole pixels, e.g.
        // 10 dp at density 2.75 is 27.5, rounded to 28.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return Math.round(px);
    }
    /**
     * Gives every grid cell offsets so that gaps between columns equal spacing; with includeEdge
     * the outer left and right edges, the top of the first row and every cell's bottom get spacing
     * too.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Left and right are split so that neighbouring cells add up to one spacing. With
                // spanCount 2 and spacing 20, column 0 gets left 20 and right 10, and column 1
                // gets left 10 and right 20, giving 20 at both edges and 10+10 between.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get nothing: with spacing 20, column 0 gets left 0
                // and right 10, and column 1 gets left 10 and right 0. Integer division still
                // keeps each pair summing to spacing, e.g. spacing 15 gives 7 and 8.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }

    }

}
