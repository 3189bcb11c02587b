/*
 * Builds and submits a media project requirement form, then stores it in Firebase Realtime
 * Database under "MEDIA". On open, contact fields are prefilled from the "MyPrefs" preferences. A
 * live listener on "LOOKUP_MASTER" fills the profession and project-type spinners. Submitting
 * checks the required fields in order, builds a MediaModel and hands it to saveMediaProject. If
 * the user picked an image, saveMediaProject first uploads it to Firebase Storage and records its
 * download URL, so the database write happens only after the upload succeeds. A completed write
 * opens the Confirm screen; onDestroy detaches the lookup listener.
 */
package com.telnovo.yocinemate.mediaproject;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.onesignal.OneSignal;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.app.CommonActivity;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.company.WebViewActivity;
import com.telnovo.yocinemate.lookup.LookUpModel;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CreateMediaProjectActivity extends CommonActivity implements View.OnClickListener {
	
	private DatabaseReference databaseReference;
	
	LinearLayout optionalLayout;
	TextView optionalDataText;
	/**
	 * Holds either "Close" or "Open", toggled by the optional-data header. It starts as "Close" to
	 * match the optional layout being hidden in onCreate.
	 */
	String optionalState = "Close";
	
	EditText startDateField;
	EditText endDateField;
	EditText projectTitleField;
	EditText languageField;
	
	EditText shootingLocationField;
	EditText contactPersonField;
	EditText contactNumberField;
	
	EditText contactWhatsappField;
	EditText contactEmailField;
	EditText termsField;
	EditText descriptionField;
	EditText budgetField;
	EditText productionHouseField;
	EditText addressField;
	EditText websiteField;
	CheckBox needWebsiteCheckBox;
	
	/**
	 * These lists back the spinner adapters and are changed in place, so notifyDataSetChanged is
	 * enough to refresh the spinners. Index 0 is always the placeholder prompt.
	 */
	List<String> professionTypes = new ArrayList<>();
	List<String> projectTypes = new ArrayList<>();
	
	Spinner professionSpinner;
	Spinner projectTypeSpinner;
	
	private FirebaseAuth auth;
	
	
	Button submitButton;
	
	
	String userEmail;
	String userMobile;
	String userName;
	
	ImageView mediaImageView;
	
	DatePickerDialog datePickerDialog;
	
	private StorageReference storageReference;
	/**
	 * Stays null until the picker returns an image, and decides which branch saveMediaProject
	 * takes.
	 */
	private Uri selectedImageUri;
	
	private DatabaseReference lookupReference;
	/**
	 * Kept so onDestroy can remove exactly this listener.
	 */
	private ValueEventListener lookupListener;
	
	
	
	// Loads the profession and project types from the lookup table into the spinner lists
	private void loadLookupTypes() {
		FirebaseDatabase.getInstance();
		lookupReference = FirebaseDatabase.getInstance().getReference("LOOKUP_MASTER");
		// A value listener fires once with the current contents and again on every later change,
		// so this callback may run many times while the screen is open.
		lookupListener = lookupReference.addValueEventListener(new ValueEventListener() {
			
			@Override
			public void onDataChange(DataSnapshot dataSnapshot)
			{
				// Clearing and re-adding the placeholder on every callback keeps the lists from
				// growing with duplicates across repeated updates, and keeps the prompt at index
				// 0.
				professionTypes.clear();
				professionTypes.add(getResources().getString(R.string.select_profession_type));
				projectTypes.clear();
				projectTypes.add(getResources().getString(R.string.select_media_project_type));
				for (DataSnapshot projectSnapshot : dataSnapshot.getChildren()) {
					LookUpModel lookupModel = projectSnapshot.getValue(LookUpModel.class);
					// Each child is tested against both types, case-insensitively. A child whose
					// lookupType is "projecttype" still lands in projectTypes, and a child
					// matching neither type is ignored.
					if ("ProfessionType".equalsIgnoreCase(lookupModel.getLookupType())) {
						professionTypes.add(lookupModel.getLookupName());
					}
					
					if ("ProjectType".equalsIgnoreCase(lookupModel.getLookupType())) {
						projectTypes.add(lookupModel.getLookupName());
					}
					
				}
				((ArrayAdapter<?>) professionSpinner.getAdapter()).notifyDataSetChanged();
				((ArrayAdapter<?>) projectTypeSpinner.getAdapter()).notifyDataSetChanged();
				
				
			}
			
			@Override
			public void onCancelled(DatabaseError databaseError)
			{
				// Read failures are only logged, so the spinners keep whatever they held, possibly
				// just the placeholder.
				Log.e("dd", "Failed to read user", databaseError.toException());
			}
		});
		
	}
	
	
	/**
	 * Shows an informational dialog only. Dismissing it does not change the checkbox, which is
	 * read separately at submit time.
	 */
	private void showPricingDialog()
	{
		// The content root is passed so the inflated layout gets proper layout params;
		// attachToRoot is false, so the view is not added to the screen itself.
		ViewGroup viewGroup = findViewById(android.R.id.content);
		//then we will inflate the custom alert dialog xml that we created
		View dialogView = LayoutInflater.from(this).inflate(R.layout.website_pricing_activity, viewGroup, false);
		
		Toolbar toolbar = (Toolbar) dialogView.findViewById(R.id.toolbar1);
		toolbar.setTitle("Example Soft");
		toolbar.setSubtitle("     Technology for Everyone!");
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(CreateMediaProjectActivity.this);
		
		
		//setting the view of the builder to our custom view that we already inflated
		builder.setView(dialogView);
		
		//finally creating the alert dialog and displaying it
		final AlertDialog dialog = builder.create();
		
		
		Button okBtn = (Button) dialogView.findViewById(R.id.buttonOk);
		
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
				
			}
		});
		
		dialog.show();
	}
	
	
	private void openImagePicker() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// Request code 234 must match the check in onActivityResult, or the chosen image is
		// ignored.
		startActivityForResult(Intent.createChooser(intent, "Select Picture"), 234);
	}
	
	@Override
	public boolean onSupportNavigateUp()
	{
		onBackPressed();
		return true;
	}
	
	@Override
	protected void onDestroy()
	{
		// Detaching stops later database changes from calling notifyDataSetChanged on the spinners
		// of a destroyed activity.
		if (lookupReference != null && lookupListener != null) {
			lookupReference.removeEventListener(lookupListener);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled or empty pick fails this check and leaves any earlier selection and preview
		// in place.
		if (requestCode == 234 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
			// The URI is stored before decoding, so even if the preview below throws IOException,
			// the image is still uploaded on submit.
			selectedImageUri = data.getData();
			//get value
			if (selectedImageUri != null) {
				Log.i("filePath", selectedImageUri.toString());
			}
			//set value
			Bitmap bitmap = null;
			try {
				if (selectedImageUri != null) {
					bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
					mediaImageView.setImageBitmap(bitmap);
				}
				else {
					bitmap = (Bitmap) data.getExtras().get("data");
					mediaImageView.setImageBitmap(bitmap);
					
				}
			} catch (IOException ex) {
				
				ex.printStackTrace();
			}
		}
		
	}
	
	
	@Override
	public void onClick(View view)
	{
		// Only the image view is registered with this listener, so other clicks are handled by
		// their own anonymous listeners.
		if (view == mediaImageView) {
			openImagePicker();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the window starts with the soft keyboard hidden rather than
		// opening on the first field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mediaproject_activity);
		
		SharedPreferences msharedPreferences = this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = msharedPreferences.edit();
		// Each value is null if it was never saved, and setText(null) leaves the field empty for
		// the user to fill in.
		userEmail = msharedPreferences.getString("email", null);
		userMobile = msharedPreferences.getString("mobile", null);
		String userPinCode = msharedPreferences.getString("pinCode", null);
		userName = msharedPreferences.getString("name", null);
		String country = msharedPreferences.getString("country", null);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_white_backarrow);
		
		
		auth = FirebaseAuth.getInstance();
		
		
		getSupportActionBar().setTitle("Create Requirement");
		
		professionSpinner = (Spinner) findViewById(R.id.project_profession_type);
		// The adapters are attached a few lines later. This works because the listener's first
		// callback is delivered asynchronously, after onCreate has set them, and onDataChange
		// casts those adapters directly.
		loadLookupTypes();
		// Seeds the placeholder so the spinner shows a prompt before any lookup data arrives; the
		// first callback clears it and adds it back.
		professionTypes.add(getResources().getString(R.string.select_profession_type));
		ArrayAdapter<String> professionAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, professionTypes);
		professionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		professionSpinner.setAdapter(professionAdapter);
		
		projectTypeSpinner = (Spinner) findViewById(R.id.project_type);
		projectTypes.add(getResources().getString(R.string.select_media_project_type));
		ArrayAdapter<String> projectTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, projectTypes);
		projectTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		projectTypeSpinner.setAdapter(projectTypeAdapter);
		
		
		optionalLayout = (LinearLayout) findViewById(R.id.linearLayoutOptional);
		// Hidden at start, consistent with optionalState being "Close".
		optionalLayout.setVisibility(View.GONE);
		
		optionalDataText = (TextView) findViewById(R.id.txt_optional_data);
		
		contactPersonField = (EditText) findViewById(R.id.media_contact_person);
		contactPersonField.setText(userName);
		
		contactNumberField = (EditText) findViewById(R.id.media_contact_person_number);
		contactNumberField.setText(userMobile);
		
		contactWhatsappField = (EditText) findViewById(R.id.media_contact_person_whatsapp);
		contactWhatsappField.setText(userMobile);
		
		contactEmailField = (EditText) findViewById(R.id.media_contact_person_email);
		contactEmailField.setText(userEmail);
		
		startDateField = (EditText) findViewById(R.id.media_project_start_date);
		endDateField = (EditText) findViewById(R.id.media_project_end_date);
		projectTitleField = (EditText) findViewById(R.id.project_title);
		languageField = (EditText) findViewById(R.id.media_project_language);
		shootingLocationField = (EditText) findViewById(R.id.media_shooting_location);
		descriptionField = (EditText) findViewById(R.id.media_requirement_description);
		
		budgetField = (EditText) findViewById(R.id.media_project_budget);
		
		productionHouseField = (EditText) findViewById(R.id.media_production_house);
		addressField = (EditText) findViewById(R.id.media_address);
		websiteField = (EditText) findViewById(R.id.media_website);
		
		needWebsiteCheckBox = (CheckBox) findViewById(R.id.need_website);
		
		termsField = (EditText) findViewById(R.id.project_terms);
		
		
		// Only a change to checked opens the dialog; unchecking does nothing here. The Y/N value
		// is taken from the checkbox state at submit.
		needWebsiteCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				boolean isChecked = ((CheckBox) v).isChecked();
				
				if (isChecked) {
					//Show Pricing Plan
					showPricingDialog();
				}
				
			}
		});
		
		optionalDataText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				// Each tap flips the state and swaps the arrow icon: "Close" shows the section
				// with an up arrow, and "Open" hides it with a down arrow.
				switch (optionalState) {
					
					case "Close":
						optionalDataText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.up_arrow_show), null);
						optionalLayout.setVisibility(View.VISIBLE);
						
						optionalState = "Open";
						
						break;
					case "Open":
						optionalDataText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.down_arrow_hide), null);
						optionalLayout.setVisibility(View.GONE);
						
						optionalState = "Close";
						
						break;
				}
				
			}
		});
		submitButton = (Button) findViewById(R.id.submit_button);
		
		mediaImageView = (ImageView) findViewById(R.id.imgView);
		
		//Image Upload Activity
		mediaImageView.setOnClickListener(this);
		
		// Write and read storage permissions are requested separately, with request codes 100 and
		// 1. Results are not awaited before the rest of onCreate runs.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 100);
			}
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 1);
			}
		}
		
		
		//image
		storageReference = FirebaseStorage.getInstance().getReference();
		
		startDateField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// The picker opens on today's date each time, not on a previously chosen value.
				final Calendar c = Calendar.getInstance();
				int mYear = c.get(Calendar.YEAR); // current year
				int mMonth = c.get(Calendar.MONTH); // current month
				int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
				// date picker dialog
				datePickerDialog = new DatePickerDialog(CreateMediaProjectActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							
							// monthOfYear is zero-based, hence the +1, and there is no zero
							// padding: day 5 with monthOfYear 2 gives "5-3-" followed by the year.
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
							{
								// set day of month , month and year value in the edit text
								startDateField.setText(
										new StringBuilder().append(dayOfMonth).append("-").append((monthOfYear + 1)).append("-").append(year));
								
							}
						}, mYear, mMonth, mDay);
				datePickerDialog.show();
				
			}
		});
		
		endDateField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				final Calendar c = Calendar.getInstance();
				int mYear = c.get(Calendar.YEAR); // current year
				int mMonth = c.get(Calendar.MONTH); // current month
				int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
				// date picker dialog
				datePickerDialog = new DatePickerDialog(CreateMediaProjectActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							
							// Same formatting as the start date: day-month-year, one-based month,
							// no padding.
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
							{
								// set day of month , month and year value in the edit text
								endDateField.setText(
										new StringBuilder().append(dayOfMonth).append("-").append((monthOfYear + 1)).append("-").append(year));
								
							}
						}, mYear, mMonth, mDay);
				datePickerDialog.show();
				
			}
		});
		
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Validation stops at the first failing field. Required fields are title,
				// profession, project type, language, location, contact person, number, WhatsApp,
				// email and production house. Dates, description, budget, address, website and
				// terms may be empty.
				String projectTitle = projectTitleField.getText().toString().trim();
				
				if (TextUtils.isEmpty(projectTitle)) {
					projectTitleField.setError("Enter Project Requirement Title!");
					projectTitleField.requestFocus(projectTitle.length());
					return;
				}
				
				String profession;
				// getSelectedItem returns null when the adapter has no items.
				if (professionSpinner.getSelectedItem() == null) {
					Toast.makeText(getApplicationContext(), "Select Profession Type!", Toast.LENGTH_SHORT).show();
					return;
				}
				
				else {
					profession = professionSpinner.getSelectedItem().toString().trim();
					
					if (!TextUtils.isEmpty(profession)) {
						// The placeholder is rejected only when its text equals this literal,
						// ignoring case.
						if (profession.equalsIgnoreCase("Select Profession Type")) {
							Toast.makeText(getApplicationContext(), "Select Profession Type!", Toast.LENGTH_SHORT).show();
							return;
						}
					}
					
				}
				
				String projectType;
				if (projectTypeSpinner.getSelectedItem() == null) {
					Toast.makeText(getApplicationContext(), "Select Project Type!", Toast.LENGTH_SHORT).show();
					return;
				}
				
				else {
					projectType = projectTypeSpinner.getSelectedItem().toString().trim();
					
					if (!TextUtils.isEmpty(projectType)) {
						if (projectType.equalsIgnoreCase("Select Project Type")) {
							Toast.makeText(getApplicationContext(), "Select Project Type!", Toast.LENGTH_SHORT).show();
							return;
						}
					}
					
				}
				
				String language = languageField.getText().toString().trim();
				if (TextUtils.isEmpty(language)) {
					languageField.setError("Enter required language!");
					languageField.requestFocus(language.length());
					return;
				}
				// Both dates are optional and are stored as empty strings when not picked.
				String startDate = startDateField.getText().toString().trim();
				String endDate = endDateField.getText().toString().trim();
				
				
				String location = shootingLocationField.getText().toString().trim();
				if (TextUtils.isEmpty(location)) {
					shootingLocationField.setError("Enter Shooting Location!");
					shootingLocationField.requestFocus(location.length());
					return;
				}
				
				String contactPerson = contactPersonField.getText().toString().trim();
				if (TextUtils.isEmpty(contactPerson)) {
					contactPersonField.setError("Enter Contact Person Name!");
					contactPersonField.requestFocus(contactPerson.length());
					return;
				}
				
				String contactNumber = contactNumberField.getText().toString().trim();
				if (TextUtils.isEmpty(contactNumber)) {
					contactNumberField.setError("Enter Contact Number!");
					contactNumberField.requestFocus(contactNumber.length());
					return;
				}
				String contactWhatsapp = contactWhatsappField.getText().toString().trim();
				if (TextUtils.isEmpty(contactWhatsapp)) {
					contactWhatsappField.setError("Enter Whatsapp Number!");
					contactWhatsappField.requestFocus(contactWhatsapp.length());
					return;
				}
				
				String emailId = contactEmailField.getText().toString().trim();
				if (TextUtils.isEmpty(emailId)) {
					contactEmailField.setError("Enter Email ID!");
					contactEmailField.requestFocus(emailId.length());
					return;
				}
				
				String description = descriptionField.getText().toString().trim();
				String budget = budgetField.getText().toString().trim();
				
				String productionHouse = productionHouseField.getText().toString().trim();
				if (TextUtils.isEmpty(productionHouse)) {
					productionHouseField.setError("Enter Production House Name!");
					productionHouseField.requestFocus(productionHouse.length());
					return;
				}
				String address = addressField.getText().toString().trim();
				String website = websiteField.getText().toString().trim();
				
				String needPricing;
				// Stored as "Y" or "N" on the record.
				if (!needWebsiteCheckBox.isChecked()) {
					needPricing = "N";
				}
				else {
					needPricing = "Y";
					
				}
				
				String terms = termsField.getText().toString().trim();
				
				MediaModel project = new MediaModel();
				project.setProjectTitle(projectTitle);
				project.setProfession(profession);
				project.setProjectType(projectType);
				project.setLanguage(language);
				project.setStartDate(startDate);
				project.setEndDate(endDate);
				project.setLocation(location);
				project.setContactPerson(contactPerson);
				project.setContactNumber(contactNumber);
				project.setContactWhatsapp(contactWhatsapp);
				project.setEmailID(emailId);
				project.setDescription(description);
				project.setBudget(budget);
				project.setProductionHouse(productionHouse);
				project.setProductionAddress(address);
				project.setWebsite(website);
				project.setNeedWebsite(needPricing);
				project.setTerms(terms);
				// Assumes a signed-in Firebase user; getCurrentUser returns null when nobody is
				// signed in.
				project.setCreatedBy(auth.getCurrentUser().getEmail());
				project.setCreatedDate(CommonActivity.getCurrentDate());
				// Every new record starts with status "P", matching the pending-approval
				// confirmation message.
				project.setStatus("P");
				// The device's OneSignal user id is stored on the record.
				project.setJobPlayerId(OneSignal.getDeviceState().getUserId());
				// The boolean result is ignored; the outcome is reported asynchronously through
				// the listeners set up inside.
				saveMediaProject(project);
			}
		});
		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		int id = item.getItemId();
		
		switch (id) {
			
			// Finishing removes this form from the back stack, so Back from the home screen does
			// not return to it.
			case R.id.home:
				Intent intent1 = new Intent(this, IndexActivity.class);
				startActivity(intent1);
				finish();
				return true;
			// Starting a new instance and finishing this one gives the user an empty form.
			case R.id.add:
				Intent intent = new Intent(this, CreateMediaProjectActivity.class);
				startActivity(intent);
				finish();
				return true;
			
			// This one does not finish, so Back returns to the partly filled form.
			case R.id.help:
				Intent intent2 = new Intent(getApplicationContext(), WebViewActivity.class);
				intent2.putExtra("url", "https://docs.example/app_help.html");
				startActivity(intent2);
				return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	// Opens the confirmation with message once the record is saved; a failed write is told and the
	// form stays.
	private OnCompleteListener<Void> confirmWhenSaved(final String message) {
		return new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				// Runs only after the database write completes, so the confirmation never appears
				// for a record that failed to save.
				if (task.isSuccessful()) {
					Intent intent = new Intent(CreateMediaProjectActivity.this, Confirm.class);
					intent.putExtra("Message", message);
					startActivity(intent);
				} else {
					Toast.makeText(getApplicationContext(), "Project could not be saved!", Toast.LENGTH_SHORT).show();
				}
			}
		};
	}

	private boolean saveMediaProject(MediaModel project) {
		databaseReference = FirebaseDatabase.getInstance().getReference("MEDIA");
		// With an image, the record is written only after the upload and URL lookup succeed.
		// Without one, it is written at once.
		if (selectedImageUri != null) {
			final ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setTitle("Uploading");
			progressDialog.show();
			// push().getKey() creates the key on the device. The same key names both the storage
			// object and the database child, tying the two together.
			final String mediaId = databaseReference.push().getKey();
			project.setMediaId(mediaId);
			// For key K, a timestamp T from getTimeWithMillis and a PNG image, the path is
			// "MEDIA/" + K + T + ".png". The timestamp makes repeated uploads for the same key
			// distinct.
			final StorageReference imageRef = storageReference.child(
					"MEDIA/" + project.getMediaId() + CommonActivity.getTimeWithMillis("a") + "." + getFileExtension(selectedImageUri));
			imageRef.putFile(selectedImageUri).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
				@Override
				public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception
				{
					// Rethrowing makes the chained task fail, so the completion listener below
					// reports the upload error instead of asking for a URL.
					if (!task.isSuccessful()) {
						progressDialog.dismiss();
						throw task.getException();
					}
					// The download URL is needed because the record stores a fetchable link, not
					// the storage path.
					return imageRef.getDownloadUrl();
				}
			}).addOnCompleteListener(new OnCompleteListener<Uri>() {
				@Override
				public void onComplete(@NonNull Task<Uri> task)
				{
					if (task.isSuccessful()) {
						Uri downUri = task.getResult();
						if (downUri != null) {
							String myUrl = downUri.toString();
							// The image path stored on the record is the download URL string.
							project.setImagePath(myUrl);
							
							progressDialog.dismiss();
							databaseReference.child(mediaId).setValue(project).addOnCompleteListener(confirmWhenSaved("Project Requirement Created!\n Pending for Approval"));
							
						}
					}
					else {
						// On failure, the dialog is closed and the form stays open, so the user
						// can submit again.
						progressDialog.dismiss();
						Toast.makeText(getApplicationContext(), "Upload failed: "
								+ (task.getException() != null ? task.getException().getMessage() : ""), Toast.LENGTH_LONG).show();
					}
				}
			});
			
			
		}
		else {
			
			// Without an image, the key is created and the record written at once, leaving
			// imagePath unset.
			final String mediaId = databaseReference.push().getKey();
			project.setMediaId(mediaId);
			databaseReference.child(mediaId).setValue(project).addOnCompleteListener(confirmWhenSaved("Project Requirement Created! \n Pending for Approval"));
			
		}
		return true;
	}
	
	
	/**
	 * Looks up the content type of the URI and maps it to an extension; for example, "image/jpeg"
	 * gives "jpg". The result is appended to the storage path.
	 */
	public String getFileExtension(Uri uri) {
		ContentResolver cR = getContentResolver();
		MimeTypeMap mime = MimeTypeMap.getSingleton();
		return mime.getExtensionFromMimeType(cR.getType(uri));
	}
	
}
