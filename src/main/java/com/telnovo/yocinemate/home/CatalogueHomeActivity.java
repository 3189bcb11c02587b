/*
 * Builds the home screen. It holds a swipeable strip of four welcome slides with a row of dots, a
 * floating dashboard button that narrows as the page scrolls, a set of buttons that each open a
 * feature screen, and a grid of image tiles fetched over the network with Glide. onCreate wires
 * everything in one pass: it reads the saved email and country code from the "MyPrefs"
 * preferences, and it prefers the signed-in Firebase user's email when that user has a non-empty
 * one. Every button checks FirebaseAuth again at click time and sends a signed-out user to the
 * sign-in screen with the email attached. The pager, its adapter and showDots all read the
 * slideLayouts array, so it must be set before showDots or the adapter first run.
 */
package com.telnovo.yocinemate.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.MyApplication;
import com.telnovo.yocinemate.artistcornerportfolio.ArtistCornerWelcomeFragmentActivity;
import com.telnovo.yocinemate.chat.MainActivity;
import com.telnovo.yocinemate.organizerResponses.DisplayListResponsesActivity;
import com.telnovo.yocinemate.filmFestivalResult.FestivalPollFragmentActivity;
import com.telnovo.yocinemate.login.LoginActivity_Single_Sign_in;
import com.telnovo.yocinemate.mediacreatoraccount.DisplayCreaterAccountFragmentActivity;
import com.telnovo.yocinemate.mediaproject.DisplayMediaListActivity;
import com.telnovo.yocinemate.myproject.ListMyProjectsFragmentActivity;
import com.telnovo.yocinemate.organizerAccount.MainOrganizerAccountFragmentActivity;
import com.telnovo.yocinemate.registration.UpdateProfileActivity_SSO;
import com.telnovo.yocinemate.welcome.IndexActivity;

/**
 * Home activity. It implements OnConnectionFailedListener so that onCreate can hand it to
 * connectGoogleApi as the receiver for connection failures, which arrive in onConnectionFailed
 * below.
 */
public class CatalogueHomeActivity extends CommonActivity implements GoogleApiClient.OnConnectionFailedListener  {

    RecyclerView recyclerView;
    /**
     * Kept as a field so that every click handler asks the same FirebaseAuth instance for the
     * current user at the moment of the click, rather than using a result cached in onCreate.
     */
    private FirebaseAuth firebaseAuth;
    /**
     * email starts from preferences and may be replaced by the signed-in account's address in
     * onCreate; every outgoing intent carries it as the "email" extra, null included. countryCode
     * is read once in onCreate and never refreshed, so the chat button acts on the value from when
     * this screen was created.
     */
    String email,countryCode;




    /**
     * Only writes the failed ConnectionResult to the debug log, under an empty tag. No retry,
     * fallback or message to the user follows, and the screen goes on working without the
     * connection.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("", "onConnectionFailed:" + connectionResult);
    }


    /**
     * Kept as fields because the Glide listeners created in onCreate hide them later, when each
     * load ends. They pair one to one with the tile images, bound in order from progressBar1 to
     * progressBar24.
     */
    private ProgressBar progressTiffin,progressPizza,progressNonVeg,progressIce,progressSouth,progressViryani,progressApple,
            progressBanana,progressGrapes,progressOnion,progressPalak, progressGajar,progressDairy,progressDaal,progressAata,
            progressOil,progressBucket,progressColdDrink,progressPlumber,progressElectric,progressCab,
            progressTransport,progressHousehold,progressPrinter;

    ExtendedFloatingActionButton fabDashboard;
    /**
     * Pixel widths recomputed on every scroll event from fixed dp values and the screen density.
     * They are written to the button's container layout, not to the button itself, and start at
     * zero until the first scroll.
     */
    int fabWidthLarge = 0, fabWidthSmall = 0;


    /**
     * Rebuilds the dot row from scratch for the given page: one TextView per slide, each in the
     * page's inactive colour, then the current dot recoloured active. Both colour arrays are
     * indexed by page number, not by dot, so each must hold at least as many entries as there are
     * slides. With four slides, page 3 reads index 3 of each array. onCreate calls it with 0, and
     * the page listener calls it with each newly selected position.
     */
    private void showDots(int currentPage) {
        // Sized from slideLayouts, so slideLayouts must already be assigned. A call made before
        // that would fail on the null array.
        dotViews = new TextView[slideLayouts.length];

        int[] colors_active = getResources().getIntArray(R.array.array_dot_small_active);
        int[] colors_inactive = getResources().getIntArray(R.array.array_dot_small_inactive);

        // Clearing first keeps repeated calls from stacking dots. Without it, each page change
        // would append another full row after the old one.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i] = new TextView(this);
            // Each dot is a single text glyph made from an HTML entity, so its size comes from the
            // text size rather than from a drawable.
            dotViews[i].setText(Html.fromHtml("&#8226;"));
            dotViews[i].setTextSize(35);
            dotViews[i].setTextColor(colors_inactive[currentPage]);
            dotsLayout.addView(dotViews[i]);

            // Window.setStatusBarColor exists from API 21, but this guard applies it only on 23
            // and above, so older devices keep their default bar colour. The status bar takes the
            // same inactive colour as the dots for the current page.
            if(Build.VERSION.SDK_INT >= 23) {
                getWindow().setStatusBarColor(colors_inactive[currentPage]);
            }

        }

        // Guards an empty slide list. With slides present, currentPage must be below the slide
        // count or this index fails.
        if (dotViews.length > 0) {
            dotViews[currentPage].setTextColor(colors_active[currentPage]);
        }

    }

    /**
     * Created as a field initialiser, so it exists before onCreate runs, but it is registered on
     * the pager only after the adapter is set. Only onPageSelected acts; it passes the new
     * position to showDots so that the dots and the status bar follow the page.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            showDots(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Set once in onCreate; the pager shows the welcome slides supplied by the adapter below.
     */
    private ViewPager viewPager;
    private WelcomeSlidePagerAdapter pagerAdapter;
    /**
     * Container that showDots empties and refills on each page change.
     */
    private LinearLayout dotsLayout;
    /**
     * Rebuilt by every showDots call; its length always equals the number of slides.
     */
    private TextView[] dotViews;
    /**
     * Layout resource ids of the slides, in display order. showDots, getCount and instantiateItem
     * all read it, so its length sets both the page count and the dot count.
     */
    private int[] slideLayouts;


    /**
     * Does all setup in one pass, in this order: window and toolbar, sign-in and profile checks,
     * click handlers, the scroll-driven button width, the welcome pager and finally the image
     * tiles. Nothing here waits for network results; the tile images arrive later through Glide
     * callbacks on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_shop_activity);

        Window window = getWindow();
        // Flag added only on API 21 and above, where it exists.
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets the activity draw the status bar background itself, which the setStatusBarColor
            // call in showDots needs for its colour to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

        TextView textview =  findViewById(R.id.message123);

        // The toolbar from the layout becomes the action bar, which routes its Up arrow to
        // onSupportNavigateUp.
        setSupportActionBar(toolbar);
        firebaseAuth = FirebaseAuth.getInstance();

        // Private preferences file shared by name with the rest of the app. email and countryCode
        // come back null when they were never saved.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        email = sharedPreferences.getString("email", null);
        countryCode = sharedPreferences.getString("countryCode", null);
        // A signed-in user without a stored country code is sent to the profile update screen.
        // startActivity does not stop this method, so the rest of the home screen is still built
        // behind it.
        if (firebaseAuth.getCurrentUser() != null) {
            if(countryCode == null) {
                Intent intent = new Intent(getApplicationContext(), UpdateProfileActivity_SSO.class);
                startActivity(intent);
            }
        }

        // The Firebase account's email replaces the stored one only when it is both non-null and
        // non-empty. An empty or missing address keeps the preference value, which may itself be
        // null.
        if (firebaseAuth.getCurrentUser() != null) {
            if(firebaseAuth.getCurrentUser().getEmail()!=null)
            {
                if(firebaseAuth.getCurrentUser().getEmail().length()>0)
                {
                    email = firebaseAuth.getCurrentUser().getEmail();
                }
            }

        }
        // Each view is looked up once here and captured by its listener. viewPortfolioChat is a
        // TextView rather than a Button, but it takes a click listener the same way.
        Button createPortfolio = (Button) findViewById(R.id.btn_create_portfolio);
        Button createProject = (Button) findViewById(R.id.btn_create_project);
        Button createFestival = (Button) findViewById(R.id.btn_create_festival);
        Button viewPortfolio = (Button) findViewById(R.id.btn_view_portfolio);
        Button viewFestivals = (Button) findViewById(R.id.btn_view_festivals);
        Button createRequirement = (Button) findViewById(R.id.btn_create_requirement);
        Button viewRequirement = (Button) findViewById(R.id.btn_view_requirement);
        TextView viewPortfolioChat = (TextView) findViewById(R.id.btn_chat_portfolio);
        Button viewPublicVoting = (Button) findViewById(R.id.btn_public_voting);



        ((MyApplication) getApplication()).connectGoogleApi(this, this);


        fabDashboard=findViewById(R.id.fab_dashboard1);
        ScrollView scrollView = findViewById(R.id.scroll_view);
        RelativeLayout layoutFabButton = findViewById(R.id.lyt_fab_button);

        // Pixels per dp for this screen, used below to turn dp widths into pixels. The added 0.5f
        // before the int cast rounds to the nearest pixel instead of truncating.
        final float scale = getApplicationContext().getResources().getDisplayMetrics().density;

        // Wide floating button near the top of the page, narrow once scrolled down
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // Vertical scroll offset in pixels, which is 0 at the top of the page.
                int scrollY = scrollView.getScrollY();

                // The threshold is 400 raw pixels, not dp. An offset of 399 keeps the wide button
                // and 400 switches to the narrow one, so on denser screens the switch happens
                // after less physical scrolling.
                if (scrollY < 400) {
                    fabWidthLarge = 0;
                    // 220 dp converted to pixels. At a density of 2.0 this gives 220 × 2.0 + 0.5 =
                    // 440.5, which casts to 440 px.
                    fabWidthLarge = (int) (220 * scale + 0.5f);

                    // Changing the width in LayoutParams shows nothing until requestLayout asks
                    // for a new measure and layout pass. The pass runs on every scroll event, even
                    // when the width is unchanged.
                    layoutFabButton.getLayoutParams().width = fabWidthLarge;
                    layoutFabButton.requestLayout();

                } else {
                    fabWidthSmall = 0;
                    // 101 dp converted to pixels. At a density of 2.0 this gives 101 × 2.0 + 0.5 =
                    // 202.5, which casts to 202 px.
                    fabWidthSmall = (int) (101 * scale + 0.5f);

                    layoutFabButton.getLayoutParams().width = fabWidthSmall;
                    layoutFabButton.requestLayout();
                }
            }
        });

        // Dashboard button: signed-out users go to sign-in and signed-in users go to
        // IndexActivity. Both paths carry the email extra, which can be null.
        fabDashboard.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // Checked at click time, so signing in on another screen and coming back changes
                // the destination without recreating this activity.
                if (firebaseAuth.getCurrentUser() == null) {
                    Intent intent = new Intent(v.getContext(), LoginActivity_Single_Sign_in.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(v.getContext(), IndexActivity.class);
                    intent.putExtra("email", email);
                    startActivity(intent);

                }

            }
        });


        // Chat entry point. It has three outcomes: sign-in when signed out, profile update when
        // signed in without a country code, and the chat screen only when both conditions hold.
        viewPortfolioChat.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v)
            {
                if (firebaseAuth.getCurrentUser() == null)
                {
                    Intent intent = new Intent(v.getContext(), LoginActivity_Single_Sign_in.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {
                    if(firebaseAuth.getCurrentUser() != null) {
                        // countryCode is the value read in onCreate. A user who has just completed
                        // the profile screen still reaches this branch until the activity is
                        // recreated and reads preferences again.
                        if(countryCode == null) {
                            Intent intent = new Intent(getApplicationContext(), UpdateProfileActivity_SSO.class);
                            startActivity(intent);
                        }else{
                            // Only this path opens MainActivity; it passes the resolved email
                            // along.
                            Intent intent = new Intent(v.getContext(), MainActivity.class);
                            intent.putExtra("email", email);
                            startActivity(intent);
                        }
                    }

                }
            }
        });


        // Public voting requires sign-in only; no country code check applies here.
        viewPublicVoting.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v)
            {
                if (firebaseAuth.getCurrentUser() == null)
                {
                    Intent intent = new Intent(v.getContext(), LoginActivity_Single_Sign_in.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(v.getContext(), FestivalPollFragmentActivity.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                }
            }
        });


        // Creating and viewing a portfolio open the same activity. The actionTab extra, "PL" here
        // and "VP" for viewPortfolio, is the only difference between the two intents.
        createPortfolio.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v)
            {
                if (firebaseAuth.getCurrentUser() == null)
                {
                    Intent intent = new Intent(v.getContext(), LoginActivity_Single_Sign_in.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(v.getContext(), ArtistCornerWelcomeFragmentActivity.class);
                    intent.putExtra("actionTab", "PL");
                    intent.putExtra("email", email);
                    startActivity(intent);
                }
            }
        });


        // The create-project button opens the list of the user's projects rather than a separate
        // creation screen.
        createProject.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v)
            {
                if (firebaseAuth.getCurrentUser() == null)
                {
                    Intent intent = new Intent(v.getContext(), LoginActivity_Single_Sign_in.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(v.getContext(), ListMyProjectsFragmentActivity.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                }
            }
        });


        // The create-festival button opens the organizer account screen once the user is signed
        // in.
        createFestival.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if (firebaseAuth.getCurrentUser() == null) {
                    Intent intent = new Intent(v.getContext(), LoginActivity_Single_Sign_in.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(v.getContext(), MainOrganizerAccountFragmentActivity.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                }
            }
        });

        // Same target as createPortfolio, but with actionTab "VP". The extras are added in a
        // different order, which has no effect on the intent.
        viewPortfolio.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v)
            {
                if (firebaseAuth.getCurrentUser() == null) {
                    Intent intent = new Intent(v.getContext(), LoginActivity_Single_Sign_in.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(v.getContext(), ArtistCornerWelcomeFragmentActivity.class);
                    intent.putExtra("email", email);
                    intent.putExtra("actionTab", "VP");
                    startActivity(intent);
                }
            }
        });

        // The view-festivals button opens the organizer responses list for signed-in users.
        viewFestivals.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if (firebaseAuth.getCurrentUser() == null) {
                    Intent intent = new Intent(v.getContext(), LoginActivity_Single_Sign_in.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(v.getContext(), DisplayListResponsesActivity.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                }
            }
        });

        // The create-requirement button opens the media creator account screen.
        createRequirement.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if (firebaseAuth.getCurrentUser() == null) {
                    Intent intent = new Intent(v.getContext(), LoginActivity_Single_Sign_in.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(v.getContext(), DisplayCreaterAccountFragmentActivity.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                }
            }
        });
        // The view-requirement button opens the media list for signed-in users.
        viewRequirement.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if (firebaseAuth.getCurrentUser() == null) {
                    Intent intent = new Intent(v.getContext(), LoginActivity_Single_Sign_in.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(v.getContext(), DisplayMediaListActivity.class);
                    intent.putExtra("email", email);
                    startActivity(intent);
                }
            }
        });


        // Looked up only here, after all click handlers are set; the pager and dots do not depend
        // on sign-in state.
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);

        // Four slides, so the pager has four pages and the dot row four dots. Adding a layout here
        // adds both, but the two colour arrays read in showDots must also grow, because showDots
        // indexes them by page.
        slideLayouts = new int[] {
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3,
                R.layout.welcome_slide4
        };

        // Painted by hand for the first page, because onPageSelected reports only changes and not
        // the page shown when the adapter is first set. It must come after slideLayouts and
        // dotsLayout are assigned.
        showDots(0);

        // Inner class instance, so it reads this activity's slideLayouts and system services
        // directly.
        pagerAdapter = new CatalogueHomeActivity.WelcomeSlidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Registered after setAdapter, so from here on each page the user selects recolours the
        // dots and the status bar.
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Each tile hides its progress bar once its image has loaded or failed
            ImageView imgTiffin = (ImageView) findViewById(R.id.img_tiffin);
            // progressBar1 pairs with img_tiffin. Every tile below follows the same pattern of
            // image, bar, request, listener and then into.
            progressTiffin = (ProgressBar) findViewById(R.id.progressBar1);
            RequestBuilder<Drawable> requestTiffin = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Ficon_actor.PNG?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        // The listener is attached before into, because into starts the load. Both callbacks
        // return false, so Glide still does its own handling: it places the image on success and
        // applies its normal failure handling on error.
        requestTiffin.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // On failure only the spinner is removed; the image view's visibility is left
                    // as it was.
                    progressTiffin.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressTiffin.setVisibility(View.GONE);
                    // The image view is made visible here, together with hiding the spinner, so
                    // the tile changes from spinner to picture in one step.
                    imgTiffin.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        // Starts the request. It is tied to this activity's lifecycle through Glide.with(this), so
        // the load stops if the activity is destroyed first.
        requestTiffin.into(imgTiffin);

        ImageView imgPizza = (ImageView) findViewById(R.id.img_pizza);
        // progressBar2 pairs with img_pizza.
        progressPizza = (ProgressBar) findViewById(R.id.progressBar2);
            RequestBuilder<Drawable> requestPizza = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fdirector1.PNG?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        // The same hide-on-either-outcome listener, bound to progressPizza and imgPizza.
        requestPizza.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressPizza.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressPizza.setVisibility(View.GONE);
                    imgPizza.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestPizza.into(imgPizza);

        ImageView imgNonVeg = (ImageView) findViewById(R.id.img_non_veg);
        // progressBar3 pairs with img_non_veg; the builder variable spells it requestNonveg.
        progressNonVeg = (ProgressBar) findViewById(R.id.progressBar3);
            RequestBuilder<Drawable> requestNonveg = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Ficon_singer.PNG?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        // The listener hides progressNonVeg on both outcomes and shows imgNonVeg only on success.
        requestNonveg.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressNonVeg.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressNonVeg.setVisibility(View.GONE);
                    imgNonVeg.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestNonveg.into(imgNonVeg);

        ImageView imgIce = (ImageView) findViewById(R.id.img_ice);
        // progressBar4 pairs with img_ice.
        progressIce = (ProgressBar) findViewById(R.id.progressBar4);
            RequestBuilder<Drawable> requestIce = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fmusic1.PNG?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        // Both callbacks return false, so a failed load leaves imgIce unrevealed while its spinner
        // disappears.
        requestIce.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressIce.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressIce.setVisibility(View.GONE);
                    imgIce.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestIce.into(imgIce);

        ImageView imgSouth = (ImageView) findViewById(R.id.img_south);
        // progressBar5 pairs with img_south.
        progressSouth = (ProgressBar) findViewById(R.id.progressBar5);
            RequestBuilder<Drawable> requestSouth = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Ficon_dnce1.PNG?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestSouth.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressSouth.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressSouth.setVisibility(View.GONE);
                    imgSouth.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestSouth.into(imgSouth);

        ImageView imgViryani = (ImageView) findViewById(R.id.img_viryani);
        // progressBar6 pairs with img_viryani.
        progressViryani = (ProgressBar) findViewById(R.id.progressBar6);
            RequestBuilder<Drawable> requestViryani = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_writer1.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestViryani.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressViryani.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressViryani.setVisibility(View.GONE);
                    imgViryani.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestViryani.into(imgViryani);

        ImageView imgApple = (ImageView) findViewById(R.id.img_apple);
        // progressBar7 pairs with img_apple.
        progressApple = (ProgressBar) findViewById(R.id.progressBar7);
            RequestBuilder<Drawable> requestApple = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_video_play.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestApple.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressApple.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressApple.setVisibility(View.GONE);
                    imgApple.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestApple.into(imgApple);

        ImageView imgBanana = (ImageView) findViewById(R.id.img_banana);
        // progressBar8 pairs with img_banana.
        progressBanana = (ProgressBar) findViewById(R.id.progressBar8);
            RequestBuilder<Drawable> requestBanana = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_doc.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestBanana.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBanana.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBanana.setVisibility(View.GONE);
                    imgBanana.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestBanana.into(imgBanana);

        ImageView imgGrapes = (ImageView) findViewById(R.id.img_grapes);
        // progressBar9 pairs with img_grapes.
        progressGrapes = (ProgressBar) findViewById(R.id.progressBar9);
            RequestBuilder<Drawable> requestGrapes = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_music.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestGrapes.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressGrapes.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressGrapes.setVisibility(View.GONE);
                    imgGrapes.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestGrapes.into(imgGrapes);

        ImageView imgOnion = (ImageView) findViewById(R.id.img_onion);
        // progressBar10 pairs with img_onion.
        progressOnion = (ProgressBar) findViewById(R.id.progressBar10);
            RequestBuilder<Drawable> requestOnion = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_photos.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestOnion.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressOnion.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressOnion.setVisibility(View.GONE);
                    imgOnion.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestOnion.into(imgOnion);

        ImageView imgPalak = (ImageView) findViewById(R.id.img_palak);
        // progressBar11 pairs with img_palak.
        progressPalak = (ProgressBar) findViewById(R.id.progressBar11);
            RequestBuilder<Drawable> requestPalak = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_music_note.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestPalak.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressPalak.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressPalak.setVisibility(View.GONE);
                    imgPalak.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestPalak.into(imgPalak);

        ImageView imgGajar = (ImageView) findViewById(R.id.img_gajar);
            RequestBuilder<Drawable> requestGajar = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-second-project-id.appspot.com/o/vegetable%2Fgajar.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestGajar.into(imgGajar);

        // progressBar12 follows only requestGajar2, the request that carries a listener; both
        // requests target imgGajar.
        progressGajar = (ProgressBar)findViewById(R.id.progressBar12);
        RequestBuilder<Drawable> requestGajar2 = Glide
                .with(this)
                .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_pdf.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        // This listener decides when imgGajar becomes visible and when progressGajar hides.
        requestGajar2.listener((new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressGajar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressGajar.setVisibility(View.GONE);
                imgGajar.setVisibility(View.VISIBLE);
                return false;
            }
        }));

        requestGajar2.into(imgGajar);

        ImageView imgDairy = (ImageView) findViewById(R.id.img_dairy);
        // progressBar13 pairs with img_dairy.
        progressDairy = (ProgressBar)findViewById(R.id.progressBar13);
            RequestBuilder<Drawable> requestDairy = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_award.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestDairy.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressDairy.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressDairy.setVisibility(View.GONE);
                    imgDairy.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestDairy.into(imgDairy);

        ImageView imgDaal = (ImageView) findViewById(R.id.img_daal);
        // progressBar14 pairs with img_daal.
        progressDaal = (ProgressBar)findViewById(R.id.progressBar14);
            RequestBuilder<Drawable> requestDaal = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_audio.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestDaal.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressDaal.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressDaal.setVisibility(View.GONE);
                    imgDaal.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestDaal.into(imgDaal);

        ImageView imgAata = (ImageView) findViewById(R.id.img_aata);
        // progressBar15 pairs with img_aata.
        progressAata = (ProgressBar)findViewById(R.id.progressBar15);
            RequestBuilder<Drawable> requestAata = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_short_film.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestAata.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressAata.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressAata.setVisibility(View.GONE);
                    imgAata.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestAata.into(imgAata);

        ImageView imgOil = (ImageView) findViewById(R.id.img_oil);
        // progressBar16 pairs with img_oil.
        progressOil = (ProgressBar)findViewById(R.id.progressBar16);
            RequestBuilder<Drawable> requestOil = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_literature.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestOil.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressOil.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressOil.setVisibility(View.GONE);
                    imgOil.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestOil.into(imgOil);

        ImageView imgBucket = (ImageView) findViewById(R.id.img_bucket);
        // progressBar17 pairs with img_bucket.
        progressBucket = (ProgressBar)findViewById(R.id.progressBar17);
            RequestBuilder<Drawable> requestBucket = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_palette.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestBucket.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBucket.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBucket.setVisibility(View.GONE);
                    imgBucket.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestBucket.into(imgBucket);

        ImageView imgColdDrink = (ImageView) findViewById(R.id.img_cold_drink);
        // progressBar18 pairs with img_cold_drink.
        progressColdDrink = (ProgressBar)findViewById(R.id.progressBar18);
            RequestBuilder<Drawable> requestColdDrink = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_firework.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestColdDrink.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressColdDrink.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressColdDrink.setVisibility(View.GONE);
                    imgColdDrink.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestColdDrink.into(imgColdDrink);

        ImageView imgPlumber = (ImageView) findViewById(R.id.img_plumber);
        // progressBar19 pairs with img_plumber.
        progressPlumber = (ProgressBar)findViewById(R.id.progressBar19);
            RequestBuilder<Drawable> requestPlumber = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_req_lightman.PNG?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestPlumber.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressPlumber.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressPlumber.setVisibility(View.GONE);
                    imgPlumber.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestPlumber.into(imgPlumber);

        ImageView imgElectric = (ImageView) findViewById(R.id.img_electric);
        // progressBar20 pairs with img_electric.
        progressElectric = (ProgressBar)findViewById(R.id.progressBar20);
            RequestBuilder<Drawable> requestElectric = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_req_music_drum.PNG?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestElectric.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressElectric.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressElectric.setVisibility(View.GONE);
                    imgElectric.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestElectric.into(imgElectric);

        ImageView imgCab = (ImageView) findViewById(R.id.img_cab);
        // progressBar21 pairs with img_cab.
        progressCab = (ProgressBar)findViewById(R.id.progressBar21);
            RequestBuilder<Drawable> requestCab = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_req_music_keyboard.PNG?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestCab.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressCab.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressCab.setVisibility(View.GONE);
                    imgCab.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestCab.into(imgCab);

        ImageView imgTransport = (ImageView) findViewById(R.id.img_transport);
        // progressBar22 pairs with img_transport.
        progressTransport = (ProgressBar)findViewById(R.id.progressBar22);
            RequestBuilder<Drawable> requestTransport = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_req_writer.PNG?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestTransport.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressTransport.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressTransport.setVisibility(View.GONE);
                    imgTransport.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestTransport.into(imgTransport);

        ImageView imgHousehold = (ImageView) findViewById(R.id.img_household);
        // progressBar23 pairs with img_household.
        progressHousehold = (ProgressBar)findViewById(R.id.progressBar23);
            RequestBuilder<Drawable> requestHousehold = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_req_dancer.PNG?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestHousehold.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressHousehold.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressHousehold.setVisibility(View.GONE);
                    imgHousehold.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        requestHousehold.into(imgHousehold);

        ImageView imgPrinter = (ImageView) findViewById(R.id.img_printer);
        // progressBar24 pairs with img_printer; this is the last of the tiles.
        progressPrinter = (ProgressBar)findViewById(R.id.progressBar24);
            RequestBuilder<Drawable> requestPrinter = Glide
                    .with(this)
                    .load("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/SAMPLE_All%2Fficon_req_fighter.PNG?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        requestPrinter.listener((new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressPrinter.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressPrinter.setVisibility(View.GONE);
                    imgPrinter.setVisibility(View.VISIBLE);
                    return false;
                }
            }));

        // The last network request started in onCreate. All twenty-five loads run concurrently,
        // and their callbacks may arrive in any order.
        requestPrinter.into(imgPrinter);

        String admin = sharedPreferences.getString("admin", null);
        if ("Y".equalsIgnoreCase(admin)) {

        } else {

        }

    }

    /**
     * Pager adapter that inflates one slide layout per page on demand and uses the inflated view
     * itself as the page key, so isViewFromObject is a plain identity check.
     */
    public class WelcomeSlidePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The inflater is fetched again on every call. Because the field is set before use, a
            // page is never inflated with a null inflater.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // attachToRoot is false so that the container supplies the layout params without
            // adding the view. The addView below does the adding, and without it the page would
            // stay blank.
            View welcomeSlideLayout = inflater.inflate(slideLayouts[position], container, false);

            container.addView(welcomeSlideLayout);

            // The returned view is the key ViewPager later passes back to destroyItem and
            // isViewFromObject.
            return welcomeSlideLayout;
        }

        @Override
        public int getCount() {
            // Page count equals the slide count, which is four with the current array.
            return slideLayouts.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added. ViewPager calls this for pages
            // that fall outside its kept range as the user swipes.
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // True only for the exact view that instantiateItem returned for a page.
            return view == object;
        }
    }

    /**
     * Routes the toolbar's Up arrow into onBackPressed and reports it as handled, so Up does here
     * whatever Back does.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The body is empty and does not call super, so the Back key does not close or leave this
     * activity. Since onSupportNavigateUp calls this method, the Up arrow does nothing either.
     */
    @Override
    public void onBackPressed()
    {

    }
}
