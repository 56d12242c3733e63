package galravex.bossesmod.modsforminecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import galravex.bossesmod.modsforminecraft.databinding.ActivityScrollingBinding;
import galravex.bossesmod.modsforminecraft.utils.PreferenceManager;
import galravex.bossesmod.modsforminecraft.utils.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InstallTest extends AppTest {
    /**
     * The same package names as Launch's constants, so resolved intents and market URIs can be
     * compared.
     */
    private static final String LAUNCHER = "net.zhuoweizhang.mcpelauncher";
    private static final String GAME = "com.mojang.minecraftpe";

    private ActivityScrollingBinding detail;

    private final File storage = Environment.getExternalStorageDirectory();
    /**
     * Worlds and packs are created and read under this folder in Robolectric's external storage.
     */
    private final File games = new File(storage, "games/com.mojang");

    /** Registers a stand-in app whose main activity takes the given actions (file data). */
    private void installApp(String pkg, String... actions) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The MAIN/LAUNCHER filter below lets getLaunchIntentForPackage find this activity for
        // Launch.run.
        pm.addActivityIfNotPresent(main);
        IntentFilter launch = new IntentFilter(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launch);
        for (String action : actions) {
            // Implicit intents resolve only to filters with CATEGORY_DEFAULT, and the "file"
            // scheme matches the Uri.fromFile data that Launch sends.
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("file");
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    private String tapInstall() {
        detail.button3.performClick();
        waitFor(() -> !detail.hasPendingBindings());
        // Returns the label after the tap's rebinding, which is the next state the button offers.
        return detail.button3.getText().toString();
    }

    /** Picks a version in the chooser and waits until its download is over. */
    private void download(int version) {
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        chooser.setSelectedIndex(version);
        chooser.getActionButton(DialogAction.POSITIVE).performClick();
        // isClick is set as soon as the download begins, and executePendingBindings makes
        // progressBar visible without waiting a frame.
        assertTrue(detail.getPost().isClick.get());
        detail.executePendingBindings();
        assertEquals(View.VISIBLE, detail.progressBar.getVisibility());
        // Ends on either success, when isClick clears, or failure, when a toast appears, so the
        // failure test can use the same helper.
        waitFor(() -> !detail.getPost().isClick.get() || ShadowToast.shownToastCount() > 0);
        waitFor(() -> !detail.hasPendingBindings());
    }

    private Intent started() {
        // Each call removes one intent from Robolectric's queue and returns null when the queue is
        // empty.
        return shadowOf(activity).getNextStartedActivity();
    }

    private File world(String folder, String levelname) throws IOException {
        File world = new File(games, "minecraftWorlds/" + folder);
        world.mkdirs();
        // A null levelname leaves the world without levelname.txt.
        if (levelname != null) {
            Files.write(new File(world, "levelname.txt").toPath(), levelname.getBytes(StandardCharsets.UTF_8));
        }
        return world;
    }

    private String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void scriptDownloadsWithItsTextureAndIsHandedToTheLauncher() {
        installApp(LAUNCHER, LAUNCHER + ".action.IMPORT_SCRIPT", LAUNCHER + ".action.SET_TEXTUREPACK");
        start();
        detail = openDetail(0);
        assertEquals(activity.getString(R.string.install), tapInstall());
        // The chooser lists the script's versions from the served catalogue in order.
        assertEquals(Arrays.asList("v1.0", "v1.1"), ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().stream().map(Object::toString).collect(java.util.stream.Collectors.toList()));
        download(0);
        assertTrue(new File(storage, "bosses.js").isFile());
        // A script's texture is saved next to it at the storage root.
        assertTrue(new File(storage, "bosses_texture.png").isFile());
        assertEquals(View.VISIBLE, detail.button3.getVisibility());
        assertEquals(activity.getString(R.string.import_to_bl), detail.button3.getText().toString());

        assertEquals(activity.getString(R.string.play), tapInstall());
        // Import taps hand over both files; their order is not checked, so membership is tested.
        List<String> handed = Arrays.asList(started().toUri(0), started().toUri(0));
        assertTrue(handed.contains(new Intent(LAUNCHER + ".action.IMPORT_SCRIPT", Uri.fromFile(new File(storage, "bosses.js"))).toUri(0)));
        assertTrue(handed.contains(new Intent(LAUNCHER + ".action.SET_TEXTUREPACK", Uri.fromFile(new File(storage, "bosses_texture.png"))).toUri(0)));
    }

    @Test
    public void rateThenPlayStartsTheLauncherAndOpensTheStorePageOnce() {
        installApp(LAUNCHER, LAUNCHER + ".action.IMPORT_SCRIPT");
        start();
        detail = openDetail(0);
        tapInstall();
        download(1);
        tapInstall();
        // Drops the import intent from the previous tap, so the next call returns the launcher
        // intent.
        started();

        // The first play tap starts the launcher and switches the label to rate. Tapping rate
        // opens this app's store page and saves isRate. From then on, play stays play and starts
        // the launcher each time.
        assertEquals(activity.getString(R.string.rate), tapInstall());
        assertEquals(LAUNCHER, started().getComponent().getPackageName());
        assertEquals(activity.getString(R.string.play), tapInstall());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), started().getData());
        assertTrue(PreferenceManager.getBoolean(activity, "isRate"));
        assertEquals(activity.getString(R.string.play), tapInstall());
        assertEquals(LAUNCHER, started().getComponent().getPackageName());
    }

    @Test
    public void addonIsUnpackedIntoThePackFoldersAndPutFirstInThePickedWorld() throws IOException {
        File world = world("w1", "My World");
        // w2 has no levelname.txt and w3 has an empty name; the picker must leave both out and
        // show only "My World".
        world("w2", null);
        world("w3", "");
        // An existing entry lets the test check that the new pack goes before it and does not
        // replace it.
        Files.write(new File(world, "world_behavior_packs.json").toPath(),
                "[{\"pack_id\":\"old\",\"version\":\"1.0.0\"}]".getBytes(StandardCharsets.UTF_8));
        start();
        detail = openDetail(1);
        tapInstall();
        download(0);
        assertTrue(new File(games, "behavior_packs/dragon_behavior/pack_manifest.json").isFile());
        assertTrue(new File(games, "behavior_packs/dragon_behavior/entities/dragon.json").isFile());
        assertTrue(new File(games, "resource_packs/dragon_resource/textures/dragon.png").isFile());
        // The downloaded archive is deleted after it is unpacked.
        assertFalse(new File(storage, "dragon.zip").exists());

        assertEquals(activity.getString(R.string.play), tapInstall());
        ListView worlds = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.world_list);
        assertEquals(1, worlds.getAdapter().getCount());
        assertEquals("My World", worlds.getAdapter().getItem(0));
        worlds.performItemClick(null, 0, 0);
        idle();
        assertEquals("[{\"pack_id\":\"5b2c3f1e-7d4a-4c1b-9e2f-1a6d8b3c0e71\",\"version\":\"1.2.0\"},{\"pack_id\":\"old\",\"version\":\"1.0.0\"}]",
                read(new File(world, "world_behavior_packs.json")));
        assertEquals("[{\"pack_id\":\"9e8d7c6b-5a49-4382-b1a0-f9e8d7c6b5a4\",\"version\":\"1.2.0\"}]",
                read(new File(world, "world_resource_packs.json")));
        assertEquals(activity.getString(R.string.install_success) + " My World! " + activity.getString(R.string.press_play_button),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        tapInstall();
        assertEquals(Uri.parse("market://details?id=" + GAME), started().getData());
    }

    @Test
    public void malformedOrEmptyWorldPackFilesAreReplacedByTheNewPacks() throws IOException {
        File world = world("w1", "My World");
        // An unparsable "{" and an empty file must both be replaced by a list holding only the new
        // pack.
        Files.write(new File(world, "world_behavior_packs.json").toPath(), "{".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(world, "world_resource_packs.json").toPath(), new byte[0]);
        start();
        File archive = new File(storage, "dragon.zip");
        Files.copy(new File("stubs/catalogue/files/dragon.zip").toPath(), archive.toPath());
        // setJs on an already saved archive starts the unpacking directly, so no download is
        // needed.
        activity.getViewModel(1).setJs(archive);
        // Calls the world handler with the first world that worldParse finds, bypassing the picker
        // dialog.
        activity.worldItemClick("dragon", Utils.worldParse(new File(games, "minecraftWorlds").getPath()).get(0));
        assertEquals("[{\"pack_id\":\"5b2c3f1e-7d4a-4c1b-9e2f-1a6d8b3c0e71\",\"version\":\"1.2.0\"}]",
                read(new File(world, "world_behavior_packs.json")));
        assertEquals("[{\"pack_id\":\"9e8d7c6b-5a49-4382-b1a0-f9e8d7c6b5a4\",\"version\":\"1.2.0\"}]",
                read(new File(world, "world_resource_packs.json")));
    }

    @Test
    public void pickerWithoutWorldsSaysSoAndCancelToasts() {
        start();
        detail = openDetail(1);
        tapInstall();
        download(0);
        tapInstall();
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // With no worlds, the picker shows no_world_found, and its positive button gives the
        // no_world_select toast.
        assertEquals(activity.getString(R.string.no_world_found), picker.getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.no_world_select), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionOnlyShowsItsMessage() {
        start();
        detail = openDetail(0);
        // Permission is denied only after the page is open, so the tap is the first point where it
        // is checked.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int dialogs = ShadowDialog.getShownDialogs().size();
        tapInstall();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("If you reject permission"));
        // An unchanged dialog count shows that no version chooser was opened.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedDownloadOrBrokenArchiveShowsAToast() throws IOException {
        start();
        detail = openDetail(0);
        tapInstall();
        // With the server stopped, the download request fails, and isDownload must be cleared.
        server.stop();
        download(0);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.getPost().isDownload.get());

        File broken = new File(storage, "broken.zip");
        byte[] archive = Files.readAllBytes(new File("stubs/catalogue/files/dragon.zip").toPath());
        // Keeps only the first 120 bytes of a valid archive, so unzipping fails partway.
        Files.write(broken.toPath(), Arrays.copyOf(archive, 120));
        ViewModel addon = activity.getViewModel(1);
        addon.setJs(broken);
        assertEquals("UnZipping Failed!!", ShadowToast.getTextOfLatestToast());
        assertFalse(addon.isDownload.get());
    }
}
