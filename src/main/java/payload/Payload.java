package payload;

/**
 * Data that a PendingTask hands to its Action when it runs.
 */
public class Payload {
}
