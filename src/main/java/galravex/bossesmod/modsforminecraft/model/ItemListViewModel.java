/*
 * Holds the values shown in one list row. The strings are set only by the five-argument
 * constructor and are read through getters, while isPrime is an ObservableBoolean so that flipping
 * it updates the bound views.
 */
package galravex.bossesmod.modsforminecraft.model;

import android.databinding.ObservableBoolean;

public class ItemListViewModel {
    private String title;
    private String version;
    private String creator;
    /**
     * There is no setter or constructor parameter for this field, so every instance reports this
     * label.
     */
    private String prime_text = "V.I.P.";
    private String image;
    /**
     * Public and final, so callers flip it with set() rather than replacing it. It starts false,
     * which is also what the no-argument constructor leaves, along with null strings.
     */
    public final ObservableBoolean isPrime = new ObservableBoolean(false);
    public ItemListViewModel() {
    }
    public ItemListViewModel(String title, String creator, String version, boolean isPrime, String image) {
        this.title = title;
        this.version = version;
        this.creator = creator;
        this.image = image;
        this.isPrime.set(isPrime);
    }
    public String getPrime_text() {
        return prime_text;
    }
    public String getVersion() {
        return version;
    }
    public String getCreator() {
        return creator;
    }
    public String getTitle() {
        return title;
    }
    public String getImage() {
        return image;
    }
}
