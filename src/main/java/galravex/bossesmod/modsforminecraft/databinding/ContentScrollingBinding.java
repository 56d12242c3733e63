/*
 * Binds the content_scrolling layout: mboundView1 shows mText and mboundView2 shows mCreator. Each
 * setter stores its value, sets its dirty bit under the lock, notifies observers and requests a
 * rebind. executeBindings takes and clears the flags under the same lock. It then writes only the
 * text views whose bits, or the full-rebind bit, are set. setVariable lets generic code such as
 * RecyclerBindingAdapter reach the setters by BR id.
 */
package galravex.bossesmod.modsforminecraft.databinding;

import android.view.View;

import galravex.bossesmod.modsforminecraft.BR;

/**
 * Binds the content_scrolling layout: the description text and the creator text of a detail page.
 */
public class ContentScrollingBinding extends android.databinding.ViewDataBinding  {

    private final android.support.v4.widget.NestedScrollView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private java.lang.String mCreator;
    private java.lang.String mText;

    /**
     * Dirty bits: 0x1 creator, 0x2 text, 0x4 full rebind.
     */
    private long mDirtyFlags = -1;
    public ContentScrollingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds the root and the two text views, 3 in all, that the layout's tags mark.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the lookup tags so they do not stay on the views once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes both views, even while both
        // values are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with just the full-rebind bit, 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-String value for a known id throws ClassCastException; an unknown id returns false so
     * the caller can tell that nothing was set.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.creator :
                setCreator((java.lang.String) variable);
                break;
            case BR.text :
                setText((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCreator(java.lang.String creator) {
        this.mCreator = creator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.creator);
        super.requestRebind();
    }

    public void setText(java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them inside the lock, so a setter that runs during
            // binding sets a bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 is text or full rebind. After setCreator alone the flags are 0x1; 0x1 & 0x6 is 0, so
        // the text view is left untouched, and 0x1 & 0x5 is 1, so only the creator view is
        // written.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mCreator);
        }
    }

    public static ContentScrollingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not mark it as this layout's root, which includes an
        // untagged view.
        if (!"layout/content_scrolling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentScrollingBinding(bindingComponent, view);
    }
}
