/*
 * SmsBase subtype that MessageSaver builds for group updates; withBody returns a SecureSms, so
 * copies with a new body keep their type.
 */
package sms;

import outgoing.SmsBase;

public final class SecureSms extends SmsBase {

    public SecureSms(int subscriptionId, Object recipient, Object body) {
        super(subscriptionId, recipient, body);
    }

    public SecureSms(SmsBase sms, String body) {
        super(sms, body);
    }

    @Override
    public final SmsBase withBody(String body) {
        return new SecureSms(this, body);
    }

}
