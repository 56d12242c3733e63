/*
 * Maps the app's four binding layouts to their binding classes and back from a root view's tag to
 * a layout id. getDataBinder compares the layout id with each R.layout id in turn and calls that
 * class's static bind, which checks the root's tag before building the binding. getLayoutId does
 * the reverse lookup from tag strings. convertBrIdToString reads BR_NAMES by index. No state is
 * kept between calls.
 */
package android.databinding;

import android.view.View;

import galravex.bossesmod.modsforminecraft.R;
import galravex.bossesmod.modsforminecraft.databinding.ActivityScrollingBinding;
import galravex.bossesmod.modsforminecraft.databinding.ContentScrollingBinding;
import galravex.bossesmod.modsforminecraft.databinding.ItemListBinding;
import galravex.bossesmod.modsforminecraft.databinding.RecyclerBinding;

/**
 * Maps the app's binding layouts to their binding classes, as the data-binding compiler would.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * Names of the BR ids, indexed by id.
     */
    private static final String[] BR_NAMES = {"_all", "creator", "data", "font", "index", "post", "text"};

    /**
     * An id that matches none of the four layouts falls through every branch and gets null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_scrolling) {
            return ActivityScrollingBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.content_scrolling) {
            return ContentScrollingBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_list) {
            return ItemListBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.recycler) {
            return RecyclerBinding.bind(view, bindingComponent);
        }
        // The multi-root overload below also returns null, for any layout id.
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // The null check must come first, because a switch on a null String throws
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_scrolling_0":
                return R.layout.activity_scrolling;
            case "layout/content_scrolling_0":
                return R.layout.content_scrolling;
            case "layout/item_list_0":
                return R.layout.item_list;
            case "layout/recycler_0":
                return R.layout.recycler;
        }
        // Returns 0 for any unknown tag; for example, "layout/item_list_1" matches no case.
        return 0;
    }

    String convertBrIdToString(int id) {
        // For example, id 2 gives "data", while -1 or 7 are out of range and give null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
