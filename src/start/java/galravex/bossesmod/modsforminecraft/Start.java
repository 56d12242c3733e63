package galravex.bossesmod.modsforminecraft;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import galravex.bossesmod.modsforminecraft.databinding.ItemListBinding;
import galravex.bossesmod.modsforminecraft.net.ServiceGenerator;

import catalogue.CatalogueServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a start: serves the catalogue stand-in on this machine, points the app at
 * it, grants storage as the user's "Allow" would, starts ScrollingActivity under Robolectric and
 * prints the rows the list shows. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        CatalogueServer server = new CatalogueServer(new File("stubs/catalogue"));
        // Set before the activity starts, because services read the base URL when they are built.
        ServiceGenerator.API_BASE_URL = server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ScrollingActivity activity = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        RecyclerView list = null;
        // Polls at most 1000 times 10 ms, about 10 s; each idle runs the main-thread work the
        // replies posted. A list that never fills ends the loop without failing.
        for (int i = 0; i < 1000 && (list == null || list.getChildCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.recycler_list);
        }
        System.out.println("Catalogue at " + ServiceGenerator.API_BASE_URL + " lists:");
        // A list that never appeared prints no rows.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            ItemListBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            // The prime text is printed only for rows whose prime image is visible.
            System.out.println("  " + row.titleList.getText() + " | by " + row.creatorList.getText()
                    + " | versions: " + row.versionList.getText().toString().trim()
                    + (row.primeImage.getVisibility() == View.VISIBLE ? " | " + row.primeText.getText() : ""));
        }
        server.stop();
    }
}
