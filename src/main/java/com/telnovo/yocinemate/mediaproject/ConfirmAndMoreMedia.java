/*
 * Shows a confirmation screen whose text comes from the launching intent's "Message" extra. It
 * offers two ways onward: one button opens IndexActivity, and the other, relabelled "Apply More",
 * opens DisplayMediaListActivity. Neither button finishes this screen, so Back returns here. The
 * toolbar's up arrow behaves like Back.
 */
package com.telnovo.yocinemate.mediaproject;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.welcome.IndexActivity;

public class ConfirmAndMoreMedia extends AppCompatActivity {
	
@Override
public boolean onSupportNavigateUp()
{
	// Up navigation just pops this screen, rather than resolving a declared parent activity.
	onBackPressed();
	return true;
}

@Override
protected void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	
	setContentView(R.layout.activity_confirm);
	Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
	setSupportActionBar(toolbar);
	
	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	
	SharedPreferences msharedPreferences = this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = msharedPreferences.edit();
	String memberShip = msharedPreferences.getString("memberShip", null);
	if ("N".equalsIgnoreCase(memberShip)) {
		
	}
	else if ("P".equalsIgnoreCase(memberShip)) {
		
	}
	
	setTitle("Confirmation");
	
	TextView message = (TextView) findViewById(R.id.confirm);
	// If the extra is missing, getStringExtra returns null and the TextView shows nothing.
	String msg = getIntent().getStringExtra("Message");
	message.setText(msg);
	String type = getIntent().getStringExtra("type");
	
	Button loginBtn = (Button) findViewById(R.id.login);
	Button applyMoreButton = (Button) findViewById(R.id.whatsapp_button);
	// The layout's whatsapp_button is reused and given a new label here.
	applyMoreButton.setText("Apply More");
	
	loginBtn.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view)
		{
			Intent intent = new Intent(ConfirmAndMoreMedia.this, IndexActivity.class);
			startActivity(intent);
			
		}
	});
	
	applyMoreButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view)
		{
			Intent intent = new Intent(ConfirmAndMoreMedia.this, DisplayMediaListActivity.class);
			startActivity(intent);
			
		}
	});
	
}
}
