/*
 * Backs the detail screen of one downloadable item and moves its single install button through
 * several stages using observable flags. The constructor picks a localized description and builds
 * a version-choice dialog. A press calls install, which requests storage permission.
 * onPermissionGranted then picks a branch from isDownload, isImport, canRate and the stored isRate
 * preference: show the version dialog, install the files, ask for a rating, or launch. Choosing a
 * version passes its mod and texture URLs, with this instance, to ScrollingActivity.downloadJS.
 * Downloaded files arrive through setJs and setTexture.
 */
package galravex.bossesmod.modsforminecraft;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Toast;

import galravex.bossesmod.modsforminecraft.adapters.ObservableString;
import galravex.bossesmod.modsforminecraft.model.Launch;
import galravex.bossesmod.modsforminecraft.model.Model;
import galravex.bossesmod.modsforminecraft.utils.McpeWorld;
import galravex.bossesmod.modsforminecraft.utils.PreferenceManager;
import galravex.bossesmod.modsforminecraft.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

public class ViewModel implements PermissionListener {
    private ArrayList<Model.Data.ImageUrl> images;
    private Model.Data data;
    private String description;
    private String title;
    private String install;
    private String creator;
    private Launch launch;
    /**
     * Both stay null until setJs or setTexture supplies a file; the install branch checks each for
     * null before using it.
     */
    private File texture, js;
    /**
     * Set true once a version is picked in the dialog, and reset to false when setJs finds the
     * files ready.
     */
    public final ObservableBoolean isClick = new ObservableBoolean(false);
    /**
     * Becomes true after the files have been installed, which moves the next press on to the rate
     * or launch branches.
     */
    public final ObservableBoolean isImport = new ObservableBoolean(false);

    private MaterialDialog dialog;

    /**
     * True once setJs reports the files ready; while false, every granted press only reopens the
     * version dialog.
     */
    public final ObservableBoolean isDownload = new ObservableBoolean(false);
    public final ObservableBoolean canRate = new ObservableBoolean(false);
    public final ObservableInt progress = new ObservableInt();
    /**
     * Button label, which moves from import to play, then to rate, then back to play as
     * onPermissionGranted advances.
     */
    public final ObservableString play = new ObservableString();
    private boolean isMod;
    private Context context;

    /**
     * With a null model no field is set, so context and dialog stay null.
     */
    public ViewModel(final Context context, Model model, final int position) {

        if (model != null) {

            data = model.getDatas().get(position);
            // Only a device language of "ru" (for example locale ru_RU) selects getDesc_ru; every
            // other language uses getDesc.
            this.description = Locale.getDefault().getLanguage().toLowerCase().contentEquals("ru") ?
                    model.getDatas().get(position).getDesc_ru() :
                    model.getDatas().get(position).getDesc();
            images = data.getImages();

            creator = context.getResources().getString(R.string.creator) + data.getCreator();
            title = data.getTitle();

            // A case-sensitive match: "Boss Mod" counts as a mod, "boss mod" does not; the result
            // picks the help text.
            isMod = title.contains("Mod");

            play.set(context.getString(R.string.import_to_bl));
            install = context.getString(R.string.install);

            this.context = context;
            launch = new Launch(context);

            // Names are copied in the same order as getV_names, so the dialog index `which`
            // indexes that list directly.
            for (int i = 0; i < data.getV_names().size(); i++) {
                v_name.add(data.getV_names().get(i).getV_n());
            }

            dialog = new MaterialDialog.Builder(context).title(R.string.install_dialog_title)
                    .items(v_name).itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                            String url = data.getV_names().get(which).getMod();
                            // The last path segment becomes the file name, so "files/v1/boss.js"
                            // gives "boss.js".
                            String[] parts = url.split("/");
                            fname = parts[parts.length-1];

                            isClick.set(true);
                            // Kept for setJs; the default empty string means the chosen version
                            // has no texture.
                            text_url = data.getV_names().get(which).getTexture();
                            ((ScrollingActivity) context).downloadJS(fname,
                                    data.getV_names().get(which).getMod(),
                                    text_url,
                                    ViewModel.this);

                            return true;
                        }
                    }).positiveText("Ок")
                    .build();
        }

    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreator() {
        return creator;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The clicked view is ignored; every press goes through the permission check first.
     */
    public void install(View view) {
        checkPermission();
    }

    /**
     * The dialog cannot be cancelled; only its OK button, whose handler does nothing, closes it.
     */
    public void helpInfo() {

        String message;
        if (isMod) {
            message = context.getResources().getString(R.string.message_text);
        } else {
            message = context.getResources().getString(R.string.message_text_addon);
        }

        new AlertDialog.Builder(context)
                .setTitle(R.string.instruction)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .show();
    }

    public ArrayList<Model.Data.ImageUrl> getImages() {
        return images;
    }

    public void setImages(ArrayList<Model.Data.ImageUrl> images) {
        this.images = images;
    }

    public String getInstall() {
        return install;
    }

    public void setInstall(String install) {
        this.install = install;
    }

    /**
     * A name containing ".zip" anywhere counts as an archive. Success marks the files ready, and a
     * false result re-enables the choice and shows a toast.
     */
    public void setJs(File js) {
        if (js.getName().contains(".zip")){
            try {
                if (Utils.unzip(js, this)){
                    isClick.set(false);
                    isDownload.set(true);
                }else{
                    isClick.set(true);
                    isDownload.set(false);
                    Toast.makeText(context, "UnZipping Failed!!", Toast.LENGTH_LONG).show();
                }
            } catch (IOException e) {
                // An IOException leaves both flags as they were and only shows the toast.
                e.printStackTrace();
                Toast.makeText(context, "UnZipping Failed!!", Toast.LENGTH_LONG).show();
            }
        } else {
            // For a plain file, the flags are flipped here only when no texture URL was chosen;
            // otherwise they are left unchanged.
            if (text_url.contentEquals("")){
                isClick.set(false);
                isDownload.set(true);
            }

        }

        // Stored whether or not unzipping succeeded.
        this.js = js;
    }

    public void setTexture(File texture) {
        this.texture = texture;

    }

    /**
     * On grant, control continues in onPermissionGranted; denial runs the empty
     * onPermissionDenied, so nothing happens.
     */
    private void checkPermission() {
        new TedPermission(context)
                .setPermissionListener(this)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    @Override
    public void onPermissionGranted() {
        if (!isDownload.get()) {

            if (dialog != null)
                dialog.show();

        } else if (isDownload.get() && !isImport.get()) {

            // An existing file goes to installMOD. A missing one leads to a dialog listing the
            // parsed minecraftWorlds folder, named by the file name without extension
            // ("boss.mcworld" gives "boss").
            if (js != null){
                if (js.exists()){
                    launch.installMOD(js);
                } else {
                    String fileName = FilenameUtils.removeExtension(js.getName());
                    ArrayList<McpeWorld> worlds = Utils.worldParse(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/");
                    DialogFragment newFragment = MyDialogFragment.newInstance(0, fileName, worlds, "");
                    newFragment.show(((ScrollingActivity) context).getSupportFragmentManager(), "dialog");

                }
            }
            if (texture != null){
                launch.installTexture(texture);
            }

            // Setting isImport makes the next press skip this branch.
            play.set(context.getString(R.string.play));
            isImport.set(true);
            ((ScrollingActivity) context).showAdOnInstall();


        } else if (isDownload.get() && isImport.get() && !canRate.get() && !PreferenceManager.getBoolean(context,"isRate")) {

            // Runs on the first press after import, but only while the isRate preference is unset:
            // the label switches to rate and the launch happens anyway.
            play.set(context.getString(R.string.rate));
            canRate.set(true);
            launch.run(js.exists());

        } else if (PreferenceManager.getBoolean(context,"isRate") == false) {
            // The next press opens the store page for this package and saves isRate as true, so
            // the rate branches never run again.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
            PreferenceManager.putBoolean(context,"isRate", true);
            play.set(context.getString(R.string.play));
            canRate.set(false);

        } else {

            // Once rated, every press just launches, passing whether the js file still exists.
            launch.run(js.exists());
        }
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
    }

    /**
     * Last file name taken from a chosen version's mod URL.
     */
    private String fname;
    private String text_url = "";
    private ArrayList<String> v_name = new ArrayList<>();

}
