package message;

/**
 * A chat message handed to the chat callbacks and sent to a player handler as message 107.
 */
public class ChatMessage {
}
