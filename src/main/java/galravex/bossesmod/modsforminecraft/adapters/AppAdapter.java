/*
 * Holds static helpers that push bound values into views. Picasso loads a URL into an ImageView,
 * and a resource id is set directly. A font asset path becomes a Typeface, and the DonutProgress
 * overload sets progress.
 */
package galravex.bossesmod.modsforminecraft.adapters;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.squareup.picasso.Picasso;

/**
 * Binding adapters that the binding classes call.
 */
public class AppAdapter {

    public static void loadImage(ImageView view, String url) {
        Picasso.with(view.getContext()).load(url).into(view);
    }

    public static void loadImageR(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setFont(TextView view, String font) {
        // Builds a new Typeface from the asset path on every call, so a wrong path fails at bind
        // time.
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), font));
    }

    public static void loadImage(DonutProgress view, int progress) {
        view.setProgress(progress);
    }
}
