package galravex.bossesmod.modsforminecraft.adapters;

import android.databinding.ObservableField;

/**
 * An observable String, bound as the install button's text.
 */
public class ObservableString extends ObservableField<String> {
}
