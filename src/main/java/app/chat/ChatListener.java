/*
 * Callbacks for changes to a chat message, each with an int argument; the last one also carries a
 * reason string.
 */
package app.chat;

import message.ChatMessage;

public interface ChatListener {
    void onMessageUpdated(ChatMessage chatMessage, int i);

    void onStatusChanged(ChatMessage chatMessage, int i);

    void onStatusChangedWithReason(ChatMessage chatMessage, int i, String str);
}
