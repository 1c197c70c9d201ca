package concurrent;

public final class Outcome {
   public final Throwable exception;
   /**
    * These stay null when generateCancellationCauses is set, so callers must handle a missing
    * shared instance.
    */
   public static Outcome cancelled;
   public static Outcome notCancelled;

   static {
      // Shared instances are only kept when causes are not generated per call
      if(QueueSynchronizer.generateCancellationCauses) {
         notCancelled = null;
         cancelled = null;
      } else {
         notCancelled = new Outcome(false, (Throwable)null);
         cancelled = new Outcome(true, (Throwable)null);
      }

   }

   public Outcome(boolean interrupted, Throwable exception) {
      this.exception = exception;
   }
}
