/*
 * Tests the detail page that a row tap opens: its title, description, creator and first image. The
 * tests also cover gallery stepping with an interstitial request, the locale-dependent description
 * and the help dialog text for row 0 and for row 1. They also check that Back returns to the list
 * and that a double Back exits. Each test starts through AppTest. It reads the page's views
 * through the ActivityScrollingBinding that openDetail returns.
 */
package galravex.bossesmod.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import galravex.bossesmod.modsforminecraft.databinding.ActivityScrollingBinding;

import com.appodeal.ads.Appodeal;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DetailTest extends AppTest {

    private String text(ActivityScrollingBinding binding, int index) {
        // Goes from the included layout's root to its first child, then to the child at index:
        // index 0 is the description and index 1 is the creator line.
        return ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) binding.include.getRoot()).getChildAt(0)).getChildAt(index)).getText().toString();
    }

    private String image(ActivityScrollingBinding binding) {
        // Reads the image that is shown now by indexing the post's image list with the binding's
        // index.
        return binding.getPost().getImages().get(binding.getIndex()).getImage();
    }

    private void click(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
        // Clicks are handled at once, but the rebinding that follows is waited for before any
        // value is read.
        waitFor(() -> !DataBindingUtil.getBinding(fragment(DataFragment.class).getView()).hasPendingBindings());
    }

    @Test
    public void freeRowOpensItsDetailPageOverTheHiddenList() {
        start();
        ActivityScrollingBinding detail = openDetail(0);
        assertTrue(fragment(ListFragment.class).isHidden());
        assertEquals("Bosses Mod", detail.toolbar.getTitle().toString());
        assertEquals("Adds three boss monsters, each with its own attacks and drops.", text(detail, 0));
        assertEquals("Creator: Galravex", text(detail, 1));
        assertTrue(image(detail).endsWith("images/bosses1.png"));
    }

    @Test
    public void galleryStopsAtBothEndsAndAsksForAnAdEveryTenthStep() {
        start();
        ActivityScrollingBinding detail = openDetail(0);
        // Marks an ad as loaded so the tenth step can actually record a show.
        Appodeal.loaded = true;
        // From the first image, two steps forward end on bosses2. Two steps back return to
        // bosses1, so the gallery does not wrap past either end. Four steps in, no type-1 ad has
        // been shown. Six more steps make ten, and exactly one type-1 show is recorded.
        click(detail.button, 2);
        assertTrue(image(detail).endsWith("images/bosses2.png"));
        click(detail.button2, 2);
        assertTrue(image(detail).endsWith("images/bosses1.png"));
        assertFalse(Appodeal.shown.contains(1));
        click(detail.button, 6);
        assertEquals(1, Appodeal.shown.stream().filter(type -> type == 1).count());
    }

    @Test
    public void russianDeviceShowsTheRussianDescription() {
        Locale before = Locale.getDefault();
        // The default locale is process-wide, so it is restored in finally to keep other tests in
        // English.
        Locale.setDefault(new Locale("ru"));
        try {
            start();
            assertEquals("Дракон, которого можно приручить и оседлать.", text(openDetail(1), 0));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void helpShowsTheModTextForAModAndTheAddonTextOtherwise() {
        start();
        // Row 0 is a mod and gets message_text; row 1 gets message_text_addon.
        openDetail(0).fab.performClick();
        assertEquals(activity.getString(R.string.message_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Closes the first detail page so that row 1 can be tapped in the list.
        activity.onBackPressed();
        idle();
        openDetail(1).fab.performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.message_text_addon), shadowOf(help).getMessage().toString());
    }

    @Test
    public void backFromADetailPageShowsTheListAgainAndResetsTheExitPress() {
        start();
        openDetail(0);
        activity.onBackPressed();
        idle();
        assertEquals(null, fragment(DataFragment.class));
        assertFalse(fragment(ListFragment.class).isHidden());
        assertEquals(View.VISIBLE, fragment(ListFragment.class).getView().getVisibility());

        // After returning to the list, the first Back only shows a toast and the second one
        // finishes the activity.
        activity.onBackPressed();
        assertEquals("Press Back button again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
