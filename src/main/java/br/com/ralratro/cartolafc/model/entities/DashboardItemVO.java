/*
 * Holds the data for one dashboard list entry: an int type code taken from the Type constants,
 * plus whatever payload that kind needs. Each constructor sets the type, either fixing it itself
 * or taking it from the caller, and fills only its own payload fields; every other field keeps
 * null, 0 or false. A consumer reads getType() and then the getter that matches that kind. The
 * type is final, while some payload fields can be replaced later through setters.
 */
package br.com.ralratro.cartolafc.model.entities;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.dashboard.quamera.view.QuameRaSingleton;
import com.selvoro.cartolafc.dashboard.renmelio.view.RenmeLioItem;
import com.selvoro.cartolafc.dashboard.clubnews.view.ItemClubNewsViewModel;
import additionalcontent.AdditionalContentViewModel;
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel;
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel;
import com.selvoro.cartolafc.dashboard.gameover.news.ItemNewsGameOverViewModel;
import gameover.GameOverResumeState;
import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchpointViewModel;
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessItem;
import com.selvoro.cartolafc.dashboard.view.DashboardVideoItemViewModel;
import com.selvoro.cartolafc.dashboard.news.view.DashboardNewsViewModel;
import com.selvoro.cartolafc.dashboard.valsavio.view.ValsavioFieldItemViewModel;
import app.touchpoint.TouchPointExpressItem;
import com.selvoro.cartolafc.dashboard.teamcard.view.DashboardTeamCard;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes every non-transient field, so it succeeds only if each payload
 * object held here is itself serializable.
 */
public class DashboardItemVO implements Serializable {

    /**
     * Type codes. All 25 values are distinct, so each code names exactly one kind of entry, and
     * nothing in this class depends on their numeric order.
     */
    public static final int MULTIPLES_REPORTS_ITEM = 1001;
    public static final int SINGLE_REPORT_ITEM = 999;
    public static final int CARD_PRO_ITEM = 1002;
    public static final int DASHBOARD_TEAM_CARD = 1003;
    public static final int ADVERTISING_ITEM = 1004;
    public static final int ODDS_ADVERTISING_ITEM = 1070;
    public static final int QUICK_ACCESS_ITEM = 1005;
    public static final int GAME_OVER_ITEM = 1006;
    public static final int GAME_OVER_RESUME_ITEM = 1085;
    public static final int GAME_OVER_FIELD_TORNEZO = 1007;
    public static final int GAME_OVER_VIDEOS_CONTENT = 1084;
    public static final int GAME_OVER_NEWS_CONTENT = 1083;
    public static final int GAME_OVER_ADDITIONAL_CONTENT = 1086;
    public static final int PRIZED_LEAGUE_TOUCHPOINT_ITEM = 1035;
    public static final int VIDEOS_ITEM = 1040;
    public static final int NEWS_ITEM = 1060;
    public static final int CLUBS_NEWS_ITEM = 1062;
    public static final int CENTRAL_PRO_ITEM = 1046;
    public static final int MASTER_CAT_TIPS_ITEM = 1061;
    public static final int MATCHES_ITEM = 1080;

    public static final int HIGHLIGHT_SCORER_ITEM = 1050;
    public static final int MOST_PICKED_ITEM = 1055;
    public static final int GAME_OVER_HIGHLIGHT_EXPRESS = 1016;
    public static final int GAME_OVER_CONTEST_EXPRESS = 1017;
    public static final int TOUCHPOINT_EXPRESS = 1075;


    /**
     * Assigned exactly once in every constructor; it is the only final field, so an item never
     * changes kind after it is created.
     */
    @Type
    private final int type;
    /**
     * Payload fields. Which ones get filled depends on the constructor used, and reading a field
     * that constructor did not set yields null, 0 or false.
     */
    private MarketStatusVO marketStatusVO;
    private List<MatchInfoVO> matchInfoList;
    private ReportVO reportVO;
    private int reportsQuantity;
    private boolean hasMatchesToday;
    private boolean hasMatchesHappening;
    private List<AthleteVO> athletesList;
    private List<AthleteVO> substitutesList;
    private List<DashboardVideoItemViewModel> videos;
    private String videosTitle;
    private List<ItemClubNewsViewModel> clubNews;
    private RenmeLioItem renmeLio;
    private TouchPointExpressItem touchPointExpress;

    private QuameRaSingleton quameRa;
    private DashboardTeamCard teamCard;
    private AdvertisementViewModel advertisementViewModel;
    private QuickAccessItem quickAccess;
    private List<ValsavioFieldItemViewModel> fieldTornezoContent;
    /**
     * selvoVel and news share a type but live in separate fields, so one item can hold either
     * without overwriting the other.
     */
    private DashboardNewsViewModel selvoVel;
    private DashboardNewsViewModel news;
    private GameOverResumeState gameOverResumeViewModel;
    private List<ItemNewsGameOverViewModel> gameOverNews;
    private List<ItemExpressHighlightViewModel> listExpressHighlight;
    private List<ItemExpressContestViewModel> listExpressContest;
    private BrasaVikTouchpointViewModel brasaVikTouchpointViewModel;
    private List<AdditionalContentViewModel> additionalContent;
    /**
     * Only the chained MarketStatusVO constructors, the three- and four-argument forms, set these
     * two fields.
     */
    private int teamStatus;
    private boolean warnEnable;

    public List<AdditionalContentViewModel> getAdditionalContent() {
        return additionalContent;
    }

    public AdvertisementViewModel getAdvertisementViewModel() {
        return advertisementViewModel;
    }

    public List<AthleteVO> getAthletesList() {
        return athletesList;
    }

    public RenmeLioItem getRenmeLio() {
        return renmeLio;
    }

    public List<ItemClubNewsViewModel> getClubNews() {
        return clubNews;
    }

    public List<ItemExpressContestViewModel> getExpressContestGameOver() {
        return listExpressContest;
    }

    public List<ItemExpressHighlightViewModel> getExpressHighlightGameOver() {
        return listExpressHighlight;
    }

    public List<ValsavioFieldItemViewModel> getFieldTornezo() {
        return fieldTornezoContent;
    }

    public List<ItemNewsGameOverViewModel> getGameOverNews() {
        return gameOverNews;
    }

    public GameOverResumeState getGameOverResumeViewModel() {
        return gameOverResumeViewModel;
    }

    /**
     * Returns the same videos field as getVideos(), so the game-over and regular video entries
     * share one piece of storage.
     */
    public List<DashboardVideoItemViewModel> getGameOverVideos() {
        return videos;
    }

    public boolean getHasMatchesHappening() {
        return hasMatchesHappening;
    }

    public boolean getHasMatchesToday() {
        return hasMatchesToday;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public DashboardNewsViewModel getSelvoVel() {
        return selvoVel;
    }

    public List<MatchInfoVO> getMatchesList() {
        return matchInfoList;
    }

    public DashboardNewsViewModel getNews() {
        return news;
    }

    public BrasaVikTouchpointViewModel getBrasaVikTouchpointViewModel() {
        return brasaVikTouchpointViewModel;
    }

    public QuickAccessItem getQuickAccess() {
        return quickAccess;
    }

    public ReportVO getReportVO() {
        return reportVO;
    }

    public int getReportsQuantity() {
        return reportsQuantity;
    }

    public int getTeamStatus() {
        return teamStatus;
    }

    public boolean isWarnEnable() {
        return warnEnable;
    }

    @Type
    public int getType() {
        return type;
    }

    public DashboardTeamCard getTeamCard() {
        return teamCard;
    }

    public List<AthleteVO> getSubstitutesList() {
        return substitutesList;
    }

    public List<DashboardVideoItemViewModel> getVideos() {
        return videos;
    }

    public String getVideosTitle() {
        return videosTitle;
    }

    public TouchPointExpressItem getTouchPointExpress() {
        return touchPointExpress;
    }

    /**
     * Setters store the reference exactly as given; they accept null and do not check the value
     * against the item's type.
     */
    public void setAdvertisementViewModel(AdvertisementViewModel advertisementViewModel) {
        this.advertisementViewModel = advertisementViewModel;
    }

    public void setAthletesList(List<AthleteVO> athletesList) {
        this.athletesList = athletesList;
    }

    public void setClubNews(List<ItemClubNewsViewModel> clubNews) {
        this.clubNews = clubNews;
    }

    public void setFieldTornezo(List<ValsavioFieldItemViewModel> fieldTornezoContent) {
        this.fieldTornezoContent = fieldTornezoContent;
    }

    public void setGameOverNews(List<ItemNewsGameOverViewModel> gameOverNews) {
        this.gameOverNews = gameOverNews;
    }

    public void setGameOverResumeViewModel(GameOverResumeState gameOverResumeViewModel) {
        this.gameOverResumeViewModel = gameOverResumeViewModel;
    }

    /**
     * Writes the shared videos field, so getVideos() returns this list afterwards; videosTitle is
     * left unchanged.
     */
    public void setGameOverVideos(List<DashboardVideoItemViewModel> videos) {
        this.videos = videos;
    }

    public void setListExpressContest(List<ItemExpressContestViewModel> listExpressContest) {
        this.listExpressContest = listExpressContest;
    }

    public void setListExpressHighlight(List<ItemExpressHighlightViewModel> listExpressHighlight) {
        this.listExpressHighlight = listExpressHighlight;
    }

    public void setSelvoVel(DashboardNewsViewModel selvoVel) {
        this.selvoVel = selvoVel;
    }

    public void setNews(DashboardNewsViewModel news) {
        this.news = news;
    }

    public void setTeamCard(DashboardTeamCard teamCard) {
        this.teamCard = teamCard;
    }

    public void setTouchPointExpress(TouchPointExpressItem touchPointExpress) {
        this.touchPointExpress = touchPointExpress;
    }

    @IntDef({
            MULTIPLES_REPORTS_ITEM,
            SINGLE_REPORT_ITEM,
            CARD_PRO_ITEM,
            DASHBOARD_TEAM_CARD,
            ADVERTISING_ITEM,
            QUICK_ACCESS_ITEM,
            GAME_OVER_ITEM,
            GAME_OVER_FIELD_TORNEZO,
            GAME_OVER_NEWS_CONTENT,
            GAME_OVER_VIDEOS_CONTENT,
            GAME_OVER_RESUME_ITEM,
            GAME_OVER_ADDITIONAL_CONTENT,
            PRIZED_LEAGUE_TOUCHPOINT_ITEM,
            VIDEOS_ITEM,
            HIGHLIGHT_SCORER_ITEM,
            MOST_PICKED_ITEM,
            NEWS_ITEM,
            MASTER_CAT_TIPS_ITEM,
            CLUBS_NEWS_ITEM,
            CENTRAL_PRO_ITEM,
            ODDS_ADVERTISING_ITEM,
            MATCHES_ITEM,
            GAME_OVER_HIGHLIGHT_EXPRESS,
            GAME_OVER_CONTEST_EXPRESS,
            TOUCHPOINT_EXPRESS

    })
    public @interface Type {
    }

    /**
     * Single-argument object constructors fix the type themselves. Because several of them take
     * one reference, a bare null argument will not compile without a cast.
     */
    public DashboardItemVO(BrasaVikTouchpointViewModel brasaVikTouchpointViewModel) {
        this.brasaVikTouchpointViewModel = brasaVikTouchpointViewModel;
        this.type = PRIZED_LEAGUE_TOUCHPOINT_ITEM;
    }

    public DashboardItemVO(TouchPointExpressItem touchPointExpress) {
        this.touchPointExpress = touchPointExpress;
        this.type = TOUCHPOINT_EXPRESS;
    }

    /**
     * Creates an entry that carries only its kind; every payload getter then returns null, 0 or
     * false.
     */
    public DashboardItemVO(@Type int type) {
        this.type = type;
    }

    public DashboardItemVO(GameOverResumeState gameOverResumeViewModel) {
        this.type = GAME_OVER_RESUME_ITEM;
        this.gameOverResumeViewModel = gameOverResumeViewModel;
    }

    /**
     * This constructor is the only way to set additionalContent, and it always pairs it with
     * GAME_OVER_ADDITIONAL_CONTENT.
     */
    public DashboardItemVO(List<AdditionalContentViewModel> additionalContent) {
        this.additionalContent = additionalContent;
        this.type = GAME_OVER_ADDITIONAL_CONTENT;
    }

    public DashboardItemVO(QuameRaSingleton quameRa) {
        this.quameRa = quameRa;
        this.type = CARD_PRO_ITEM;
    }

    /**
     * The caller chooses the type, and nothing checks that it fits the athlete lists passed in.
     */
    public DashboardItemVO(@Type int type, List<AthleteVO> athletesList, List<AthleteVO> substitutesList) {
        this.type = type;
        this.athletesList = athletesList;
        this.substitutesList = substitutesList;
    }

    public DashboardItemVO(@Type int type, List<AthleteVO> athletesList) {
        this.type = type;
        this.athletesList = athletesList;
    }

    public DashboardItemVO(@Type int type, @NonNull MarketStatusVO marketStatusVO,
                           @NonNull List<AthleteVO> athletesList) {
        this.type = type;
        this.marketStatusVO = marketStatusVO;
        this.athletesList = athletesList;
    }

    /**
     * The flags come in the order happening, then today, which is the reverse of the getter order
     * in this class, so swapping the arguments silently mixes them up.
     */
    public DashboardItemVO(@Type int type, @NonNull List<MatchInfoVO> matchInfoList, boolean hasMatchesHappening, boolean hasMatchesToday) {
        this.matchInfoList = matchInfoList;
        this.type = type;
        this.hasMatchesHappening = hasMatchesHappening;
        this.hasMatchesToday = hasMatchesToday;
    }

    /**
     * Base of a three-step chain: the overloads below call this one, so type and marketStatusVO
     * are assigned in a single place.
     */
    public DashboardItemVO(@Type int type, @NonNull MarketStatusVO marketStatusVO) {
        this.type = type;
        this.marketStatusVO = marketStatusVO;
    }

    /**
     * Adds teamStatus after the two-argument form runs; for example, (t, m, 2) stores t, m and
     * then teamStatus 2.
     */
    public DashboardItemVO(@Type int type, @NonNull MarketStatusVO marketStatusVO, int teamStatus) {
        this(type, marketStatusVO);
        this.teamStatus = teamStatus;
    }

    /**
     * Chains through the three-argument form, so (t, m, 2, true) sets type and market status, then
     * teamStatus 2, then warnEnable true.
     */
    public DashboardItemVO(@Type int type, @NonNull MarketStatusVO marketStatusVO, int teamStatus, boolean warnEnable) {
        this(type, marketStatusVO, teamStatus);
        this.warnEnable = warnEnable;
    }

    /**
     * The second int is a count, not a type; new DashboardItemVO(type, 3) makes
     * getReportsQuantity() return 3.
     */
    public DashboardItemVO(@Type int type, int reportsQuantity) {
        this.type = type;
        this.reportsQuantity = reportsQuantity;
    }

    /**
     * Stores one report; reportsQuantity stays 0 unless the count constructor is used instead.
     */
    public DashboardItemVO(@Type int type, ReportVO reportVO) {
        this.type = type;
        this.reportVO = reportVO;
    }

    /**
     * Takes the type last, unlike most constructors. The list lands in the shared videos field,
     * read by both getVideos() and getGameOverVideos(), and the title goes to getVideosTitle().
     */
    public DashboardItemVO(List<DashboardVideoItemViewModel> videos, String videosTitle, @Type int type) {
        this.videos = videos;
        this.videosTitle = videosTitle;
        this.type = type;
    }

    /**
     * Also takes the type last; the trailing int is what separates this overload from the
     * single-list additional-content constructor.
     */
    public DashboardItemVO(List<ItemClubNewsViewModel> clubNews, @Type int type) {
        this.clubNews = clubNews;
        this.type = type;
    }

    /**
     * The caller supplies the type along with the quick-access payload.
     */
    public DashboardItemVO(@Type int type, QuickAccessItem quickAccess) {
        this.quickAccess = quickAccess;
        this.type = type;
    }

    /**
     * The type comes from the caller; only renmeLio is filled.
     */
    public DashboardItemVO(@Type int type, RenmeLioItem renmeLio) {
        this.renmeLio = renmeLio;
        this.type = type;
    }

    /**
     * The type comes from the caller, so a single advertisement payload can serve any ad-related
     * code, such as ADVERTISING_ITEM or ODDS_ADVERTISING_ITEM.
     */
    public DashboardItemVO(@Type int type, AdvertisementViewModel advertisementViewModel) {
        this.type = type;
        this.advertisementViewModel = advertisementViewModel;
    }
}
