/*
 * Runnable that does one of three actions on a KeyCachingService, chosen by the action code given
 * when it is built. Code 0 applies the queued pendingStops to activitiesRunning and then
 * reschedules. Code 1 updates the message notification with no master secret. Any other code
 * updates it with the static masterSecret.
 */
package service;

import logging.AppLogger;

import org.valderel.smsecure.notifications.MessageNotifier;
import org.valderel.smsecure.service.KeyCachingService;

public final class KeyCachingTask implements Runnable {
   public final int action;
   public final KeyCachingService service;

   public KeyCachingTask(KeyCachingService service, int action) {
      this.action = action;
      this.service = service;
   }

   @Override
   public final void run() {
      switch(action) {
      case 0:
         if(service.pendingStops > 0) {
            AppLogger.log("KeyCachingService", "Applying pending stops: " + service.pendingStops);

            // Each pending stop lowers activitiesRunning by one but never below zero. For example,
            // pendingStops 3 with activitiesRunning 2 ends at 0 and 0 and logs one ignored STOP.
            while(service.pendingStops > 0) {
               --service.pendingStops;
               if(service.activitiesRunning > 0) {
                  --service.activitiesRunning;
               } else {
                  AppLogger.log("KeyCachingService", "activitiesRunning already 0 -> ignoring extra STOP");
                  service.activitiesRunning = 0;
               }
            }

            AppLogger.log("KeyCachingService", "activitiesRunning=" + service.activitiesRunning + " pendingStops=" + service.pendingStops);
            // These calls run only after both counters have settled, so both see the final
            // activitiesRunning.
            service.scheduleTimeoutIfIdle();
            service.refreshServiceState();
            return;
         }

         return;
      case 1:
         MessageNotifier.updateNotification(service, null);
         return;
      default:
         MessageNotifier.updateNotification(service, KeyCachingService.masterSecret);
      }

   }
}
