/*
 * Home screen that shows a live headline and a three-column grid of competition winners, both read
 * from Firebase Realtime Database, with a collapsing toolbar and a bottom navigation bar of three
 * actions. onCreate finds the views first, then registers listeners on HEAD_LINE and
 * COMPETITION_WINNER and keeps their handles in fields so onDestroy can remove them from the same
 * paths. Each winners update refills one shared list, reverses it and installs a new
 * CompetitionWinnerAdapter over it, while a touch listener on the grid reads that same list by
 * position to open the full-screen image screen. The activity is also the connection-failure
 * callback for the Google API client set up through the application object.
 */
package com.telnovo.yocinemate.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.MyApplication;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.model.Document;
import com.telnovo.yocinemate.model.News;
import com.telnovo.yocinemate.pagination.ShowFullImagesActivity;
import com.telnovo.yocinemate.util.BottomNavigationBehavior;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WelcomeMainActivity_SSO extends CommonActivity implements GoogleApiClient.OnConnectionFailedListener {


    private TextView headlineText;
    private AlbumCardAdapter albumAdapter;
    private RecyclerView recyclerView;
    String languageCode;
    /**
     * This activity itself, handed to CompetitionWinnerAdapter so its Glide loads follow this
     * activity's lifecycle rather than the application's.
     */
    private Activity activity;
    /**
     * addValueEventListener returns the listener it was given, so keeping it here lets onDestroy
     * detach exactly that instance.
     */
    private ValueEventListener headlineListener;
    private ValueEventListener winnersListener;


    private List<String> imgUrls = new ArrayList<String>();

    /**
     * Converting dp to pixel
     */


    private int dpToPx(int dp) {
        // Scales by screen density and rounds; e.g. 10 dp at density 2.75 gives 27.5, rounded to
        // 28 px.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void listenForHeadline() {
        // Fires once with the current data and again on every change under HEAD_LINE; headlineText
        // must already be found before this runs, since the callback writes to it.
        headlineListener = FirebaseDatabase.getInstance().getReference("HEAD_LINE").addValueEventListener(new ValueEventListener() {


            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Sets the text once per child, so the last child in the snapshot's key order is
                // what stays on screen; with no children the text keeps its previous value.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    News news = ds.getValue(News.class);
                    headlineText.setText(news.getDesc());
                }

            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs the result; no retry or resolution is attempted here.
        Log.d("", "onConnectionFailed:" + connectionResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both removals use fresh references to the same paths the listeners were added to; the
        // null checks cover a destroy before registration happened.
        if (headlineListener != null) {
            FirebaseDatabase.getInstance().getReference("HEAD_LINE").removeEventListener(headlineListener);
        }
        if (winnersListener != null) {
            FirebaseDatabase.getInstance().getReference("COMPETITION_WINNER").removeEventListener(winnersListener);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_card_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        headlineText = findViewById(R.id.headline_text);

        // Runs after setContentView and the headline view lookup.
        listenForHeadline();

        Context context = getApplicationContext();
        // Kept for the inner listeners, where this would refer to the anonymous class.
        activity = this;

        CoordinatorLayout mainContent = findViewById(R.id.main_content);

        setSupportActionBar(toolbar);
        setupCollapsingToolbar();
        "hi".equalsIgnoreCase(languageCode);

        BottomNavigationView navigation = findViewById(R.id.navigation);

        navigation.setOnNavigationItemSelectedListener(navigationListener);

        // Clearing the tint list makes the items show their drawables' own colours instead of the
        // navigation's tint.
        navigation.setItemIconTintList(null);
        Menu menu = navigation.getMenu();
        // Titles and icons set here override whatever the menu resource gives these three ids.
        MenuItem one = menu.findItem(R.id.one);
        one.setTitle("Contact Us");
        one.setIcon(R.drawable.icon_white_chat);
        MenuItem two = menu.findItem(R.id.two);
        two.setTitle("Help");
        two.setIcon(R.drawable.icon_white_help);
        MenuItem three = menu.findItem(R.id.three);
        three.setTitle("Share App");
        three.setIcon(R.drawable.icon_white_share);
        // attach the custom behavior to the bottom navigation via its layout params

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) navigation.getLayoutParams();
        // The cast holds only while the navigation is a direct child of a CoordinatorLayout; the
        // behavior takes effect through these params.
        params.setBehavior(new BottomNavigationBehavior());


        FirebaseAuth.getInstance();

        // The cast requires the running Application object to be MyApplication.
        MyApplication myApplication = ((MyApplication) getApplication());

        myApplication.setupGoogleApiClient(this, this);

        recyclerView =  findViewById(R.id.recycler_view);
       List<String> titleList = new ArrayList<>();

        // Shared by the winners listener and the grid's click listener; it is refilled in place,
        // so the positions the click listener reads match the order the current adapter shows.
        final List<CompetitionWinnerModel> competitionWinners = new ArrayList<>();

        winnersListener = FirebaseDatabase.getInstance().getReference("COMPETITION_WINNER").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each update a full replacement of the snapshot rather than
                // appending the same records again.
                competitionWinners.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    CompetitionWinnerModel m = ds.getValue(CompetitionWinnerModel.class);
                    competitionWinners.add(m);


                }
                albumAdapter = new AlbumCardAdapter(getApplicationContext(), competitionWinners);
                // newest winners first
                Collections.reverse(competitionWinners);
                // A new adapter over the same list on every update; setAdapter below replaces the
                // previous one so the whole grid rebinds.
                CompetitionWinnerAdapter recyclerViewAdapter = new CompetitionWinnerAdapter(competitionWinners, activity);
                // The span count of 3 must match the one given to GridSpacingDecoration, or the
                // offsets would be computed for the wrong column.
                GridLayoutManager manager = new GridLayoutManager(WelcomeMainActivity_SSO.this.getApplicationContext(), 3);
                recyclerView.setLayoutManager(manager);

                // The decoration is added only once, so repeated data changes do not stack the
                // spacing.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new GridSpacingDecoration(3, dpToPx(10), true));
                }
                // Setting the animator again on each update is harmless; the new one replaces the
                // old.
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(recyclerViewAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes the shared list, which is the list the current adapter
                // displays, in the same reversed order.
                CompetitionWinnerModel competitionWinnerModel = competitionWinners.get(position);

                Intent full_screenintent = new Intent(getApplicationContext(), ShowFullImagesActivity.class);
                // The image path travels twice, as the url extra and inside the Document below,
                // with fixed placeholder name and description values.
                full_screenintent.putExtra("url", competitionWinnerModel.getImagePath());
                full_screenintent.putExtra("name", "abc");

                Document document = new Document();
                document.setName(" ");
                document.setImageUrl(competitionWinnerModel.getImagePath());
                document.setDescription("");
                full_screenintent.putExtra("document", document);
                startActivity(full_screenintent);

            }
        }));

        loadImageUrls();

    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of columns; must equal the GridLayoutManager's span count.
         */
        private int spanCount;
        /**
         * Gap in pixels between neighbouring items, and at the outer edges when includeEdge is
         * true.
         */
        private int spacing;
        /**
         * When true, the grid's outer left, right and top edges also get the full spacing.
         */
        private boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item spans one column, as no span size lookup is set, so the column is simply
            // the position modulo the span count.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Splits the spacing so every gap totals spacing; with 3 columns and 28 px,
                // columns 0, 1, 2 get left 28, 19, 10 and right 9, 18, 28, giving inner gaps 9+19
                // and 18+10, each 28.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top offset while every row gets a bottom one, so each
                // gap between rows is counted once.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Outer edges get no space here; with 3 columns and 28 px, columns 0, 1, 2 get
                // left 0, 9, 18 and right 19, 10, 0, so each inner gap is still 28.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Space goes above every row but the first, leaving none above the first row or
                // below the last.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    private void setupCollapsingToolbar() {
        // Shows the app name only when the app bar is fully collapsed and a blank title otherwise.
        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);

        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // Starts expanded, which matches the blank title set just above.
        appBarLayout.setExpanded(true);

        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean titleShown = false;
            // Minus one marks the range as not yet read; it is read on the first callback, after
            // layout has run.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when fully expanded down to minus the scroll range
                // when collapsed; e.g. with a range of 400 the title appears only at offset -400,
                // and titleShown keeps the blank title from being set again on every offset while
                // expanded.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    titleShown = true;
                } else if (titleShown) {
                    collapsingToolbar.setTitle(" ");
                    titleShown = false;
                }
            }
        });
    }


    /*
	bottom navigation view item click listener
	 */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {


            switch (item.getItemId()) {


                case R.id.one:
                    // Builds a chat link with a fixed number and a URL-encoded greeting and pins
                    // the intent to one package; resolveActivity returns null when that package
                    // cannot handle it, so nothing starts then.
                    PackageManager packageManager = getPackageManager();
                    Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
                    // The try is needed because URLEncoder.encode declares a checked
                    // UnsupportedEncodingException; either way the item counts as handled.
                    try {
                        String url = "https://api.whatsapp.com/send?phone=" + "+910000000000" + "&text=" + URLEncoder.encode("Hello,\n Message from Yo!Cinemate \n\n", "UTF-8");
                        whatsAppIntent.setPackage("com.whatsapp");
                        whatsAppIntent.setData(Uri.parse(url));
                        if (whatsAppIntent.resolveActivity(packageManager) != null) {
                            startActivity(whatsAppIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                case R.id.two:
                    // Opens the in-app WebViewActivity with a fixed help page passed under the url
                    // extra.
                    Intent helpIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    helpIntent.putExtra("url", "https://www.vendor.example/app_help.html");
                    startActivity(helpIntent);
                    return true;
                case R.id.three:
                    // A plain-text send with a subject and message; createChooser makes the user
                    // pick a target each time rather than reuse a default.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Yo!Cinemate ");
                    String shareMessage = "\n Hello,\n \n Recommending Yo!Cinemate for the best media assistant for films, projects and advertisements. It provides excellent opportunities to artists and filmmakers.";
                    shareMessage = shareMessage + "\n\n" + "https://play.google.com/store/apps/details?id=com.example.app";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "Share With"));
                    return true;

            }

            // Any other id returns false, so the navigation does not show it as selected.
            return false;
        }
    };

    private void loadImageUrls() {
        String[] imageUrls = {
                "https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/app%2Fmyprofile.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/app%2Fmyaccount.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/app%2Fvegi.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/app%2Fmyorder.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/app%2Fdelivery.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/app%2Fdigital.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/app%2Fappointment.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-media.appspot.com/o/media%2Fmall.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/app%2Fdd.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/app%2Fdonate-white.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/app%2Fmadical_store.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/app%2Fusermanual512_1.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-media.appspot.com/o/media%2Fapproval.jpeg?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/sample-media.appspot.com/o/media%2Fapproval.jpeg?alt=media&token=YOUR_DOWNLOAD_TOKEN"};

    }
}
