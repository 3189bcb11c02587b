/*
 * Robolectric tests of adding a film script. One test walks from the index to the script form,
 * picks an image file, submits, and checks both the stored FILMS_SCRIPTS record and the writer's
 * list. The other checks that a blank title is refused and nothing is stored.
 */
package com.telnovo.yocinemate.filmScripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.welcome.IndexActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilmScriptsTest {

    private static final String ME = "writer@example.com";

    @Test
    public void writerAddsAFilmScriptWithAnImage() throws Exception {
        File dir = TestSupport.freshStandIns(ME);
        IndexActivity index = TestSupport.start(IndexActivity.class);
        ListView entries = index.findViewById(R.id.index_list);
        // Item 7 of the index opens the film scripts list; the click passes no view, only position
        // and id 7.
        entries.performItemClick(null, 7, 7);
        TestSupport.next().findViewById(R.id.fab).performClick();
        Activity form = TestSupport.next();

        ((EditText) form.findViewById(R.id.film_title)).setText("Monsoon");
        // Choose starts an activity for result, which the test answers by hand below with a file
        // URI.
        form.findViewById(R.id.button_Choose).performClick();
        File image = new File(dir, "poster.png");
        // Written first so the picked URI points at a real file; the three bytes are arbitrary
        // content.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        form.findViewById(R.id.submit_button).performClick();
        TestSupport.idle();

        // Takes the only record under FILMS_SCRIPTS; its key is generated, so the first entry is
        // used.
        JsonObject script = TestSupport.stored("FILMS_SCRIPTS").getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject();
        // A new script is saved with status P and the email passed to freshStandIns as creator.
        assertEquals("Monsoon P " + ME, script.get("filmTitle").getAsString() + " " + script.get("status").getAsString()
                + " " + script.get("createdBy").getAsString());
        // The stored imagePath is a URI whose path names an existing file.
        assertTrue(new File(Uri.parse(script.get("imagePath").getAsString()).getPath()).isFile());
        // After submit, a screen with a login button follows; it leads to the list where the new
        // title is row 0.
        TestSupport.next().findViewById(R.id.login).performClick();
        RecyclerView rows = TestSupport.next().findViewById(R.id.note_recycler_view);
        TextView title = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.text_view_project_title);
        assertEquals("Monsoon", title.getText().toString());
    }

    @Test
    public void anEmptyTitleIsRefused() throws Exception {
        TestSupport.freshStandIns(ME);
        CreateFilmScriptActivity form = TestSupport.start(CreateFilmScriptActivity.class);
        ((EditText) form.findViewById(R.id.film_title)).setText("  ");
        // A title of only spaces counts as empty.
        form.findViewById(R.id.submit_button).performClick();
        assertEquals("Enter Film Title!", ShadowToast.getTextOfLatestToast());
        // stored gives JSON null because nothing was written under FILMS_SCRIPTS.
        assertTrue(TestSupport.stored("FILMS_SCRIPTS").isJsonNull());
    }
}
