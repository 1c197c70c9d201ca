package org.valderel.smsecure.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import service.MigrationBinder;

/**
 * The service that clients bind to while the app's data is migrated.
 */
public class ApplicationMigrationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new MigrationBinder(this);
    }
}
