/*
 * Loads an item catalogue from the network, lists it in a fragment, and runs the downloads and
 * world installs that the list triggers, with interstitial ads shown at set points. onCreate
 * fetches a Model through the API and keeps it for getViewModel. It also converts each entry into
 * an ItemListViewModel, which setDataToList later hands to the ListFragment. A download starts in
 * downloadJS, which writes the file to external storage through writeResponseBodyToDisk and then
 * chains downloadTEXTURE when a texture URL is given; both report progress and results on the
 * ViewModel passed in. The item stored by showAdOnVIP is read by the interstitial click callback
 * to unlock it.
 */
package galravex.bossesmod.modsforminecraft;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import galravex.bossesmod.modsforminecraft.model.ItemListViewModel;
import galravex.bossesmod.modsforminecraft.model.Model;
import galravex.bossesmod.modsforminecraft.net.API;
import galravex.bossesmod.modsforminecraft.net.ServiceGenerator;
import galravex.bossesmod.modsforminecraft.utils.AddonPack;
import galravex.bossesmod.modsforminecraft.utils.McpeWorld;
import galravex.bossesmod.modsforminecraft.utils.PreferenceManager;
import galravex.bossesmod.modsforminecraft.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScrollingActivity extends AppCompatActivity {

    /**
     * Parsed catalogue, null until the load in onCreate succeeds; every ViewModel from
     * getViewModel shares this one object.
     */
    Model model;

    ListFragment fragment;

    /**
     * True after one back press that popped no fragment, so the next such press leaves the
     * activity; it is cleared only when a press pops the back stack, and there is no time limit.
     */
    boolean back = false;

    /**
     * Call counters for showAdOnImage and showAdOnInstall; both start at 1 and grow by one per
     * call.
     */
    int image_c = 1;
    int install_c = 1;

    private API api;

    private MaterialDialog progressDialog;

    /**
     * Last item passed to showAdOnVIP, possibly null; read by the interstitial click callback.
     */
    private ItemListViewModel item;

    private Subscription subscription;

    /**
     * Built from the catalogue in onCreate and passed to the fragment by setDataToList.
     */
    ArrayList<ItemListViewModel> itemListViewModels;

    /**
     * Builds a fresh ViewModel on each call over the shared model, so it gives a usable result
     * only after the catalogue has loaded.
     */
    public ViewModel getViewModel(int position) {
        return new ViewModel(this, model, position);
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate pops synchronously and returns whether anything was popped, so the
        // test and the pop happen in one step.
        if (fragment != null && fragment.getFragmentManager().popBackStackImmediate()) {
            back = false;

            // After the pop, the first fragment the manager still holds is shown again if it was
            // hidden.
            if (fragment.getFragmentManager().getFragments().iterator().hasNext()) {
                Fragment frag =
                        fragment.getFragmentManager().getFragments().iterator().next();
                if (frag.isHidden()) {
                    frag.getFragmentManager().beginTransaction().show(frag).commit();
                }
            }

        } else {
            // The first press with nothing to pop only warns and may show an ad; the second one
            // falls through to the default handling, which finishes the activity.
            if (!back) {
                Toast.makeText(this, "Press Back button again to exit", Toast.LENGTH_LONG)
                        .show();
                if (Appodeal.isLoaded(1)) {
                    Appodeal.show(ScrollingActivity.this, 1);
                }
                back = true;
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Passing null clears the stored item without a toast or ad, so a later ad click unlocks
     * nothing.
     */
    public void showAdOnVIP(ItemListViewModel item) {
        if (item != null) {
            Toast.makeText(getApplicationContext(), R.string.premium_text, Toast.LENGTH_LONG)
                    .show();
            if (Appodeal.isLoaded(1)) {
                Appodeal.show(ScrollingActivity.this, 1);
            }
        }
        this.item = item;
    }

    public void showAdOnImage() {
        // image_c is tested before it is incremented: starting at 1, only the 10th, 20th, 30th
        // call and so on reach a multiple of 10 and may show an ad.
        if (image_c % 10 == 0) {
            if (Appodeal.isLoaded(1)) {
                Appodeal.show(ScrollingActivity.this, 1);
            }
        }
        image_c++;
    }

    public void showAdOnInstall() {
        // With install_c starting at 1, the 2nd, 4th, 6th call and so on find an even count and
        // may show an ad.
        if (install_c % 2 == 0) {
            if (Appodeal.isLoaded(1)) {
                Appodeal.show(ScrollingActivity.this, 1);
            }
        }
        install_c++;
    }

    @Override
    public void onResume() {
        super.onResume();
        Appodeal.onResume(ScrollingActivity.this, 4);
    }

    @Override
    protected void onDestroy() {
        // A catalogue load still running is dropped, so it does not reach the closed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cont_r);

        String appKey = "YOUR_APPODEAL_APP_KEY";
        Appodeal.initialize(
                ScrollingActivity.this,
                appKey,
                5);
        // The banner view id is set before the banner show call so the banner has a view to appear
        // in.
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(ScrollingActivity.this, 64);

        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
            }

            @Override
            public void onInterstitialFailedToLoad() {
            }

            @Override
            public void onInterstitialShown() {
            }

            // Clicking the ad unlocks the premium item passed to showAdOnVIP
            @Override
            public void onInterstitialClicked() {
                // The shown item loses its premium flag, and a true value is stored as a
                // preference keyed by the item's title.
                if (item != null) {
                    item.isPrime.set(false);
                    PreferenceManager.putBoolean(getApplicationContext(), item.getTitle(), true);
                    Toast.makeText(getApplicationContext(), R.string.unlock, Toast.LENGTH_LONG)
                            .show();
                }
            }

            @Override
            public void onInterstitialClosed() {
            }
        });

        progressDialog = new MaterialDialog.Builder(this)
                .title(R.string.progress_title)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();

        // The dialog stays up until the subscriber below receives its single result, either a
        // catalogue or null.
        progressDialog.show();

        api = ServiceGenerator.createService(API.class);

        // onErrorReturn turns every load failure into null, so errors follow the same path as an
        // empty response: toast, then the activity closes.
        subscription = api.getData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .onErrorReturn(error -> null)
                .subscribe(
                        catalogue -> {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            if (catalogue != null) {
                                // The model is stored before the fragment is added, so any
                                // getViewModel call made after this point sees it.
                                model = catalogue;

                                fragment = new ListFragment();
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.add(R.id.cont, fragment).commit();

                                itemListViewModels = new ArrayList<>();

                                for (int i = 0; i < catalogue.getDatas().size(); i++) {
                                    Model.Data data = catalogue.getDatas().get(i);
                                    // Version names are joined, each followed by a space: names
                                    // "1.0" and "1.1" give "1.0 1.1 ".
                                    String v_names = "";
                                    for (int k = 0; k < data.getV_names().size(); k++) {
                                        v_names = v_names + data.getV_names().get(k).getV_n() + " ";
                                    }
                                    // Only the first image of each entry is used as that entry's
                                    // list image.
                                    itemListViewModels.add(
                                            new ItemListViewModel(
                                                    data.getTitle(),
                                                    data.getCreator(),
                                                    v_names,
                                                    data.getPrime(),
                                                    data.getImages().get(0).getImage()));
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Check your internet connection", Toast.LENGTH_LONG)
                                        .show();
                                finish();
                            }
                        });
    }


    public void downloadJS(String title, String url, String url_tex, ViewModel viewModel) {
        // The body is written to disk inside flatMap on the io scheduler; onErrorReturn turns a
        // network or write error into null, which the subscriber treats the same as a refused path
        // from writeResponseBodyToDisk.
        api.downloadFileWithDynamicUrlSync(url)
                .flatMap(
                        responseBody -> Observable.just(writeResponseBodyToDisk(responseBody, title, viewModel)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> null)
                .subscribe(
                        result -> {
                            if (result != null) {
                                viewModel.setJs(result);
                                // The texture download starts only after the script file is saved;
                                // an empty texture URL skips it.
                                if (!url_tex.contentEquals("")) {
                                    downloadTEXTURE(url_tex, viewModel);
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Check your internet connection", Toast.LENGTH_LONG)
                                        .show();
                            }
                        });
    }

    private void downloadTEXTURE(String url_texture, ViewModel viewModel) {
        // The saved file name is the last path segment of the URL, so a URL ending in
        // "files/skin.png" saves as "skin.png".
        String[] split = url_texture.split("/");
        String title_texture = split[split.length - 1];
        api.downloadFileWithDynamicUrlSync(url_texture)
                .flatMap(responseBody -> Observable.just(writeResponseBodyToDisk(responseBody, title_texture, viewModel)))
                .onErrorReturn(error -> null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result != null) {
                                viewModel.setTexture(result);
                            } else {
                                Toast.makeText(getApplicationContext(), "Check your internet connection", Toast.LENGTH_LONG)
                                        .show();
                            }

                            // These flags are set after the texture attempt whether it succeeded
                            // or not.
                            viewModel.isClick.set(false);
                            viewModel.isDownload.set(true);
                        });
    }

    /**
     * Streams the body into a file named by title at the root of external storage, returning that
     * file, or null when the path is refused or an IOException occurs.
     */
    private File writeResponseBodyToDisk(ResponseBody body, String title, ViewModel viewModel) {
        File result = null;
        try {
            File storageDir = Environment.getExternalStorageDirectory();
            result =
                    new File(storageDir
                            + File.separator
                            + title);

            // Canonical paths resolve ".." segments, so a title that leads outside the storage
            // directory fails the prefix test and nothing is written. The separator is appended so
            // a sibling directory whose name merely starts with the storage path also fails.
            String storagePath = storageDir.getCanonicalPath();
            if (!storagePath.endsWith(File.separator)) {
                storagePath = storagePath + File.separator;
            }
            if (!result.getCanonicalPath().startsWith(storagePath)) {
                return null;
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];
                // contentLength can be -1 when the length is unknown, which the progress check
                // below handles.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(result);

                while (true) {
                    // Each read fills at most the 4096-byte buffer; -1 marks the end of the
                    // stream.
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;

                    // Percent of the body written so far. For example, 2048 of 4096 bytes gives
                    // 100 * 2048 / 4096 = 50. The multiply comes before the divide so the long
                    // math keeps the fraction. An unknown length (-1) leaves the progress as it is.
                    if (fileSize > 0) {
                        int progress = (int) (100 * fileSizeDownloaded / fileSize);

                        viewModel.progress.set(progress);
                    }
                }

                outputStream.flush();
            } catch (IOException e) {
                // A failed copy yields null, though a partly written file may remain on disk.
                result = null;
            } finally {
                // Both streams are closed in finally; an IOException thrown by close reaches the
                // outer catch and also yields null.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            result = null;
        }
        return result;
    }

    public void setDataToList() {
        // fragment and itemListViewModels are set only when the catalogue loads, so this must be
        // called after that.
        fragment.setDataToAdapter(itemListViewModels);
    }

    public void doPositiveClick() {

    }

    public void doNegativeClick() {

    }

    /**
     * Adds the item's behavior and resource pack manifests from the game's pack folders to the
     * chosen world's pack lists, then shows a success dialog naming the world.
     */
    public void worldItemClick(final String itemName, McpeWorld world) {
        File f_b =
                new File(
                        Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/" + itemName + "_behavior/pack_manifest.json");

        // A null result here skips the behavior pack below; the resource pack is handled the same
        // way.
        AddonPack b_pack = Utils.parseAddonPack(f_b);


        File f_r =
                new File(
                        Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/" + itemName + "_resource/pack_manifest.json");

        AddonPack r_pack = Utils.parseAddonPack(f_r);

        File b_pack_file = new File(world.getPath_to_folder() + "/world_behavior_packs.json");

        File r_pack_file = new File(world.getPath_to_folder() + "/world_resource_packs.json");

        List<AddonPack> b_addonPacks = Utils.readWorldPack(b_pack_file);
        List<AddonPack> r_addonPacks = Utils.readWorldPack(r_pack_file);


        if (b_pack != null) {
            // Inserting at index 0 puts the new pack first in the world's list, with the existing
            // entries kept after it.
            b_addonPacks.add(0, b_pack);
        }

        if (r_pack != null) {
            r_addonPacks.add(0, r_pack);
        }


        // Both files are rewritten even when one of the packs was null, in which case its list is
        // written back unchanged.
        Utils.writeDataToPack(b_pack_file, b_addonPacks);
        Utils.writeDataToPack(r_pack_file, r_addonPacks);

        String message = getResources().getString(R.string.install_success) +
                " " +
                world.getName() +
                "! " +
                getResources().getString(R.string.press_play_button);

        DialogFragment newFragment =
                MyDialogFragment.newInstance(1, itemName, null, message);
        newFragment.show(getSupportFragmentManager(), "dialog");
    }

    public void doNegativeWorldClick() {
        Toast.makeText(this, R.string.no_world_select, Toast.LENGTH_LONG).show();
    }

}
