/*
 * Contract for starting a chat from an activity, which returns a task, and for reading the current
 * chat session state.
 */
package chat2;

import android.app.Activity;

import com.salesforce.android.chat.core.model.ChatSessionState;

import app.util.task.SettableTask;

public interface ChatLauncher {
   SettableTask startChat(Activity activity);

   ChatSessionState getChatSessionState();
}
