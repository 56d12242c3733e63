/*
 * Base class for the Robolectric app tests. Before each test it serves the stubs/catalogue folder
 * over CatalogueServer, points ServiceGenerator at that server's URL, grants storage and resets
 * Appodeal's static state. After the test it stops the server. Subclasses call start, then
 * openDetail or tapRow, and wait for results with waitFor. waitFor alternates short sleeps, which
 * let background network threads progress, with draining the main looper.
 */
package galravex.bossesmod.modsforminecraft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import galravex.bossesmod.modsforminecraft.databinding.ActivityScrollingBinding;
import galravex.bossesmod.modsforminecraft.net.ServiceGenerator;

import catalogue.CatalogueServer;
import com.appodeal.ads.Appodeal;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the start does: the catalogue stand-in served on this machine, storage
 * granted, no ad loaded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected CatalogueServer server;
    protected ScrollingActivity activity;

    @Before
    public void serveCatalogue() throws IOException {
        server = new CatalogueServer(new File("stubs/catalogue"));
        // Must run before the activity starts, because createService reads API_BASE_URL only when
        // a service is built.
        ServiceGenerator.API_BASE_URL = server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Appodeal's fields are static and outlive a test in the same JVM, so they are cleared
        // here; otherwise ads shown in one test would count in the next.
        Appodeal.loaded = false;
        Appodeal.callbacks = null;
        Appodeal.shown.clear();
    }

    @After
    public void stopCatalogue() throws IOException {
        server.stop();
    }

    /** Starts ScrollingActivity and waits until the list shows its rows. */
    protected ScrollingActivity start() {
        activity = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        waitFor(() -> list() != null && list().getChildCount() > 0);
        return activity;
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    protected void waitFor(BooleanSupplier condition) {
        // 1000 rounds of 10 ms give the 10 s limit. The condition is checked before each sleep, so
        // a condition that already holds returns at once.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        // Fails with "timed out" instead of letting the caller go on with a condition that does
        // not hold.
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected RecyclerView list() {
        return activity.findViewById(R.id.recycler_list);
    }

    protected void tapRow(int position) {
        // The holder is null if that row has not been laid out, which fails here with
        // NullPointerException.
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    protected Fragment fragment(Class<? extends Fragment> type) {
        // Returns the first fragment of the given type; it returns null once a fragment has been
        // removed, which DetailTest relies on after Back.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** Taps a row and returns the detail page's binding once it is bound. */
    protected ActivityScrollingBinding openDetail(int position) {
        tapRow(position);
        // The fragment and its view appear only after the transaction runs on the looper, so both
        // are polled.
        waitFor(() -> fragment(DataFragment.class) != null && fragment(DataFragment.class).getView() != null);
        ActivityScrollingBinding binding = DataBindingUtil.getBinding(fragment(DataFragment.class).getView());
        // Waits for the detail page's values to reach its views before the caller reads them.
        waitFor(() -> !binding.hasPendingBindings());
        return binding;
    }
}
