/*
 * Binds the recycler layout, whose single view is the root RecyclerView. The binding exposes it as
 * recyclerList so the caller can attach an adapter. There are no variables, so setVariable rejects
 * every id. executeBindings only clears the one dirty bit that invalidateAll sets.
 */
package galravex.bossesmod.modsforminecraft.databinding;

import android.view.View;

/**
 * Binds the recycler layout, whose only view is the list itself; it has no variables.
 */
public class RecyclerBinding extends android.databinding.ViewDataBinding  {

    public final android.support.v7.widget.RecyclerView recyclerList;

    private long mDirtyFlags = -1;
    public RecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With a count of 1, the only mapped view is the root, so recyclerList is the root view
        // itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.recyclerList = (android.support.v7.widget.RecyclerView) bindings[0];
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps hasPendingBindings true until the first executeBindings clears the flag.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static RecyclerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged as the recycler layout passes; anything else throws.
        if (!"layout/recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerBinding(bindingComponent, view);
    }
}
