/*
 * Describes one notification setting as a type code plus a checked flag. The class also defines
 * the type codes, topic tag strings and group names used with such settings, together with lint
 * annotations that restrict values to those sets. The codes, tags and groups are plain constants,
 * and this class does not map between them.
 */
package br.com.ralratro.cartolafc.model.entities;

import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UrbanVO implements Serializable {

    public static final int TYPE_HINT_FREE = 2423;
    public static final int TYPE_HINT_PRO = 5362;
    public static final int TYPE_GOALS_TEAM = 4631;
    public static final int TYPE_DEFEND_PENALTY = 8410;
    public static final int TYPE_RECEIVER = 9182;
    public static final int TYPE_LEAGUE_INVITES = 9321;
    public static final int TYPE_NEWS = 9123;
    public static final int TYPE_CARD_RED_TEAM = 8591;
    public static final int TYPE_CARD_YELLOW_TEAM = 7913;
    public static final int TYPE_MARKET = 5631;
    public static final int TYPE_KNOCKOUT_INCOMPLETE = 5312;
    public static final int TYPE_TIPS = 3456;
    public static final int TYPE_UNLIKELY_ATHLETES = 1235;

    /**
     * Eleven tags. Of the types, only the two hint codes have no tag of their own here.
     */
    public static final String TAG_NEWS = "noticias_elravex";
    public static final String TAG_RECEIVER = "notificacoes_ativadas";
    public static final String TAG_LEAGUE_INVITES = "convites";
    public static final String TAG_CARD_RED = "scout_cartao_vermelho";
    public static final String TAG_CARD_YELLOW = "scout_cartao_amarelo";
    public static final String TAG_MARKET = "mercado";
    public static final String TAG_KNOCKOUT_INCOMPLETE = "matamata_incompleto";
    public static final String TAG_GOALS_TEAM = "scout_gol";
    public static final String TAG_TIPS = "dicas_redacao";
    public static final String TAG_DEFEND_PENALTY = "scout_defesa_penalti";
    public static final String TAG_UNLIKELY_ATHLETES = "atletas_improvaveis";

    public static final String GROUP_NOTIFICATION = "notificacoes";
    public static final String GROUP_USER = "elravex_usuario";


    /**
     * Source retention means lint checks this at compile time only. At runtime any int is
     * accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_HINT_FREE, TYPE_HINT_PRO, TYPE_GOALS_TEAM, TYPE_DEFEND_PENALTY, TYPE_RECEIVER, TYPE_LEAGUE_INVITES, TYPE_NEWS,
            TYPE_CARD_RED_TEAM, TYPE_CARD_YELLOW_TEAM, TYPE_MARKET, TYPE_KNOCKOUT_INCOMPLETE, TYPE_TIPS, TYPE_UNLIKELY_ATHLETES})
    public @interface Type {
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TAG_NEWS, TAG_RECEIVER, TAG_LEAGUE_INVITES, TAG_CARD_RED, TAG_CARD_YELLOW, TAG_MARKET, TAG_KNOCKOUT_INCOMPLETE,
            TAG_GOALS_TEAM, TAG_TIPS, TAG_DEFEND_PENALTY, TAG_UNLIKELY_ATHLETES})
    public @interface Tag {
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({GROUP_NOTIFICATION, GROUP_USER})
    public @interface Group {
    }

    @Type
    private int type;
    private boolean checked;

    public UrbanVO() {
    }

    /**
     * There is no setter for the type, so it stays fixed after construction. Only checked can
     * change. The no-arg constructor leaves type at 0, which is not one of the listed codes.
     */
    public UrbanVO(int type, boolean checked) {
        this.type = type;
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
