/*
 * Binds one row of the item_list layout to an ItemListViewModel: title, creator, version and label
 * texts, a loaded image, and a badge image plus label shown only for prime items. Changes are
 * tracked as bits in mDirtyFlags. Set by setData, by a change of the model's isPrime observable,
 * or by invalidateAll, each change requests a rebind. executeBindings later takes a snapshot of
 * those bits, clears them under the lock and updates only the views the set bits cover. The static
 * inflate and bind methods build the binding from that layout, and the constructor's invalidateAll
 * makes the first pass apply everything, including the fixed fonts and badge drawable.
 */
package galravex.bossesmod.modsforminecraft.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galravex.bossesmod.modsforminecraft.BR;
import galravex.bossesmod.modsforminecraft.R;

public class ItemListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final android.widget.TextView creatorList;
    public final android.widget.ImageView imageList;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView primeImage;
    public final android.widget.TextView primeText;
    public final android.widget.TextView titleList;
    public final android.widget.TextView versionList;
    private galravex.bossesmod.modsforminecraft.model.ItemListViewModel mData;

    /**
     * Bit layout: 0x1 means the isPrime observable fired, 0x2 means the data model was replaced,
     * and 0x8 means a full invalidation. The initial -1 has every bit set, but the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1;
    public ItemListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final argument 1 is the number of observables this binding tracks. Local field id 0
        // is the model's isPrime, used by updateRegistration(0, ...) and onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the 7 views of the layout into an array whose indexes 0 to 6 are fixed by the
        // layout. The casts below depend on that order, and each setTag(null) clears the tag used
        // only for this lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.creatorList = (android.widget.TextView) bindings[5];
        this.creatorList.setTag(null);
        this.imageList = (android.widget.ImageView) bindings[1];
        this.imageList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primeImage = (android.widget.ImageView) bindings[6];
        this.primeImage.setTag(null);
        this.primeText = (android.widget.TextView) bindings[2];
        this.primeText.setTag(null);
        this.titleList = (android.widget.TextView) bindings[4];
        this.titleList.setTag(null);
        this.versionList = (android.widget.TextView) bindings[3];
        this.versionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 lies inside both the 0xa and 0xb masks, so the next
                // executeBindings runs every block, which makes the earlier pending bits
                // redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setData, isPrime change or invalidateAll until executeBindings
            // has copied and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The data variable, the id that setData passes to notifyPropertyChanged.
            case BR.data :
                setData((galravex.bossesmod.modsforminecraft.model.ItemListViewModel) variable);
                break;
            // The font variable is reported as set so the caller does not treat it as unknown, but
            // nothing is stored.
            case BR.font :
                // font variable is accepted but not bound
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setFont(String font) {
    }
    public String getFont() {
        return null;
    }

    /**
     * Replacing the model sets bit 0x2, which covers the texts, the image and the prime
     * visibility. mData itself is written outside the lock, and notifyPropertyChanged tells
     * listeners on this binding that the data property changed.
     */
    public void setData(galravex.bossesmod.modsforminecraft.model.ItemListViewModel data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public galravex.bossesmod.modsforminecraft.model.ItemListViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the isPrime observable registered in executeBindings, is tracked. Any
        // other id yields false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsPrimeData((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsPrimeData(android.databinding.ObservableBoolean isPrimeData, int fieldId) {
        switch (fieldId) {
            // BR._all means the observable's value itself changed; other ids are ignored and do
            // not trigger a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataVersion = null;
        int primeDataViewVISIBLEViewINVISIBLE = 0;
        java.lang.String dataPrime_text = null;
        java.lang.String dataTitle = null;
        boolean primeData = false;
        java.lang.String dataImage = null;
        java.lang.String dataCreator = null;
        int primeDataViewVISIBLEViewGONE = 0;
        galravex.bossesmod.modsforminecraft.model.ItemListViewModel data = mData;
        android.databinding.ObservableBoolean isPrimeData = null;

        // Mask 0xb is 0x1 | 0x2 | 0x8, so the model values are read when any tracked change is
        // pending.
        if ((dirtyFlags & 0xbL) != 0) {

                // Mask 0xa is 0x2 | 0x8, so the strings are re-read only when the model was
                // replaced or everything was invalidated. A pure isPrime toggle (0x1) skips them.
                if ((dirtyFlags & 0xaL) != 0 && data != null) {
                    // read data.version
                    dataVersion = data.getVersion();
                    // read data.prime_text
                    dataPrime_text = data.getPrime_text();
                    // read data.image
                    dataImage = data.getImage();
                    // read data.creator
                    dataCreator = data.getCreator();
                    // read data.title
                    dataTitle = data.getTitle();
                }
                if (data != null) {
                    // read data.isPrime
                    isPrimeData = data.isPrime;
                }
            // Registers the current model's isPrime under local id 0 so its changes reach
            // onFieldChange. When data is null, null is passed and nothing is observed.
            updateRegistration(0, isPrimeData);

                // With no model, or no observable, primeData stays false, so both prime views end
                // up hidden.
                if (isPrimeData != null) {
                    // read data.isPrime.get()
                    primeData = isPrimeData.get();
                }

            if ((dirtyFlags & 0xbL) != 0) {
                if(primeData) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read primeData ? View.VISIBLE : View.INVISIBLE
                primeDataViewVISIBLEViewINVISIBLE = ((primeData) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read primeData ? View.VISIBLE : View.GONE
                primeDataViewVISIBLEViewGONE = ((primeData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // With a null model every text is set to null and loadImage receives a null image, which
        // empties the row.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.creatorList, dataCreator);
            galravex.bossesmod.modsforminecraft.adapters.AppAdapter.loadImage(this.imageList, dataImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primeText, dataPrime_text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleList, dataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionList, dataVersion);
        }
        // Bit 0x8 is set only by invalidateAll, including the one in the constructor. The fonts
        // and the badge drawable never depend on the model, so they are applied once rather than
        // on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

                galravex.bossesmod.modsforminecraft.adapters.AppAdapter.setFont(
                        this.creatorList, "r.ttf");


                galravex.bossesmod.modsforminecraft.adapters.AppAdapter.loadImageR(this.primeImage, R.drawable.secure);
                galravex.bossesmod.modsforminecraft.adapters.AppAdapter.setFont(
                        this.primeText, "KaushanScript.otf");

                galravex.bossesmod.modsforminecraft.adapters.AppAdapter.setFont(
                        this.titleList, "r.ttf");

                galravex.bossesmod.modsforminecraft.adapters.AppAdapter.setFont(
                        this.versionList, "tusj.ttf");
        }
        // Example: isPrime true makes both views VISIBLE. With false, primeImage becomes GONE and
        // frees its space, while primeText becomes INVISIBLE and keeps its space in the row.
        if ((dirtyFlags & 0xbL) != 0) {

                this.primeImage.setVisibility(primeDataViewVISIBLEViewGONE);
                this.primeText.setVisibility(primeDataViewVISIBLEViewINVISIBLE);
        }
    }

    /**
     * Uses the default DataBindingComponent and defers to the overload that inflates through
     * DataBindingUtil with the given parent and attach flag.
     */
    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemListBinding)DataBindingUtil.<ItemListBinding>inflate(inflater, galravex.bossesmod.modsforminecraft.R.layout.item_list, root, attachToRoot, bindingComponent);
    }
    public static ItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check below applies.
        return bind(inflater.inflate(galravex.bossesmod.modsforminecraft.R.layout.item_list, null, false), bindingComponent);
    }
    public static ItemListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/item_list_0". Any other tag, or none, throws a
        // RuntimeException before a binding is built.
        if (!"layout/item_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListBinding(bindingComponent, view);
    }
}
