/*
 * Pairs a MessageDigest with a StateCheck.Default so the digest can be an object-pool item that
 * hands out its builder through getBuilder.
 */
package app.common;

import app.pool.PooledItem;
import app.pool.StateCheck;

import java.security.MessageDigest;

public final class DigestHolder implements PooledItem {
    public final MessageDigest digest;
    public final StateCheck.Default builder = new StateCheck.Default();

    public DigestHolder(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final StateCheck.Default getBuilder() {
        return this.builder;
    }
}
