package galravex.bossesmod.modsforminecraft;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.View;

import galravex.bossesmod.modsforminecraft.databinding.ItemListBinding;
import galravex.bossesmod.modsforminecraft.net.ServiceGenerator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ListTest extends AppTest {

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
    public void unreachableCatalogueToastsAndExits() throws Exception {
        server.stop();
        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            activity = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
            waitFor(() -> {
                try {
                    idle();
                } catch (RuntimeException e) {
                    // the exit, thrown back through the looper
                }
                return status[0] != -1;
            });
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(1, status[0]);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
    }
}
