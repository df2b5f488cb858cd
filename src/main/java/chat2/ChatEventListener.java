/*
 * Callback contract for the start and end of a chat session.
 */
package chat2;

public interface ChatEventListener {
   void onChatEnded();

   void onChatStarted();
}
