/*
 * SmsBase subtype whose withBody returns a PlainSms built from this message and the new body.
 */
package sms;

import outgoing.SmsBase;

public final class PlainSms extends SmsBase {

    public PlainSms(SmsBase sms, String body) {
        super(sms, body);
    }

    @Override
    public final SmsBase withBody(String body) {
        return new PlainSms(this, body);
    }
}
