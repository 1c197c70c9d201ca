/*
 * Supplies the calling thread's ThreadLocalRandom as the Random for the m6.a_2 base class.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import l6.h_2;

public final class ThreadLocalRandomSource extends m6.a_2 {
    @Override // m6.a_2
    public final Random a() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        h_2.d(current, "current(...)");
        return current;
    }
}
