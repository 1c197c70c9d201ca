/*
 * SmsBase subtype built from raw fields or from another message plus a new body; withBody keeps
 * the AsciiSms type.
 */
package sms;

import outgoing.SmsBase;

public final class AsciiSms extends SmsBase {

    public AsciiSms(int subscriptionId, Object recipient, Object body) {
        super(subscriptionId, recipient, body);
    }

    public AsciiSms(SmsBase sms, String body) {
        super(sms, body);
    }

    @Override
    public final SmsBase withBody(String body) {
        return new AsciiSms(this, body);
    }

}
