/*
 * Adds nothing to QueueSynchronizer; instances come only from create, because the constructor is
 * private.
 */
package concurrent;

public final class NoopSynchronizer extends QueueSynchronizer {
   private NoopSynchronizer() {}

   public static NoopSynchronizer create() {
      return new NoopSynchronizer();
   }
}
