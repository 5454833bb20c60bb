/*
 * Holds one event's twelve values as public final fields, set once in the constructor and read
 * directly, so an Event never changes after it is built.
 */
package messaging;

/**
 * One messaging event as EventDraft.build() makes it; the constructor takes the fields in the
 * draft's order.
 */
public final class Event {
    public final long timestamp;
    public final String messageId;
    public final String packageName;
    public final MessageType messageType;
    public final OsType osType;
    public final String appVersion;
    public final String sdkVersion;
    /**
     * Like timestamp, this is a primitive, so unlike the other fields it can never be null.
     */
    public final int errorCode;
    public final String deviceModel;
    public final EventType eventType;
    public final String token;
    public final String region;

    /**
     * Stores each argument as given with no checks, so null strings or enums pass straight into
     * the fields.
     */
    public Event(long timestamp, String messageId, String packageName, MessageType messageType,
                 OsType osType, String appVersion, String sdkVersion, int errorCode,
                 String deviceModel, EventType eventType, String token, String region) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.packageName = packageName;
        this.messageType = messageType;
        this.osType = osType;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.errorCode = errorCode;
        this.deviceModel = deviceModel;
        this.eventType = eventType;
        this.token = token;
        this.region = region;
    }
}
