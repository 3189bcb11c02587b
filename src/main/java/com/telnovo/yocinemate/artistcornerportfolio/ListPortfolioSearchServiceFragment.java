/*
 * Searches portfolios stored under PORTFOLIO in three modes: all with status "A", an exact
 * profile-ID match, or a match on artist profession picked from a spinner. onCreateView binds
 * views, shows the view-all panel and starts the first persistent listener; buttons toggle which
 * panel is visible, and each search replaces the PORTFOLIO listener with one that clears and
 * refills the shared portfolios list and installs a new PortfolioSearchAdapter. The ID and
 * profession listeners read the searchText field at delivery time, so they filter by the latest
 * input. The add and home menu items email the selection held in
 * PortfolioSearchAdapter.selectedSummary as a hire request.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.lookup.LookUpModel;

import com.google.firebase.FirebaseApp;
import debug.log.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Portfolio search
 **/

public class ListPortfolioSearchServiceFragment extends Fragment {
    /**
     * Assigned by ListPortfolioSearchServiceFragment_ViewBinding during ButterKnife.bind, so it
     * must stay non-private.
     */
    RecyclerView recyclerView;
    TextView messageView;
    View rootView;
    Button submitButton;
    EditText profileIdInput;
    Spinner professionSpinner;
    /**
     * Written by both search buttons and read inside listener callbacks when data arrives, not
     * captured when the listener is attached; changing it changes what every attached ID or
     * profession listener matches on its next delivery.
     */
    String searchText;
    /**
     * Read by showFilterDialog and showHireRequestDialog, so it must be assigned before either is
     * called.
     */
    String dialogMessage = "";
    private Activity activity;
    /**
     * Shared by the listeners and adapters; every delivery clears and refills it.
     */
    final List<PortfolioModel> portfolios = new ArrayList<>();
    private ShimmerFrameLayout shimmerView;
    private final List<ValueEventListener> portfolioListeners = new ArrayList<>();
    private ValueEventListener professionTypesListener;

    public ListPortfolioSearchServiceFragment() {
    }

    String professionType = "";
    /**
     * Backs the profession spinner; "NONE" is added synchronously in onCreateView and lookup names
     * are appended later by the LOOKUP_MASTER listener.
     */
    List<String> professionTypes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home, menu);
        MenuItem home = menu.findItem(R.id.home);
        // The home item is relabelled here and handled together with add in onOptionsItemSelected
        // as the hire-request action.
        home.setTitle("Hire Request");

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_portfolio, container, false);
        // Must precede the recyclerView setup below, since binding assigns that field.
        ButterKnife.bind(this, rootView);

        FirebaseApp.initializeApp(getActivity());
        activity = getActivity();
        FirebaseAuth auth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        FirebaseDatabase db = FirebaseDatabase.getInstance();
        getArguments();


        shimmerView = rootView.findViewById(R.id.shimmer_view_container);
        messageView = rootView.findViewById(R.id.message123);
        messageView.setText(" ");
        profileIdInput = rootView.findViewById(R.id.profile_id);

        Button viewAllBtn = (Button) rootView.findViewById(R.id.btn_view_all);
        Button searchIdBtn = (Button) rootView.findViewById(R.id.btn_search_id);
        Button searchProfessionBtn = (Button) rootView.findViewById(R.id.btn_search_profession);

        LinearLayout viewAllView = (LinearLayout) rootView.findViewById(R.id.layout_view_all);
        LinearLayout searchIdView = (LinearLayout) rootView.findViewById(R.id.layout_search_id);
        LinearLayout searchProfessionView = (LinearLayout) rootView.findViewById(R.id.layout_search_profession);

        // The screen opens in view-all mode, matching the listener attached next.
        searchIdView.setVisibility(View.GONE);
        searchProfessionView.setVisibility(View.GONE);
        viewAllView.setVisibility(View.VISIBLE);

        // This first listener is replaced by the next search.
        portfolioListeners.add(FirebaseDatabase.getInstance().getReference("PORTFOLIO")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        portfolios.clear();
                        for (DataSnapshot ms : snapshot.getChildren()) {
                            PortfolioModel portfolio = ms.getValue(PortfolioModel.class);
                            // Constant-first comparison lets a null status be skipped instead of
                            // throwing.
                            if ("A".equalsIgnoreCase(portfolio.getStatus())) {
                                portfolios.add(portfolio);
                            }
                        }
                        if (portfolios.size() != 0) {
                            messageView.setText("");
                        } else if (portfolios.size() == 0) {
                            messageView.setText("No portfolio found");
                        }
                        Collections.sort(portfolios, new PortfolioDisplayPriorityComparator());
                        PortfolioSearchAdapter searchAdapter = new PortfolioSearchAdapter(portfolios, activity);
                        recyclerView.setAdapter(searchAdapter);
                        shimmerView.startShimmer();
                        shimmerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                }));

        // Shows only the ID panel and clears the message and input; the previous results stay in
        // the list until a search runs.
        searchIdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewAllView.setVisibility(View.GONE);
                searchIdView.setVisibility(View.VISIBLE);
                searchProfessionView.setVisibility(View.GONE);
                messageView.setText("");
                profileIdInput.setText("");
            }
        });

        // Unlike the ID button, this leaves the spinner selection and list as they were.
        searchProfessionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewAllView.setVisibility(View.GONE);
                searchIdView.setVisibility(View.GONE);
                searchProfessionView.setVisibility(View.VISIBLE);
                messageView.setText("");
            }
        });


        professionSpinner = rootView.findViewById(R.id.project_profession_type);
        // loadProfessionTypes only attaches a listener, so "NONE" lands first and lookup names
        // follow asynchronously; the list is ["NONE"] when the adapter is created and grows
        // afterwards.
        loadProfessionTypes();
        professionTypes.add("NONE");
        // The ArrayAdapter wraps this same professionTypes list, so names appended by the lookup
        // listener are the items it later shows.
        ArrayAdapter professionTypesAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item_white, professionTypes);
        professionTypesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        professionSpinner.setAdapter(professionTypesAdapter);

        submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem returns null when the spinner has nothing selected; the prompt
                // is shown and the search is abandoned.
                if (professionSpinner.getSelectedItem() == null) {
                    dialogMessage = "Select Profession!";
                    showFilterDialog();
                    return;
                }
                // The trimmed spinner text becomes the filter; "NONE", the empty choice, asks for
                // a profession instead of searching.
                searchText = professionSpinner.getSelectedItem().toString().trim();
                if (!TextUtils.isEmpty(searchText) && searchText.equalsIgnoreCase("NONE")) {
                    dialogMessage = "Select Profession Type!";
                    showFilterDialog();
                    return;
                }
                loadPortfoliosByProfession();
            }
        });

        Button searchButton = (Button) rootView.findViewById(R.id.search_button);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empties the shared list at once, even when the input turns out to be empty.
                portfolios.clear();
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                searchText = profileIdInput.getText().toString().trim();
                // Checked after trim, so an input of only spaces counts as empty.
                if (TextUtils.isEmpty(searchText)) {
                    dialogMessage = "Enter Profile ID!";
                    showFilterDialog();
                    return;
                }
                // Each tap replaces the earlier search's persistent listener.
                removePortfolioListeners();
                portfolioListeners.add(FirebaseDatabase.getInstance().getReference("PORTFOLIO")
                        .addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                portfolios.clear();
                                for (DataSnapshot ms : snapshot.getChildren()) {
                                    PortfolioModel portfolio = ms.getValue(PortfolioModel.class);

                                    // Whole-string match ignoring case: "ab12" matches "AB12" but
                                    // not "AB123"; a null profileId never matches because
                                    // searchText is the receiver.
                                    if (searchText.equalsIgnoreCase(portfolio.getProfileId())) {
                                        portfolios.add(portfolio);
                                    }
                                }
                                DebugLog.log("artist portfolio%s", portfolios);
                                if (portfolios.size() != 0) {
                                    messageView.setText("");
                                } else if (portfolios.size() == 0) {
                                    messageView.setText("No Profile found!");
                                }

                                PortfolioSearchAdapter searchAdapter = new PortfolioSearchAdapter(portfolios, activity);
                                recyclerView.setAdapter(searchAdapter);
                                searchAdapter.notifyDataSetChanged();
                                shimmerView.startShimmer();
                                shimmerView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                Log.e("dd", "Failed to read user", databaseError.toException());
                            }
                        }));
            }
        });

        // Restores the view-all panel and attaches another persistent listener with the same
        // status filter as the first load.
        viewAllBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searchIdView.setVisibility(View.GONE);
                searchProfessionView.setVisibility(View.GONE);
                viewAllView.setVisibility(View.VISIBLE);
                portfolios.clear();
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                removePortfolioListeners();
                portfolioListeners.add(FirebaseDatabase.getInstance().getReference("PORTFOLIO")
                        .addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                portfolios.clear();
                                for (DataSnapshot ms : snapshot.getChildren()) {
                                    PortfolioModel portfolio = ms.getValue(PortfolioModel.class);
                                    if ("A".equalsIgnoreCase(portfolio.getStatus())) {
                                        portfolios.add(portfolio);
                                    }
                                }
                                if (portfolios.size() != 0) {
                                    messageView.setText("");
                                } else if (portfolios.size() == 0) {
                                    messageView.setText("No profile found");
                                }
                                Collections.sort(portfolios, new PortfolioDisplayPriorityComparator());
                                PortfolioSearchAdapter searchAdapter = new PortfolioSearchAdapter(portfolios, activity);
                                recyclerView.setAdapter(searchAdapter);
                                shimmerView.startShimmer();
                                shimmerView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                Log.e("dd", "Failed to read user", databaseError.toException());
                            }
                        }));
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        removePortfolioListeners();
        if (professionTypesListener != null) {
            FirebaseDatabase.getInstance().getReference("LOOKUP_MASTER").removeEventListener(professionTypesListener);
            professionTypesListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.add:
            case R.id.home:
                // selectedSummary is a static field on PortfolioSearchAdapter; null or empty means
                // nothing is selected, so the prompt dialog is shown instead of an email.
                String selectedProfile = PortfolioSearchAdapter.selectedSummary;
                if (TextUtils.isEmpty(selectedProfile)) {
                    dialogMessage = "Select Profiles!";
                    showHireRequestDialog();
                } else {
                    try {
                        // Using an ACTION_SENDTO "mailto:" intent as the selector of an
                        // ACTION_SEND intent limits the chooser to email apps while keeping the
                        // recipient, subject and text extras.
                        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));
                        Intent send = new Intent(Intent.ACTION_SEND);
                        // Splitting on ";" lets several recipients live in one string; a single
                        // address yields a one-element array.
                        String[] recipients = "support@mail.example".split(";");
                        send.putExtra(Intent.EXTRA_EMAIL, recipients);
                        String subject = "Yo!Cinemate App - Artist Hire Request";
                        String message = "Hello,\nRequesting Contact of below Artist:\n" + selectedProfile + "\n\nThanks.";
                        send.putExtra(Intent.EXTRA_SUBJECT, subject);
                        send.putExtra(Intent.EXTRA_TEXT, message);
                        send.setSelector(emailIntent);
                        activity.startActivity(Intent.createChooser(send, "Send email..."));
                        // Resetting after launching the chooser makes the next request require a
                        // new selection; if startActivity throws, the catch skips this line and
                        // the selection is kept.
                        PortfolioSearchAdapter.selectedSummary = null;
                    } catch (Exception e) {
                        // Failures are only printed; the menu item still reports handled.
                        e.printStackTrace();
                    }

                }
                return true;
            case R.id.help:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The help page address is passed to WebViewActivity under the key "url".
                intent.putExtra("url", "https://support.example/help.html");
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void removePortfolioListeners() {
        DatabaseReference portfolioRef = FirebaseDatabase.getInstance().getReference("PORTFOLIO");
        for (ValueEventListener listener : portfolioListeners) {
            portfolioRef.removeEventListener(listener);
        }
        portfolioListeners.clear();
    }

    /**
     * Attaches a persistent PORTFOLIO listener keeping entries whose artistProfession equals
     * searchText ignoring case; unlike view-all it applies no status filter and no sort, so order
     * follows the delivered child order.
     */
    private void loadPortfoliosByProfession() {
        final DatabaseReference portfolioRef = FirebaseDatabase.getInstance().getReference("PORTFOLIO");

        removePortfolioListeners();
        portfolioListeners.add(portfolioRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                portfolios.clear();
                for (DataSnapshot ms : snapshot.getChildren()) {
                    PortfolioModel portfolio = ms.getValue(PortfolioModel.class);

                    if (searchText.equalsIgnoreCase(portfolio.getArtistProfession())) {
                        portfolios.add(portfolio);
                    }
                }
                if (portfolios.size() != 0) {
                    messageView.setText("");
                } else if (portfolios.size() == 0) {
                    messageView.setText("No profile found");
                }
                PortfolioSearchAdapter searchAdapter = new PortfolioSearchAdapter(portfolios, activity);
                recyclerView.setAdapter(searchAdapter);
                shimmerView.startShimmer();
                shimmerView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        }));
    }

    /**
     * Collects lookupName from LOOKUP_MASTER entries whose lookupType is "ProfessionType" into
     * professionTypes; each delivery rebuilds the list after the "NONE" entry.
     */
    private void loadProfessionTypes() {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        final DatabaseReference lookupRef = FirebaseDatabase.getInstance().getReference("LOOKUP_MASTER");

        professionTypesListener = lookupRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                professionTypes.clear();
                professionTypes.add("NONE");
                for (DataSnapshot ms : snapshot.getChildren()) {
                    LookUpModel lookup = ms.getValue(LookUpModel.class);
                    if ("ProfessionType".equalsIgnoreCase(lookup.getLookupType())) {
                        professionTypes.add(lookup.getLookupName());
                    }
                }
                ((ArrayAdapter) professionSpinner.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    private void showFilterDialog() {
        // Used only as the parent for layout parameters while inflating; attachToRoot is false, so
        // the dialog view is not added to it.
        ViewGroup viewGroup = rootView.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pop_filter_portfolio, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        final Dialog alertDialog = builder.create();
        TextView popUpMessageView = (TextView) dialogView.findViewById(R.id.pop_up_message);
        popUpMessageView.setText(dialogMessage);
        // The window is stretched to match its parent, its dimming removed and its background made
        // transparent, so only the inflated layout's own content is visible, anchored to the top.
        alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().getAttributes().gravity = Gravity.TOP;
        alertDialog.show();
    }

    /**
     * Same popup styling as showFilterDialog, but inflates dialog_pop_hire_request to show
     * dialogMessage for the hire-request prompt.
     */
    private void showHireRequestDialog() {
        ViewGroup viewGroup = rootView.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pop_hire_request, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        final Dialog alertDialog = builder.create();
        TextView popUpMessageView = (TextView) dialogView.findViewById(R.id.pop_up_message);
        popUpMessageView.setText(dialogMessage);
        alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().getAttributes().gravity = Gravity.TOP;
        alertDialog.show();
    }
}
