/*
 * Gives onMessageUpdated an empty body, so subclasses implement only the two status callbacks.
 */
package app.chat;

import message.ChatMessage;

public abstract class ChatListenerAdapter implements ChatListener {
    @Override
    public void onMessageUpdated(ChatMessage chatMessage, int i) {
    }
}
