/*
 * Lets an organizer pick first, second and third place winners for one festival category and
 * stores them as one record under "FESTIVAL_WINNERS". The category and festival arrive as
 * parcelable intent extras, and persistent listeners on "APPLICATIONS" fill the spinner lists and
 * a shared title-to-application map with this category's applications whose status is "S". Picking
 * first place takes that title out of the second list, and picking second place takes both picks
 * out of the third list. The second and third spinners get their adapters only once the spinner
 * above them reports a selection. A listener on "FESTIVAL_WINNERS" locks the form as soon as a
 * record for this category exists, and submitting saves the record, notifies each real winner,
 * then opens the confirmation screen on success.
 */
package com.telnovo.yocinemate.organizerAccountFestResult;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;
import com.telnovo.yocinemate.organizerAccount.CreateFestFormActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;
import push.notification.sender.task.SendNotificationTask;
import debug.log.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewFestOrganizerCategoryActivity extends CommonActivity {

    Button submitButton;
    String applicationId;
    String categoryId;
    /**
     * Read from the intent extras; it supplies the category id, name, festival id, prize amounts
     * and other details copied into the saved record.
     */
    CategoryFilterModel categoryFilter;
    /**
     * Used only for its name in the notification text.
     */
    FestivalModel festival;
    private DatabaseReference winnersReference;
    private Spinner firstWinnerSpinner;
    private Spinner secondWinnerSpinner;
    private Spinner thirdWinnerSpinner;
    EditText otherAwardsInput;
    /**
     * The three titles are set on submit and read again by saveWinner for notifications, so they
     * must be assigned before saveWinner runs.
     */
    String firstWinnerTitle;
    String secondWinnerTitle;
    String thirdWinnerTitle;

    /**
     * Rebuilt on each change to contain this category's applications with status "S".
     */
    ArrayList<ApplicationsModel> approvedApplications = new ArrayList<>();
    List<String> firstWinnerChoices = new ArrayList<>();
    List<String> secondWinnerChoices = new ArrayList<>();
    List<String> thirdWinnerChoices = new ArrayList<>();
    /**
     * Filled by all three loaders and keyed by project title, so spinner text maps back to an
     * application. Placeholder strings are never keys, and when two applications share a title the
     * one read last wins.
     */
    HashMap<String, ApplicationsModel> applicationsByTitle = new HashMap<>();
    /**
     * Last text chosen in the first spinner, including the placeholder; the second and third
     * loaders and the second spinner's listener exclude this title.
     */
    String selectedFirstWinner;
    /** Persistent listeners added by this screen, removed again in onDestroy. */
    private final ArrayList<ValueEventListener> applicationsListeners = new ArrayList<>();
    /**
     * Kept so onDestroy can detach it.
     */
    private ValueEventListener winnersListener;

    // Unused permission arrays
    static {
        (new String[1])[0] = "android.permission.CALL_PHONE";
        (new String[1])[0] = "android.permission.ACCESS_FINE_LOCATION";
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_organizer_view_activity);
        // Keeps the keyboard closed on entry so the other awards field does not grab it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Select Winners");

        FirebaseAuth auth = FirebaseAuth.getInstance();
        android.content.Intent intent = getIntent();
        Bundle intentMap = intent.getExtras();
        // Both parcelables must be present; nothing checks for null, so missing extras fail here
        // or when the category id is read.
        categoryFilter = intentMap.getParcelable("categoryFilterModel");
        festival = intentMap.getParcelable("festivalModel");
        DebugLog.log("festivalModel%S", festival);
        categoryId = categoryFilter.getCategoryId();

        DebugLog.log("applicationId%S", applicationId);
        firstWinnerSpinner = (Spinner) findViewById(R.id.first_winner);
        // The listener is registered before the placeholder is added; its callback clears
        // everything from index 1, so it depends on the placeholder already sitting at index 0
        // when the first data arrives.
        loadFirstWinnerChoices();
        String selectTag = getResources().getString(R.string.select_first_project);
        firstWinnerChoices.add(selectTag);
        ArrayAdapter<String> firstWinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_black, firstWinnerChoices);
        firstWinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Only the first spinner gets its adapter here; the later ones are attached by the
        // selection listeners below.
        firstWinnerSpinner.setAdapter(firstWinnerAdapter);

        /******************* second spinner logic **************/
        LinearLayout linearLayoutWinner2 = (LinearLayout) findViewById(R.id.linear_layout_winner2);
        secondWinnerSpinner = (Spinner) findViewById(R.id.second_winner);
        loadSecondWinnerChoices();
        String selectSecond = getResources().getString(R.string.select_second_project);
        secondWinnerChoices.add(selectSecond);
        // Not yet attached to the spinner; the first spinner's listener attaches it after removing
        // the first-place pick.
        ArrayAdapter<String> secondWinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_black, secondWinnerChoices);
        secondWinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        /******************* third spinner logic **************/
        thirdWinnerSpinner = (Spinner) findViewById(R.id.third_winner);
        loadThirdWinnerChoices();
        String selectThird = getResources().getString(R.string.select_third_project);
        thirdWinnerChoices.add(selectThird);
        // Attached only by the second spinner's listener, after both earlier picks are removed.
        ArrayAdapter<String> thirdWinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_black, thirdWinnerChoices);
        thirdWinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        otherAwardsInput = (EditText) findViewById(R.id.other_awards);

        // Starts the check that locks the form if winners already exist for this category.
        loadFestivalWinners(categoryId);

        android.widget.TextView categoryName = (TextView) findViewById(R.id.category_title);
        categoryName.setText(categoryFilter.getCategoryName());

        TextView firstWinnerAmount = (TextView) findViewById(R.id.prize1_amount);
        firstWinnerAmount.setText(categoryFilter.getPrize1Amount());

        TextView secondWinnerAmount = (TextView) findViewById(R.id.prize2_amount);
        secondWinnerAmount.setText(categoryFilter.getPrize2Amount());

        TextView thirdWinnerAmount = (TextView) findViewById(R.id.prize3_amount);
        thirdWinnerAmount.setText(categoryFilter.getPrize3Amount());

        TextView otherDetailAmount = (TextView) findViewById(R.id.text_other_details);
        otherDetailAmount.setText(categoryFilter.getOtherDetails());

        submitButton = (Button) findViewById(R.id.submit_button);
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        /******************************approvedApplications*****************************/
        final ArrayList<ApplicationsModel> applications = new ArrayList<>();
        FirebaseDatabase.getInstance();
        // A fourth persistent listener on the same path, filling approvedApplications
        // independently of the spinner loaders.
        applicationsListeners.add(FirebaseDatabase.getInstance().getReference("APPLICATIONS").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                approvedApplications.clear();
                for (com.google.firebase.database.DataSnapshot ds : dataSnapshot.getChildren()) {
                    ApplicationsModel model = ds.getValue(ApplicationsModel.class);
                    // The category id comparison ignores case, matching the loaders' filter.
                    if (categoryId.equalsIgnoreCase(model.getCategoryId()) && "S".equalsIgnoreCase(model.getResponseStatus())) {
                        approvedApplications.add(model);
                    }
                }
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        }));

        firstWinnerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                // This also runs for the placeholder, whose text then becomes selectedFirstWinner.
                Object item = parent.getItemAtPosition(position);
                System.out.println(item.toString());
                TextView winnerOnetextView = (TextView) findViewById(R.id.text_winner1);
                winnerOnetextView.setVisibility(View.VISIBLE);
                // A title picked earlier for first place goes back into the later lists.
                if (selectedFirstWinner != null && applicationsByTitle.containsKey(selectedFirstWinner)) {
                    if (secondWinnerAdapter.getPosition(selectedFirstWinner) < 0) {
                        secondWinnerAdapter.add(selectedFirstWinner);
                    }
                    if (thirdWinnerAdapter.getPosition(selectedFirstWinner) < 0) {
                        thirdWinnerAdapter.add(selectedFirstWinner);
                    }
                }
                selectedFirstWinner = item.toString();
                // ArrayAdapter keeps the list it was given, so remove and add also change
                // secondWinnerChoices, the list the loader rebuilds.
                secondWinnerAdapter.remove(selectedFirstWinner);
                // Reattaching the adapter is the step that first makes the second spinner show its
                // entries.
                secondWinnerSpinner.setAdapter(secondWinnerAdapter);
                LinearLayout linearLayoutWinner2 = (LinearLayout) findViewById(R.id.linear_layout_winner2);
                // Shows the second row as active; the lock path paints rows gray.
                linearLayoutWinner2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        secondWinnerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                TextView winnerTwoTextView = (TextView) findViewById(R.id.text_winner2);
                winnerTwoTextView.setVisibility(View.VISIBLE);
                String selectedSecondWinner = item.toString();
                System.out.println(item.toString());
                // Removal is by value, so titles not in the list, such as the first spinner's
                // placeholder, are ignored.
                thirdWinnerAdapter.remove(selectedFirstWinner);
                thirdWinnerAdapter.remove(selectedSecondWinner);
                // Attaching here is what makes the third spinner show its entries.
                thirdWinnerSpinner.setAdapter(thirdWinnerAdapter);
                LinearLayout linearLayoutWinner3 = (LinearLayout) findViewById(R.id.linear_layout_winner3);
                linearLayoutWinner3.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        thirdWinnerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                System.out.println(item.toString());
                TextView winnerThreeTextView = (TextView) findViewById(R.id.text_winner3);
                winnerThreeTextView.setVisibility(View.VISIBLE);
                String selectedThirdWinner = item.toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Cleared on every click so an earlier submit's value cannot leak into this one.
                firstWinnerTitle = null;
                // The placeholder entry has no application behind it
                if (firstWinnerSpinner.getSelectedItem() != null
                        && applicationsByTitle.get(firstWinnerSpinner.getSelectedItem().toString().trim()) != null) {
                    firstWinnerTitle = firstWinnerSpinner.getSelectedItem().toString().trim();
                    secondWinnerTitle = null;
                    if (secondWinnerSpinner.getSelectedItem() != null) {
                        secondWinnerTitle = secondWinnerSpinner.getSelectedItem().toString().trim();
                    }
                    thirdWinnerTitle = null;
                    if (thirdWinnerSpinner.getSelectedItem() != null) {
                        thirdWinnerTitle = thirdWinnerSpinner.getSelectedItem().toString().trim();
                    }
                    String otherAwards = otherAwardsInput.getText().toString().trim();

                    FestivalWinnerModel winnerModel = new FestivalWinnerModel();
                    winnerModel.setFestivalId(categoryFilter.getFestivalId());
                    winnerModel.setCategoryId(categoryFilter.getCategoryId());
                    winnerModel.setCategoryName(categoryFilter.getCategoryName());
                    winnerModel.setWinnerFirstProjectId(applicationsByTitle.get(firstWinnerTitle).getApplicationId());
                    winnerModel.setWinnerFirstName(applicationsByTitle.get(firstWinnerTitle).getSubmitter());
                    winnerModel.setWinnerFirstProjectTitle(firstWinnerTitle);
                    winnerModel.setWinnerFirstPrize(categoryFilter.getPrize1Amount());
                    winnerModel.setWinnerSecondPrize(categoryFilter.getPrize2Amount());
                    winnerModel.setWinnerThirdPrize(categoryFilter.getPrize3Amount());
                    winnerModel.setAwardOtherDetails(categoryFilter.getOtherDetails());
                    winnerModel.setOtherAwards(otherAwards);
                    // Second and third places are optional. A null selection or a placeholder
                    // finds no application, so the record stores "NA" for id, name and title.
                    if (secondWinnerTitle != null && applicationsByTitle.get(secondWinnerTitle) != null) {
                        winnerModel.setWinnerSecondProjectId(applicationsByTitle.get(secondWinnerTitle).getApplicationId());
                        winnerModel.setWinnerSecondName(applicationsByTitle.get(secondWinnerTitle).getSubmitter());
                        winnerModel.setWinnerSecondProjectTitle(secondWinnerTitle);
                    } else {
                        winnerModel.setWinnerSecondProjectId("NA");
                        winnerModel.setWinnerSecondName("NA");
                        winnerModel.setWinnerSecondProjectTitle("NA");
                    }
                    if (thirdWinnerTitle != null && applicationsByTitle.get(thirdWinnerTitle) != null) {
                        winnerModel.setWinnerThirdProjectId(applicationsByTitle.get(thirdWinnerTitle).getApplicationId());
                        winnerModel.setWinnerThirdName(applicationsByTitle.get(thirdWinnerTitle).getSubmitter());
                        winnerModel.setWinnerThirdProjectTitle(thirdWinnerTitle);
                    } else {
                        winnerModel.setWinnerThirdProjectId("NA");
                        winnerModel.setWinnerThirdName("NA");
                        winnerModel.setWinnerThirdProjectTitle("NA");
                    }
                    // The confirmation screen opens once the winners are saved; the notifications
                    // are not awaited.
                    saveWinner(winnerModel).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // Opens the confirmation screen only when the database write succeeds;
                            // a failed write leaves the form open with a toast.
                            if (task.isSuccessful()) {
                                Intent intent = new Intent(ViewFestOrganizerCategoryActivity.this,ConfirmAndMoreResult.class);
                                intent.putExtra("Message","Results Successfully Submitted!");
                                startActivity(intent);
                            } else {
                                Toast.makeText(getApplicationContext(), "Results could not be submitted!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "Select Winner !", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    /**
     * Loads approved titles for this category into the first spinner's list and the title map. It
     * replaces the earlier titles on each data change and keeps the placeholder first.
     */
    private void loadFirstWinnerChoices() {
        FirebaseDatabase.getInstance();
        applicationsListeners.add(FirebaseDatabase.getInstance().getReference("APPLICATIONS").addValueEventListener(new ValueEventListener() {
            public void onDataChange( com.google.firebase.database.DataSnapshot dataSnapshot) {
                // Keeps the placeholder at index 0 and drops titles from the previous read.
                firstWinnerChoices.subList(1, firstWinnerChoices.size()).clear();
                for (com.google.firebase.database.DataSnapshot ds : dataSnapshot.getChildren()) {
                    ApplicationsModel model = ds.getValue(ApplicationsModel.class);
                    if ("S".equalsIgnoreCase(model.getResponseStatus())
                            && categoryFilter.getCategoryId().equalsIgnoreCase(model.getCategoryId())) {
                        // A title that appears twice is added to the list twice, while the map
                        // keeps only the later application.
                        applicationsByTitle.put(model.getProjectTitle(), model);
                        firstWinnerChoices.add(model.getProjectTitle());
                    }

                  DebugLog.log("ApplicationsMap%S",applicationsByTitle);
                    DebugLog.log("winnerList%S",firstWinnerChoices.size());
                   DebugLog.log("valueCategoryId%S", model.getCategoryId());
                   DebugLog.log("categoryFilterModelgetCategoryId%S",categoryFilter.getCategoryId());
                }
                ((ArrayAdapter<?>) firstWinnerSpinner.getAdapter()).notifyDataSetChanged();
            }

            public void onCancelled( com.google.firebase.database.DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        }));
    }

    /**
     * Same filter as loadFirstWinnerChoices, feeding the second spinner's list. The debug output prints the first
     * list's size.
     */
    private void loadSecondWinnerChoices() {
        FirebaseDatabase.getInstance();
        applicationsListeners.add(FirebaseDatabase.getInstance().getReference("APPLICATIONS").addValueEventListener(new ValueEventListener() {
            public void onDataChange( com.google.firebase.database.DataSnapshot dataSnapshot) {
                // Keeps the placeholder at index 0, drops titles from the previous read and leaves
                // out the first-place pick.
                secondWinnerChoices.subList(1, secondWinnerChoices.size()).clear();
                for (com.google.firebase.database.DataSnapshot ds : dataSnapshot.getChildren()) {
                    ApplicationsModel model = ds.getValue(ApplicationsModel.class);
                    if ("S".equalsIgnoreCase(model.getResponseStatus())
                            && categoryFilter.getCategoryId().equalsIgnoreCase(model.getCategoryId())) {
                        applicationsByTitle.put(model.getProjectTitle(), model);
                        // Until a first pick exists, selectedFirstWinner is null and no title is
                        // excluded.
                        if (!model.getProjectTitle().equals(selectedFirstWinner)) {
                            secondWinnerChoices.add(model.getProjectTitle());
                        }
                    }

                    System.out.println("ApplicationsMapApplicationsMapApplicationsMap"+applicationsByTitle);
                    System.out.println("winnerListwinnerListwinnerList"+firstWinnerChoices.size());
                    System.out.println("value.getCategoryIdvalue.getCategoryId"+model.getCategoryId());
                    System.out.println("categoryFilterModelcategoryFilterModel"+categoryFilter.getCategoryId());
                }
                // The null check is needed because this adapter is attached only after the first
                // spinner reports a selection.
                if (secondWinnerSpinner.getAdapter() != null) {
                    ((ArrayAdapter<?>) secondWinnerSpinner.getAdapter()).notifyDataSetChanged();
                }
            }

            public void onCancelled( com.google.firebase.database.DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        }));
    }

    /**
     * Same filter as loadFirstWinnerChoices, feeding the third spinner's list, minus the
     * first-place pick and the second spinner's current selection.
     */
    private void loadThirdWinnerChoices() {
        FirebaseDatabase.getInstance();
        applicationsListeners.add(FirebaseDatabase.getInstance().getReference("APPLICATIONS").addValueEventListener(new ValueEventListener() {
            public void onDataChange( com.google.firebase.database.DataSnapshot dataSnapshot) {
                // Keeps the placeholder at index 0, drops titles from the previous read and leaves
                // out the first- and second-place picks.
                thirdWinnerChoices.subList(1, thirdWinnerChoices.size()).clear();
                // Read once per callback; it is null while the second spinner has no adapter, so
                // then only the first pick is excluded.
                Object selectedSecondWinner = secondWinnerSpinner.getSelectedItem();
                for (com.google.firebase.database.DataSnapshot ds : dataSnapshot.getChildren()) {
                    ApplicationsModel model = ds.getValue(ApplicationsModel.class);
                    if ("S".equalsIgnoreCase(model.getResponseStatus())
                            && categoryFilter.getCategoryId().equalsIgnoreCase(model.getCategoryId())) {
                        applicationsByTitle.put(model.getProjectTitle(), model);
                        if (!model.getProjectTitle().equals(selectedFirstWinner) && !model.getProjectTitle().equals(selectedSecondWinner)) {
                            thirdWinnerChoices.add(model.getProjectTitle());
                        }
                    }

                    DebugLog.log("ApplicationsMap%S",applicationsByTitle);
                    DebugLog.log("winnerList%S",firstWinnerChoices.size());
                    DebugLog.log("valueCategoryId%S", model.getCategoryId());
                    DebugLog.log("categoryFilterModelgetCategoryId%S",categoryFilter.getCategoryId());
                }
                // The null check is needed because this adapter is attached only after the second
                // spinner reports a selection.
                if (thirdWinnerSpinner.getAdapter() != null) {
                    ((ArrayAdapter<?>) thirdWinnerSpinner.getAdapter()).notifyDataSetChanged();
                }
            }

            public void onCancelled( com.google.firebase.database.DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        }));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.home:
                // Calling finish removes this screen from the back stack after navigating away.
                startActivity(new Intent(ViewFestOrganizerCategoryActivity.this, IndexActivity.class));
                finish();
                return true;
            case R.id.add:
                startActivity(new Intent(ViewFestOrganizerCategoryActivity.this, CreateFestFormActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /****remove form when winner already selected*****/
    private void loadFestivalWinners(final String categoryId) {
        FirebaseDatabase.getInstance();
        winnersListener = FirebaseDatabase.getInstance().getReference("FESTIVAL_WINNERS").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                for (com.google.firebase.database.DataSnapshot ds : dataSnapshot.getChildren()) {
                    FestivalWinnerModel model = ds.getValue(FestivalWinnerModel.class);
                    // Any stored record whose category id matches, ignoring case, locks the form.
                    // Because the listener persists, the record this screen saves also locks it
                    // right after submit.
                    if (categoryId.equalsIgnoreCase(model.getCategoryId())) {
                        // Only the submit button and the first spinner are disabled; the message
                        // view explains why.
                        submitButton.setClickable(false);
                        submitButton.setBackgroundResource(R.drawable.button_capsule_gray);
                        LinearLayout linearLayoutWinner1 = (LinearLayout) findViewById(R.id.linear_layout_winner1);
                        linearLayoutWinner1.setBackgroundColor(Color.parseColor("#BDBDBD"));
                        Spinner firstWinnerSpinner = (Spinner) findViewById(R.id.first_winner);
                        firstWinnerSpinner.setClickable(false);
                        firstWinnerSpinner.setEnabled(false);
                        android.widget.TextView textViewMessage = (TextView) findViewById(R.id.text_already_submit);
                        textViewMessage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
        return;
    }

    /**
     * Generates a new push key, stores the record under it and returns the write task.
     * Notifications go out at once, before the write finishes, only for titles that map to an
     * application, so "NA" places and placeholders get none.
     */
    private Task<Void> saveWinner(FestivalWinnerModel winnerModel) {
        winnersReference = FirebaseDatabase.getInstance().getReference("FESTIVAL_WINNERS");
        // The push key becomes both the child name and the record's winner id.
        String winnerId = winnersReference.push().getKey();
        winnerModel.setWinnerId(winnerId);
        Task<Void> saved = winnersReference.child(winnerId).setValue(winnerModel);
        if(applicationsByTitle.get(firstWinnerTitle)!=null) {
            sendNotification(applicationsByTitle.get(firstWinnerTitle).getEntryPlayerId(), "Congratulations! You have won first prize in " + festival.getFestivalName());
        }
        // A null title finds no entry, because the map is keyed by project titles.
        if(applicationsByTitle.get(secondWinnerTitle)!=null) {
            sendNotification(applicationsByTitle.get(secondWinnerTitle).getEntryPlayerId(), "Congratulations! You have won second prize in " + festival.getFestivalName());
        }
        if(applicationsByTitle.get(thirdWinnerTitle)!=null) {
            sendNotification(applicationsByTitle.get(thirdWinnerTitle).getEntryPlayerId(), "Congratulations! You have won third prize in " + festival.getFestivalName());
        }
        return saved;
    }

    /**
     * Wraps the single recipient id and message in one-element lists, the form the notification
     * task takes.
     */
    public void sendNotification(String toPlayerId, String message) {
        ArrayList<String> toPlayerIdList = new ArrayList<>();
        toPlayerIdList.add(toPlayerId);
        ArrayList<String> messagesList = new ArrayList<>();
        messagesList.add(message);
        new SendNotificationTask().execute(toPlayerIdList, messagesList);
        return;
    }

    @Override
    protected void onDestroy() {
        // Each listener is detached through a fresh reference to the same path; otherwise data
        // changes would keep updating this destroyed screen's views and lists.
        for (ValueEventListener listener : applicationsListeners) {
            FirebaseDatabase.getInstance().getReference("APPLICATIONS").removeEventListener(listener);
        }
        // winnersListener is always set in onCreate through loadFestivalWinners, so it is
        // available here.
        FirebaseDatabase.getInstance().getReference("FESTIVAL_WINNERS").removeEventListener(winnersListener);
        super.onDestroy();
    }
}
