/*
 * Declares the callbacks a league screen uses to receive user actions. These cover selections,
 * range and count changes, text input, paging, refresh and dialog outcomes. Two members, setTitle
 * and showMessage, push text back.
 */
package app.league.events;

import org.jetbrains.annotations.NotNull;

public interface LeagueEventListener {
    void onTeamSelected(@NotNull String teamKey);

    void onRangeChanged(int min, int max);

    void onCountChanged(int count);

    void onSearchChanged(@NotNull String s);

    void onLoadMore();

    void onPageSelected(int position);

    void onTabSelected(int tabPosition);

    void onItemClicked(int position);

    void onLineUpSelected();

    void onReset();

    void onFinish();

    void onCancel();

    void onDismiss();

    void onRetry();

    void onConfirm();

    void onMatchesSelected();

    void onLinkOpened(@NotNull String url);

    void onClose();

    void onNameChanged(@NotNull String s);

    void onRefresh();

    void onRefreshed();

    void onCodeEntered(@NotNull String code);

    void onInviteAccepted(@NotNull String inviteId);

    void setTitle(@NotNull String title);

    void showMessage(@NotNull String message);

    /**
     * Receives a round number together with its new score.
     */
    void onScoreChanged(int round, int score);
}
