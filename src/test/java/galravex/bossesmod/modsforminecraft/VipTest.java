/*
 * Tests how prime rows unlock and when ads are requested, through the Appodeal stub, which records
 * every show() type in `shown` and reports an ad as loaded only while a test sets `loaded`.
 * Tapping a prime row asks for an interstitial, and a click reported through the stub's callbacks
 * unlocks that row. The unlock is saved in PreferenceManager under the item title, so it is read
 * again on the next start. The type 64 is asked for once on start, and type 1 for the later
 * requests.
 */
package galravex.bossesmod.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;

import galravex.bossesmod.modsforminecraft.databinding.ItemListBinding;
import galravex.bossesmod.modsforminecraft.utils.PreferenceManager;

import com.appodeal.ads.Appodeal;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VipTest extends AppTest {
    /**
     * Index of the prime row, the one whose badge ListTest sees as visible.
     */
    private static final int PRIME = 2;
    /**
     * Preference key the unlock is saved under.
     */
    private static final String PRIME_TITLE = "Golem Guards Mod";

    private boolean badgeShown(int position) {
        ItemListBinding row = DataBindingUtil.getBinding(list().getChildAt(position));
        return row.primeImage.getVisibility() == View.VISIBLE;
    }

    private boolean detailShown() {
        return fragment(DataFragment.class) != null;
    }

    @Test
    public void clickedInterstitialUnlocksTheTappedPrimeItem() {
        start();
        // From here show() returns true, so tapping the prime row shows an interstitial instead of
        // the detail.
        Appodeal.loaded = true;
        tapRow(PRIME);
        assertEquals(activity.getString(R.string.premium_text), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(64, 1), Appodeal.shown);
        assertFalse(detailShown());

        // Acts as the user clicking the ad, through the callbacks the activity registered.
        Appodeal.callbacks.onInterstitialClicked();
        // The badge may change only after posted work runs, hence the wait.
        waitFor(() -> !badgeShown(PRIME));
        assertEquals(activity.getString(R.string.unlock), ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceManager.getBoolean(activity, PRIME_TITLE));
    }

    @Test
    public void savedUnlockListsThePrimeItemAsFreeOnTheNextStart() {
        // Saved before start so the list is built with the item already unlocked.
        PreferenceManager.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), PRIME_TITLE, true);
        start();
        assertFalse(badgeShown(PRIME));
        tapRow(PRIME);
        assertTrue(detailShown());
    }

    @Test
    public void withoutALoadedAdOrAfterAFreeRowNothingUnlocks() {
        start();
        tapRow(PRIME);
        // With no ad loaded, tapping the prime row adds nothing to `shown` beyond the start
        // request.
        assertEquals(Arrays.asList(64), Appodeal.shown);

        Appodeal.loaded = true;
        tapRow(PRIME);
        // Tapping a free row after the prime row means the later click unlocks nothing.
        tapRow(0);
        Appodeal.callbacks.onInterstitialClicked();
        idle();
        assertFalse(PreferenceManager.getBoolean(activity, PRIME_TITLE));
        assertTrue(activity.itemListViewModels.get(PRIME).isPrime.get());
    }

    @Test
    public void adsAreAskedForOnStartEveryTenthImageStepEverySecondInstallAndFirstBack() {
        start();
        assertEquals(R.id.appodealBannerView, Appodeal.bannerViewId);
        assertEquals(Arrays.asList(64), Appodeal.shown);
        Appodeal.loaded = true;
        // 20 image steps give two type 1 requests, one per ten steps.
        for (int i = 0; i < 20; i++) {
            activity.showAdOnImage();
        }
        assertEquals(Arrays.asList(64, 1, 1), Appodeal.shown);
        // 4 installs give two more requests, one per two installs.
        for (int i = 0; i < 4; i++) {
            activity.showAdOnInstall();
        }
        assertEquals(Arrays.asList(64, 1, 1, 1, 1), Appodeal.shown);
        // The first back press asks for one more ad.
        activity.onBackPressed();
        assertEquals(Arrays.asList(64, 1, 1, 1, 1, 1), Appodeal.shown);
    }
}
