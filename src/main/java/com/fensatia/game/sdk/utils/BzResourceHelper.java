/*
 * Looks up a resource id from its code-style name.
 */
package com.fensatia.game.sdk.utils;

import android.content.Context;

public class BzResourceHelper {

    /**
     * Resolves a name written as in code, such as "R.drawable.icon", in the app's package. Returns
     * 0 when there is no such resource.
     */
    public static int getIdentifier(Context context, String name) {
        // "R.drawable.icon" splits into R, drawable and icon, giving type drawable and name icon;
        // a name with fewer than three parts throws.
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
