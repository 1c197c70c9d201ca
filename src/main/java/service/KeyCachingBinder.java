/*
 * Binder that holds the KeyCachingService instance, so a bound client can reach the service
 * through the public field.
 */
package service;

import android.os.Binder;

import org.valderel.smsecure.service.KeyCachingService;

public final class KeyCachingBinder extends Binder {
   public final KeyCachingService service;

   public KeyCachingBinder(KeyCachingService service) {
      this.service = service;
   }
}
