/*
 * Implements QueueSynchronizer's AtomicHelper with five AtomicReferenceFieldUpdater instances that
 * the caller supplies. The three compare-and-set methods repeat compareAndSet while the field
 * still reads as the expected value. A call therefore returns false only after the field has
 * really changed, not after a spurious failure. The two lazySet methods do ordered writes on Node
 * fields.
 */
package concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class QueueUpdaters extends QueueSynchronizer.AtomicHelper {
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater headUpdater;
   public final AtomicReferenceFieldUpdater waiterUpdater;
   public final AtomicReferenceFieldUpdater valueUpdater;

   public QueueUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater waiterUpdater, 
                 AtomicReferenceFieldUpdater valueUpdater) {
      super(0);
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.headUpdater = headUpdater;
      this.waiterUpdater = waiterUpdater;
      this.valueUpdater = valueUpdater;
   }

   /**
    * Swaps the waiter field from expected to Listener.TOMBSTONE, whatever value the caller wanted.
    * It returns false once another thread has stored something else there.
    */
   @Override
   public final boolean casState(QueueSynchronizer future, Listener expected) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.waiterUpdater;
         if(updater.compareAndSet(future, expected, Listener.TOMBSTONE)) {
            return true;
         }
      } while(updater.get(future) == expected);

      return false;
   }

   @Override
   public final boolean casValue(QueueSynchronizer future, Object expected, Object update) {
      AtomicReferenceFieldUpdater updater;
      do {
         // The loop retries while the current value still equals expected, so contention alone
         // never makes the result false.
         updater = this.valueUpdater;
         if(updater.compareAndSet(future, expected, update)) {
            return true;
         }
      } while(updater.get(future) == expected);

      return false;
   }

   @Override
   public final boolean casNext(QueueSynchronizer future, QueueSynchronizer.Node expected, QueueSynchronizer.Node update) {
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.headUpdater;
         if(updater.compareAndSet(future, expected, update)) {
            return true;
         }
      } while(updater.get(future) == expected);

      return false;
   }

   @Override
   public final void lazySetNext(QueueSynchronizer.Node node, QueueSynchronizer.Node next) {
      // lazySet makes an ordered write that other threads may see later than they would a volatile
      // store.
      this.nextUpdater.lazySet(node, next);
   }

   @Override
   public final void lazySetThread(QueueSynchronizer.Node node, Thread thread) {
      this.threadUpdater.lazySet(node, thread);
   }
}
