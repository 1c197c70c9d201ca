/*
 * Chooses the text shown for a message by walking its flags word through a fixed chain of tests,
 * where the first match wins and later tests rely on earlier ones having failed. Error and notice
 * states come back as small italic notices through styleText. Only a record that passes every test
 * shows its real body, which is read from the callback object and run through BodyFormatter unless
 * it is too long. The callback's closing flag and text, the sender's display name and the
 * inherited flag helpers all feed the decision.
 */
package app.message;

import android.content.Context;
import android.text.SpannableString;

import recipients.Recipient;
import app.recipients.Sender;
import app.text.BodyFormatter;
import app.types.MessageTypes;

import java.util.LinkedList;

import org.valderel.smsecure.R;

public final class EncryptedMessageRecord extends DisplayableMessageRecord {
  public EncryptedMessageRecord(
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
        messageId,
        createdCallback,
        contact,
        sender,
        recordType,
        timestamp,
        receivedTime,
        threadId,
        subscriptionSlot,
        serverTime,
        flags,
        linkedList,
        receipts,
        deliveryState);
  }

  @Override
  public final SpannableString getDisplayBody() {
    // Order matters: a record carrying both 268435456 and 16384 shows the bad-encrypted notice,
    // never the stale key exchange one.
    long j = this.flags;
    Context context = this.appContext;
    if ((268435456 & j) != 0) {
      return DisplayableMessageRecord.styleText(
          context.getString(R.string.MessageDisplayHelper_bad_encrypted_message));
    }
    if ((16384 & j) != 0) {
      return DisplayableMessageRecord.styleText(
          context.getString(
              R.string.ConversationItem_error_received_stale_key_exchange_message));
    }
    if ((4096 & j) != 0) {
      return DisplayableMessageRecord.styleText(
          context.getString(
              R.string.SmsMessageRecord_received_corrupted_key_exchange_message));
    }
    if ((2048 & j) != 0) {
      return DisplayableMessageRecord.styleText(
          context.getString(
              R.string
                  .SmsMessageRecord_received_key_exchange_message_for_invalid_protocol_version));
    }
    // The mask is 65536 + 131072, so only both bits together match.
    if ((196608 & j) == 196608) {
      return DisplayableMessageRecord.styleText(
          context.getString(R.string.ConversationItem_xmpp_address_update_smsecure));
    }
    // The three legacy checks split one case by the secure and key-exchange bits. A legacy record
    // that lacks the secure bit falls through to the generic legacy notice below.
    if (MessageTypes.isLegacyType(j) && isSecureFlagSet() && !isKeyExchange()) {
      return DisplayableMessageRecord.styleText(
          context.getString(
              R.string
                  .MessageRecord_the_exchange_message_you_got_came_from_a_version_of_smsecure_that_is_too_outdated));
    }
    if (MessageTypes.isLegacyType(j) && isSecureFlagSet() && isKeyExchange()) {
      return DisplayableMessageRecord.styleText(
          context.getString(R.string.MessageRecord_key_exchange_message));
    }
    if (MessageTypes.isLegacyType(j)) {
      return DisplayableMessageRecord.styleText(
          context.getString(
              R.string
                  .MessageRecord_message_encrypted_with_a_legacy_protocol_version_that_is_no_longer_supported));
    }
    if ((1024 & j) != 0) {
      return DisplayableMessageRecord.styleText(
          context.getString(
              R.string
                  .SmsMessageRecord_received_message_with_unknown_identity_key_tap_to_process));
    }
    if ((512 & j) != 0) {
      return DisplayableMessageRecord.styleText(
          context.getString(
              R.string.SmsMessageRecord_received_updated_but_unknown_identity_information));
    }
    // Every incoming secure record that is not a key exchange stops here, so the secure-bit test
    // near the end is reached only for outgoing ones.
    if (isSecureFlagSet() && !MessageTypes.isOutgoing(j) && !isKeyExchange()) {
      return DisplayableMessageRecord.styleText(
          context.getString(
              R.string.ConversationItem_received_key_exchange_message_tap_to_process));
    }
    if ((67108864 & j) != 0) {
      return DisplayableMessageRecord.styleText(
          context.getString(R.string.SmsMessageRecord_duplicate_message));
    }
    if (MessageTypes.isDecryptInProgress(j)) {
      return DisplayableMessageRecord.styleText(
          context.getString(R.string.MessageDisplayHelper_decrypting_please_wait));
    }
    if ((134217728 & j) != 0) {
      return DisplayableMessageRecord.styleText(
          MessageTypes.isEndSession(j)
              ? context.getString(
                  R.string
                      .MessageDisplayHelper_end_session_encrypted_for_non_existing_session)
              : context.getString(
                  R.string
                      .MessageDisplayHelper_message_encrypted_for_non_existing_session));
    }
    // When the callback's closing flag is false, the body stays hidden behind a generic
    // encrypted-message notice, and none of the session, group or body checks below run.
    ScannerMenuCallback listener = this.listener;
    if (!listener.closing) {
      return DisplayableMessageRecord.styleText(
          context.getString(R.string.MessageNotifier_encrypted_message));
    }
    if (MessageTypes.isEndSession(j)) {
      return DisplayableMessageRecord.styleText(
          context.getString(R.string.SmsMessageRecord_secure_session_ended));
    }
    // Reaching here with 65536 set means 131072 is clear, since a record with both bits together
    // already returned earlier.
    if ((65536 & j) != 0 && MessageTypes.isOutgoing(j)) {
      return DisplayableMessageRecord.styleText(
          context.getString(R.string.MessageRecord_updated_group));
    }
    // A group record reaching this point has 65536 clear. Outgoing ones read as leaving the group,
    // and incoming ones name the sender through its display name.
    if (isGroupMessage() && MessageTypes.isOutgoing(j)) {
      return DisplayableMessageRecord.styleText(
          context.getString(R.string.MessageRecord_left_group));
    }
    if (isGroupMessage()) {
      return DisplayableMessageRecord.styleText(
          context.getString(
              R.string.ConversationItem_group_action_left, this.sender.getDisplayName()));
    }
    // Example: an outgoing record with only the secure bit set fails every test above and lands
    // here as a key exchange notice.
    if (isKeyExchange() || (isSecureFlagSet() && MessageTypes.isOutgoing(j))) {
      return DisplayableMessageRecord.styleText(
          context.getString(R.string.MessageRecord_key_exchange_message));
    }
    // Bodies longer than 2000 characters are cut off and shown without formatting.
    return listener.getText().length() > 2000
        ? new SpannableString(listener.getText().substring(0, 2000))
        : new SpannableString(BodyFormatter.format(listener.getText()));
  }
}
