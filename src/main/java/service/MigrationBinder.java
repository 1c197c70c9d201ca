/*
 * Binder that holds the ApplicationMigrationService instance, so a bound client can reach the
 * service through the public field.
 */
package service;

import android.os.Binder;

import org.valderel.smsecure.service.ApplicationMigrationService;

public final class MigrationBinder extends Binder {
   public final ApplicationMigrationService service;

   public MigrationBinder(ApplicationMigrationService service) {
      this.service = service;
   }
}
