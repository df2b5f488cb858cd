/*
 * Holds chat settings copied field by field from a Builder when the config is constructed. Later
 * changes to the builder do not reach an existing ChatConfig. The chat configuration object itself
 * is shared by reference rather than copied.
 */
package chat2;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.ui.model.QueueStyle;

public final class ChatConfig {
   public final ChatConfiguration chatConfiguration;
   public final boolean enableFileTransfer;
   public final boolean enableNotifications;
   public final boolean enablePreChat;
   public final int queuePosition;
   public final QueueStyle queueStyle;
   public final boolean showWaitingQueue;

   public ChatConfig(ChatConfig.Builder builder) {
      this.chatConfiguration = builder.chatConfiguration;
      this.showWaitingQueue = builder.showWaitingQueue;
      this.queueStyle = builder.queueStyle;
      this.queuePosition = builder.queuePosition;
      this.enableFileTransfer = builder.enableFileTransfer;
      this.enablePreChat = builder.enablePreChat;
      this.enableNotifications = builder.enableNotifications;
   }

   public static final class Builder {
      public ChatConfiguration chatConfiguration;
      /**
       * File transfer starts enabled. Pre-chat and notifications are set true in the constructor
       * and, being final, cannot be changed afterwards. queueStyle is fixed at Position.
       */
      public boolean enableFileTransfer = true;
      public final boolean enableNotifications;
      public final boolean enablePreChat;
      /**
       * queuePosition stays at zero, showWaitingQueue at false and chatConfiguration at null
       * unless a caller assigns them before building the config.
       */
      public int queuePosition;
      public final QueueStyle queueStyle = QueueStyle.Position;
      public boolean showWaitingQueue;

      public Builder() {
         this.enablePreChat = true;
         this.enableNotifications = true;
      }
   }
}
