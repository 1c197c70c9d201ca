/*
 * SmsBase subtype whose withBody returns a DataSms with the given body.
 */
package sms;

import outgoing.SmsBase;

public final class DataSms extends SmsBase {
    public DataSms(SmsBase sms, String body) {
        super(sms, body);
    }

    @Override
    public final SmsBase withBody(String body) {
        return new DataSms(this, body);
    }
}
