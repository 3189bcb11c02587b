/*
 * Drives the organizer's festival screens through Robolectric: creating a festival, adding and
 * editing its categories, editing the festival and uploading an event photo. Each test resets
 * state for the organizer's email and either builds a festival through the create form or seeds an
 * approved one with seedFestival. It then navigates by clicking views and tapping list rows, and
 * checks the JSON stored under FESTIVAL_FORM, FESTIVAL_CATEGORY and EVENT_PHOTO. The category
 * tests also check the toasts and the empty store left behind when an hour or minute value is
 * rejected. Screens are taken from TestSupport.next, while opened instead reads the application's
 * next started intent by class name.
 */
package com.telnovo.yocinemate.organizerAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.filmFestival.FestivalModel;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.organizerResponses.ResponseDisplayListFestivalActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrganizerFestivalTest {

    /**
     * Organizer email used for the session, as the festival's createdBy and as its organizer
     * email.
     */
    private static final String ORGANIZER = "org@example.com";

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks a picture for the screen whose image view starts the picker. */
    private static void pickPicture(Activity screen, File dir) throws Exception {
        File picture = new File(dir, "poster.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The image view must start the picker before the started intent can be read and answered.
        screen.findViewById(R.id.imgView).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static void opened(Class<?> screen) {
        // Checks only the class name of the application's next started activity, for screens that
        // are not otherwise inspected.
        assertEquals(screen.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static JsonObject only(String node) throws Exception {
        return TestSupport.stored(node).getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject();
    }

    /** The list of the fragment shown in the hub's frame. */
    private static RecyclerView festivals(Activity hub) {
        // The list belongs to the fragment inside frame_container, so it is looked up through that
        // container.
        return hub.findViewById(R.id.frame_container).findViewById(R.id.note_recycler_view);
    }

    @Test
    public void organizerCreatesAFestivalAndFindsItUnderMyFestival() throws Exception {
        File dir = TestSupport.freshStandIns(ORGANIZER);
        // Preferences with the organizer's details are set before the home screen starts, so the
        // forms can read them.
        TestSupport.prefs().edit().putString("email", ORGANIZER).putString("name", "Org").putString("mobile", "99")
                .putString("pinCode", "560001").putString("country", "India").putString("countryCode", "IN").commit();
        CatalogueHomeActivity home = TestSupport.start(CatalogueHomeActivity.class);
        home.findViewById(R.id.btn_create_festival).performClick();
        // The screen opened by the create-festival button is skipped; the next screen is the
        // create form.
        TestSupport.next();
        // no festival yet: My Festival goes straight to the create form
        CreateFestFormActivity form = (CreateFestFormActivity) TestSupport.next();
        type(form, R.id.film_title, "Short Film Fest");
        type(form, R.id.organizer_name, "Org House");
        // Dates are typed in day-month-year form, with closing after opening and the event after
        // closing.
        type(form, R.id.opening_date, "1-1-2030");
        type(form, R.id.closing_date, "1-3-2030");
        type(form, R.id.event_date, "1-4-2030");
        type(form, R.id.event_location, "Hall 1");
        type(form, R.id.organizer_address, "Main Road");
        // The terms box is ticked before submitting.
        form.findViewById(R.id.read_terms).performClick();
        pickPicture(form, dir);
        form.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();

        JsonObject festival = only("FESTIVAL_FORM");
        assertEquals("Short Film Fest", festival.get("festivalName").getAsString());
        // A newly created festival is stored as "P", with the organizer as its creator and a
        // displayPriority of 99.
        assertEquals("P", festival.get("status").getAsString());
        assertEquals(ORGANIZER, festival.get("createdBy").getAsString());
        assertEquals(99f, festival.get("displayPriority").getAsFloat(), 0f);
        assertTrue(new File(Uri.parse(festival.get("imagePath").getAsString()).getPath()).isFile());

        // After submitting, the confirm screen offers a button that leads to the My Festival hub,
        // where the new festival is the first row.
        ConfirmAndAddCategory confirm = (ConfirmAndAddCategory) TestSupport.next();
        confirm.findViewById(R.id.whatsapp_button).performClick();
        MainOrganizerAccountFragmentActivity myFestival = (MainOrganizerAccountFragmentActivity) TestSupport.next();
        TestSupport.tapRow(festivals(myFestival), 0);
        Activity details = TestSupport.next();
        assertEquals("Short Film Fest", ((TextView) details.findViewById(R.id.film_title)).getText().toString());
        // Status "P" is shown as "Pending" on the details screen.
        assertEquals("Pending", ((TextView) details.findViewById(R.id.status)).getText().toString());
    }

    /** An approved festival of the organizer, as CreateFestFormActivity writes it. */
    private static void seedFestival() {
        // Status "A" makes this an approved festival with id f1, so category and photo records
        // made later can be checked against "f1".
        FestivalModel festival = new FestivalModel();
        festival.setFestivalId("f1");
        festival.setFestivalName("Old Name");
        festival.setOrganizerName("Org House");
        festival.setOrganizerNumber("99");
        festival.setOrganizerWhatsApp("99");
        festival.setOrganizerEmail(ORGANIZER);
        festival.setOpeningDate("1-1-2030");
        festival.setClosingDate("1-3-2030");
        festival.setEventDate("1-4-2030");
        festival.setEventLocation("Hall 1");
        festival.setCountry("India");
        festival.setPinCode("560001");
        festival.setOrganizerAddress("Main Road");
        festival.setStatus("A");
        festival.setCreatedBy(ORGANIZER);
        festival.setDisplayPriority(99f);
        TestSupport.put("FESTIVAL_FORM/f1", festival);
    }

    /** Types title, from h/m/s, to h/m/s, standard and member fees into the category form. */
    private static void fillCategory(Activity create, String... values) {
        // Values map to these ids in order, so nine values are needed; fewer make values[i] throw
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.category_title, R.id.category_from_hour, R.id.category_from_minute, R.id.category_from_sec,
                R.id.category_to_hour, R.id.category_to_minute, R.id.category_to_sec, R.id.category_standard_fees, R.id.category_member_fees};
        for (int i = 0; i < ids.length; i++) {
            type(create, ids[i], values[i]);
        }
    }

    /**
     * Starts the organizer hub and opens the details of its first festival.
     */
    private static Activity openMyFestival() {
        MainOrganizerAccountFragmentActivity hub = TestSupport.start(MainOrganizerAccountFragmentActivity.class);
        TestSupport.tapRow(festivals(hub), 0);
        return TestSupport.next();
    }

    @Test
    public void organizerAddsAndEditsCategoriesAndEditsTheFestival() throws Exception {
        TestSupport.freshStandIns(ORGANIZER);
        seedFestival();
        Activity details = openMyFestival();
        details.findViewById(R.id.category_list).performClick();
        // With no category yet, the category button leads through one screen to the create form,
        // and that first screen is skipped here.
        TestSupport.next();
        // no category yet: the list hands over to the create form
        CreateCategoryFormActivity create = (CreateCategoryFormActivity) TestSupport.next();
        // A from-hour of 25 is rejected with a toast, while the 0 used afterwards passes.
        fillCategory(create, "Short", "25", "0", "0", "0", "10", "0", "500", "300");
        create.findViewById(R.id.submit_button).performClick();
        assertEquals("Incorrect Hour Value!", ShadowToast.getTextOfLatestToast());
        type(create, R.id.category_from_hour, "0");
        // A to-minute of 60 is rejected; 10 passes, and nothing is stored while either value is
        // invalid.
        type(create, R.id.category_to_minute, "60");
        create.findViewById(R.id.submit_button).performClick();
        assertEquals("Incorrect Minute Value!", ShadowToast.getTextOfLatestToast());
        assertEquals(JsonNull.INSTANCE, TestSupport.stored("FESTIVAL_CATEGORY"));
        type(create, R.id.category_to_minute, "10");
        create.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        JsonObject category = only("FESTIVAL_CATEGORY");
        assertEquals("f1", category.get("festivalId").getAsString());
        // The category is linked to festival f1, and its minute is stored as the typed string.
        assertEquals("10", category.get("toMinute").getAsString());
        opened(ConfirmAndAddCategory.class);

        details.findViewById(R.id.category_list).performClick();
        // With a category stored, the same button now opens the category list directly.
        ListCategoryActivity list = (ListCategoryActivity) TestSupport.next();
        TestSupport.tapRow((RecyclerView) list.findViewById(R.id.note_recycler_view), 0);
        EditCategoryFormActivity edit = (EditCategoryFormActivity) TestSupport.next();
        assertEquals("Short", ((EditText) edit.findViewById(R.id.category_title)).getText().toString());
        type(edit, R.id.category_title, "Short Fiction");
        edit.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        // Editing changes the stored categoryName of the same single record and ends on the plain
        // Confirm screen.
        assertEquals("Short Fiction", only("FESTIVAL_CATEGORY").get("categoryName").getAsString());
        opened(Confirm.class);

        details.findViewById(R.id.edit_festival).performClick();
        EditFestivalFormActivity festivalForm = (EditFestivalFormActivity) TestSupport.next();
        type(festivalForm, R.id.film_title, "New Name");
        festivalForm.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        JsonObject festival = TestSupport.stored("FESTIVAL_FORM/f1").getAsJsonObject();
        assertEquals("New Name", festival.get("festivalName").getAsString());
        // Editing the festival renames it and keeps its approved status "A".
        assertEquals("A", festival.get("status").getAsString());
    }

    @Test
    public void certificateTabUploadsAnEventPhotoOfTheFestival() throws Exception {
        File dir = TestSupport.freshStandIns(ORGANIZER);
        seedFestival();
        MainOrganizerAccountFragmentActivity hub = TestSupport.start(MainOrganizerAccountFragmentActivity.class);
        ((BottomNavigationView) hub.findViewById(R.id.navigation)).setSelectedItemId(R.id.four);
        TestSupport.idle();
        TestSupport.tapRow(festivals(hub), 0);
        UploadEventPhotosActivity upload = (UploadEventPhotosActivity) TestSupport.next();
        pickPicture(upload, dir);
        upload.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        JsonObject photo = only("EVENT_PHOTO");
        // The photo record stores the festival id f1 as its photoDesc, and its imageUrl names the
        // copied file.
        assertEquals("f1", photo.get("photoDesc").getAsString());
        assertTrue(new File(Uri.parse(photo.get("imageUrl").getAsString()).getPath()).isFile());
    }

    @Test
    public void festivalCategoriesListOpensTheCategoryForEditing() throws Exception {
        TestSupport.freshStandIns(ORGANIZER);
        seedFestival();
        // Seeds one category of f1, so the response flow finds a festival with one category.
        CategoryFilterModel category = new CategoryFilterModel();
        category.setCategoryId("c1");
        category.setFestivalId("f1");
        category.setCategoryName("Short");
        TestSupport.put("FESTIVAL_CATEGORY/c1", category);
        // The response screens list festivals, then their categories, and a category row opens the
        // edit form filled with its stored name.
        Activity festivals = TestSupport.start(ResponseDisplayListFestivalActivity.class);
        TestSupport.tapRow((RecyclerView) festivals.findViewById(R.id.note_recycler_view), 0);
        Activity categories = TestSupport.next();
        TestSupport.tapRow((RecyclerView) categories.findViewById(R.id.note_recycler_view), 0);
        EditCategoryFormActivity edit = (EditCategoryFormActivity) TestSupport.next();
        assertEquals("Short", ((EditText) edit.findViewById(R.id.category_title)).getText().toString());
    }

    @Test
    public void anHourTooLargeForAnIntIsAnIncorrectHourValue() throws Exception {
        TestSupport.freshStandIns(ORGANIZER);
        seedFestival();
        openMyFestival().findViewById(R.id.category_list).performClick();
        TestSupport.next();
        CreateCategoryFormActivity create = (CreateCategoryFormActivity) TestSupport.next();
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), and it is still expected to
        // give the hour toast with nothing stored.
        fillCategory(create, "Short", "99999999999", "0", "0", "0", "10", "0", "500", "300");
        create.findViewById(R.id.submit_button).performClick();
        assertEquals("Incorrect Hour Value!", ShadowToast.getTextOfLatestToast());
        assertEquals(JsonNull.INSTANCE, TestSupport.stored("FESTIVAL_CATEGORY"));
    }
}
