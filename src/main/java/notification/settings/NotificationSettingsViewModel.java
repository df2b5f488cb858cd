/*
 * Turns the set of enabled notification tags into LiveData state for the notification settings
 * screen. updateTags always publishes the master switch. Only when that switch is true does it
 * also rebuild the activation flag, three titled groups of toggle items and the separate express
 * item; otherwise those keep their previous values. Each item pairs a display text, a tag name, a
 * tracker Action and whether the tag is in the set. The getters expose the four LiveData under the
 * controller interface's names.
 */
package notification.settings;

import notification.NotificationItem;
import notification.NotificationItemViewModel;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.notification.settings.controller.NotificationSettingsController2;
import com.selvoro.cartolafc.notification.tags.NotificationTag;
import com.selvoro.cartolafc.tracker.entity.event.Action;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class NotificationSettingsViewModel implements NotificationSettingsController2 {
   @NotNull
   public final MutableLiveData<Boolean> masterEnabled = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<Boolean> notificationsActivated = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<NotificationItem> expressSetting = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<List<NotificationItemViewModel>> groups = new MutableLiveData<>();

   /**
    * LiveData.setValue must be called on the main thread, so this method must be too.
    */
   @Override
   public final void updateTags(@NotNull Set tags, boolean masterEnabled) {
      this.masterEnabled.setValue(masterEnabled);
      if (masterEnabled) {
         // The activation flag comes only from whether NOTIFICATIONS_ACTIVATED is in the set.
         this.notificationsActivated.setValue(tags.contains(NotificationTag.NOTIFICATIONS_ACTIVATED));
         MutableLiveData<List<NotificationItemViewModel>> groups = this.groups;

         // Every item below follows the same pattern: membership in tags gives its initial toggle
         // state, and the tag's name and a matching Action are passed along with it.
         NotificationTag marketTag = NotificationTag.MARKET;
         boolean marketEnabled = tags.contains(marketTag);
         String marketTagName = marketTag.getTagName();
         Action marketAction = Action.MARKET;
         NotificationItem.LambdaItem marketItem = new NotificationItem.LambdaItem("Status do mercado",
               "Avisos sobre os períodos de abertura e fechamento do mercado.", marketTagName, marketAction, marketEnabled);
         NotificationTag tipsTag = NotificationTag.TIPS;
         boolean tipsEnabled = tags.contains(tipsTag);
         String tipsTagName = tipsTag.getTagName();
         Action tipsAction = Action.TIPS;
         NotificationItem.EpsilonItem tipsItem = new NotificationItem.EpsilonItem("Dicas",
               "Estratégias, escalações e muito mais do time do Elravex, do Especialista e do Gato Mestre.",
               tipsTagName, tipsAction, tipsEnabled);
         NotificationTag newsTag = NotificationTag.NEWS;
         boolean newsEnabled = tags.contains(newsTag);
         String newsTagName = newsTag.getTagName();
         // The NEWS tag is paired with the ELRAVEX_NEWS action, not an Action named NEWS.
         Action newsAction = Action.ELRAVEX_NEWS;
         // The general group holds market, tips and news, in that order.
         List<NotificationItem> generalItems = CollectionsKt.listOf(new NotificationItem[]{marketItem, tipsItem,
               new NotificationItem.IotaItem("Notícias", "Notícias e informações que envolvem o mundo da bola.",
               newsTagName, newsAction, newsEnabled)});
         NotificationItemViewModel generalGroup = new NotificationItemViewModel("Gerais", generalItems);

         NotificationTag leagueInvitesTag = NotificationTag.LEAGUE_INVITES;
         boolean leagueInvitesEnabled = tags.contains(leagueInvitesTag);
         String leagueInvitesTagName = leagueInvitesTag.getTagName();
         Action leagueInvitesAction = Action.LEAGUE_INVITES;
         NotificationItem.KappaItem leagueInvitesItem = new NotificationItem.KappaItem("Convites e solicitações",
               "Convites para participar de outras competições e solicitações das competições que você criou.",
               leagueInvitesTagName, leagueInvitesAction, leagueInvitesEnabled);
         NotificationTag knockoutTag = NotificationTag.INCOMPLETE_KNOCKOUT;
         boolean knockoutEnabled = tags.contains(knockoutTag);
         String knockoutTagName = knockoutTag.getTagName();
         Action knockoutAction = Action.INCOMPLETE_KNOCKOUT;
         // The competitions group holds league invites followed by incomplete knockout.
         List<NotificationItem> competitionItems = CollectionsKt.listOf(new NotificationItem[]{leagueInvitesItem,
               new NotificationItem.ZetaItem("Mata-mata incompleto",
               "Avisos sobre quando a sua competição mata-mata ainda não preencheu todas as posições.",
               knockoutTagName, knockoutAction, knockoutEnabled)});
         NotificationItemViewModel competitionGroup = new NotificationItemViewModel("Competições", competitionItems);

         NotificationTag unlikelyTag = NotificationTag.UNLIKELY_ATHLETES;
         boolean unlikelyEnabled = tags.contains(unlikelyTag);
         String unlikelyTagName = unlikelyTag.getTagName();
         Action unlikelyAction = Action.UNLIKELY_ATHLETES;
         // The lineup items carry null instead of a description text.
         NotificationItem.AlphaItem unlikelyItem = new NotificationItem.AlphaItem("Atletas improváveis", null, unlikelyTagName, unlikelyAction, unlikelyEnabled);
         NotificationTag goalTag = NotificationTag.GOAL_SCOUT;
         boolean goalEnabled = tags.contains(goalTag);
         String goalTagName = goalTag.getTagName();
         Action goalAction = Action.GOAL_SCOUT;
         NotificationItem.DeltaItem goalItem = new NotificationItem.DeltaItem("Gols", null, goalTagName, goalAction, goalEnabled);
         NotificationTag assistanceTag = NotificationTag.ASSISTANCE_SCOUT;
         boolean assistanceEnabled = tags.contains(assistanceTag);
         String assistanceTagName = assistanceTag.getTagName();
         Action assistanceAction = Action.ASSISTANCE_SCOUT;
         NotificationItem.EtaItem assistanceItem = new NotificationItem.EtaItem("Assistências", null, assistanceTagName, assistanceAction, assistanceEnabled);
         NotificationTag yellowCardTag = NotificationTag.YELLOW_CARD_SCOUT;
         boolean yellowCardEnabled = tags.contains(yellowCardTag);
         String yellowCardTagName = yellowCardTag.getTagName();
         Action yellowCardAction = Action.YELLOW_CARD_SCOUT;
         NotificationItem.ThetaItem yellowCardItem = new NotificationItem.ThetaItem("Cartões amarelos", null, yellowCardTagName, yellowCardAction, yellowCardEnabled);
         NotificationTag redCardTag = NotificationTag.RED_CARD_SCOUT;
         boolean redCardEnabled = tags.contains(redCardTag);
         String redCardTagName = redCardTag.getTagName();
         Action redCardAction = Action.RED_CARD_SCOUT;
         NotificationItem.GammaItem redCardItem = new NotificationItem.GammaItem("Cartões vermelhos", null, redCardTagName, redCardAction, redCardEnabled);
         NotificationTag penaltyTag = NotificationTag.DEFENDED_PENALTY_SCOUT;
         boolean penaltyEnabled = tags.contains(penaltyTag);
         String penaltyTagName = penaltyTag.getTagName();
         Action penaltyAction = Action.DEFENDED_PENALTY_SCOUT;
         // The six lineup items are unlikely athletes, goals, assists, yellow cards, red cards and
         // defended penalties, in that order.
         List<NotificationItem> lineupItems = CollectionsKt.listOf(new NotificationItem[]{unlikelyItem, goalItem, assistanceItem, yellowCardItem, redCardItem,
               new NotificationItem.MuItem("Defesas de pênalti", null, penaltyTagName, penaltyAction, penaltyEnabled)});

         // A new list of the three groups (general, competitions, lineup) is published on every
         // call, replacing the previous one as a whole.
         groups.setValue(CollectionsKt.listOf(new NotificationItemViewModel[]{generalGroup, competitionGroup, new NotificationItemViewModel("Escalação", lineupItems)}));
         MutableLiveData<NotificationItem> expressSetting = this.expressSetting;
         // ELRAVEX_EXPRESS stays out of the groups and goes to its own LiveData.
         boolean expressEnabled = tags.contains(NotificationTag.ELRAVEX_EXPRESS);
         // The express item is built from its enabled flag alone.
         expressSetting.setValue(new NotificationItem.ElravexExpressItem(expressEnabled));
      }

   }

   /**
    * Returns the master switch LiveData, not the activation flag.
    */
   @Override
   @NotNull
   public final MutableLiveData<Boolean> isNotificationsEnabled() {
      return this.masterEnabled;
   }

   /**
    * Returns the flag derived from NOTIFICATIONS_ACTIVATED, which is updated only while the master
    * switch is on.
    */
   @Override
   @NotNull
   public final MutableLiveData<Boolean> getEnabledState() {
      return this.notificationsActivated;
   }

   /**
    * Returns the three-group list built in updateTags.
    */
   @Override
   @NotNull
   public final MutableLiveData<List<NotificationItemViewModel>> getTagItems() {
      return this.groups;
   }

   @Override
   @NotNull
   public final MutableLiveData<NotificationItem> getSettingsState() {
      // Returns the ELRAVEX_EXPRESS item, not a group.
      return this.expressSetting;
   }
}
