package app.backup;

/** One sms row of an XML backup. */
public class SmsRecord {
    public String address;
    public String body;
    public String serviceCenter;
    public String subject;
    public long date;
    public int type;
    public int protocol;
    public int read;
    public int status;
}
