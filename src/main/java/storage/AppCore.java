/*
 * One lazily built set of stores per application. The first call to get creates the shared
 * DatabaseHelper and the stores over it, and later calls return that same instance.
 */
package storage;

import android.content.Context;

import org.valderel.smsecure.ApplicationContext;

/**
 * The app's stores over one database, one set per application.
 */
public final class AppCore {
    public final MessageDatabase database;
    public final ThreadDatabase threads;
    public final MessageStore messageStore;

    private AppCore(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        this.database = new MessageDatabase(context, helper);
        this.threads = new ThreadDatabase(context, helper);
        this.messageStore = new MessageStore(threads);
    }

    public static AppCore get(Context context) {
        ApplicationContext application = ApplicationContext.getInstance(context);
        // Locking the application object keeps two threads from each building an AppCore, which
        // would open two helpers on one database file.
        synchronized (application) {
            if (application.appCore == null) application.appCore = new AppCore(application);
            return application.appCore;
        }
    }
}
