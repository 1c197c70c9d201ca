package outgoing;

/**
 * An outgoing SMS: the subscription it goes out on, its recipient and its body.
 */
public class SmsBase {
    public final int subscriptionId;
    public final Object recipient;
    public final Object body;

    public SmsBase(int subscriptionId, Object recipient, Object body) {
        this.subscriptionId = subscriptionId;
        this.recipient = recipient;
        this.body = body;
    }

    public SmsBase(SmsBase sms, String body) {
        this(sms.subscriptionId, sms.recipient, body);
    }

    /** A plain SmsBase copy with the new body; subclasses return their own kind. */
    public SmsBase withBody(String body) {
        return new SmsBase(this, body);
    }
}
