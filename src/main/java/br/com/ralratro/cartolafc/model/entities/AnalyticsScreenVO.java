/*
 * Holds analytics screen constants: FIREBASE_NAME and FIREBASE_KEY are plain key strings, and the
 * rest are hash-bang route strings for the dashboard, notifications, team comparison, player sale,
 * league management, league search and the knockout-league creation and editing screens.
 */
package br.com.ralratro.cartolafc.model.entities;

public class AnalyticsScreenVO {

	public static final String FIREBASE_NAME = "screenName";
	public static final String FIREBASE_KEY = "screenView";

	/** DASHBOARD */
	public static final String DASHBOARD = "/#!/home";
	public static final String NOTIFICATIONS = "#!/notificacoes/central-de-mensagens";
	public static final String FOLLOW_TEAMS = "#!/comparacao-de-times/escolher-times";
	public static final String SELL_PLAYER = "#!/escalacao-e-mercado/esquema-tatico/venda-de-jogadores";

	/** CLASSIC LEAGUE */
	public static final String CLASSIC_LEAGUE_SETTINGS_LEAGUE = "#!/classica/gerenciar/menu";
	public static final String CLASSIC_LEAGUE_INVITE_TEAMS = "#!/classica/gerenciar/convidar-a-galera";
	public static final String CLASSIC_LEAGUE_PENDING_INVITES = "#!/classica/gerenciar/pedidos-inscricao";
	public static final String CLASSIC_LEAGUE_MANAGE_PARTICIPANTS = "#!/classica/gerenciar/participantes";

	/** KNOCKOUT LEAGUE */
	public static final String KNOCKOUT_LEAGUE_SETTINGS_LEAGUE = "#!/mata-mata/gerenciar/menu";
	public static final String KNOCKOUT_LEAGUE_INVITE_TEAMS = "#!/mata-mata/gerenciar/convidar-a-galera";
	public static final String KNOCKOUT_LEAGUE_PENDING_INVITES = "#!/mata-mata/gerenciar/pedidos-inscricao";
	public static final String KNOCKOUT_LEAGUE_MANAGE_PARTICIPANTS = "#!/mata-mata/gerenciar/participantes";

	/** SEARCH LEAGUE */
	public static final String SEARCH_LEAGUE = "#!/ligas/busca";

	/** CREATE LEAGUE KNOCKOUT */
	public static final String CREATE_LEAGUE_KNOCKOUT_STEP_ONE = "#!/mata-mata/criar/detalhes";
	public static final String CREATE_LEAGUE_KNOCKOUT_STEP_TWO = "#!/mata-mata/criar/taca";

	/** EDIT LEAGUE KNOCKOUT */
	public static final String EDIT_KNOCKOUT_LEAGUE_STEP_ONE = "#!/mata-mata/gerenciar/detalhes";
	public static final String EDIT_KNOCKOUT_LEAGUE_STEP_TWO = "#!/mata-mata/gerenciar/taca";

	/**
	 * Marker annotation only; it has no members and checks nothing at runtime.
	 */
	public @interface Screen {}
}
