/*
 * Robolectric tests of the mod list screen, using the local catalogue server, activity and helpers
 * it inherits from AppTest. One test checks that each catalogue entry becomes one row with its
 * text and prime flags. The others stop the server: once before the activity is built, to get the
 * offline toast and finish, and once after swapping in a server that holds the reply until the
 * activity is destroyed, so the late catalogue must not open a fragment.
 */
package galravex.bossesmod.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.databinding.DataBindingUtil;
import android.view.View;

import galravex.bossesmod.modsforminecraft.databinding.ItemListBinding;
import galravex.bossesmod.modsforminecraft.net.ServiceGenerator;

import catalogue.CatalogueServer;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ListTest extends AppTest {

    /**
     * Joins title, creator and version text with the two visibility flags by "|", so one assert
     * checks a whole row; "Golem Guards Mod|Galravex|v2.0 |true|true" means both the prime image
     * and prime text are shown.
     */
    private String row(int position) {
        ItemListBinding row = DataBindingUtil.getBinding(list().getChildAt(position));
        return row.titleList.getText() + "|" + row.creatorList.getText() + "|" + row.versionList.getText()
                + "|" + (row.primeImage.getVisibility() == View.VISIBLE) + "|" + (row.primeText.getVisibility() == View.VISIBLE);
    }

    @Test
    public void listsOneRowPerCatalogueItem() {
        start();
        assertEquals(3, list().getChildCount());
        assertEquals("Bosses Mod|Galravex|v1.0 v1.1 |false|false", row(0));
        assertEquals("Dragon Addon|Stoneworks|1.2 |false|false", row(1));
        assertEquals("Golem Guards Mod|Galravex|v2.0 |true|true", row(2));
    }

    @Test
    public void unreachableCatalogueToastsAndCloses() throws Exception {
        // Stopping the server first makes the catalogue request fail as soon as the activity
        // starts.
        server.stop();
        activity = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        waitFor(activity::isFinishing);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingBeforeTheCatalogueArrivesDropsTheLoad() throws Exception {
        server.stop();
        CountDownLatch closed = new CountDownLatch(1);
        // Each request waits on the latch inside dispatch, so the reply can only leave after the
        // activity has been torn down.
        server = new CatalogueServer(new File("stubs/catalogue")) {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    closed.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return super.dispatch(request);
            }
        };
        // Must run before the activity is built so that its catalogue request goes to this holding
        // server.
        ServiceGenerator.API_BASE_URL = server.start();
        org.robolectric.android.controller.ActivityController<ScrollingActivity> controller =
                Robolectric.buildActivity(ScrollingActivity.class).setup();
        activity = controller.get();
        // Destroys the activity while its request is still blocked in dispatch.
        controller.pause().stop().destroy();
        closed.countDown();
        // Polls up to 100 times, 10 ms apart (about one second), running idle() so any posted
        // result could land; it stops early if a fragment appears.
        for (int i = 0; i < 100 && activity.fragment == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNull(activity.fragment);
    }
}
