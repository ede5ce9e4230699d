/*
 * Looks up a string-array resource by its name at run time and returns its entries.
 */
package com.mivorio.dev162819.app377796;

import android.content.Context;

/**
 * Gives the app's page lists: each is the string-array resource of the same name, holding the
 * class names of its screens.
 */
public class PageListProvider {

    public String[] getPageList(Context context, String name) {
        // An unknown name gives id 0, for which getStringArray throws a not-found exception.
        final int id = context.getResources().getIdentifier(name, "array", context.getPackageName());
        return context.getResources().getStringArray(id);
    }
}
