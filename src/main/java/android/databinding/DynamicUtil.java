/*
 * Makes ViewDataBinding's color lookup public by passing the root view and resource id straight
 * through.
 */
package android.databinding;

import android.view.View;

public class DynamicUtil {
    public static int getColorFromResource(View root, int resourceId) {
        return ViewDataBinding.getColorFromResource(root, resourceId);
    }
}
