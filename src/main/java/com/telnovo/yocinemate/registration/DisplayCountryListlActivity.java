/*
 * Presents a full-screen, searchable list of countries and hands the one the user taps back to the
 * screen that started it. onCreate builds 243 CountyModel entries in code. Each entry goes into an
 * ordered list that feeds CountryListAdapter, and into a map keyed by its dialling-code string.
 * Every edit in the search box passes the box's current text to the adapter's filter. A row tap
 * reads the code and name shown in that row, resolves them to one model, and returns five extras
 * with RESULT_OK before finishing. The close button and the up arrow finish without setting any
 * result.
 */
package com.telnovo.yocinemate.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One screen, meant to be started for a result. The caller learns the choice only through the
 * Intent passed to setResult in the row-click handler. A RESULT_CANCELED outcome (the Android
 * default when setResult is never called) means the user left by the close button, the up arrow or
 * back. All country data lives in locals of onCreate, so nothing survives a recreation except what
 * onCreate rebuilds.
 */
public class DisplayCountryListlActivity extends AppCompatActivity {
    /**
     * Injected by ButterKnife.bind in onCreate, so it is null until that call. Any use of it must
     * come after the bind, which is why every RecyclerView setup step sits below that line.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Starts as an empty adapter built with the no-arg constructor, then onCreate replaces it with
     * one built from the country list. The search TextWatcher reads this field each time it fires
     * rather than capturing a local copy, so it reaches the replacement. Keeping the field
     * non-null from construction means the watcher never dereferences null, even if text changes
     * before the replacement is assigned.
     */
    CountryListAdapter adapter = new CountryListAdapter();

    /**
     * Holds this activity as a plain Activity reference. onCreate uses it as the Context for the
     * LinearLayoutManager and the adapter, so it must be assigned before either is built.
     */
    private Activity activity;

    /**
     * Handles the action-bar up arrow by reusing the back path. Back finishes the activity without
     * calling setResult, so the caller receives RESULT_CANCELED and no extras, the same outcome as
     * the close button. Returning true reports that navigation was handled, so no further
     * up-navigation logic runs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order in onCreate matters. The layout is set before any view lookup or ButterKnife
        // binding, this is stored before it is used as a Context, and the list is filled before
        // the adapter is created from it. The click listener is attached last and relies on both
        // the list and the map being complete.
        super.onCreate(savedInstanceState);
        // Must precede ButterKnife.bind and every findViewById below, because those look up ids in
        // the hierarchy this call inflates. Called earlier, they would find nothing and leave
        // recyclerView, searchCountry and close null.
        setContentView(R.layout.activity_country_list);
        // FLAG_FULLSCREEN is passed as both the flags and the mask, so only that bit changes: it
        // is switched on and every other window flag keeps its value. The status bar is hidden
        // while this list is shown.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Keeps the soft keyboard closed when the screen opens, even though the layout contains
        // the search EditText. The keyboard appears only when the user taps the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Sets the action-bar title to a single space, so the bar shows no readable label while
        // still being given a non-null title.
        setTitle(" ");

        // Must run before the layout manager and the adapter are constructed, since both receive
        // this reference as their Context.
        activity = this;

        // Fills the @BindView field recyclerView from the content view set above. It is the reason
        // recyclerView can be used on the lines that follow.
        ButterKnife.bind(this);
        FirebaseAuth.getInstance();
        //////RECYCLE VIEW//////
        recyclerView.setHasFixedSize(true);
        // A LinearLayoutManager built with only a Context lays rows out vertically in normal,
        // non-reversed order. setHasFixedSize(true) on the line before tells RecyclerView that
        // changes to the adapter's contents do not alter the RecyclerView's own size, so filtering
        // does not force the whole view to be measured again.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Holds every CountyModel in the order it is added below, which is the order given to the
        // adapter. The click handler searches this same list. The handler's anonymous class
        // captures the variable, which is allowed because it is never reassigned.
        List<CountyModel> countyModels = new ArrayList<>();
        FirebaseDatabase.getInstance();


        // Unlike recyclerView, these two views are found directly rather than through ButterKnife.
        // Both ids must exist in activity_country_list, or the listener calls that follow would
        // dereference null.
        EditText searchCountry = findViewById(R.id.search_country);
        TextView close = findViewById(R.id.close);

        // Closes the picker without calling setResult, so the caller receives RESULT_CANCELED and
        // no extras. This is the explicit "no choice" exit, matching the up arrow and back.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only onTextChanged does any work. The other two callbacks exist because TextWatcher
        // requires all three to be implemented.
        searchCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each time the text changes, the whole current text is passed on, not just the
                // changed characters. Typing "Ger" one letter at a time produces three filter
                // calls, with "G", "Ge" and "Ger". Clearing the box produces a call with a
                // zero-length string. The adapter field is read here at the moment the event
                // fires, so the call reaches the adapter assigned at the end of onCreate.
                adapter.getFilter().filter(charSequence.toString());
            }

            // Left empty on purpose. The filter is driven solely from onTextChanged, so adding
            // work here or in afterTextChanged would run it a second time for each edit.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Dialling code -> country; a later entry with the same code replaces the earlier one
        Map<String, CountyModel> maps = new HashMap<>();

        // Every entry follows the same five setter calls, then adds the model to the list and puts
        // it in the map. The map key is the same literal as the one passed to setCode, so the key
        // equals what getCode returns. The click handler depends on that equality when it uses the
        // displayed code text as the lookup key.
        CountyModel pt1 = new CountyModel();
        pt1.setName("Afghanistan");
        pt1.setAbb("AF");
        pt1.setCode("+93");
        pt1.setLogo(R.mipmap.flag_af);
        // The currency value is a display symbol, not an ISO currency code. It travels unchanged
        // to the caller as the "currency" extra, so the receiver gets the same characters that
        // appear here.
        pt1.setCurrency("؋");
        countyModels.add(pt1);
        maps.put("+93", pt1);

        CountyModel pt2 = new CountyModel();
        pt2.setName("Albania");
        pt2.setAbb("AL");
        pt2.setCode("+355");
        pt2.setLogo(R.mipmap.flag_al);
        pt2.setCurrency("L");
        countyModels.add(pt2);
        maps.put("+355", pt2);

        CountyModel pt3 = new CountyModel();
        pt3.setName("Algeria");
        pt3.setAbb("DZ");
        pt3.setCode("+213");
        pt3.setLogo(R.mipmap.flag_dz);
        pt3.setCurrency("د.ج");
        countyModels.add(pt3);
        maps.put("+213", pt3);

        CountyModel pt4 = new CountyModel();
        pt4.setName("American Samoa");
        pt4.setAbb("AS");
        // "+1684" is a separate map key from "+1". Lookups are exact string matches with no prefix
        // handling, so a tap on this row resolves to American Samoa and never to the "+1" entry.
        pt4.setCode("+1684");
        pt4.setLogo(R.mipmap.flag_as);
        pt4.setCurrency("$");
        countyModels.add(pt4);
        maps.put("+1684", pt4);

        CountyModel pt5 = new CountyModel();
        pt5.setName("Andorra");
        pt5.setAbb("AD");
        pt5.setCode("+376");
        pt5.setLogo(R.mipmap.flag_ad);
        pt5.setCurrency("€");
        countyModels.add(pt5);
        maps.put("+376", pt5);

        CountyModel pt6 = new CountyModel();
        pt6.setName("Angola");
        pt6.setAbb("AO");
        pt6.setCode("+244");
        pt6.setLogo(R.mipmap.flag_ao);
        pt6.setCurrency("Kz");
        countyModels.add(pt6);
        maps.put("+244", pt6);

        CountyModel pt7 = new CountyModel();
        pt7.setName("Anguilla");
        pt7.setAbb("AI");
        pt7.setCode("+1264");
        pt7.setLogo(R.mipmap.flag_ai);
        pt7.setCurrency("$");
        countyModels.add(pt7);
        maps.put("+1264", pt7);

        CountyModel pt8 = new CountyModel();
        pt8.setName("Antigua and Barbuda");
        pt8.setAbb("AG");
        pt8.setCode("+1268");
        pt8.setLogo(R.mipmap.flag_ag);
        pt8.setCurrency("$");
        countyModels.add(pt8);
        maps.put("+1268", pt8);

        CountyModel pt9 = new CountyModel();
        pt9.setName("Argentina");
        pt9.setAbb("AR");
        pt9.setCode("+54");
        pt9.setLogo(R.mipmap.flag_ar);
        pt9.setCurrency("$");
        countyModels.add(pt9);
        maps.put("+54", pt9);

        CountyModel pt10 = new CountyModel();
        pt10.setName("Armenia");
        pt10.setAbb("AM");
        pt10.setCode("+374");
        pt10.setLogo(R.mipmap.flag_am);
        pt10.setCurrency("֏");
        countyModels.add(pt10);
        maps.put("+374", pt10);

        CountyModel pt11 = new CountyModel();
        pt11.setName("Aruba");
        pt11.setAbb("AW");
        pt11.setCode("+297");
        pt11.setLogo(R.mipmap.flag_aw);
        pt11.setCurrency("ƒ");
        countyModels.add(pt11);
        maps.put("+297", pt11);

        CountyModel pt12 = new CountyModel();
        pt12.setName("Australia");
        pt12.setAbb("AU");
        pt12.setCode("+61");
        pt12.setLogo(R.mipmap.flag_au);
        pt12.setCurrency("$");
        countyModels.add(pt12);
        maps.put("+61", pt12);

        CountyModel pt13 = new CountyModel();
        pt13.setName("Austria");
        pt13.setAbb("AT");
        pt13.setCode("+43");
        pt13.setLogo(R.mipmap.flag_at);
        pt13.setCurrency("€");
        countyModels.add(pt13);
        maps.put("+43", pt13);

        CountyModel pt14 = new CountyModel();
        pt14.setName("Azerbaijan");
        pt14.setAbb("AZ");
        pt14.setCode("+994");
        pt14.setLogo(R.mipmap.flag_az);
        pt14.setCurrency("₼");
        countyModels.add(pt14);
        maps.put("+994", pt14);

        CountyModel pt15 = new CountyModel();
        pt15.setName("Bahamas");
        pt15.setAbb("BS");
        pt15.setCode("+1242");
        pt15.setLogo(R.mipmap.flag_bs);
        pt15.setCurrency("$");
        countyModels.add(pt15);
        maps.put("+1242", pt15);

        CountyModel pt16 = new CountyModel();
        pt16.setName("Bahrain");
        pt16.setAbb("BH");
        pt16.setCode("+973");
        pt16.setLogo(R.mipmap.flag_bh);
        pt16.setCurrency(".د.ب");
        countyModels.add(pt16);
        maps.put("+973", pt16);

        CountyModel pt17 = new CountyModel();
        pt17.setName("Bangladesh");
        pt17.setAbb("BD");
        pt17.setCode("+880");
        pt17.setLogo(R.mipmap.flag_bd);
        pt17.setCurrency("৳");
        countyModels.add(pt17);
        maps.put("+880", pt17);

        CountyModel pt18 = new CountyModel();
        pt18.setName("Barbados");
        pt18.setAbb("BB");
        pt18.setCode("+1246");
        pt18.setLogo(R.mipmap.flag_bb);
        pt18.setCurrency("$");
        countyModels.add(pt18);
        maps.put("+1246", pt18);

        CountyModel pt19 = new CountyModel();
        pt19.setName("Belarus");
        pt19.setAbb("BY");
        pt19.setCode("+375");
        pt19.setLogo(R.mipmap.flag_by);
        pt19.setCurrency("Br");
        countyModels.add(pt19);
        maps.put("+375", pt19);

        CountyModel pt20 = new CountyModel();
        pt20.setName("Belgium");
        pt20.setAbb("BE");
        pt20.setCode("+32");
        pt20.setLogo(R.mipmap.flag_be);
        pt20.setCurrency("€");
        countyModels.add(pt20);
        maps.put("+32", pt20);

        CountyModel pt21 = new CountyModel();
        pt21.setName("Belize");
        pt21.setAbb("BZ");
        pt21.setCode("+501");
        pt21.setLogo(R.mipmap.flag_bz);
        pt21.setCurrency("$");
        countyModels.add(pt21);
        maps.put("+501", pt21);

        CountyModel pt22 = new CountyModel();
        pt22.setName("Benin");
        pt22.setAbb("BJ");
        pt22.setCode("+229");
        pt22.setLogo(R.mipmap.flag_bj);
        pt22.setCurrency("Fr");
        countyModels.add(pt22);
        maps.put("+229", pt22);

        CountyModel pt23 = new CountyModel();
        pt23.setName("Bermuda");
        pt23.setAbb("BM");
        pt23.setCode("+1441");
        pt23.setLogo(R.mipmap.flag_bm);
        pt23.setCurrency("$");
        countyModels.add(pt23);
        maps.put("+1441", pt23);

        CountyModel pt24 = new CountyModel();
        pt24.setName("Bhutan");
        pt24.setAbb("BT");
        pt24.setCode("+975");
        pt24.setLogo(R.mipmap.flag_bt);
        pt24.setCurrency("Nu.");
        countyModels.add(pt24);
        maps.put("+975", pt24);

        CountyModel pt25 = new CountyModel();
        pt25.setName("Bolivia");
        pt25.setAbb("BO");
        pt25.setCode("+591");
        pt25.setLogo(R.mipmap.flag_bo);
        pt25.setCurrency("Bs.");
        countyModels.add(pt25);
        maps.put("+591", pt25);

        CountyModel pt26 = new CountyModel();
        pt26.setName("Bonaire, Sint Eustatius and Saba");
        pt26.setAbb("BQ");
        pt26.setCode("+599");
        pt26.setLogo(R.mipmap.flag_bq);
        pt26.setCurrency("$");
        countyModels.add(pt26);
        maps.put("+599", pt26);

        CountyModel pt27 = new CountyModel();
        pt27.setName("Bosnia-Herzegovina");
        pt27.setAbb("BA");
        pt27.setCode("+387");
        pt27.setLogo(R.mipmap.flag_ba);
        pt27.setCurrency("KM");
        countyModels.add(pt27);
        maps.put("+387", pt27);

        CountyModel pt28 = new CountyModel();
        pt28.setName("Botswana");
        pt28.setAbb("BW");
        pt28.setCode("+267");
        pt28.setLogo(R.mipmap.flag_bw);
        pt28.setCurrency("P");
        countyModels.add(pt28);
        maps.put("+267", pt28);

        // This is the first of two entries using "+55". The map keeps only the last put, so
        // Brazil, added next, replaces Bouvet Island under that key. Bouvet Island stays in
        // countyModels, and the click handler can still reach it by matching both code and name.
        CountyModel pt29 = new CountyModel();
        pt29.setName("Bouvet Island");
        pt29.setAbb("BV");
        pt29.setCode("+55");
        pt29.setLogo(R.mipmap.flag_bv);
        pt29.setCurrency("R$");
        countyModels.add(pt29);
        maps.put("+55", pt29);

        // Takes over the "+55" map slot from Bouvet Island. maps.get("+55") returns this entry,
        // but tapping the Bouvet Island row still returns Bouvet Island, because the list search
        // matches name as well as code before the map result is used.
        CountyModel pt30 = new CountyModel();
        pt30.setName("Brazil");
        pt30.setAbb("BR");
        pt30.setCode("+55");
        pt30.setLogo(R.mipmap.flag_br);
        pt30.setCurrency("$");
        countyModels.add(pt30);
        maps.put("+55", pt30);

        CountyModel pt31 = new CountyModel();
        pt31.setName("British Indian Ocean Territory");
        pt31.setAbb("IO");
        pt31.setCode("+246");
        pt31.setLogo(R.mipmap.flag_io);
        pt31.setCurrency("$");
        countyModels.add(pt31);
        maps.put("+246", pt31);

        CountyModel pt32 = new CountyModel();
        pt32.setName("Brunei Darussalam");
        pt32.setAbb("BN");
        pt32.setCode("+673");
        pt32.setLogo(R.mipmap.flag_bn);
        pt32.setCurrency("$");
        countyModels.add(pt32);
        maps.put("+673", pt32);

        CountyModel pt33 = new CountyModel();
        pt33.setName("Bulgaria");
        pt33.setAbb("BG");
        pt33.setCode("+359");
        pt33.setLogo(R.mipmap.flag_bg);
        pt33.setCurrency("лв.");
        countyModels.add(pt33);
        maps.put("+359", pt33);

        CountyModel pt34 = new CountyModel();
        pt34.setName("Burkina Faso");
        pt34.setAbb("BF");
        pt34.setCode("+226");
        pt34.setLogo(R.mipmap.flag_bf);
        pt34.setCurrency("Fr");
        countyModels.add(pt34);
        maps.put("+226", pt34);

        CountyModel pt35 = new CountyModel();
        pt35.setName("Burundi");
        pt35.setAbb("BI");
        pt35.setCode("+257");
        pt35.setLogo(R.mipmap.flag_bi);
        pt35.setCurrency("Fr");
        countyModels.add(pt35);
        maps.put("+257", pt35);

        CountyModel pt36 = new CountyModel();
        pt36.setName("Cambodia");
        pt36.setAbb("KH");
        pt36.setCode("+855");
        pt36.setLogo(R.mipmap.flag_kh);
        pt36.setCurrency("៛");
        countyModels.add(pt36);
        maps.put("+855", pt36);

        CountyModel pt37 = new CountyModel();
        pt37.setName("Cameroon");
        pt37.setAbb("CM");
        pt37.setCode("+237");
        pt37.setLogo(R.mipmap.flag_cm);
        pt37.setCurrency("Fr");
        countyModels.add(pt37);
        maps.put("+237", pt37);

        // Shares "+1" with the "United State" entry much further down. That entry's put runs later
        // and replaces this one in the map, so a tap on this row depends on the name match in the
        // click handler to return Canada rather than the later entry.
        CountyModel pt38 = new CountyModel();
        pt38.setName("Canada");
        pt38.setAbb("CA");
        pt38.setCode("+1");
        pt38.setLogo(R.mipmap.flag_ca);
        pt38.setCurrency("$");
        countyModels.add(pt38);
        maps.put("+1", pt38);

        CountyModel pt39 = new CountyModel();
        pt39.setName("Cape Verde");
        pt39.setAbb("CV");
        pt39.setCode("+238");
        pt39.setLogo(R.mipmap.flag_cv);
        pt39.setCurrency("$");
        countyModels.add(pt39);
        maps.put("+238", pt39);

        CountyModel pt40 = new CountyModel();
        pt40.setName("Cayman Islands");
        pt40.setAbb("KY");
        pt40.setCode("+1345");
        pt40.setLogo(R.mipmap.flag_ky);
        pt40.setCurrency("$");
        countyModels.add(pt40);
        maps.put("+1345", pt40);

        CountyModel pt41 = new CountyModel();
        pt41.setName("Central African Republic");
        pt41.setAbb("CF");
        pt41.setCode("+236");
        pt41.setLogo(R.mipmap.flag_cf);
        pt41.setCurrency("Fr");
        countyModels.add(pt41);
        maps.put("+236", pt41);

        CountyModel pt42 = new CountyModel();
        pt42.setName("Chad");
        pt42.setAbb("TD");
        pt42.setCode("+235");
        pt42.setLogo(R.mipmap.flag_td);
        pt42.setCurrency("Fr");
        countyModels.add(pt42);
        maps.put("+235", pt42);

        CountyModel pt43 = new CountyModel();
        pt43.setName("Chile");
        pt43.setAbb("CL");
        pt43.setCode("+56");
        pt43.setLogo(R.mipmap.flag_cl);
        pt43.setCurrency("$");
        countyModels.add(pt43);
        maps.put("+56", pt43);

        CountyModel pt44 = new CountyModel();
        pt44.setName("China");
        pt44.setAbb("CN");
        pt44.setCode("+86");
        pt44.setLogo(R.mipmap.flag_cn);
        pt44.setCurrency("¥");
        countyModels.add(pt44);
        maps.put("+86", pt44);

        // Second of three entries on "+61", after Australia. This put replaces Australia in the
        // map, and the next entry replaces this one.
        CountyModel pt45 = new CountyModel();
        pt45.setName("Christmas Island");
        pt45.setAbb("CX");
        pt45.setCode("+61");
        pt45.setLogo(R.mipmap.flag_cx);
        pt45.setCurrency("$");
        countyModels.add(pt45);
        maps.put("+61", pt45);

        // Third "+61" entry, so it is the one left in the map under that key. Trace: tapping the
        // Australia row gives maps.get("+61") = this entry, but the list scan finds code "+61"
        // with name "Australia" first and returns the Australia model instead.
        CountyModel pt46 = new CountyModel();
        pt46.setName("Cocos (Keeling) Islands");
        pt46.setAbb("CC");
        pt46.setCode("+61");
        pt46.setLogo(R.mipmap.flag_cc);
        pt46.setCurrency("$");
        countyModels.add(pt46);
        maps.put("+61", pt46);

        CountyModel pt47 = new CountyModel();
        pt47.setName("Colombia");
        pt47.setAbb("CO");
        pt47.setCode("+57");
        pt47.setLogo(R.mipmap.flag_co);
        pt47.setCurrency("$");
        countyModels.add(pt47);
        maps.put("+57", pt47);

        CountyModel pt48 = new CountyModel();
        pt48.setName("Comoros");
        pt48.setAbb("KM");
        pt48.setCode("+269");
        pt48.setLogo(R.mipmap.flag_km);
        pt48.setCurrency("Fr");
        countyModels.add(pt48);
        maps.put("+269", pt48);

        CountyModel pt49 = new CountyModel();
        pt49.setName("Congo");
        pt49.setAbb("CG");
        pt49.setCode("+242");
        pt49.setLogo(R.mipmap.flag_cg);
        pt49.setCurrency("Fr");
        countyModels.add(pt49);
        maps.put("+242", pt49);

        CountyModel pt50 = new CountyModel();
        pt50.setName("Congo, Dem. Republic");
        pt50.setAbb("CD");
        pt50.setCode("+243");
        pt50.setLogo(R.mipmap.flag_cd);
        pt50.setCurrency("Fr");
        countyModels.add(pt50);
        maps.put("+243", pt50);

        CountyModel pt51 = new CountyModel();
        pt51.setName("Cook Islands");
        pt51.setAbb("CK");
        pt51.setCode("+682");
        pt51.setLogo(R.mipmap.flag_ck);
        pt51.setCurrency("$");
        countyModels.add(pt51);
        maps.put("+682", pt51);

        CountyModel pt52 = new CountyModel();
        pt52.setName("Costa Rica");
        pt52.setAbb("CR");
        pt52.setCode("+506");
        pt52.setLogo(R.mipmap.flag_cr);
        pt52.setCurrency("₡");
        countyModels.add(pt52);
        maps.put("+506", pt52);

        CountyModel pt53 = new CountyModel();
        pt53.setName("Côte DIvoire (Ivory Coast)");
        pt53.setAbb("CI");
        pt53.setCode("+225");
        pt53.setLogo(R.mipmap.flag_ci);
        pt53.setCurrency("Fr");
        countyModels.add(pt53);
        maps.put("+225", pt53);

        CountyModel pt54 = new CountyModel();
        pt54.setName("Croatia");
        pt54.setAbb("HR");
        pt54.setCode("+385");
        pt54.setLogo(R.mipmap.flag_hr);
        pt54.setCurrency("kn");
        countyModels.add(pt54);
        maps.put("+385", pt54);

        CountyModel pt55 = new CountyModel();
        pt55.setName("Cuba");
        pt55.setAbb("CU");
        pt55.setCode("+53");
        pt55.setLogo(R.mipmap.flag_cu);
        pt55.setCurrency("$");
        countyModels.add(pt55);
        maps.put("+53", pt55);

        // Second of three "+599" entries, between Bonaire, Sint Eustatius and Saba and the later
        // Sint Maarten entry. The Sint Maarten put runs last, so this entry and Bonaire are
        // reachable only through the name-and-code search.
        CountyModel pt56 = new CountyModel();
        pt56.setName("Curaçao");
        pt56.setAbb("CW");
        pt56.setCode("+599");
        pt56.setLogo(R.mipmap.flag_cw);
        pt56.setCurrency("ƒ");
        countyModels.add(pt56);
        maps.put("+599", pt56);

        CountyModel pt57 = new CountyModel();
        pt57.setName("Cyprus");
        pt57.setAbb("CY");
        pt57.setCode("+357");
        pt57.setLogo(R.mipmap.flag_cy);
        pt57.setCurrency("€");
        countyModels.add(pt57);
        maps.put("+357", pt57);

        CountyModel pt58 = new CountyModel();
        pt58.setName("Czechia");
        pt58.setAbb("CZ");
        pt58.setCode("+420");
        pt58.setLogo(R.mipmap.flag_cz);
        pt58.setCurrency("Kč");
        countyModels.add(pt58);
        maps.put("+420", pt58);

        CountyModel pt59 = new CountyModel();
        pt59.setName("Denmark");
        pt59.setAbb("DK");
        pt59.setCode("+45");
        pt59.setLogo(R.mipmap.flag_dk);
        pt59.setCurrency("kr");
        countyModels.add(pt59);
        maps.put("+45", pt59);

        CountyModel pt60 = new CountyModel();
        pt60.setName("Djibouti");
        pt60.setAbb("DJ");
        pt60.setCode("+253");
        pt60.setLogo(R.mipmap.flag_dj);
        pt60.setCurrency("Fr");
        countyModels.add(pt60);
        maps.put("+253", pt60);

        CountyModel pt61 = new CountyModel();
        pt61.setName("Dominica");
        pt61.setAbb("DM");
        pt61.setCode("+1767");
        pt61.setLogo(R.mipmap.flag_dm);
        pt61.setCurrency("$");
        countyModels.add(pt61);
        maps.put("+1767", pt61);

        CountyModel pt62 = new CountyModel();
        pt62.setName("Dominican Republic");
        pt62.setAbb("DO");
        pt62.setCode("+1849");
        pt62.setLogo(R.mipmap.flag_do);
        pt62.setCurrency("RD$");
        countyModels.add(pt62);
        maps.put("+1849", pt62);

        CountyModel pt63 = new CountyModel();
        pt63.setName("Ecuador");
        pt63.setAbb("EC");
        pt63.setCode("+593");
        pt63.setLogo(R.mipmap.flag_ec);
        pt63.setCurrency("$");
        countyModels.add(pt63);
        maps.put("+593", pt63);

        CountyModel pt64 = new CountyModel();
        pt64.setName("Egypt");
        pt64.setAbb("EG");
        pt64.setCode("+20");
        pt64.setLogo(R.mipmap.flag_eg);
        pt64.setCurrency("£");
        countyModels.add(pt64);
        maps.put("+20", pt64);

        CountyModel pt65 = new CountyModel();
        pt65.setName("El Salvador");
        pt65.setAbb("SV");
        pt65.setCode("+503");
        pt65.setLogo(R.mipmap.flag_sv);
        pt65.setCurrency("$");
        countyModels.add(pt65);
        maps.put("+503", pt65);

        CountyModel pt66 = new CountyModel();
        pt66.setName("Equatorial Guinea");
        pt66.setAbb("GQ");
        pt66.setCode("+240");
        pt66.setLogo(R.mipmap.flag_gq);
        pt66.setCurrency("Fr");
        countyModels.add(pt66);
        maps.put("+240", pt66);

        CountyModel pt67 = new CountyModel();
        pt67.setName("Eritrea");
        pt67.setAbb("ER");
        pt67.setCode("+291");
        pt67.setLogo(R.mipmap.flag_er);
        pt67.setCurrency("Nfk");
        countyModels.add(pt67);
        maps.put("+291", pt67);

        CountyModel pt68 = new CountyModel();
        pt68.setName("Estonia");
        pt68.setAbb("EE");
        pt68.setCode("+372");
        pt68.setLogo(R.mipmap.flag_ee);
        pt68.setCurrency("€");
        countyModels.add(pt68);
        maps.put("+372", pt68);

        CountyModel pt69 = new CountyModel();
        pt69.setName("Eswatini");
        pt69.setAbb("SZ");
        pt69.setCode("+268");
        pt69.setLogo(R.mipmap.flag_sz);
        pt69.setCurrency("L");
        countyModels.add(pt69);
        maps.put("+268", pt69);

        CountyModel pt70 = new CountyModel();
        pt70.setName("Ethiopia");
        pt70.setAbb("ET");
        pt70.setCode("+251");
        pt70.setLogo(R.mipmap.flag_et);
        pt70.setCurrency("Br");
        countyModels.add(pt70);
        maps.put("+251", pt70);

        CountyModel pt71 = new CountyModel();
        pt71.setName("Falkland Islands (Malvinas)");
        pt71.setAbb("FK");
        pt71.setCode("+500");
        pt71.setLogo(R.mipmap.flag_fk);
        pt71.setCurrency("£");
        countyModels.add(pt71);
        maps.put("+500", pt71);

        CountyModel pt72 = new CountyModel();
        pt72.setName("Faroe Islands");
        pt72.setAbb("FO");
        pt72.setCode("+298");
        pt72.setLogo(R.mipmap.flag_fo);
        pt72.setCurrency("kr");
        countyModels.add(pt72);
        maps.put("+298", pt72);

        CountyModel pt73 = new CountyModel();
        pt73.setName("Fiji");
        pt73.setAbb("FJ");
        pt73.setCode("+679");
        pt73.setLogo(R.mipmap.flag_fj);
        pt73.setCurrency("$");
        countyModels.add(pt73);
        maps.put("+679", pt73);

        CountyModel pt74 = new CountyModel();
        pt74.setName("Finland");
        pt74.setAbb("FI");
        pt74.setCode("+358");
        pt74.setLogo(R.mipmap.flag_fi);
        pt74.setCurrency("€");
        countyModels.add(pt74);
        maps.put("+358", pt74);

        CountyModel pt75 = new CountyModel();
        pt75.setName("France");
        pt75.setAbb("FR");
        pt75.setCode("+33");
        pt75.setLogo(R.mipmap.flag_fr);
        pt75.setCurrency("€");
        countyModels.add(pt75);
        maps.put("+33", pt75);

        CountyModel pt76 = new CountyModel();
        pt76.setName("French Guiana");
        pt76.setAbb("GF");
        pt76.setCode("+594");
        pt76.setLogo(R.mipmap.flag_gf);
        pt76.setCurrency("€");
        countyModels.add(pt76);
        maps.put("+594", pt76);

        CountyModel pt77 = new CountyModel();
        pt77.setName("French Polynesia");
        pt77.setAbb("PF");
        pt77.setCode("+689");
        pt77.setLogo(R.mipmap.flag_pf);
        pt77.setCurrency("₣");
        countyModels.add(pt77);
        maps.put("+689", pt77);

        CountyModel pt78 = new CountyModel();
        pt78.setName("Gabon");
        pt78.setAbb("GA");
        pt78.setCode("+241");
        pt78.setLogo(R.mipmap.flag_ga);
        pt78.setCurrency("Fr");
        countyModels.add(pt78);
        maps.put("+241", pt78);

        CountyModel pt79 = new CountyModel();
        pt79.setName("Gambia");
        pt79.setAbb("GM");
        pt79.setCode("+220");
        pt79.setLogo(R.mipmap.flag_gm);
        pt79.setCurrency("D");
        countyModels.add(pt79);
        maps.put("+220", pt79);

        CountyModel pt80 = new CountyModel();
        pt80.setName("Georgia");
        pt80.setAbb("GE");
        pt80.setCode("+995");
        pt80.setLogo(R.mipmap.flag_ge);
        pt80.setCurrency("₾");
        countyModels.add(pt80);
        maps.put("+995", pt80);

        CountyModel pt81 = new CountyModel();
        pt81.setName("Germany");
        pt81.setAbb("DE");
        pt81.setCode("+49");
        pt81.setLogo(R.mipmap.flag_de);
        pt81.setCurrency("€");
        countyModels.add(pt81);
        maps.put("+49", pt81);

        CountyModel pt82 = new CountyModel();
        pt82.setName("Ghana");
        pt82.setAbb("GH");
        pt82.setCode("+233");
        pt82.setLogo(R.mipmap.flag_gh);
        pt82.setCurrency("₵");
        countyModels.add(pt82);
        maps.put("+233", pt82);

        CountyModel pt83 = new CountyModel();
        pt83.setName("Gibraltar");
        pt83.setAbb("GI");
        pt83.setCode("+350");
        pt83.setLogo(R.mipmap.flag_gi);
        pt83.setCurrency("£");
        countyModels.add(pt83);
        maps.put("+350", pt83);

        CountyModel pt84 = new CountyModel();
        pt84.setName("Greece");
        pt84.setAbb("GR");
        pt84.setCode("+30");
        pt84.setLogo(R.mipmap.flag_gr);
        pt84.setCurrency("€");
        countyModels.add(pt84);
        maps.put("+30", pt84);

        CountyModel pt85 = new CountyModel();
        pt85.setName("Greenland");
        pt85.setAbb("GL");
        pt85.setCode("+299");
        pt85.setLogo(R.mipmap.flag_gl);
        pt85.setCurrency("kr");
        countyModels.add(pt85);
        maps.put("+299", pt85);

        CountyModel pt86 = new CountyModel();
        pt86.setName("Grenada");
        pt86.setAbb("GD");
        pt86.setCode("+1473");
        pt86.setLogo(R.mipmap.flag_gd);
        pt86.setCurrency("$");
        countyModels.add(pt86);
        maps.put("+1473", pt86);

        CountyModel pt87 = new CountyModel();
        pt87.setName("Guadeloupe (French)");
        pt87.setAbb("GP");
        pt87.setCode("+590");
        pt87.setLogo(R.mipmap.flag_gp);
        pt87.setCurrency("€");
        countyModels.add(pt87);
        maps.put("+590", pt87);

        CountyModel pt88 = new CountyModel();
        pt88.setName("Guam (USA)");
        pt88.setAbb("GU");
        pt88.setCode("+1671");
        pt88.setLogo(R.mipmap.flag_gu);
        pt88.setCurrency("$");
        countyModels.add(pt88);
        maps.put("+1671", pt88);

        CountyModel pt89 = new CountyModel();
        pt89.setName("Guatemala");
        pt89.setAbb("GT");
        pt89.setCode("+502");
        pt89.setLogo(R.mipmap.flag_gt);
        pt89.setCurrency("Q");
        countyModels.add(pt89);
        maps.put("+502", pt89);

        // First of four entries under "+44". Isle of Man, Jersey and United Kingdom are added
        // later and each replaces the previous one in the map, leaving United Kingdom as the map's
        // value for "+44".
        CountyModel pt90 = new CountyModel();
        pt90.setName("Guernsey");
        pt90.setAbb("GG");
        pt90.setCode("+44");
        pt90.setLogo(R.mipmap.flag_gg);
        pt90.setCurrency("£");
        countyModels.add(pt90);
        maps.put("+44", pt90);

        CountyModel pt91 = new CountyModel();
        pt91.setName("Guinea");
        pt91.setAbb("GN");
        pt91.setCode("+224");
        pt91.setLogo(R.mipmap.flag_gn);
        pt91.setCurrency("Fr");
        countyModels.add(pt91);
        maps.put("+224", pt91);

        CountyModel pt92 = new CountyModel();
        pt92.setName("Guinea Bissau");
        pt92.setAbb("GW");
        pt92.setCode("+245");
        pt92.setLogo(R.mipmap.flag_gw);
        pt92.setCurrency("Fr");
        countyModels.add(pt92);
        maps.put("+245", pt92);

        CountyModel pt93 = new CountyModel();
        pt93.setName("Guyana");
        pt93.setAbb("GY");
        pt93.setCode("+592");
        pt93.setLogo(R.mipmap.flag_gy);
        pt93.setCurrency("$");
        countyModels.add(pt93);
        maps.put("+592", pt93);

        CountyModel pt94 = new CountyModel();
        pt94.setName("Haiti");
        pt94.setAbb("HT");
        pt94.setCode("+509");
        pt94.setLogo(R.mipmap.flag_ht);
        pt94.setCurrency("G");
        countyModels.add(pt94);
        maps.put("+509", pt94);

        CountyModel pt95 = new CountyModel();
        pt95.setName("Holy See, Vatican City");
        pt95.setAbb("VA");
        pt95.setCode("+379");
        pt95.setLogo(R.mipmap.flag_va);
        pt95.setCurrency("€");
        countyModels.add(pt95);
        maps.put("+379", pt95);

        CountyModel pt96 = new CountyModel();
        pt96.setName("Honduras");
        pt96.setAbb("HN");
        pt96.setCode("+504");
        pt96.setLogo(R.mipmap.flag_hn);
        pt96.setCurrency("L");
        countyModels.add(pt96);
        maps.put("+504", pt96);

        CountyModel pt97 = new CountyModel();
        pt97.setName("Hong Kong");
        pt97.setAbb("HK");
        pt97.setCode("+852");
        pt97.setLogo(R.mipmap.flag_hk);
        pt97.setCurrency("$");
        countyModels.add(pt97);
        maps.put("+852", pt97);

        CountyModel pt98 = new CountyModel();
        pt98.setName("Hungary");
        pt98.setAbb("HU");
        pt98.setCode("+36");
        pt98.setLogo(R.mipmap.flag_hu);
        pt98.setCurrency("Ft");
        countyModels.add(pt98);
        maps.put("+36", pt98);

        CountyModel pt99 = new CountyModel();
        pt99.setName("Iceland");
        pt99.setAbb("IS");
        pt99.setCode("+354");
        pt99.setLogo(R.mipmap.flag_is);
        pt99.setCurrency("kr");
        countyModels.add(pt99);
        maps.put("+354", pt99);

        CountyModel pt100 = new CountyModel();
        pt100.setName("India");
        pt100.setAbb("IN");
        pt100.setCode("+91");
        pt100.setLogo(R.mipmap.flag_in);
        pt100.setCurrency("₹");
        countyModels.add(pt100);
        maps.put("+91", pt100);

        CountyModel pt101 = new CountyModel();
        pt101.setName("Indonesia");
        pt101.setAbb("ID");
        pt101.setCode("+62");
        pt101.setLogo(R.mipmap.flag_id);
        pt101.setCurrency("Rp");
        countyModels.add(pt101);
        maps.put("+62", pt101);

        CountyModel pt102 = new CountyModel();
        pt102.setName("Iran");
        pt102.setAbb("IR");
        pt102.setCode("+98");
        pt102.setLogo(R.mipmap.flag_ir);
        pt102.setCurrency("﷼");
        countyModels.add(pt102);
        maps.put("+98", pt102);

        CountyModel pt103 = new CountyModel();
        pt103.setName("Iraq");
        pt103.setAbb("IQ");
        pt103.setCode("+964");
        pt103.setLogo(R.mipmap.flag_iq);
        pt103.setCurrency("ع.د");
        countyModels.add(pt103);
        maps.put("+964", pt103);

        CountyModel pt104 = new CountyModel();
        pt104.setName("Ireland");
        pt104.setAbb("IE");
        pt104.setCode("+353");
        pt104.setLogo(R.mipmap.flag_ie);
        pt104.setCurrency("€");
        countyModels.add(pt104);
        maps.put("+353", pt104);

        // Second "+44" entry. It replaces Guernsey in the map and is itself replaced by Jersey
        // below.
        CountyModel pt105 = new CountyModel();
        pt105.setName("Isle of Man");
        pt105.setAbb("IM");
        pt105.setCode("+44");
        pt105.setLogo(R.mipmap.flag_im);
        pt105.setCurrency("£");
        countyModels.add(pt105);
        maps.put("+44", pt105);

        CountyModel pt106 = new CountyModel();
        pt106.setName("Israel");
        pt106.setAbb("IL");
        pt106.setCode("+972");
        pt106.setLogo(R.mipmap.flag_il);
        pt106.setCurrency("₪");
        countyModels.add(pt106);
        maps.put("+972", pt106);

        CountyModel pt107 = new CountyModel();
        pt107.setName("Italy");
        pt107.setAbb("IT");
        pt107.setCode("+39");
        pt107.setLogo(R.mipmap.flag_it);
        pt107.setCurrency("€");
        countyModels.add(pt107);
        maps.put("+39", pt107);

        CountyModel pt108 = new CountyModel();
        pt108.setName("Jamaica");
        pt108.setAbb("JM");
        pt108.setCode("+1876");
        pt108.setLogo(R.mipmap.flag_jm);
        pt108.setCurrency("$");
        countyModels.add(pt108);
        maps.put("+1876", pt108);

        CountyModel pt109 = new CountyModel();
        pt109.setName("Japan");
        pt109.setAbb("JP");
        pt109.setCode("+81");
        pt109.setLogo(R.mipmap.flag_jp);
        pt109.setCurrency("¥");
        countyModels.add(pt109);
        maps.put("+81", pt109);

        // Third "+44" entry. A tap on this row scans the list and finds Guernsey and Isle of Man
        // first, but skips both because their names differ, and stops here.
        CountyModel pt110 = new CountyModel();
        pt110.setName("Jersey");
        pt110.setAbb("JE");
        pt110.setCode("+44");
        pt110.setLogo(R.mipmap.flag_je);
        pt110.setCurrency("£");
        countyModels.add(pt110);
        maps.put("+44", pt110);

        CountyModel pt111 = new CountyModel();
        pt111.setName("Jordan");
        pt111.setAbb("JO");
        pt111.setCode("+962");
        pt111.setLogo(R.mipmap.flag_jo);
        pt111.setCurrency("د.ا");
        countyModels.add(pt111);
        maps.put("+962", pt111);

        // Shares "+7" with the Russia entry added later, which takes over the map slot. Selecting
        // this row still returns Kazakhstan through the name match.
        CountyModel pt112 = new CountyModel();
        pt112.setName("Kazakhstan");
        pt112.setAbb("KZ");
        pt112.setCode("+7");
        pt112.setLogo(R.mipmap.flag_kz);
        pt112.setCurrency("₸");
        countyModels.add(pt112);
        maps.put("+7", pt112);

        CountyModel pt113 = new CountyModel();
        pt113.setName("Kenya");
        pt113.setAbb("KE");
        pt113.setCode("+254");
        pt113.setLogo(R.mipmap.flag_ke);
        pt113.setCurrency("Sh");
        countyModels.add(pt113);
        maps.put("+254", pt113);

        CountyModel pt114 = new CountyModel();
        pt114.setName("Kiribati");
        pt114.setAbb("KI");
        pt114.setCode("+686");
        pt114.setLogo(R.mipmap.flag_ki);
        pt114.setCurrency("$");
        countyModels.add(pt114);
        maps.put("+686", pt114);

        CountyModel pt115 = new CountyModel();
        pt115.setName("Korea-North");
        pt115.setAbb("KP");
        pt115.setCode("+850");
        pt115.setLogo(R.mipmap.flag_kp);
        pt115.setCurrency("₩");
        countyModels.add(pt115);
        maps.put("+850", pt115);

        CountyModel pt116 = new CountyModel();
        pt116.setName("Korea-South");
        pt116.setAbb("KR");
        pt116.setCode("+82");
        pt116.setLogo(R.mipmap.flag_kr);
        pt116.setCurrency("₩");
        countyModels.add(pt116);
        maps.put("+82", pt116);

        CountyModel pt117 = new CountyModel();
        pt117.setName("Kosovo");
        pt117.setAbb("XK");
        pt117.setCode("+383");
        pt117.setLogo(R.mipmap.flag_xk);
        pt117.setCurrency("€");
        countyModels.add(pt117);
        maps.put("+383", pt117);

        CountyModel pt118 = new CountyModel();
        pt118.setName("Kuwait");
        pt118.setAbb("KW");
        pt118.setCode("+965");
        pt118.setLogo(R.mipmap.flag_kw);
        pt118.setCurrency("د.ك");
        countyModels.add(pt118);
        maps.put("+965", pt118);

        CountyModel pt119 = new CountyModel();
        pt119.setName("Kyrgyzstan");
        pt119.setAbb("KG");
        pt119.setCode("+996");
        pt119.setLogo(R.mipmap.flag_kg);
        pt119.setCurrency("с");
        countyModels.add(pt119);
        maps.put("+996", pt119);

        CountyModel pt120 = new CountyModel();
        pt120.setName("Laos");
        pt120.setAbb("LA");
        pt120.setCode("+856");
        pt120.setLogo(R.mipmap.flag_la);
        pt120.setCurrency("₭");
        countyModels.add(pt120);
        maps.put("+856", pt120);

        CountyModel pt121 = new CountyModel();
        pt121.setName("Latvia");
        pt121.setAbb("LV");
        pt121.setCode("+371");
        pt121.setLogo(R.mipmap.flag_lv);
        pt121.setCurrency("€");
        countyModels.add(pt121);
        maps.put("+371", pt121);

        CountyModel pt122 = new CountyModel();
        pt122.setName("Lebanon");
        pt122.setAbb("LB");
        pt122.setCode("+961");
        pt122.setLogo(R.mipmap.flag_lb);
        pt122.setCurrency("ل.ل");
        countyModels.add(pt122);
        maps.put("+961", pt122);

        CountyModel pt123 = new CountyModel();
        pt123.setName("Lesotho");
        pt123.setAbb("LS");
        pt123.setCode("+266");
        pt123.setLogo(R.mipmap.flag_ls);
        pt123.setCurrency("L");
        countyModels.add(pt123);
        maps.put("+266", pt123);

        CountyModel pt124 = new CountyModel();
        pt124.setName("Liberia");
        pt124.setAbb("LR");
        pt124.setCode("+231");
        pt124.setLogo(R.mipmap.flag_lr);
        pt124.setCurrency("$");
        countyModels.add(pt124);
        maps.put("+231", pt124);

        CountyModel pt125 = new CountyModel();
        pt125.setName("Libya");
        pt125.setAbb("LY");
        pt125.setCode("+218");
        pt125.setLogo(R.mipmap.flag_ly);
        pt125.setCurrency("ل.د");
        countyModels.add(pt125);
        maps.put("+218", pt125);

        CountyModel pt126 = new CountyModel();
        pt126.setName("Liechtenstein");
        pt126.setAbb("LI");
        pt126.setCode("+423");
        pt126.setLogo(R.mipmap.flag_li);
        pt126.setCurrency("Fr.");
        countyModels.add(pt126);
        maps.put("+423", pt126);

        CountyModel pt127 = new CountyModel();
        pt127.setName("Lithuania");
        pt127.setAbb("LT");
        pt127.setCode("+370");
        pt127.setLogo(R.mipmap.flag_lt);
        pt127.setCurrency("€");
        countyModels.add(pt127);
        maps.put("+370", pt127);

        CountyModel pt128 = new CountyModel();
        pt128.setName("Luxembourg");
        pt128.setAbb("LU");
        pt128.setCode("+352");
        pt128.setLogo(R.mipmap.flag_lu);
        pt128.setCurrency("€");
        countyModels.add(pt128);
        maps.put("+352", pt128);

        CountyModel pt129 = new CountyModel();
        pt129.setName("Macao");
        pt129.setAbb("MO");
        pt129.setCode("+853");
        pt129.setLogo(R.mipmap.flag_mo);
        pt129.setCurrency("$");
        countyModels.add(pt129);
        maps.put("+853", pt129);

        CountyModel pt130 = new CountyModel();
        pt130.setName("Madagascar");
        pt130.setAbb("MG");
        pt130.setCode("+261");
        pt130.setLogo(R.mipmap.flag_mg);
        pt130.setCurrency("Ar");
        countyModels.add(pt130);
        maps.put("+261", pt130);

        CountyModel pt131 = new CountyModel();
        pt131.setName("Malawi");
        pt131.setAbb("MW");
        pt131.setCode("+265");
        pt131.setLogo(R.mipmap.flag_mw);
        pt131.setCurrency("MK");
        countyModels.add(pt131);
        maps.put("+265", pt131);

        CountyModel pt132 = new CountyModel();
        pt132.setName("Malaysia");
        pt132.setAbb("MY");
        pt132.setCode("+60");
        pt132.setLogo(R.mipmap.flag_my);
        pt132.setCurrency("RM");
        countyModels.add(pt132);
        maps.put("+60", pt132);

        CountyModel pt133 = new CountyModel();
        pt133.setName("Maldives");
        pt133.setAbb("MV");
        pt133.setCode("+960");
        pt133.setLogo(R.mipmap.flag_mv);
        pt133.setCurrency(".ރ");
        countyModels.add(pt133);
        maps.put("+960", pt133);

        CountyModel pt134 = new CountyModel();
        pt134.setName("Mali");
        pt134.setAbb("ML");
        pt134.setCode("+223");
        pt134.setLogo(R.mipmap.flag_ml);
        pt134.setCurrency("Fr");
        countyModels.add(pt134);
        maps.put("+223", pt134);

        CountyModel pt135 = new CountyModel();
        pt135.setName("Malta");
        pt135.setAbb("MT");
        pt135.setCode("+356");
        pt135.setLogo(R.mipmap.flag_mt);
        pt135.setCurrency("€");
        countyModels.add(pt135);
        maps.put("+356", pt135);

        CountyModel pt136 = new CountyModel();
        pt136.setName("Marshall Islands");
        pt136.setAbb("MH");
        pt136.setCode("+692");
        pt136.setLogo(R.mipmap.flag_mh);
        pt136.setCurrency("$");
        countyModels.add(pt136);
        maps.put("+692", pt136);

        CountyModel pt137 = new CountyModel();
        pt137.setName("Martinique (French)");
        pt137.setAbb("MQ");
        pt137.setCode("+596");
        pt137.setLogo(R.mipmap.flag_mq);
        pt137.setCurrency("€");
        countyModels.add(pt137);
        maps.put("+596", pt137);

        CountyModel pt138 = new CountyModel();
        pt138.setName("Mauritania");
        pt138.setAbb("MR");
        pt138.setCode("+222");
        pt138.setLogo(R.mipmap.flag_mr);
        pt138.setCurrency("UM");
        countyModels.add(pt138);
        maps.put("+222", pt138);

        CountyModel pt139 = new CountyModel();
        pt139.setName("Mauritius");
        pt139.setAbb("MU");
        pt139.setCode("+230");
        pt139.setLogo(R.mipmap.flag_mu);
        pt139.setCurrency("₨");
        countyModels.add(pt139);
        maps.put("+230", pt139);

        // Shares "+262" with the Reunion (French) entry further down, which replaces this one in
        // the map because it is put later.
        CountyModel pt140 = new CountyModel();
        pt140.setName("Mayotte");
        pt140.setAbb("YT");
        pt140.setCode("+262");
        pt140.setLogo(R.mipmap.flag_yt);
        pt140.setCurrency("€");
        countyModels.add(pt140);
        maps.put("+262", pt140);

        CountyModel pt141 = new CountyModel();
        pt141.setName("Mexico");
        pt141.setAbb("MX");
        pt141.setCode("+52");
        pt141.setLogo(R.mipmap.flag_mx);
        pt141.setCurrency("$");
        countyModels.add(pt141);
        maps.put("+52", pt141);

        CountyModel pt142 = new CountyModel();
        pt142.setName("Micronesia");
        pt142.setAbb("FM");
        pt142.setCode("+691");
        pt142.setLogo(R.mipmap.flag_fm);
        pt142.setCurrency("$");
        countyModels.add(pt142);
        maps.put("+691", pt142);

        CountyModel pt143 = new CountyModel();
        pt143.setName("Moldova");
        pt143.setAbb("MD");
        pt143.setCode("+373");
        pt143.setLogo(R.mipmap.flag_md);
        pt143.setCurrency("L");
        countyModels.add(pt143);
        maps.put("+373", pt143);

        CountyModel pt144 = new CountyModel();
        pt144.setName("Monaco");
        pt144.setAbb("MC");
        pt144.setCode("+377");
        pt144.setLogo(R.mipmap.flag_mc);
        pt144.setCurrency("€");
        countyModels.add(pt144);
        maps.put("+377", pt144);

        CountyModel pt145 = new CountyModel();
        pt145.setName("Mongolia");
        pt145.setAbb("MN");
        pt145.setCode("+976");
        pt145.setLogo(R.mipmap.flag_mn);
        pt145.setCurrency("₮");
        countyModels.add(pt145);
        maps.put("+976", pt145);

        CountyModel pt146 = new CountyModel();
        pt146.setName("Montenegro");
        pt146.setAbb("ME");
        pt146.setCode("+382");
        pt146.setLogo(R.mipmap.flag_me);
        pt146.setCurrency("€");
        countyModels.add(pt146);
        maps.put("+382", pt146);

        CountyModel pt147 = new CountyModel();
        pt147.setName("Montserrat");
        pt147.setAbb("MS");
        pt147.setCode("+1664");
        pt147.setLogo(R.mipmap.flag_ms);
        pt147.setCurrency("$");
        countyModels.add(pt147);
        maps.put("+1664", pt147);

        CountyModel pt148 = new CountyModel();
        pt148.setName("Morocco");
        pt148.setAbb("MA");
        pt148.setCode("+212");
        pt148.setLogo(R.mipmap.flag_ma);
        pt148.setCurrency("د.م.");
        countyModels.add(pt148);
        maps.put("+212", pt148);

        CountyModel pt149 = new CountyModel();
        pt149.setName("Mozambique");
        pt149.setAbb("MZ");
        pt149.setCode("+258");
        pt149.setLogo(R.mipmap.flag_mz);
        pt149.setCurrency("MT");
        countyModels.add(pt149);
        maps.put("+258", pt149);

        CountyModel pt150 = new CountyModel();
        pt150.setName("Myanmar");
        pt150.setAbb("MM");
        pt150.setCode("+95");
        pt150.setLogo(R.mipmap.flag_mm);
        pt150.setCurrency("Ks");
        countyModels.add(pt150);
        maps.put("+95", pt150);

        CountyModel pt151 = new CountyModel();
        pt151.setName("Namibia");
        pt151.setAbb("NA");
        pt151.setCode("+264");
        pt151.setLogo(R.mipmap.flag_na);
        pt151.setCurrency("$");
        countyModels.add(pt151);
        maps.put("+264", pt151);

        CountyModel pt152 = new CountyModel();
        pt152.setName("Nauru");
        pt152.setAbb("NR");
        pt152.setCode("+674");
        pt152.setLogo(R.mipmap.flag_nr);
        pt152.setCurrency("$");
        countyModels.add(pt152);
        maps.put("+674", pt152);

        CountyModel pt153 = new CountyModel();
        pt153.setName("Nepal");
        pt153.setAbb("NP");
        pt153.setCode("+977");
        pt153.setLogo(R.mipmap.flag_np);
        pt153.setCurrency("रू");
        countyModels.add(pt153);
        maps.put("+977", pt153);

        CountyModel pt154 = new CountyModel();
        pt154.setName("Netherlands");
        pt154.setAbb("NL");
        pt154.setCode("+31");
        pt154.setLogo(R.mipmap.flag_nl);
        pt154.setCurrency("€");
        countyModels.add(pt154);
        maps.put("+31", pt154);

        CountyModel pt155 = new CountyModel();
        pt155.setName("New Caledonia (French)");
        pt155.setAbb("NC");
        pt155.setCode("+687");
        pt155.setLogo(R.mipmap.flag_nc);
        pt155.setCurrency("₣");
        countyModels.add(pt155);
        maps.put("+687", pt155);

        CountyModel pt156 = new CountyModel();
        pt156.setName("New Zealand");
        pt156.setAbb("NZ");
        pt156.setCode("+64");
        pt156.setLogo(R.mipmap.flag_nz);
        pt156.setCurrency("$");
        countyModels.add(pt156);
        maps.put("+64", pt156);

        CountyModel pt157 = new CountyModel();
        pt157.setName("Nicaragua");
        pt157.setAbb("NI");
        pt157.setCode("+505");
        pt157.setLogo(R.mipmap.flag_ni);
        pt157.setCurrency("C$");
        countyModels.add(pt157);
        maps.put("+505", pt157);

        CountyModel pt158 = new CountyModel();
        pt158.setName("Niger");
        pt158.setAbb("NE");
        pt158.setCode("+227");
        pt158.setLogo(R.mipmap.flag_ne);
        pt158.setCurrency("Fr");
        countyModels.add(pt158);
        maps.put("+227", pt158);

        CountyModel pt159 = new CountyModel();
        pt159.setName("Nigeria");
        pt159.setAbb("NG");
        pt159.setCode("+234");
        pt159.setLogo(R.mipmap.flag_ng);
        pt159.setCurrency("₦");
        countyModels.add(pt159);
        maps.put("+234", pt159);

        CountyModel pt160 = new CountyModel();
        pt160.setName("Niue");
        pt160.setAbb("NU");
        pt160.setCode("+683");
        pt160.setLogo(R.mipmap.flag_nu);
        pt160.setCurrency("$");
        countyModels.add(pt160);
        maps.put("+683", pt160);

        CountyModel pt161 = new CountyModel();
        pt161.setName("Norfolk Island");
        pt161.setAbb("NF");
        pt161.setCode("+672");
        pt161.setLogo(R.mipmap.flag_nf);
        pt161.setCurrency("$");
        countyModels.add(pt161);
        maps.put("+672", pt161);

        CountyModel pt162 = new CountyModel();
        pt162.setName("North Macedonia");
        pt162.setAbb("MK");
        pt162.setCode("+389");
        pt162.setLogo(R.mipmap.flag_mk);
        pt162.setCurrency("ден");
        countyModels.add(pt162);
        maps.put("+389", pt162);

        // The abbreviation "CY" and the flag resource are both the same as the Cyprus entry, so
        // the "abv" and "flag" extras alone cannot tell the two apart. Only code and name differ:
        // "+90" here against "+357". The code is also shared with Turkey, whose later put replaces
        // this entry in the map.
        CountyModel pt163 = new CountyModel();
        pt163.setName("Northern Cyprus");
        pt163.setAbb("CY");
        pt163.setCode("+90");
        pt163.setLogo(R.mipmap.flag_cy);
        pt163.setCurrency("₺");
        countyModels.add(pt163);
        maps.put("+90", pt163);

        CountyModel pt164 = new CountyModel();
        pt164.setName("Northern Mariana Islands");
        pt164.setAbb("MP");
        pt164.setCode("+1670");
        pt164.setLogo(R.mipmap.flag_mp);
        pt164.setCurrency("$");
        countyModels.add(pt164);
        maps.put("+1670", pt164);

        // Shares "+47" with Svalbard and Jan Mayen Islands. That entry comes later in the list, so
        // it replaces Norway in the map. Which entry wins the map depends only on the order of the
        // put calls.
        CountyModel pt165 = new CountyModel();
        pt165.setName("Norway");
        pt165.setAbb("NO");
        pt165.setCode("+47");
        pt165.setLogo(R.mipmap.flag_no);
        pt165.setCurrency("kr");
        countyModels.add(pt165);
        maps.put("+47", pt165);

        CountyModel pt166 = new CountyModel();
        pt166.setName("Oman");
        pt166.setAbb("OM");
        pt166.setCode("+968");
        pt166.setLogo(R.mipmap.flag_om);
        pt166.setCurrency("ر.ع.");
        countyModels.add(pt166);
        maps.put("+968", pt166);

        CountyModel pt167 = new CountyModel();
        pt167.setName("Pakistan");
        pt167.setAbb("PK");
        pt167.setCode("+92");
        pt167.setLogo(R.mipmap.flag_pk);
        pt167.setCurrency("₨");
        countyModels.add(pt167);
        maps.put("+92", pt167);

        CountyModel pt168 = new CountyModel();
        pt168.setName("Palau");
        pt168.setAbb("PW");
        pt168.setCode("+680");
        pt168.setLogo(R.mipmap.flag_pw);
        pt168.setCurrency("$");
        countyModels.add(pt168);
        maps.put("+680", pt168);

        CountyModel pt169 = new CountyModel();
        pt169.setName("Palestine");
        pt169.setAbb("PS");
        pt169.setCode("+970");
        pt169.setLogo(R.mipmap.flag_ps);
        pt169.setCurrency("₪");
        countyModels.add(pt169);
        maps.put("+970", pt169);

        CountyModel pt170 = new CountyModel();
        pt170.setName("Panama");
        pt170.setAbb("PA");
        pt170.setCode("+507");
        pt170.setLogo(R.mipmap.flag_pa);
        pt170.setCurrency("$");
        countyModels.add(pt170);
        maps.put("+507", pt170);

        CountyModel pt171 = new CountyModel();
        pt171.setName("Papua New Guinea");
        pt171.setAbb("PG");
        pt171.setCode("+675");
        pt171.setLogo(R.mipmap.flag_pg);
        pt171.setCurrency("K");
        countyModels.add(pt171);
        maps.put("+675", pt171);

        CountyModel pt172 = new CountyModel();
        pt172.setName("Paraguay");
        pt172.setAbb("PY");
        pt172.setCode("+595");
        pt172.setLogo(R.mipmap.flag_py);
        pt172.setCurrency("₲");
        countyModels.add(pt172);
        maps.put("+595", pt172);

        CountyModel pt173 = new CountyModel();
        pt173.setName("Peru");
        pt173.setAbb("PE");
        pt173.setCode("+51");
        pt173.setLogo(R.mipmap.flag_pe);
        pt173.setCurrency("S/.");
        countyModels.add(pt173);
        maps.put("+51", pt173);

        CountyModel pt174 = new CountyModel();
        pt174.setName("Philippines");
        pt174.setAbb("PH");
        pt174.setCode("+63");
        pt174.setLogo(R.mipmap.flag_ph);
        pt174.setCurrency("₱");
        countyModels.add(pt174);
        maps.put("+63", pt174);

        CountyModel pt175 = new CountyModel();
        pt175.setName("Pitcairn Island");
        pt175.setAbb("PN");
        pt175.setCode("+870");
        pt175.setLogo(R.mipmap.flag_pn);
        pt175.setCurrency("$");
        countyModels.add(pt175);
        maps.put("+870", pt175);

        CountyModel pt176 = new CountyModel();
        pt176.setName("Poland");
        pt176.setAbb("PL");
        pt176.setCode("+48");
        pt176.setLogo(R.mipmap.flag_pl);
        pt176.setCurrency("zł");
        countyModels.add(pt176);
        maps.put("+48", pt176);

        CountyModel pt177 = new CountyModel();
        pt177.setName("Portugal");
        pt177.setAbb("PT");
        pt177.setCode("+351");
        pt177.setLogo(R.mipmap.flag_pt);
        pt177.setCurrency("€");
        countyModels.add(pt177);
        maps.put("+351", pt177);

        CountyModel pt178 = new CountyModel();
        pt178.setName("Puerto Rico");
        pt178.setAbb("PR");
        pt178.setCode("+1787");
        pt178.setLogo(R.mipmap.flag_pr);
        pt178.setCurrency("$");
        countyModels.add(pt178);
        maps.put("+1787", pt178);

        CountyModel pt179 = new CountyModel();
        pt179.setName("Qatar");
        pt179.setAbb("QA");
        pt179.setCode("+974");
        pt179.setLogo(R.mipmap.flag_qa);
        pt179.setCurrency("ر.ق");
        countyModels.add(pt179);
        maps.put("+974", pt179);

        // Added after Mayotte, so it is the map's value for "+262".
        CountyModel pt180 = new CountyModel();
        pt180.setName("Reunion (French)");
        pt180.setAbb("RE");
        pt180.setCode("+262");
        pt180.setLogo(R.mipmap.flag_re);
        pt180.setCurrency("€");
        countyModels.add(pt180);
        maps.put("+262", pt180);

        CountyModel pt181 = new CountyModel();
        pt181.setName("Romania");
        pt181.setAbb("RO");
        pt181.setCode("+40");
        pt181.setLogo(R.mipmap.flag_ro);
        pt181.setCurrency("lei");
        countyModels.add(pt181);
        maps.put("+40", pt181);

        // Replaces Kazakhstan as the map's value for "+7", because this put runs after
        // Kazakhstan's.
        CountyModel pt182 = new CountyModel();
        pt182.setName("Russia");
        pt182.setAbb("RU");
        pt182.setCode("+7");
        pt182.setLogo(R.mipmap.flag_ru);
        pt182.setCurrency("₽");
        countyModels.add(pt182);
        maps.put("+7", pt182);

        CountyModel pt183 = new CountyModel();
        pt183.setName("Rwanda");
        pt183.setAbb("RW");
        pt183.setCode("+250");
        pt183.setLogo(R.mipmap.flag_rw);
        pt183.setCurrency("Fr");
        countyModels.add(pt183);
        maps.put("+250", pt183);

        CountyModel pt184 = new CountyModel();
        pt184.setName("Saint Helena, Ascension, Tristan da Cunha");
        pt184.setAbb("SH");
        pt184.setCode("+290");
        pt184.setLogo(R.mipmap.flag_sh);
        pt184.setCurrency("£");
        countyModels.add(pt184);
        maps.put("+290", pt184);

        CountyModel pt185 = new CountyModel();
        pt185.setName("Saint Kitts & Nevis Anguilla");
        pt185.setAbb("KN");
        pt185.setCode("+1869");
        pt185.setLogo(R.mipmap.flag_kn);
        pt185.setCurrency("$");
        countyModels.add(pt185);
        maps.put("+1869", pt185);

        CountyModel pt186 = new CountyModel();
        pt186.setName("Saint Lucia");
        pt186.setAbb("LC");
        pt186.setCode("+1758");
        pt186.setLogo(R.mipmap.flag_lc);
        pt186.setCurrency("$");
        countyModels.add(pt186);
        maps.put("+1758", pt186);

        CountyModel pt187 = new CountyModel();
        pt187.setName("Saint Pierre and Miquelon");
        pt187.setAbb("PM");
        pt187.setCode("+508");
        pt187.setLogo(R.mipmap.flag_pm);
        pt187.setCurrency("€");
        countyModels.add(pt187);
        maps.put("+508", pt187);

        CountyModel pt188 = new CountyModel();
        pt188.setName("Saint Vincent & Grenadines");
        pt188.setAbb("VC");
        pt188.setCode("+1784");
        pt188.setLogo(R.mipmap.flag_vc);
        pt188.setCurrency("$");
        countyModels.add(pt188);
        maps.put("+1784", pt188);

        CountyModel pt189 = new CountyModel();
        pt189.setName("Samoa");
        pt189.setAbb("WS");
        pt189.setCode("+685");
        pt189.setLogo(R.mipmap.flag_ws);
        pt189.setCurrency("T");
        countyModels.add(pt189);
        maps.put("+685", pt189);

        CountyModel pt190 = new CountyModel();
        pt190.setName("San Marino");
        pt190.setAbb("SM");
        pt190.setCode("+378");
        pt190.setLogo(R.mipmap.flag_sm);
        pt190.setCurrency("€");
        countyModels.add(pt190);
        maps.put("+378", pt190);

        CountyModel pt191 = new CountyModel();
        pt191.setName("Sao Tome and Principe");
        pt191.setAbb("ST");
        pt191.setCode("+239");
        pt191.setLogo(R.mipmap.flag_st);
        pt191.setCurrency("Db");
        countyModels.add(pt191);
        maps.put("+239", pt191);

        CountyModel pt192 = new CountyModel();
        pt192.setName("Saudi Arabia");
        pt192.setAbb("SA");
        pt192.setCode("+966");
        pt192.setLogo(R.mipmap.flag_sa);
        pt192.setCurrency("﷼");
        countyModels.add(pt192);
        maps.put("+966", pt192);

        CountyModel pt193 = new CountyModel();
        pt193.setName("Senegal");
        pt193.setAbb("SN");
        pt193.setCode("+221");
        pt193.setLogo(R.mipmap.flag_sn);
        pt193.setCurrency("Fr");
        countyModels.add(pt193);
        maps.put("+221", pt193);

        CountyModel pt194 = new CountyModel();
        pt194.setName("Serbia");
        pt194.setAbb("RS");
        pt194.setCode("+381");
        pt194.setLogo(R.mipmap.flag_rs);
        pt194.setCurrency("дин.");
        countyModels.add(pt194);
        maps.put("+381", pt194);

        CountyModel pt195 = new CountyModel();
        pt195.setName("Seychelles");
        pt195.setAbb("SC");
        pt195.setCode("+248");
        pt195.setLogo(R.mipmap.flag_sc);
        pt195.setCurrency("₨");
        countyModels.add(pt195);
        maps.put("+248", pt195);

        CountyModel pt196 = new CountyModel();
        pt196.setName("Sierra Leone");
        pt196.setAbb("SL");
        pt196.setCode("+232");
        pt196.setLogo(R.mipmap.flag_sl);
        pt196.setCurrency("Le");
        countyModels.add(pt196);
        maps.put("+232", pt196);

        CountyModel pt197 = new CountyModel();
        pt197.setName("Singapore");
        pt197.setAbb("SG");
        pt197.setCode("+65");
        pt197.setLogo(R.mipmap.flag_sg);
        pt197.setCurrency("$");
        countyModels.add(pt197);
        maps.put("+65", pt197);

        // Last of the "+599" entries, so maps.get("+599") returns Sint Maarten. Taps on Bonaire or
        // Curaçao rows resolve through the list scan instead.
        CountyModel pt198 = new CountyModel();
        pt198.setName("Sint Maarten");
        pt198.setAbb("SX");
        pt198.setCode("+599");
        pt198.setLogo(R.mipmap.flag_sx);
        pt198.setCurrency("ƒ");
        countyModels.add(pt198);
        maps.put("+599", pt198);

        CountyModel pt199 = new CountyModel();
        pt199.setName("Slovakia");
        pt199.setAbb("SK");
        pt199.setCode("+421");
        pt199.setLogo(R.mipmap.flag_sk);
        pt199.setCurrency("€");
        countyModels.add(pt199);
        maps.put("+421", pt199);

        CountyModel pt200 = new CountyModel();
        pt200.setName("Slovenia");
        pt200.setAbb("SI");
        pt200.setCode("+386");
        pt200.setLogo(R.mipmap.flag_si);
        pt200.setCurrency("€");
        countyModels.add(pt200);
        maps.put("+386", pt200);

        CountyModel pt201 = new CountyModel();
        pt201.setName("Solomon Islands");
        pt201.setAbb("SB");
        pt201.setCode("+677");
        pt201.setLogo(R.mipmap.flag_sb);
        pt201.setCurrency("$");
        countyModels.add(pt201);
        maps.put("+677", pt201);

        CountyModel pt202 = new CountyModel();
        pt202.setName("Somalia");
        pt202.setAbb("SO");
        pt202.setCode("+252");
        pt202.setLogo(R.mipmap.flag_so);
        pt202.setCurrency("Sh");
        countyModels.add(pt202);
        maps.put("+252", pt202);

        CountyModel pt203 = new CountyModel();
        pt203.setName("South Africa");
        pt203.setAbb("ZA");
        pt203.setCode("+27");
        pt203.setLogo(R.mipmap.flag_za);
        pt203.setCurrency("R");
        countyModels.add(pt203);
        maps.put("+27", pt203);

        // Uses "+995", already taken by Georgia. Being put later, it replaces Georgia in the map,
        // and a Georgia tap relies on the name match.
        CountyModel pt204 = new CountyModel();
        pt204.setName("South Ossetia");
        pt204.setAbb("OS");
        pt204.setCode("+995");
        pt204.setLogo(R.mipmap.flag_os);
        pt204.setCurrency("₽");
        countyModels.add(pt204);
        maps.put("+995", pt204);

        CountyModel pt205 = new CountyModel();
        pt205.setName("South Sudan");
        pt205.setAbb("SS");
        pt205.setCode("+211");
        pt205.setLogo(R.mipmap.flag_ss);
        pt205.setCurrency("€");
        countyModels.add(pt205);
        maps.put("+211", pt205);

        CountyModel pt206 = new CountyModel();
        pt206.setName("Spain");
        pt206.setAbb("ES");
        pt206.setCode("+34");
        pt206.setLogo(R.mipmap.flag_es);
        pt206.setCurrency("€");
        countyModels.add(pt206);
        maps.put("+34", pt206);

        CountyModel pt207 = new CountyModel();
        pt207.setName("Sri Lanka");
        pt207.setAbb("LK");
        pt207.setCode("+94");
        pt207.setLogo(R.mipmap.flag_lk);
        pt207.setCurrency("ரூ");
        countyModels.add(pt207);
        maps.put("+94", pt207);

        CountyModel pt208 = new CountyModel();
        pt208.setName("Sudan");
        pt208.setAbb("SD");
        pt208.setCode("+249");
        pt208.setLogo(R.mipmap.flag_sd);
        pt208.setCurrency("ج.س.");
        countyModels.add(pt208);
        maps.put("+249", pt208);

        CountyModel pt209 = new CountyModel();
        pt209.setName("Suriname");
        pt209.setAbb("SR");
        pt209.setCode("+597");
        pt209.setLogo(R.mipmap.flag_sr);
        pt209.setCurrency("$");
        countyModels.add(pt209);
        maps.put("+597", pt209);

        // Later than Norway, so this entry is the map's value for "+47".
        CountyModel pt210 = new CountyModel();
        pt210.setName("Svalbard and Jan Mayen Islands");
        pt210.setAbb("SJ");
        pt210.setCode("+47");
        pt210.setLogo(R.mipmap.flag_sj);
        pt210.setCurrency("kr");
        countyModels.add(pt210);
        maps.put("+47", pt210);

        CountyModel pt211 = new CountyModel();
        pt211.setName("Sweden");
        pt211.setAbb("SE");
        pt211.setCode("+46");
        pt211.setLogo(R.mipmap.flag_se);
        pt211.setCurrency("kr");
        countyModels.add(pt211);
        maps.put("+46", pt211);

        CountyModel pt212 = new CountyModel();
        pt212.setName("Switzerland");
        pt212.setAbb("CH");
        pt212.setCode("+41");
        pt212.setLogo(R.mipmap.flag_ch);
        pt212.setCurrency("Fr.");
        countyModels.add(pt212);
        maps.put("+41", pt212);

        CountyModel pt213 = new CountyModel();
        pt213.setName("Syria");
        pt213.setAbb("SY");
        pt213.setCode("+963");
        pt213.setLogo(R.mipmap.flag_sy);
        pt213.setCurrency("£");
        countyModels.add(pt213);
        maps.put("+963", pt213);

        CountyModel pt214 = new CountyModel();
        pt214.setName("Taiwan");
        pt214.setAbb("TW");
        pt214.setCode("+886");
        pt214.setLogo(R.mipmap.flag_tw);
        pt214.setCurrency("$");
        countyModels.add(pt214);
        maps.put("+886", pt214);

        CountyModel pt215 = new CountyModel();
        pt215.setName("Tajikistan");
        pt215.setAbb("TJ");
        pt215.setCode("+992");
        pt215.setLogo(R.mipmap.flag_tj);
        pt215.setCurrency("ЅМ");
        countyModels.add(pt215);
        maps.put("+992", pt215);

        CountyModel pt216 = new CountyModel();
        pt216.setName("Tanzania");
        pt216.setAbb("TZ");
        pt216.setCode("+255");
        pt216.setLogo(R.mipmap.flag_tz);
        pt216.setCurrency("Sh");
        countyModels.add(pt216);
        maps.put("+255", pt216);

        CountyModel pt217 = new CountyModel();
        pt217.setName("Thailand");
        pt217.setAbb("TH");
        pt217.setCode("+66");
        pt217.setLogo(R.mipmap.flag_th);
        pt217.setCurrency("฿");
        countyModels.add(pt217);
        maps.put("+66", pt217);

        CountyModel pt218 = new CountyModel();
        pt218.setName("Timor-Leste");
        pt218.setAbb("TL");
        pt218.setCode("+670");
        pt218.setLogo(R.mipmap.flag_tl);
        pt218.setCurrency("$");
        countyModels.add(pt218);
        maps.put("+670", pt218);

        CountyModel pt219 = new CountyModel();
        pt219.setName("Togo");
        pt219.setAbb("TG");
        pt219.setCode("+228");
        pt219.setLogo(R.mipmap.flag_tg);
        pt219.setCurrency("Fr");
        countyModels.add(pt219);
        maps.put("+228", pt219);

        CountyModel pt220 = new CountyModel();
        pt220.setName("Tokelau");
        pt220.setAbb("TK");
        pt220.setCode("+690");
        pt220.setLogo(R.mipmap.flag_tk);
        pt220.setCurrency("$");
        countyModels.add(pt220);
        maps.put("+690", pt220);

        CountyModel pt221 = new CountyModel();
        pt221.setName("Tonga");
        pt221.setAbb("TO");
        pt221.setCode("+676");
        pt221.setLogo(R.mipmap.flag_to);
        pt221.setCurrency("T$");
        countyModels.add(pt221);
        maps.put("+676", pt221);

        CountyModel pt222 = new CountyModel();
        pt222.setName("Trinidad and Tobago");
        pt222.setAbb("TT");
        pt222.setCode("+1868");
        pt222.setLogo(R.mipmap.flag_tt);
        pt222.setCurrency("$");
        countyModels.add(pt222);
        maps.put("+1868", pt222);

        CountyModel pt223 = new CountyModel();
        pt223.setName("Tunisia");
        pt223.setAbb("TN");
        pt223.setCode("+216");
        pt223.setLogo(R.mipmap.flag_tn);
        pt223.setCurrency("د.ت");
        countyModels.add(pt223);
        maps.put("+216", pt223);

        // Later than Northern Cyprus, so this entry is the map's value for "+90".
        CountyModel pt224 = new CountyModel();
        pt224.setName("Turkey");
        pt224.setAbb("TR");
        pt224.setCode("+90");
        pt224.setLogo(R.mipmap.flag_tr);
        pt224.setCurrency("₺");
        countyModels.add(pt224);
        maps.put("+90", pt224);

        CountyModel pt225 = new CountyModel();
        pt225.setName("Turkmenistan");
        pt225.setAbb("TM");
        pt225.setCode("+993");
        pt225.setLogo(R.mipmap.flag_tm);
        pt225.setCurrency("m");
        countyModels.add(pt225);
        maps.put("+993", pt225);

        CountyModel pt226 = new CountyModel();
        pt226.setName("Turks and Caicos Islands");
        pt226.setAbb("TC");
        pt226.setCode("+1649");
        pt226.setLogo(R.mipmap.flag_tc);
        pt226.setCurrency("$");
        countyModels.add(pt226);
        maps.put("+1649", pt226);

        CountyModel pt227 = new CountyModel();
        pt227.setName("Tuvalu");
        pt227.setAbb("TV");
        pt227.setCode("+688");
        pt227.setLogo(R.mipmap.flag_tv);
        pt227.setCurrency("$");
        countyModels.add(pt227);
        maps.put("+688", pt227);

        CountyModel pt228 = new CountyModel();
        pt228.setName("Uganda");
        pt228.setAbb("UG");
        pt228.setCode("+256");
        pt228.setLogo(R.mipmap.flag_ug);
        pt228.setCurrency("Sh");
        countyModels.add(pt228);
        maps.put("+256", pt228);

        CountyModel pt229 = new CountyModel();
        pt229.setName("Ukraine");
        pt229.setAbb("UA");
        pt229.setCode("+380");
        pt229.setLogo(R.mipmap.flag_ua);
        pt229.setCurrency("₴");
        countyModels.add(pt229);
        maps.put("+380", pt229);

        CountyModel pt230 = new CountyModel();
        pt230.setName("United Arab Emirates");
        pt230.setAbb("AE");
        pt230.setCode("+971");
        pt230.setLogo(R.mipmap.flag_ae);
        pt230.setCurrency("د.إ");
        countyModels.add(pt230);
        maps.put("+971", pt230);

        // Final "+44" put, so this entry is what maps.get("+44") returns. Any "+44" row whose
        // displayed name matches none of the list entries would fall back to this model.
        CountyModel pt231 = new CountyModel();
        pt231.setName("United Kingdom");
        pt231.setAbb("GB");
        pt231.setCode("+44");
        pt231.setLogo(R.mipmap.flag_gb);
        pt231.setCurrency("£");
        countyModels.add(pt231);
        maps.put("+44", pt231);

        // Final "+1" put, replacing Canada in the map. The name string "United State" is also what
        // the click handler compares against the row's name text, so any change here must match
        // what the row displays.
        CountyModel pt232 = new CountyModel();
        pt232.setName("United State");
        pt232.setAbb("US");
        pt232.setCode("+1");
        pt232.setLogo(R.mipmap.flag_us);
        pt232.setCurrency("$");
        countyModels.add(pt232);
        maps.put("+1", pt232);

        CountyModel pt233 = new CountyModel();
        pt233.setName("Uruguay");
        pt233.setAbb("UY");
        pt233.setCode("+598");
        pt233.setLogo(R.mipmap.flag_uy);
        pt233.setCurrency("$");
        countyModels.add(pt233);
        maps.put("+598", pt233);

        CountyModel pt234 = new CountyModel();
        pt234.setName("Uzbekistan");
        pt234.setAbb("UZ");
        pt234.setCode("+998");
        pt234.setLogo(R.mipmap.flag_uz);
        pt234.setCurrency("сўм");
        countyModels.add(pt234);
        maps.put("+998", pt234);

        CountyModel pt235 = new CountyModel();
        pt235.setName("Vanuatu");
        pt235.setAbb("VU");
        pt235.setCode("+678");
        pt235.setLogo(R.mipmap.flag_vu);
        pt235.setCurrency("Vt");
        countyModels.add(pt235);
        maps.put("+678", pt235);

        CountyModel pt236 = new CountyModel();
        pt236.setName("Venezuela");
        pt236.setAbb("VE");
        pt236.setCode("+58");
        pt236.setLogo(R.mipmap.flag_ve);
        pt236.setCurrency("Bs.");
        countyModels.add(pt236);
        maps.put("+58", pt236);

        CountyModel pt237 = new CountyModel();
        pt237.setName("Vietnam");
        pt237.setAbb("VN");
        pt237.setCode("+84");
        pt237.setLogo(R.mipmap.flag_vn);
        pt237.setCurrency("₫");
        countyModels.add(pt237);
        maps.put("+84", pt237);

        CountyModel pt238 = new CountyModel();
        pt238.setName("Virgin Islands (British)");
        pt238.setAbb("VG");
        pt238.setCode("+1284");
        pt238.setLogo(R.mipmap.flag_vg);
        pt238.setCurrency("$");
        countyModels.add(pt238);
        maps.put("+1284", pt238);

        CountyModel pt239 = new CountyModel();
        pt239.setName("Virgin Islands (USA)");
        pt239.setAbb("VI");
        pt239.setCode("+1340");
        pt239.setLogo(R.mipmap.flag_vi);
        pt239.setCurrency("$");
        countyModels.add(pt239);
        maps.put("+1340", pt239);

        CountyModel pt240 = new CountyModel();
        pt240.setName("Wallis and Futuna Islands");
        pt240.setAbb("WF");
        pt240.setCode("+681");
        pt240.setLogo(R.mipmap.flag_wf);
        pt240.setCurrency("₣");
        countyModels.add(pt240);
        maps.put("+681", pt240);

        CountyModel pt241 = new CountyModel();
        pt241.setName("Yemen");
        pt241.setAbb("YE");
        pt241.setCode("+967");
        pt241.setLogo(R.mipmap.flag_ye);
        pt241.setCurrency("﷼");
        countyModels.add(pt241);
        maps.put("+967", pt241);

        CountyModel pt242 = new CountyModel();
        pt242.setName("Zambia");
        pt242.setAbb("ZM");
        pt242.setCode("+260");
        pt242.setLogo(R.mipmap.flag_zm);
        pt242.setCurrency("ZK");
        countyModels.add(pt242);
        maps.put("+260", pt242);

        // Reuses the pt1 variable for a new object. The Afghanistan model created first was
        // already added to the list and put under "+93", and those hold their own references to
        // it, so reassigning pt1 leaves that entry unchanged. After this add, the list holds 243
        // models.
        pt1 = new CountyModel();
        pt1.setName("Zimbabwe");
        pt1.setAbb("ZW");
        pt1.setCode("+263");
        pt1.setLogo(R.mipmap.flag_zw);
        pt1.setCurrency("$");
        countyModels.add(pt1);
        maps.put("+263", pt1);

        // Replaces the placeholder adapter from the field initializer with one built from the
        // finished list. This must run after the last add above, because the adapter receives the
        // list at construction. The search watcher, which reads the field, uses this instance from
        // now on.
        adapter = new CountryListAdapter(countyModels,activity);
        // Attaching the adapter here, after the layout manager is set, gives RecyclerView
        // everything it needs for its first layout pass.
        recyclerView.setAdapter(adapter);

        // RecyclerItemClickListener turns touches on rows into onItemClick(view, position) calls.
        // Only the row view is used below. The adapter's filter may show a subset of countyModels,
        // so a position would not reliably index that list; reading the row's own text avoids the
        // problem.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Requires every row to contain a TextView with id country_code whose text is
                // exactly a code string used here, such as "+44". Any extra characters in the
                // displayed text would make both the map lookup and the list comparison miss.
                String code = ((TextView) view.findViewById(R.id.country_code)).getText().toString();
                // Because maps holds one country per code, a code shared by several countries is
                // narrowed down by the country name shown in the tapped row's country_name view.
                String name = ((TextView) view.findViewById(R.id.country_name)).getText().toString();
                // Gives the default answer: the last model put under this code. It is kept only if
                // the list scan below finds no entry whose code and name both match the row. If
                // the code is not a key at all, md is null at this point.
                CountyModel md = maps.get(code);
                // Scans in insertion order and stops at the first model whose code and name both
                // equal the row's text. Within each shared code group, such as the four "+44"
                // entries, the names are distinct, so at most one entry matches. Example: a Jersey
                // row has code "+44" and name "Jersey". Guernsey and Isle of Man are skipped,
                // Jersey is chosen, and the map's United Kingdom default is discarded. In the
                // worst case all 243 entries are compared.
                for (CountyModel candidate : countyModels) {
                    if (code.equals(candidate.getCode()) && name.equals(candidate.getName())) {
                        md = candidate;
                        // The first match is final. Continuing the scan could not change the
                        // result, because no later entry has both the same code and the same name.
                        break;
                    }
                }

                System.out.println();
                // An Intent with no component or action. It only carries the extras back through
                // setResult, and the system delivers it to the caller's result callback.
                Intent i = new Intent();
                // The "flag" extra is an int mipmap resource id generated at build time. It
                // identifies the right drawable only inside this same app build.
                i.putExtra("flag",md.getLogo());
                // The code string is sent back exactly as stored, including the leading "+", for
                // example "+91" for India.
                i.putExtra("code",md.getCode());
                i.putExtra("name",md.getName());
                i.putExtra("currency",md.getCurrency());
                // The key is "abv", although the getter is getAbb. Readers of this result must ask
                // for "abv". For the Cyprus and Northern Cyprus entries this extra carries the
                // same "CY" value.
                i.putExtra("abv",md.getAbb());

                // setResult must come before finish. A result set after the activity starts
                // finishing may never reach the caller, which would then see RESULT_CANCELED even
                // though a country was chosen.
                setResult(RESULT_OK,i);
                finish();
            }
        }));


    }

    /**
     * Inflates the shared home menu into this screen's action bar and renames its home item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // Assumes R.menu.home contains an item with id R.id.home. findItem would return null
        // otherwise, and setTitle would then throw.
        menu.findItem(R.id.home).setTitle("HOME");
        return true;
    }

    /**
     * Intercepts the two ids declared in the home menu before the superclass sees them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.help || id == R.id.home) {
            // Both the help and home items are consumed here with no action. Returning true stops
            // further handling, so tapping either item leaves the picker open.
            return true;
        }

        // Any other item, including ones a superclass or fragment may add, gets the default
        // handling.
        return super.onOptionsItemSelected(item);
    }
}
