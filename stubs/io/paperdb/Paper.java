// Stand-in for the Paper key/value library: opens books (folders of stored objects, one file per key).
package io.paperdb;

import android.content.Context;

import java.io.File;

/**
 * Entry point: books by name in the app's files dir, or at a given location.
 */
public class Paper {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * A book kept in the folder {@code name} of the files dir given to {@link #init(Context)}.
     */
    public static Book book(String name) {
        // Called before init, this stub throws a NullPointerException; Paper instead reports that
        // init was not called.
        return new Book(new File(sContext.getFilesDir(), name));
    }

    /**
     * A book kept in the folder {@code location/name}.
     */
    public static Book bookOn(String location, String name) {
        return new Book(new File(location, name));
    }
}
