/*
 * Mutable builder for an Event: callers set the public fields in any order, then build passes all
 * twelve to the Event constructor.
 */
package messaging;

public final class EventDraft {
    /**
     * Defaults are zero, empty strings and UNKNOWN constants, so an unset field reaches Event as
     * that default.
     */
    public long timestamp = 0L;
    public String messageId = "";
    public String packageName = "";
    public MessageType messageType = MessageType.UNKNOWN;
    public OsType osType = OsType.UNKNOWN_OS;
    public String appVersion = "";
    public String sdkVersion = "";
    public int errorCode = 0;
    public String deviceModel = "";
    public EventType eventType = EventType.UNKNOWN_EVENT;
    public String token = "";
    public String region = "";

    public Event build() {
        // Arguments are positional; swapping adjacent String fields would still compile but
        // mislabel the values.
        return new Event(
                timestamp,
                messageId,
                packageName,
                messageType,
                osType,
                appVersion,
                sdkVersion,
                errorCode,
                deviceModel,
                eventType,
                token,
                region
        );
    }
}
