/*
 * Describes a notification entry, adding read, unread-count, mute and last-update state to the
 * shared record fields. Its styleText marks notice text in italics without changing its size.
 */
package app.message;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import recipients.Recipient;

public final class NotificationMessageRecord extends MessageRecord {
  public final Context appContextCopy;
  public final long lastUpdated;
  /**
   * Hides the inherited threadId, so code reading the field through a MessageRecord reference sees
   * the superclass value instead.
   */
  public final long threadId;
  public final int unreadCount;
  public final boolean isMuted;
  public final boolean isRead;

  public NotificationMessageRecord(
      Context context,
      ScannerMenuCallback createdCallback,
      Recipient contact,
      long timestamp,
      long threadId,
      boolean isRead,
      long expiresAt,
      int subscriptionSlot,
      long flags,
      int unreadCount,
      boolean isMuted,
      long lastUpdated) {
    // The single timestamp fills the sent, received and server time slots of the shared record.
    super(
        context,
        createdCallback,
        contact,
        timestamp,
        timestamp,
        timestamp,
        expiresAt,
        subscriptionSlot,
        flags);
    this.appContextCopy = context.getApplicationContext();
    this.threadId = threadId;
    this.isRead = isRead;
    this.unreadCount = unreadCount;
    this.isMuted = isMuted;
    this.lastUpdated = lastUpdated;
  }

  /**
   * Unlike the displayable version, this applies only the italic style over the full length, with
   * no size change.
   */
  public static SpannableString styleText(String text) {
    int length = text.length();
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new StyleSpan(2), 0, length, 33);
    return spannableString;
  }
}
