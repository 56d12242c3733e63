package galravex.bossesmod.modsforminecraft.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands files to the launcher app and starts the launcher or the game; an app that is not
 * installed gets its store page instead.
 */
public class Launch {
    /**
     * Used both to address the app and to build its store page link.
     */
    private static final String LAUNCHER = "net.zhuoweizhang.mcpelauncher";
    private static final String GAME = "com.mojang.minecraftpe";

    private Context context;

    public Launch(Context context) {
        this.context = context;
    }

    public void installMOD(File file) {
        // The file goes as a file: Uri; if no activity takes this action for that scheme, the
        // store page opens.
        start(new Intent(LAUNCHER + ".action.IMPORT_SCRIPT", Uri.fromFile(file)), LAUNCHER);
    }

    public void installTexture(File file) {
        start(new Intent(LAUNCHER + ".action.SET_TEXTUREPACK", Uri.fromFile(file)), LAUNCHER);
    }

    /**
     * Starts the launcher app for a script, the game for an add-on.
     */
    public void run(boolean script) {
        String app = script ? LAUNCHER : GAME;
        // The launch intent is null when the app is not installed; start then opens its store
        // page.
        start(context.getPackageManager().getLaunchIntentForPackage(app), app);
    }

    private void start(Intent intent, String app) {
        // Also falls back when the app is installed but nothing resolves this intent.
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            // startActivity throws ActivityNotFoundException if nothing handles the market: link
            // either.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app));
        }
        context.startActivity(intent);
    }
}
