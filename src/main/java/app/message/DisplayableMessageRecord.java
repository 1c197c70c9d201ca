/*
 * Adds a message ID, sender, record type, attachments, receipts and delivery state on top of the
 * shared record fields. Equality and hashing use the message ID alone, so records of any subclass
 * with the same ID compare equal. Subclasses supply the display body, and styleText gives them a
 * shared way to render notice text smaller and in italics.
 */
package app.message;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import recipients.Recipient;
import app.recipients.Sender;

import java.util.LinkedList;
import java.util.List;

public abstract class DisplayableMessageRecord extends MessageRecord {
  public final List attachments;
  public final int deliveryState;
  public final long messageId;
  public final int recordType;
  public final LinkedList receipts;
  public final Sender sender;

  public DisplayableMessageRecord(
      Context context,
      long messageId,
      ScannerMenuCallback createdCallback,
      Recipient contact,
      Sender sender,
      int recordType,
      long timestamp,
      long receivedTime,
      long threadId,
      int subscriptionSlot,
      long serverTime,
      long flags,
      LinkedList linkedList,
      LinkedList receipts,
      int deliveryState) {
    super(
        context,
        createdCallback,
        contact,
        timestamp,
        receivedTime,
        serverTime,
        threadId,
        subscriptionSlot,
        flags);
    this.messageId = messageId;
    this.sender = sender;
    this.recordType = recordType;
    this.attachments = linkedList;
    this.receipts = receipts;
    this.deliveryState = deliveryState;
  }

  /**
   * Shrinks the whole text to 90% size and italicises it over 0 to length; 33 is
   * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and style 2 is Typeface.ITALIC.
   */
  public static SpannableString styleText(String text) {
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, text.length(), 33);
    spannableString.setSpan(new StyleSpan(2), 0, text.length(), 33);
    return spannableString;
  }

  public abstract SpannableString getDisplayBody();

  @Override
  public final boolean equals(Object obj) {
    return (obj instanceof DisplayableMessageRecord)
        && ((DisplayableMessageRecord) obj).messageId == this.messageId;
  }

  @Override
  public final int hashCode() {
    // The cast keeps only the low 32 bits, so an ID of 4294967297 hashes to 1; equal IDs still
    // give equal hashes, as equals requires.
    return (int) this.messageId;
  }

  public final boolean isKeyExchange() {
    return (this.flags & 8192) != 0;
  }

  public final boolean isGroupUpdate() {
    return (this.flags & 8388608) != 0;
  }
}
