/*
 * Checks the confirmation screen shown after a response: it displays the Message extra, and its
 * login button opens the index screen, whose first entry leads to the catalogue home.
 */
package com.telnovo.yocinemate.mediaproject;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.TestSupport;
import com.telnovo.yocinemate.home.CatalogueHomeActivity;
import com.telnovo.yocinemate.welcome.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfirmAndMoreMediaTest {

    @Test
    public void showsTheMessageAndGoesHomeThroughTheIndex() throws Exception {
        TestSupport.freshStandIns("artist@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmAndMoreMedia.class)
                .putExtra("Message", "Response Submitted!");
        ConfirmAndMoreMedia confirm = TestSupport.start(ConfirmAndMoreMedia.class, intent);
        assertEquals("Response Submitted!", ((TextView) confirm.findViewById(R.id.confirm)).getText().toString());

        confirm.findViewById(R.id.login).performClick();
        IndexActivity index = (IndexActivity) TestSupport.next();
        ListView entries = index.findViewById(R.id.index_list);
        // performItemClick needs a row view, so position 0's view is built from the list's own
        // adapter; this is the entry expected to open home.
        entries.performItemClick(entries.getAdapter().getView(0, null, entries), 0, 0);
        assertEquals(CatalogueHomeActivity.class.getName(), TestSupport.nextScreen());
    }
}
