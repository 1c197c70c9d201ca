package app.reminder;

/**
 * The reminder switch map: reminder code (0 default SMS, 1 import, 2 delivery reports, 3 rate) to
 * the banner type 1-4; any other code gives 0 (no banner).
 */
public final class ReminderTypes {
    private ReminderTypes() {
    }

    public static int bannerType(int code) {
        return code >= 0 && code < 4 ? code + 1 : 0;
    }
}
