/*
 * Assembles a chat manager from a ChatConfig by filling in a shared ChatManagerBuilder with
 * default collaborators. initialize first stores the context and config on the builder. It then
 * works through a fixed list of components and creates each one only if its builder field is still
 * null, so anything set on the builder beforehand is kept. Several defaults rely on earlier ones:
 * the event relay registers with the dispatcher, visibility tracking wraps the lifecycle tracker,
 * notifications reuse both, and the file transfer parts share one cache. The returned task already
 * holds the built manager when the method returns.
 */
package chat2;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.util.task.SettableTask;
import app.visibility.ComponentRegistration;
import app.visibility.DoubleSumAggregator;
import app.visibility.VisibilityCalculator;
import app.visibility.VisibilityTracker;

import chat.ChatManager;
import chat.client.ChatApiClient;
import chat.client.ClientDependencies;
import chat.client.RequestFactory;
import chat.config.ApiConfig;
import chat.config.EventConfig;
import chat.config.LogConfig;
import chat.events.ChatEventDispatcher;
import chat.events.ChatEventRelay;
import chat.filetransfer.AttachmentProcessor;
import chat.filetransfer.FileTransferCache;
import chat.filetransfer.FileTransferManager;
import chat.filetransfer.FileUploader;
import chat.filetransfer.MediaMetadataReader;
import chat.filetransfer.ThumbnailManager;
import chat.filetransfer.TransferSettings;
import chat.http.HttpClient;
import chat.lifecycle.LifecycleTracker;
import chat.notification.ChatNotificationManager;
import chat.notification.NotificationBuilderWrapper;
import chat.notification.NotificationChannelWrapper;
import chat.notification.NotificationManagerWrapper;
import chat.presenter.ChatPresenter;
import chat.presenter.FeedPresenter;
import chat.presenter.PreChatPresenter;
import chat.presenter.SessionPipeline;
import chat.session.ChatSessionManager;
import chat.session.ChatSessionStateTracker;
import chat.util.BackgroundExecutor;
import chat.util.ChatThreadFactory;
import chat.util.ValueHolder;

import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.model.ChatSessionState;

import compat.NotificationBuilder;
import compat.NotificationManagerAccess;

import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import patterns.PatternConstants;

import resources.ContextDrawableHelper;

import util.StringUtils2;

public final class ChatInitializer {
   /**
    * The builder is shared across calls. A second initialize replaces only the context and config,
    * keeps every component created the first time, and builds a new ChatManager from them.
    */
   public final ChatManager.ChatManagerBuilder builder = new ChatManager.ChatManagerBuilder();
   public final ChatConfig configuration;

   public ChatInitializer(ChatConfig configuration) {
      this.configuration = configuration;
   }

   // Fills in a default for every component not yet set on the builder and completes the task with the manager.
   public final SettableTask initialize(Context context) {
      // The task is given its result at the end of this method before it is returned, so no work
      // continues after initialize returns.
      SettableTask task = new SettableTask<>();
      ChatManager.ChatManagerBuilder managerBuilder = this.builder;
      managerBuilder.context = context;
      managerBuilder.chatConfig = this.configuration;
      Pattern pattern = PatternConstants.PATTERN;
      // These getClass calls, and the ones below, act as null checks. A null context or config
      // throws NullPointerException here rather than deep inside a component.
      context.getClass();
      managerBuilder.chatConfig.getClass();
      if (managerBuilder.componentRegistration == null) {
         managerBuilder.componentRegistration = new ComponentRegistration();
      }
      if (managerBuilder.apiClient == null) {
         // The API client gets its own new ComponentRegistration, a separate instance from the one
         // stored on managerBuilder just above.
         ChatConfiguration chatConfiguration = managerBuilder.chatConfig.chatConfiguration;
         HttpClient.Builder httpClientBuilder = new HttpClient.Builder();
         ComponentRegistration registration = new ComponentRegistration();
         RequestFactory requestFactory = new RequestFactory();
         ClientDependencies dependencies = new ClientDependencies(httpClientBuilder, registration, requestFactory);
         managerBuilder.apiClient = new ChatApiClient(chatConfiguration, dependencies);
      }
      if (managerBuilder.sessionStateTracker == null) {
         // A new tracker starts in the Ready state with empty session and state listener sets.
         ChatSessionStateTracker stateTracker = new ChatSessionStateTracker();
         stateTracker.sessionListeners = StringUtils2.newSet();
         stateTracker.stateListeners = StringUtils2.newSet();
         stateTracker.state = ChatSessionState.Ready;
         managerBuilder.sessionStateTracker = stateTracker;
      }
      if (managerBuilder.sessionManager == null) {
         managerBuilder.sessionManager = new ChatSessionManager(managerBuilder.context);
      }
      if (managerBuilder.eventDispatcher == null) {
         // The new dispatcher gets five empty listener sets, one for each kind of listener it
         // holds.
         ChatEventDispatcher dispatcher = new ChatEventDispatcher();
         dispatcher.eventListeners = StringUtils2.newSet();
         dispatcher.stateListeners = StringUtils2.newSet();
         dispatcher.messageListeners = StringUtils2.newSet();
         dispatcher.agentListeners = StringUtils2.newSet();
         dispatcher.queueListeners = StringUtils2.newSet();
         managerBuilder.eventDispatcher = dispatcher;
      }
      if (managerBuilder.eventRelay == null) {
         // This step relies on the dispatcher chosen above. The new relay is added to that
         // dispatcher's event listeners. A relay supplied beforehand is not added to the
         // dispatcher here.
         ChatEventDispatcher dispatcher = managerBuilder.eventDispatcher;
         dispatcher.getClass();
         ChatEventRelay relay = new ChatEventRelay();
         dispatcher.eventListeners.add(relay);
         managerBuilder.eventRelay = relay;
      }
      if (managerBuilder.feedPresenterBuilder == null) {
         managerBuilder.feedPresenterBuilder = new FeedPresenter.Builder();
      }
      if (managerBuilder.sessionPipelineBuilder == null) {
         managerBuilder.sessionPipelineBuilder = new SessionPipeline.Builder();
      }
      if (managerBuilder.lifecycleTracker == null) {
         managerBuilder.lifecycleTracker = new LifecycleTracker();
      }
      if (managerBuilder.presenterBuilder == null) {
         managerBuilder.presenterBuilder = new ChatPresenter.Builder();
      }
      if (managerBuilder.preChatPresenterBuilder == null) {
         managerBuilder.preChatPresenterBuilder = new PreChatPresenter.Builder();
      }
      if (managerBuilder.visibilityTracker == null) {
         LifecycleTracker tracker = managerBuilder.lifecycleTracker;
         // The tracker is built on the lifecycle tracker chosen above, together with a Handler
         // bound to the main looper.
         managerBuilder.visibilityTracker = new VisibilityTracker(tracker, new Handler(Looper.getMainLooper()));
      }
      // The notification manager is built only when notifications are enabled. With the flag off,
      // the field stays null.
      if (managerBuilder.notificationManager == null && managerBuilder.chatConfig.enableNotifications) {
         ChatNotificationManager.Builder notifications = new ChatNotificationManager.Builder();
         // The notification builder uses the same dispatcher and lifecycle tracker instances as
         // the manager. The getClass calls below reject a null context, dispatcher or tracker.
         notifications.eventDispatcher = managerBuilder.eventDispatcher;
         notifications.lifecycleTracker = managerBuilder.lifecycleTracker;
         (notifications.context = managerBuilder.context).getClass();
         notifications.eventDispatcher.getClass();
         notifications.lifecycleTracker.getClass();
         // When no tracker is set, a second VisibilityTracker is created here. It is separate from
         // managerBuilder.visibilityTracker but wraps the same lifecycle tracker.
         if (notifications.visibilityTracker == null) {
            LifecycleTracker tracker = notifications.lifecycleTracker;
            notifications.visibilityTracker = new VisibilityTracker(tracker, new Handler(Looper.getMainLooper()));
         }
         if (notifications.channel == null) {
            // The channel id and name come from string resources, and the wrapper also receives
            // the fixed int 4.
            String channelId = notifications.context.getString(2132017622);
            String channelName = notifications.context.getString(2132017623);
            notifications.channel = new NotificationChannelWrapper(channelId, channelName, 4);
         }
         if (notifications.notificationManager == null) {
            Context appContext = notifications.context;
            NotificationManagerWrapper managerWrapper = new NotificationManagerWrapper();
            managerWrapper.managerAccess = new NotificationManagerAccess(appContext);
            // getSystemService("notification") returns the platform NotificationManager, which is
            // cast and stored next to the compat access object.
            managerWrapper.notificationManager = (NotificationManager) appContext.getSystemService("notification");
            notifications.notificationManager = managerWrapper;
         }
         if (notifications.notificationBuilder == null) {
            NotificationChannelWrapper channel = notifications.channel;
            // The channel id is read back from the wrapped channel. If there is no channel on API
            // 26 or newer, "miscellaneous" is used. On older versions a missing channel passes
            // null to the builder.
            String channelId;
            if (channel != null) {
               channelId = channel.channel.getId();
            } else {
               channelId = null;
            }
            Context appContext = notifications.context;
            String resolvedChannelId = channelId == null && Build.VERSION.SDK_INT >= 26 ? "miscellaneous" : channelId;
            NotificationBuilder compatBuilder = new NotificationBuilder(appContext, resolvedChannelId);
            notifications.notificationBuilder = new NotificationBuilderWrapper(compatBuilder);
         }
         if (notifications.largeIcon == null) {
            // The large icon is drawn from a drawable resource into a bitmap. A second resource is
            // tried when the first lookup returns null.
            Drawable drawable = ContextDrawableHelper.getDrawable(notifications.context, 2131232325);
            if (drawable == null) {
               drawable = ContextDrawableHelper.getDrawable(notifications.context, 2131232329);
            }
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                  Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The drawable's bounds are set to the whole canvas, so it fills the bitmap exactly.
            // For example, a 96 by 96 drawable is drawn into a 96 by 96 ARGB_8888 bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            notifications.largeIcon = bitmap;
         }
         if (notifications.contentIntent == null) {
            // The pending intent wraps the launch intent that the package manager reports for this
            // app's own package, with request code 0.
            Intent launchIntent = notifications.context.getPackageManager()
                  .getLaunchIntentForPackage(notifications.context.getPackageName());
            Context appContext = notifications.context;
            // settings is only null-checked here. The two flag values differ by API level as the
            // existing comment explains.
            notifications.settings.getClass();
            // Below API 23 the immutable flag is not available.
            notifications.contentIntent = Build.VERSION.SDK_INT < 23
                  ? PendingIntent.getActivity(appContext, 0, launchIntent, 134217728)
                  : PendingIntent.getActivity(appContext, 0, launchIntent, 201326592);
         }
         managerBuilder.notificationManager = new ChatNotificationManager(notifications);
      }
      if (managerBuilder.fileTransferManager == null) {
         // File transfer is set up whenever the field is null. This method does not read
         // enableFileTransfer.
         FileTransferManager.Builder transferBuilder = new FileTransferManager.Builder();
         transferBuilder.context = managerBuilder.context;
         managerBuilder.chatConfig.getClass();
         // The token is null at this point. The attachment processor below receives it wrapped in
         // a ValueHolder.
         transferBuilder.transferToken = null;
         transferBuilder.context.getClass();
         if (transferBuilder.cache == null) {
            // One cache instance is shared by the thumbnail manager and the uploader built below.
            transferBuilder.cache = new FileTransferCache();
         }
         if (transferBuilder.thumbnailManager == null) {
            ThumbnailManager.Builder thumbnailBuilder = new ThumbnailManager.Builder();
            Context thumbnailContext = thumbnailBuilder.context = transferBuilder.context;
            thumbnailBuilder.cache = transferBuilder.cache;
            thumbnailContext.getClass();
            thumbnailBuilder.cache.getClass();
            if (thumbnailBuilder.executor == null) {
               // Thumbnail work gets a cached thread pool, which creates threads through
               // ChatThreadFactory as needed and reuses idle ones.
               thumbnailBuilder.executor = new BackgroundExecutor(Executors.newCachedThreadPool(new ChatThreadFactory()));
            }
            transferBuilder.thumbnailManager = new ThumbnailManager(thumbnailBuilder);
         }
         // Each processor dependency that is still null gets a default: a metadata reader with its
         // factory, the context's ContentResolver, an aggregator, a visibility calculator and
         // transfer settings.
         if (transferBuilder.attachmentProcessor == null) {
            AttachmentProcessor.Builder processorBuilder = new AttachmentProcessor.Builder();
            Context processorContext = processorBuilder.context = transferBuilder.context;
            String token = transferBuilder.transferToken;
            processorBuilder.token = new ValueHolder<>(token);
            processorContext.getClass();
            if (processorBuilder.metadataReader == null) {
               MediaMetadataReader.Builder readerBuilder = new MediaMetadataReader.Builder();
               if (readerBuilder.factory == null) {
                  readerBuilder.factory = new MediaMetadataReader.Factory();
               }
               processorBuilder.metadataReader = new MediaMetadataReader(readerBuilder);
            }
            if (processorBuilder.contentResolver == null) {
               processorBuilder.contentResolver = processorBuilder.context.getContentResolver();
            }
            if (processorBuilder.aggregator == null) {
               processorBuilder.aggregator = new DoubleSumAggregator();
            }
            if (processorBuilder.visibilityCalculator == null) {
               processorBuilder.visibilityCalculator = new VisibilityCalculator();
            }
            if (processorBuilder.settings == null) {
               processorBuilder.settings = new TransferSettings();
            }
            transferBuilder.attachmentProcessor = new AttachmentProcessor(processorBuilder);
         }
         if (transferBuilder.uploader == null) {
            FileUploader.Builder uploaderBuilder = new FileUploader.Builder();
            // The uploader takes the thumbnail manager created above, so that step must run first.
            // A null thumbnail manager or cache throws here.
            uploaderBuilder.cache = transferBuilder.cache;
            (uploaderBuilder.thumbnailManager = transferBuilder.thumbnailManager).getClass();
            uploaderBuilder.cache.getClass();
            transferBuilder.uploader = new FileUploader(uploaderBuilder);
         }
         managerBuilder.fileTransferManager = new FileTransferManager(transferBuilder);
      }
      // The three config objects are plain defaults. Before each one, chatConfig is only
      // null-checked.
      if (managerBuilder.apiConfig == null) {
         managerBuilder.chatConfig.getClass();
         managerBuilder.apiConfig = new ApiConfig();
      }
      if (managerBuilder.eventConfig == null) {
         managerBuilder.chatConfig.getClass();
         managerBuilder.eventConfig = new EventConfig();
      }
      if (managerBuilder.logConfig == null) {
         managerBuilder.chatConfig.getClass();
         managerBuilder.logConfig = new LogConfig();
      }
      // ChatManager receives the builder itself, now fully populated, and the task is finished
      // with that manager.
      task.finishWithResult(new ChatManager(managerBuilder));
      return task;
   }
}
