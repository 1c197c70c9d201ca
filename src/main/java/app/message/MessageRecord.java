/*
 * Holds the fields every message record shares, with the flags word as the main source of state,
 * and offers bit and range tests on it. The given context is reduced to its application context
 * before it is stored, so the record keeps no reference to the context it was given.
 */
package app.message;

import android.content.Context;

import recipients.Recipient;

public abstract class MessageRecord {
  public final Context appContext;
  public final long threadId;
  public final Recipient contact;
  public final long timestamp;
  public final long receivedTime;
  public final long serverTime;
  public final long flags;
  public final ScannerMenuCallback listener;
  public final int subscriptionSlot;

  public MessageRecord(
      Context context,
      ScannerMenuCallback createdCallback,
      Recipient contact,
      long timestamp,
      long receivedTime,
      long serverTime,
      long threadId,
      int subscriptionSlot,
      long flags) {
    this.appContext = context.getApplicationContext();
    this.threadId = threadId;
    this.contact = contact;
    this.timestamp = timestamp;
    this.receivedTime = receivedTime;
    this.serverTime = serverTime;
    this.flags = flags;
    this.listener = createdCallback;
    this.subscriptionSlot = subscriptionSlot;
  }

  /**
   * Valid slots run from 0 to 31 inclusive; both -1 and 32 fail.
   */
  public final boolean isSubscriptionValid() {
    int i = this.subscriptionSlot;
    return i >= 0 && i < 32;
  }

  /**
   * True when the low five bits equal 24, and otherwise when the slot is 64 or more. For example,
   * flags 56 has low bits 24, so it returns true whatever the slot.
   */
  public final boolean isIdentityMismatch() {
    // The low five bits hold the base message type.
    long j = this.flags & 31;
    if (j != 24) {
      return this.subscriptionSlot >= 64;
    }
    return true;
  }

  public final boolean isGroupMessage() {
    return (this.flags & 131072) != 0;
  }

  public final boolean isSecureFlagSet() {
    return (this.flags & 32768) != 0;
  }

  /**
   * Matches only base types 21 and 22 in the low five bits.
   */
  public final boolean isKeyExchangeType() {
    long j = this.flags & 31;
    if (j != 21 && j != 22) {
      return false;
    }
    return true;
  }
}
