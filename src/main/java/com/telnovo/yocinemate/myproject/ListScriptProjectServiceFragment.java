/*
 * Lists the signed-in user's script projects from the PROJECT_SCRIPT node of Firebase Realtime
 * Database in a RecyclerView, showing a shimmer placeholder until the first result or a failure
 * arrives. onCreateView binds the views and registers a live value listener; every change rebuilds
 * the shared scriptList and sets a new adapter. A tap handler reads that same list by position.
 * onDestroyView removes the listener, so each view creation pairs with exactly one registration.
 * The floating button and the options menu route to the create screen, help and home.
 */
package com.telnovo.yocinemate.myproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * For MyProject
 */

public class ListScriptProjectServiceFragment extends Fragment {

    private Activity activity;
    private FirebaseAuth firebaseAuth;

    /**
     * Package-private so the generated binding can assign it; it stays null until ButterKnife.bind
     * runs in onCreateView.
     */
    RecyclerView recyclerView;

    View rootView;
    private ShimmerFrameLayout shimmerView;
    /**
     * Both are kept so onDestroyView can detach exactly the listener that onCreateView registered.
     */
    private Query scriptQuery;
    private ValueEventListener scriptListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_home, menu);
        // The add entry is hidden here, and creation goes through the floating button instead.
        menu.findItem(R.id.add).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.home_fragment_my_project, container, false);

        shimmerView = (com.facebook.shimmer.ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);

        // Must come before the recyclerView calls below, because binding is what assigns that
        // field.
        ButterKnife.bind(this, rootView);
        FirebaseApp.initializeApp(getActivity());

        activity = getActivity();
        firebaseAuth = FirebaseAuth.getInstance();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // One list is shared by the listener, which refills it, and the click handler, which reads
        // it by position; it is final so both anonymous classes can capture it.
        final List<MyProjectScriptModel> scriptList = new ArrayList<>();
        final FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        Bundle extras = getArguments();
        TextView txtScripts = rootView.findViewById(R.id.message123);
        txtScripts.setText("");

        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), CreateMyProjectScriptActivity.class);
                startActivity(intent);

                // Finishing the host activity takes it off the back stack, so Back from the create
                // screen does not return here.
                getActivity().finish();
            }
        });
        // Matches only records whose createdBy equals the signed-in user's email; getCurrentUser()
        // is dereferenced directly, so a signed-in user is a precondition.
        scriptQuery = mFirebaseDatabase.getReference("PROJECT_SCRIPT")
                .orderByChild("createdBy")
                .equalTo(firebaseAuth.getCurrentUser()
                        .getEmail());
        // The listener fires once with the current data and again on every change until it is
        // removed.
        scriptListener = scriptQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each callback delivers the full result set, so the list is rebuilt rather than
                // appended to.
                scriptList.clear();

                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    MyProjectScriptModel myProjectScriptModel = data.getValue(MyProjectScriptModel.class);
                    // Records whose status is D, in either case, are skipped; a null status is
                    // kept, since equalsIgnoreCase(null) returns false.
                    if (!"D".equalsIgnoreCase(myProjectScriptModel.getStatus())) {
                        scriptList.add(myProjectScriptModel);
                    }
                }
                // Show a sample script when the user has none yet
                if (scriptList.size() == 0) {
                    // The sample exists only in memory; nothing here writes it to the database,
                    // and tapping it opens it like a real record.
                    MyProjectScriptModel myProjectScriptModel = new MyProjectScriptModel();
                    myProjectScriptModel.setCreationDate("01-09-1997");
                    myProjectScriptModel.setSubmitterAddress("Golden Gate, Sample Street");
                    myProjectScriptModel.setWebsite("https://www.appmaker.example");
                    myProjectScriptModel.setProjectTitle("Demo Script Title");
                    myProjectScriptModel.setImagePath("https://firebasestorage.googleapis.com/v0/b/sample-app.appspot.com/o/SAMPLE_All%2Flyrics_image.PNG?alt=media&token=YOUR_STORAGE_TOKEN");
                    myProjectScriptModel.setProjectType("Lyrics");
                    myProjectScriptModel.setSubmitterName("Sarah");
                    myProjectScriptModel.setSubmitterNumber("5550100000");
                    myProjectScriptModel.setSubmitterWhatsapp("5550100000");
                    myProjectScriptModel.setSubmitterEmail("contact@appmaker.example");
                    myProjectScriptModel.setSubmitterFacebook("https://www.facebook.com/SampleStudioPage");
                    myProjectScriptModel.setSubmitterTwitter("");
                    myProjectScriptModel.setProjectWriter("Nancy");
                    myProjectScriptModel.setEventPinCode("111111");
                    myProjectScriptModel.setProjectScriptType("");
                    myProjectScriptModel.setNeedWebsite("N");
                    myProjectScriptModel.setProjectTitleEnglish("Demo Script Title");
                    myProjectScriptModel.setProjectLanguage("English");
                    myProjectScriptModel.setProjectPages("2");
                    myProjectScriptModel.setScriptDescription("Esteem spirit temper too say adieus who direct esteem");
                    myProjectScriptModel.setPdfPath("");
                    myProjectScriptModel.setOtherDetails("Time To Say Goodbye\n" +
                            "Sarah Brightman\n" +
                            "\n" +
                            "When I am alone I sit and dream\n" +
                            "And when I dream the words are missing\n" +
                            "Yes, I know that in a room so full of light\n" +
                            "That all the light is missing\n" +
                            "But I don't see you with me, with me\n" +
                            "Close up the windows, bring the sun to my room\n" +
                            "Through the door you've opened\n" +
                            "Close inside of me the light you see\n" +
                            "That you met in the darkness");
                    myProjectScriptModel.setStatus("A");
                    myProjectScriptModel.setSelectedUpload("text");

                    txtScripts.setText("");
                    scriptList.add(myProjectScriptModel);
                }

                if (scriptList.size() != 0) {
                    txtScripts.setText("");
                }
                // Reverses the query order; children with equal createdBy come back sorted by key,
                // so keys a, b, c display as c, b, a.
                Collections.reverse(scriptList);
                // A new adapter on each change, over the same list instance, keeps the adapter
                // positions aligned with scriptList for the click handler.
                MyProjectScriptAdapter myProjectScriptAdapter = new MyProjectScriptAdapter(scriptList, activity);
                recyclerView.setAdapter(myProjectScriptAdapter);
                // The shimmer is hidden once data arrives or the read is cancelled.
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read logs and hides the shimmer; the list stays empty and no message is
                // shown.
                Log.e("dd", "Failed to read user", databaseError.toException());
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
            }
        });
        // The position indexes the already reversed scriptList, which matches what the adapter
        // shows.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MyProjectScriptModel myProjectScriptModel = scriptList.get(position);
                Intent intent = new Intent(getActivity(), MyProjectScriptDisplayActivity.class);
                intent.putExtra("myProjectScriptModel", myProjectScriptModel);
                startActivity(intent);
            }
        }));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops callbacks from touching recyclerView and shimmerView once
        // the view is gone; nulling the fields lets the next onCreateView register afresh.
        if (scriptQuery != null && scriptListener != null) {
            scriptQuery.removeEventListener(scriptListener);
        }
        scriptQuery = null;
        scriptListener = null;
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case R.id.help: {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The help page address is passed to the web view under the url extra.
                intent.putExtra("url", "https://appmaker.example/app_help.html");
                startActivity(intent);
                return true;
            }
            case R.id.home: {
                // Starts the index screen without finishing the host activity, so the host stays
                // beneath it on the back stack.
                startActivity(new Intent(getActivity(), IndexActivity.class));
                return true;
            }
            case R.id.add: {
                startActivity(new Intent(getActivity(), CreateMyProjectScriptActivity.class));
                return true;
            }
            default: {
                // Unhandled ids fall through to the default handling, which reports the item as
                // not consumed.
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
