/*
 * Drives the artist-corner portfolio screens of the app through clicks under Robolectric, then
 * checks what was written under PORTFOLIO, which screens opened and what was shared, downloaded or
 * mailed. Every test begins with TestSupport.freshStandIns for a signed-in email and seeds records
 * with TestSupport.put. It then starts a screen and clicks through it, calling TestSupport.idle
 * after each submit so queued work finishes before results are read. TestSupport.next hands over
 * the screen each click opened. The private helpers build seed data, answer file pickers and read
 * text back out of rows, dialogs and share intents.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.app.Confirm;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.lookup.LookUpModel;
import com.telnovo.yocinemate.ott.PortfolioFullScreenVideoActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 2000dp-tall screen keeps every row the tests reach on screen, because
 * LayoutManager.findViewByPosition returns null for a row that has not been laid out, and rowIds
 * and the row clicks would then throw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PortfolioJobsTest {

    /**
     * Signed-in email in the owner tests and createdBy of the seeded portfolios; the owner-only
     * list and the edit button rely on these two matching.
     */
    private static final String ARTIST = "artist@example.com";

    private static Uri file(File dir, String name) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return Uri.fromFile(f);
    }

    /**
     * Answers the picker that the last click started for a result, with RESULT_OK and the Uri as
     * data; with no such start pending, intent is read from null and the call throws, so a click
     * on a pick button must come first.
     */
    private static void pick(Activity screen, Uri uri) {
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        TestSupport.idle();
    }

    /**
     * One ProfessionType lookup named Actor, which setSelection(1) then picks in the profession
     * spinners, as the stored artistProfession "Actor" in the create test shows.
     */
    private static void seedActorProfession() {
        LookUpModel actor = new LookUpModel();
        actor.setLookupType("ProfessionType");
        actor.setLookupName("Actor");
        TestSupport.put("LOOKUP_MASTER/l1", actor);
    }

    /**
     * Active ("A") portfolio whose profileId is "YC" plus the id, so p1 gives YCp1, the text the
     * share, card and list checks look for; uid-<id> is what links a row to its Users/ record for
     * chat.
     */
    private static PortfolioModel portfolio(String id, String owner, String profession, float priority) {
        PortfolioModel m = new PortfolioModel();
        m.setPortfolioId(id);
        m.setProfileId("YC" + id);
        m.setArtistName("Artist " + id);
        m.setArtistNumber("98765");
        m.setArtistWhatsapp("98765");
        m.setArtistPinCode("560001");
        m.setArtistProfession(profession);
        m.setPortfolioTitle("Title " + id);
        m.setCreatedBy(owner);
        m.setPortfolioUID("uid-" + id);
        m.setStatus("A");
        m.setDisplayPriority(priority);
        return m;
    }

    /**
     * Full create path: home button, hub menu, profile form with photo, then the sample upload
     * screen and the confirmation screen.
     */
    @Test
    public void artistCreatesPortfolioWithPhotoSample() throws Exception {
        // The returned directory also holds what the app uploads, counted under storage/PORTFOLIO
        // at the end.
        File dir = TestSupport.freshStandIns(ARTIST);
        // commit writes the profile at once, so the screens started next read name, mobile and pin
        // code from it.
        TestSupport.prefs().edit().putString("email", ARTIST).putString("name", "Asha").putString("mobile", "98765")
                .putString("pinCode", "560001").putString("country", "India").commit();
        seedActorProfession();

        CatalogueHomeActivity home = TestSupport.start(CatalogueHomeActivity.class);
        home.findViewById(R.id.btn_create_portfolio).performClick();
        Activity hub = TestSupport.next();
        assertEquals(ArtistCornerWelcomeFragmentActivity.class, hub.getClass());
        shadowOf(hub).clickMenuItem(R.id.add);
        CreatePortfolioFormActivity form = (CreatePortfolioFormActivity) TestSupport.next();
        ((Spinner) form.findViewById(R.id.artist_profession_type)).setSelection(1);
        ((EditText) form.findViewById(R.id.artist_profile_title)).setText("Stage actor");
        // imgView starts the picker for the profile photo; pick supplies me.jpg.
        form.findViewById(R.id.imgView).performClick();
        pick(form, file(dir, "me.jpg"));
        form.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();

        PortfolioUploadImageVideoPdfActivity upload = (PortfolioUploadImageVideoPdfActivity) TestSupport.next();
        ((RadioButton) upload.findViewById(R.id.option_photo)).setChecked(true);
        upload.findViewById(R.id.buttonLoadPicture).performClick();
        pick(upload, file(dir, "sample.jpg"));
        upload.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals(Confirm.class.getName(), TestSupport.nextScreen());

        // The entry is the first child of PORTFOLIO, and this test seeded no other portfolio.
        JsonObject stored = TestSupport.stored("PORTFOLIO").getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("A", stored.get("status").getAsString());
        assertEquals("Actor", stored.get("artistProfession").getAsString());
        assertTrue(stored.get("profileId").getAsString().startsWith("YC"));
        assertEquals("photo", stored.get("selectedUpload").getAsString());
        // Two files: the profile photo and the sample photo.
        assertEquals(2, new File(dir, "storage/PORTFOLIO").list().length);
    }

    /**
     * Owner path on a pdf sample: the hub list, download, share and a two-step edit that swaps the
     * sample to text.
     */
    @Test
    public void artistViewsSharesAndEditsPortfolio() throws Exception {
        TestSupport.freshStandIns(ARTIST);
        seedActorProfession();
        PortfolioModel mine = portfolio("p1", ARTIST, "Actor", 99);
        // A pdf sample with a path makes portfolio_sample open a screen with a download button.
        mine.setSelectedUpload("pdf");
        mine.setSamplePath("https://localhost/o/PORTFOLIO/p1.pdf");
        TestSupport.put("PORTFOLIO/p1", mine);
        TestSupport.put("PORTFOLIO/p2", portfolio("p2", "other@example.com", "Actor", 1));

        // Tab "PL" lists only the signed-in artist's portfolios, so p2, made by another email, is
        // left out and the count is 1.
        Activity hub = TestSupport.start(ArtistCornerWelcomeFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArtistCornerWelcomeFragmentActivity.class).putExtra("actionTab", "PL"));
        RecyclerView list = hub.findViewById(R.id.note_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_view_profile).performClick();
        Activity view = TestSupport.next();
        assertEquals(ViewPersonalPortfolioDetailsActivity.class, view.getClass());

        view.findViewById(R.id.portfolio_sample).performClick();
        Activity pdf = TestSupport.next();
        pdf.findViewById(R.id.button_download).performClick();
        // One download click gives exactly one DownloadManager request.
        DownloadManager downloads = (DownloadManager) pdf.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        view.findViewById(R.id.profile_share).performClick();
        // The share is wrapped in a chooser; EXTRA_INTENT holds the send intent, whose text
        // carries the profile id.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Profile ID-YCp1"));

        // The fab opens the edit form here because createdBy equals the signed-in email; the last
        // test shows a visitor getting a toast instead.
        view.findViewById(R.id.fab).performClick();
        EditPortfolioDetailsActivity edit = (EditPortfolioDetailsActivity) TestSupport.next();
        ((EditText) edit.findViewById(R.id.artist_profile_title)).setText("Lead actor");
        edit.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        // Saving details moves on to the sample screen, which starts with the stored kind (pdf)
        // checked.
        Activity sample = TestSupport.next();
        assertEquals(EditPortfolioUploadImageVideoPdfActivity.class, sample.getClass());
        assertTrue(((RadioButton) sample.findViewById(R.id.option_pdf)).isChecked());
        ((RadioButton) sample.findViewById(R.id.option_text)).setChecked(true);
        ((EditText) sample.findViewById(R.id.other_details)).setText("Ten years on stage");
        sample.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals(Confirm.class.getName(), TestSupport.nextScreen());
        JsonObject stored = TestSupport.stored("PORTFOLIO/p1").getAsJsonObject();
        assertEquals("Lead actor", stored.get("portfolioTitle").getAsString());
        assertEquals("text", stored.get("selectedUpload").getAsString());
        assertEquals("Ten years on stage", stored.get("otherDetails").getAsString());
    }

    /**
     * Depth-first search from root, root included, returning the first view of the type in child
     * order, or null when none; used for the colour GridView in a dialog reached only through the
     * decor view.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shared image as the receiving app reads it: through its content Uri, not a file path. */
    private static int sharedBytes() throws Exception {
        // Each call takes the next started activity, so it must follow exactly one share click;
        // the chooser's EXTRA_INTENT is the send and EXTRA_STREAM its image. Reading through the
        // content resolver proves the Uri serves bytes, and the return is their count.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(image)) {
            return in.readAllBytes().length;
        }
    }

    /**
     * Card designer: colour dialog, font choice, preview download and share, then the same through
     * the e-card screen.
     */
    @Test
    public void artistDesignsSavesAndSharesIdCard() throws Exception {
        TestSupport.freshStandIns(ARTIST);
        TestSupport.put("PORTFOLIO/p1", portfolio("p1", ARTIST, "Actor", 99));
        Activity hub = TestSupport.start(ArtistCornerWelcomeFragmentActivity.class);
        RecyclerView list = hub.findViewById(R.id.note_recycler_view);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_view_card).performClick();
        PortfolioCardsFormActivity cards = (PortfolioCardsFormActivity) TestSupport.next();
        // The card shows "Member ID: " plus the profileId.
        assertEquals("Member ID: YCp1", ((TextView) cards.findViewById(R.id.four_txt_address)).getText().toString());

        // btn opens the colour dialog; performItemClick(null, 3, 3) picks position 3, whose item
        // is the colour int the card background must then use.
        cards.findViewById(R.id.btn).performClick();
        TestSupport.idle();
        GridView colours = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
        colours.performItemClick(null, 3, 3);
        int picked = (Integer) colours.getItemAtPosition(3);
        assertEquals(picked, ((CardView) cards.findViewById(R.id.card_one)).getCardBackgroundColor().getDefaultColor());
        RadioGroup fonts = cards.findViewById(R.id.radio_font);
        ((RadioButton) fonts.getChildAt(2)).setChecked(true);
        assertEquals(ResourcesCompat.getFont(cards, R.font.kingthingspetrock),
                ((TextView) cards.findViewById(R.id.one_txt_person_name)).getTypeface());

        cards.findViewById(R.id.one_preview).performClick();
        TestSupport.idle();
        View preview = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        preview.findViewById(R.id.card_download).performClick();
        // Downloads holds only the preview's image here, so list()[0] is that file.
        assertTrue(downloads.list()[0].endsWith(".jpg"));
        preview.findViewById(R.id.card_share).performClick();
        assertTrue(sharedBytes() > 0);

        // The e-card screen is started directly with the model as extra; its download adds a
        // second file beside the first.
        Intent eCard = new Intent(cards, ViewECardArtistServiceActivity.class).putExtra("portfolioModel", portfolio("p1", ARTIST, "Actor", 99));
        Activity card = TestSupport.start(ViewECardArtistServiceActivity.class, eCard);
        assertEquals("Member ID: YCp1", ((TextView) card.findViewById(R.id.profile_id)).getText().toString());
        card.findViewById(R.id.card_download).performClick();
        assertEquals(2, downloads.list().length);
        card.findViewById(R.id.card_share).performClick();
        assertTrue(sharedBytes() > 0);
    }

    /**
     * Reads the profile-id text of each row in adapter order, space-joined and trimmed, e.g. "YCp2
     * YCp1"; a row not laid out makes findViewByPosition return null and this throws.
     */
    private static String rowIds(RecyclerView list) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ids.append(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.text_view_portfolio_id)).getText()).append(' ');
        }
        return ids.toString().trim();
    }

    /**
     * Visitor path: browse, search by id and profession, open a video sample, chat, then mail a
     * contact request for two chosen rows.
     */
    @Test
    public void personSearchesChatsAndSendsHireRequest() throws Exception {
        TestSupport.freshStandIns("producer@example.com");
        // Sends pushes to a loopback port where this test runs no server.
        System.setProperty("yocinemate.fcm.url", "http://127.0.0.1:9/");
        seedActorProfession();
        PortfolioModel p1 = portfolio("p1", ARTIST, "Actor", 5);
        p1.setSelectedUpload("video");
        TestSupport.put("PORTFOLIO/p1", p1);
        TestSupport.put("PORTFOLIO/p2", portfolio("p2", ARTIST, "Singer", 1));
        // p3 has status "D" and the lowest priority; it is missing from the default list yet found
        // by both searches.
        PortfolioModel p3 = portfolio("p3", ARTIST, "Actor", 0);
        p3.setStatus("D");
        TestSupport.put("PORTFOLIO/p3", p3);
        Map<String, String> user = new HashMap<>();
        user.put("id", "uid-p1");
        user.put("username", "Artist p1");
        user.put("imageURL", "default");
        TestSupport.put("Users/uid-p1", user);

        TestSupport.start(CatalogueHomeActivity.class).findViewById(R.id.btn_view_portfolio).performClick();
        Activity hub = TestSupport.next();
        RecyclerView list = hub.findViewById(R.id.note_recycler_view);
        // p2 (priority 1) lists before p1 (priority 5); p3, not active, is absent.
        assertEquals("YCp2 YCp1", rowIds(list));

        hub.findViewById(R.id.btn_search_id).performClick();
        ((EditText) hub.findViewById(R.id.profile_id)).setText("ycp3");
        hub.findViewById(R.id.search_button).performClick();
        TestSupport.idle();
        assertEquals("YCp3", rowIds(list));

        hub.findViewById(R.id.btn_search_profession).performClick();
        ((Spinner) hub.findViewById(R.id.project_profession_type)).setSelection(1);
        hub.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals("YCp1 YCp3", rowIds(list));

        View row = list.getLayoutManager().findViewByPosition(0);
        // A "video" sample starts the full-screen video activity; it is read from the
        // application's started list rather than through TestSupport.next.
        row.findViewById(R.id.portfolio_sample).performClick();
        assertEquals(PortfolioFullScreenVideoActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The chat header name comes from Users/uid-p1, matched through p1's portfolioUID.
        row.findViewById(R.id.btn_chat).performClick();
        Activity chat = TestSupport.next();
        assertEquals("Artist p1", ((TextView) chat.findViewById(R.id.username)).getText().toString());

        // Selecting both rows and then the home menu item builds one mail listing each chosen
        // profile in row order, as the expected text spells out.
        row.findViewById(R.id.category_select).performClick();
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.category_select).performClick();
        shadowOf(hub).clickMenuItem(R.id.home);
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Hello,\nRequesting Contact of below Artist:\n\nProfile ID: YCp1\nArtist Name:Artist p1\n"
                + "\nProfile ID: YCp3\nArtist Name:Artist p3\n\n\nThanks.", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Message text of the latest dialog's pop_up_message view.
     */
    private static String popUp() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_up_message)).getText().toString();
    }

    /**
     * Each search without its input shows its own pop-up, and the home item with nothing selected
     * shows one too and starts no activity.
     */
    @Test
    public void searchAsksForWhatIsMissing() throws Exception {
        TestSupport.freshStandIns("producer@example.com");
        Activity hub = TestSupport.start(ArtistCornerWelcomeFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArtistCornerWelcomeFragmentActivity.class).putExtra("actionTab", "VP"));
        hub.findViewById(R.id.btn_search_profession).performClick();
        hub.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();
        assertEquals("Select Profession Type!", popUp());
        hub.findViewById(R.id.btn_search_id).performClick();
        hub.findViewById(R.id.search_button).performClick();
        TestSupport.idle();
        assertEquals("Enter Profile ID!", popUp());
        shadowOf(hub).clickMenuItem(R.id.home);
        TestSupport.idle();
        assertEquals("Select Profiles!", popUp());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * For each sample kind, the matching viewer opens, and a visitor pressing the fab gets only
     * the demo toast.
     */
    @Test
    public void portfolioViewOpensEachSampleAndLetsOnlyTheOwnerEdit() throws Exception {
        TestSupport.freshStandIns("visitor@example.com");
        // Each pair is a selectedUpload value and the viewer class name after
        // com.telnovo.yocinemate.
        String[][] samples = {{"photo", "pagination.ShowFullImagesActivity"}, {"video", "ott.PortfolioFullScreenVideoActivity"},
                {"audio", "artistcornerportfolio.ProfileAudioPlayRateActivity"}, {"text", "artistcornerportfolio.PortfolioScriptReadActivity"}};
        for (String[] sample : samples) {
            PortfolioModel m = portfolio("p1", ARTIST, "Actor", 1);
            m.setSelectedUpload(sample[0]);
            m.setSamplePath("https://localhost/o/PORTFOLIO/p1.bin");
            m.setOtherDetails("Monologue");
            Activity view = TestSupport.start(ViewPersonalPortfolioDetailsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ViewPersonalPortfolioDetailsActivity.class).putExtra("portfolioModel", m));
            view.findViewById(R.id.fab).performClick();
            assertEquals("This is Non-editable Demo Portfolio!", ShadowToast.getTextOfLatestToast());
            // A photo sample opens from imgView1; every other kind opens from portfolio_sample.
            view.findViewById("photo".equals(sample[0]) ? R.id.imgView1 : R.id.portfolio_sample).performClick();
            assertEquals("com.telnovo.yocinemate." + sample[1], TestSupport.next().getClass().getName());
        }
    }
}
