/*
 * Coordinates one chat session across Android activities. The constructor assembles the message
 * registry and pre-chat controller from a builder. startChat wires the lifecycle tracker, builds
 * the feed presenter and its view pipeline, then waits on the pre-chat result before
 * ChatServiceBinder binds the service. Lifecycle callbacks track the l_2 of the latest
 * ChatFeedActivity, and endSession removes the listeners startChat added. A static reference marks
 * the manager that last called startChat, and endSession expects startChat to have run, since it
 * uses the presenter and the tracker's application set there.
 */
package chat.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.util.task.SettableTask;
import app.visibility.ComponentRegistration;
import app.visibility.VisibilityTracker;
import chat.ui.views.AgentTypingView;
import chat.ui.views.ChatBannerView;
import chat.ui.views.ChatFooterView;
import chat.ui.views.QueuePositionView;
import checks.PatternConstants;
import client.ChatClient;
import client.ChatCore;
import config.ApiConfig;
import config.EventConfig;
import config.LogConfig;
import content.EntityContent;
import entries.MessageEntry;
import entries.NoticeEntry;
import entries.ReceiptEntry;
import entries.StatusEntry;
import feed.FeedPresenter;
import handlers.ChatEventHandler;
import chat2.ChatConfig;
import chat2.ChatLauncher;
import lifecycle.ActivityReference;
import lifecycle.ActivityTracker;
import optional.WeakHolder;
import palette.ChatSessionDispatcher;
import palette.TeamColorPalette;
import pipeline.FeedItemView;
import pipeline.ViewBuilder;
import pipeline.ViewPipeline;
import prechat.PreChatController;
import prechat.PreChatEntry;
import registry.FeedItem;
import registry.MessageRegistry;
import registry.RegistryEntry;
import service.ChatServiceConnection;
import storage.StorageHelper;
import store.PreChatStore;
import store.TranscriptStore;

import com.salesforce.android.chat.core.model.ChatSessionState;
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity;
import com.salesforce.android.chat.ui.internal.chatfeed.g_2;
import com.salesforce.android.chat.ui.internal.chatfeed.l_2;
import com.salesforce.android.chat.ui.internal.prechat.PreChatActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

public final class ChatSessionManager implements ChatLauncher, ActivityTracker.DestroyedListener, ActivityTracker.CreatedListener {

  /**
   * Weak, so remembering the latest manager here does not keep it alive; startChat reads it to
   * release that manager's feed before replacing it.
   */
  public static WeakReference<ChatSessionManager> currentInstance;
  /**
   * Set by ChatSuccessCallback once the service is bound and null until then, which is why
   * endSession checks it before ending the client.
   */
  public ChatClient chatSession;
  /**
   * A new presenter is built on every startChat call; endSession, or a later manager's startChat,
   * releases its controller and clears its activity.
   */
  public FeedPresenter presenter;
  /**
   * Holds the a value of the latest ChatFeedActivity, replaced in onActivityCreated and cleared in
   * onActivityDestroyed.
   */
  public WeakHolder<l_2> feedHolder;
  public final Context context;
  public final ChatCore chatHost;
  public final ChatConfig chatConfig;
  public final ComponentRegistration navigator;
  public final PreChatStore preChatStore;
  public final TranscriptStore transcriptStore;
  public final ViewPipeline.Builder pipelineConfig;
  public final ActivityTracker lifecycleTracker;
  public final ChatEventHandler eventHandler;
  public final VisibilityTracker sessionTracker;
  /**
   * Built once in the constructor and shared: startChat gives it to the feed presenter, and
   * onActivityCreated hands it to each feed activity's l_2.
   */
  public final MessageRegistry namespaceFactory;
  public final ChatSessionDispatcher sessionState;
  public final TeamColorPalette preChatConfig;
  public final PreChatController preChatController;

  /**
   * Copies collaborators from the builder, then builds the message registry and the pre-chat
   * controller; it only wires objects, and no listener is registered until startChat.
   */
  public ChatSessionManager(ChatSessionBuilder builder) {
    this.feedHolder = new WeakHolder<>(null);
    // Keeps the application context, so this field does not retain an Activity passed in through
    // the builder.
    this.context = builder.context.getApplicationContext();
    this.chatHost = builder.chatHost;
    this.chatConfig = builder.chatConfig;
    this.navigator = builder.navigator;
    this.preChatStore = builder.preChatStore;
    this.transcriptStore = builder.transcriptStore;
    this.pipelineConfig = builder.pipelineBuilder;
    this.lifecycleTracker = builder.lifecycleTracker;
    this.eventHandler = builder.eventHandler;
    this.sessionTracker = builder.sessionTracker;
    // These getClass calls throw NullPointerException when the field is null, so a missing
    // collaborator fails at construction instead of later.
    this.chatConfig.getClass();
    this.transcriptStore.getClass();
    this.preChatStore.getClass();
    MessageRegistry.Builder namespaceProcessor = builder.dispatcherBuilder;
    namespaceProcessor.owner = this;
    // Only when the builder supplies no entries are the six default entry factories installed;
    // supplied entries are used unchanged.
    if (namespaceProcessor.entries == null) {
      namespaceProcessor.entries = new RegistryEntry[]{new g_2.i_2(), new MessageEntry.Factory(), new ReceiptEntry.Factory(), new NoticeEntry.Factory(), new StatusEntry.Factory(),
              new PreChatEntry.Factory()};
    }

    Pattern pattern = PatternConstants.PATTERN;
    namespaceProcessor.entries.getClass();
    this.namespaceFactory = new MessageRegistry(namespaceProcessor);
    this.sessionState = builder.sessionState;
    this.preChatConfig = builder.preChatConfig;
    PreChatController.Builder builder2 = builder.preChatBuilder;
    // The pre-chat controller gets the user data list from the chat configuration and the same
    // context, navigator, tracker and registry as this manager, with launched starting false.
    List chatUserData = builder2.chatUserData = this.chatConfig.chatConfiguration.getChatUserData();
    builder2.context = this.context;
    builder2.navigator = this.navigator;
    builder2.activityTracker = this.lifecycleTracker;
    builder2.dispatcher = this.namespaceFactory;
    builder2.launched = false;
    chatUserData.getClass();
    builder2.navigator.getClass();
    builder2.activityTracker.getClass();
    builder2.dispatcher.getClass();
    // An empty holder is substituted when the builder has none, so the controller gets a holder
    // object in either case.
    if (builder2.activityHolder == null) {
      builder2.activityHolder = new WeakHolder<>(null);
    }
    this.preChatController = new PreChatController(builder2);
  }

  @Override
  public final SettableTask startChat(Activity hostActivity) {
    if (ChatServiceConnection.bound) {
      return SettableTask.fromError(new IllegalStateException("Only one Chat instance may exist at a time."));
    }
    // currentInstance is null before any start and may hold a cleared reference later; in both
    // cases previous ends up null and nothing is released.
    Reference reference = currentInstance;
    ChatSessionManager previous;
    if (reference != null) {
      previous = (ChatSessionManager) reference.get();
    } else {
      previous = null;
    }

    // Release the feed held by an earlier manager before this one takes over
    if (previous != null) {
      FeedPresenter previousPresenter = previous.presenter;
      previousPresenter.controller.release();
      previousPresenter.activity = null;
    }

    // This manager becomes the current instance before any listener is registered, so a later
    // startChat on another manager finds and releases it.
    currentInstance = new WeakReference<>(this);
    this.sessionTracker.register();
    ActivityTracker tracker = this.lifecycleTracker;
    // The manager is added to the tracker's create and destroy lists and the tracker's callbacks
    // are registered on the application; endSession removes these entries and unregisters the
    // callbacks.
    tracker.createListeners.add(this);
    tracker.destroyListeners.add(this);
    (tracker.application = (Application) this.context.getApplicationContext()).registerActivityLifecycleCallbacks(tracker.callbacks);
    FeedPresenter.Builder feedPresenterBuilder = new FeedPresenter.Builder();
    feedPresenterBuilder.launcher = this;
    ChatConfig chatConfig = this.chatConfig;
    feedPresenterBuilder.chatConfig = chatConfig;
    feedPresenterBuilder.activityTracker = tracker;
    TeamColorPalette palette = this.preChatConfig;
    ViewPipeline.Builder pipelineParams = this.pipelineConfig;
    pipelineParams.palette = palette;
    // Only when no view builders were configured are the four default ones installed; the pipeline
    // is then built from these parameters and the color palette.
    if (pipelineParams.viewBuilders == null) {
      pipelineParams.viewBuilders = new ViewBuilder[]{new ChatBannerView.Builder(), new QueuePositionView.Builder(), new AgentTypingView.Builder(), new ChatFooterView.Builder()};
    }

    ViewBuilder<? extends FeedItemView, ? extends FeedItem>[] viewBuilders = pipelineParams.viewBuilders;
    Pattern pattern = PatternConstants.PATTERN;
    viewBuilders.getClass();
    feedPresenterBuilder.viewPipeline = new ViewPipeline(pipelineParams);
    MessageRegistry namespaceFactory = feedPresenterBuilder.messageRegistry = this.namespaceFactory;
    feedPresenterBuilder.fileTransferEnabled = chatConfig.enableFileTransfer;
    feedPresenterBuilder.launcher.getClass();
    feedPresenterBuilder.chatConfig.getClass();
    feedPresenterBuilder.activityTracker.getClass();
    feedPresenterBuilder.viewPipeline.getClass();
    feedPresenterBuilder.messageRegistry.getClass();
    // A missing entity content builder is replaced by one with an empty key set.
    if (feedPresenterBuilder.entityContent == null) {
      EntityContent.Builder entityContentApi = new EntityContent.Builder();
      entityContentApi.keys = new HashSet<>();
      feedPresenterBuilder.entityContent = entityContentApi;
    }

    this.presenter = new FeedPresenter(feedPresenterBuilder);
    // The tracker and the new presenter both point at the host activity before the controller
    // attaches to it, so the feed starts against the activity that called startChat.
    tracker.currentActivity = new ActivityReference<>(hostActivity);
    FeedPresenter chatPresenter = this.presenter;
    chatPresenter.getClass();
    chatPresenter.activity = new ActivityReference<>(hostActivity);
    chatPresenter.controller.attach(hostActivity);
    namespaceFactory.setState(1);
    SettableTask<Boolean> preChatResult;
    // The pre-chat form is shown only when it is enabled and there is user data to collect
    if (!chatConfig.showWaitingQueue && !chatConfig.chatConfiguration.getChatUserData().isEmpty()) {
      PreChatController preChatController = this.preChatController;
      preChatResult = preChatController.result;
      // A non-null result means a pre-chat form was already launched, so its pending task is
      // reused and no second PreChatActivity is started.
      if (preChatResult == null) {
        preChatController.result = new SettableTask<>();
        // The controller joins the tracker's create and destroy lists before the activity is
        // started; endSession removes it from them again.
        ActivityTracker preChatTracker = preChatController.activityTracker;
        preChatTracker.createListeners.add(preChatController);
        preChatTracker.destroyListeners.add(preChatController);
        preChatController.navigator.getClass();
        Context launchContext;
        // The activity is started from the controller's stored context, which the constructor set
        // to this manager's application context.
        Intent intentToLaunch = new Intent(launchContext = preChatController.context, PreChatActivity.class);
        intentToLaunch.addFlags(268435456);
        launchContext.startActivity(intentToLaunch);
        preChatResult = preChatController.result;
      }
    } else {
      // When no form is needed the result is a task already finished with TRUE, so the binder
      // added below is given TRUE instead of waiting on a form.
      preChatResult = new SettableTask<>();
      preChatResult.finishWithResult(Boolean.TRUE);
      preChatResult.finishComplete();
    }

    // This is the task returned to the caller; ChatServiceBinder and its callbacks finish it.
    SettableTask future = new SettableTask<>();
    preChatResult.addResultListener(new ChatServiceBinder(this, future));
    return future;
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    if (activity instanceof ChatFeedActivity) {
      WeakHolder<l_2> holder = this.feedHolder;
      // Only a matching held value is cleared, so destroying an older ChatFeedActivity does not
      // drop the value of a newer one created after it.
      if (holder.holds(((ChatFeedActivity) activity).a)) {
        holder.clear();
      }
    }

  }

  @Override
  public final void onActivityCreated(Activity activity) {
    if (activity instanceof ChatFeedActivity) {
      // Each new ChatFeedActivity gets the shared message registry in its d field and replaces the
      // held value, so the holder follows the most recently created feed activity.
      l_2 feedPresenter = ((ChatFeedActivity) activity).a;
      feedPresenter.d = this.namespaceFactory;
      this.feedHolder = new WeakHolder<>(feedPresenter);
    }

  }

  @Override
  public final ChatSessionState getSessionState() {
    // The dispatcher's value is seeded by ChatSuccessCallback from the client, which also
    // registers the dispatcher as the client's state listener.
    return this.sessionState.sessionState;
  }

  public final void endSession() {
    ChatClient chatSession = this.chatSession;
    if (chatSession != null) {
      chatSession.endSession();
    }

    // Through FeedFinishCallback, the held feed's activity is finished and the presenter is told
    // the feed closed.
    this.feedHolder.ifPresent(new FeedFinishCallback(this));
    FeedPresenter currentPresenter = this.presenter;
    currentPresenter.controller.release();
    currentPresenter.activity = null;
    VisibilityTracker sessionTracker = this.sessionTracker;
    ActivityTracker tracker = sessionTracker.manager;
    tracker.foregroundListeners.remove(sessionTracker);
    tracker.backgroundListeners.remove(sessionTracker);
    ActivityTracker lifecycle = this.lifecycleTracker;
    lifecycle.createListeners.remove(this);
    lifecycle.destroyListeners.remove(this);
    // The pre-chat controller's entries are removed too, since startChat adds it to the same
    // tracker lists when a form is launched.
    lifecycle.createListeners.remove(this.preChatController);
    lifecycle.destroyListeners.remove(this.preChatController);
    lifecycle.application.unregisterActivityLifecycleCallbacks(lifecycle.callbacks);
    this.preChatStore.getClass();
    this.transcriptStore.getClass();
  }

  /**
   * Mutable set of collaborators read by the ChatSessionManager constructor; that constructor also
   * fills in and modifies the registry and pre-chat builders it holds.
   */
  public static final class ChatSessionBuilder {

    public Context context;
    public ChatCore chatHost;
    public ChatConfig chatConfig;
    public ComponentRegistration navigator;
    public ChatSessionDispatcher sessionState;
    public TeamColorPalette preChatConfig;
    public PreChatStore preChatStore;
    public TranscriptStore transcriptStore;
    public MessageRegistry.Builder dispatcherBuilder;
    public ViewPipeline.Builder pipelineBuilder;
    public ActivityTracker lifecycleTracker;
    public FeedPresenter.Builder presenterBuilder;
    public StorageHelper storageHelper;
    public ChatEventHandler eventHandler;
    public PreChatController.Builder preChatBuilder;
    public VisibilityTracker sessionTracker;
    public ApiConfig apiConfig;
    public EventConfig eventConfig;
    public LogConfig logConfig;
  }
}
