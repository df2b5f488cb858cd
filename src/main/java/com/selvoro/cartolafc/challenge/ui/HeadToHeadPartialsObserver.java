/*
 * Observer that does one of two jobs, chosen by an integer mode fixed at construction. In mode 0
 * the target is a HeadToHeadPartialsFragment. Each emitted Selection refreshes the partials
 * screen: header texts, rule and creation date, rank against the round count, latest match labels,
 * four participant profiles split over two squads, squad total cards, winner highlighting, and the
 * history list with its section group. A null Selection instead puts the empty placeholder into
 * the four participant points views. Any other mode treats the target as a BaseActivity and the
 * value as a ConsumableEvent to show as an error dialog.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.challenge.ui.view.HeadToHeadHistoryAdapter;
import com.selvoro.cartolafc.coreview.BaseActivity;
import com.selvoro.cartolafc.coreview.ConsumableEvent;
import com.selvoro.cartolafc.coreview.view.CustomViewProfile;
import com.selvoro.cartolafc.extensions.NumberFormatKt;
import com.selvoro.cartolafc.extensions.StringExtensions;
import com.selvoro.core.DateUtils;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.market.Selection;
import app.team.HeadToHeadDetails;
import app.team.HeadToHeadParticipantEntity;
import app.team.MatchSummary;
import app.team.Squad;
import app.team.TeamInfoEntity;
import app.viewbinding.ProfileHeaderBinding;
import app.viewbinding.ScrollListBinding;

public final class HeadToHeadPartialsObserver implements Observer {
    /**
     * 0 selects the partials refresh and every other value selects the error dialog path.
     */
    public final int switching_field;
    /**
     * Typed as Object because its class depends on switching_field. A mismatched target and mode
     * fails with ClassCastException in onChanged.
     */
    public final Object target;

    public HeadToHeadPartialsObserver(Object target, int switching_field) {
        this.switching_field = switching_field;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        // Holds 0, the value of View.VISIBLE, which is used when the history section is shown.
        int visible = 0;
        int switching_field = this.switching_field;
        Object target = this.target;
        switch (switching_field) {
            case 0:
                {
                    // Both casts fail with ClassCastException if mode 0 was paired with a target
                    // other than the fragment or with a value other than a Selection.
                    HeadToHeadPartialsFragment fragment = (HeadToHeadPartialsFragment) target;
                    Selection selection = (Selection) object;
                    // Both start null. group is assigned only in the Selection branch and
                    // value3View only in the null branch, so each stays null in the branch that
                    // does not use it.
                    Group group = null;
                    AppCompatTextView value3View = null;
                    if (selection != null) {
                        // fragment.getBinding() is read again before every view lookup and may be null
                        // once the view is gone. In that case each write is skipped instead of
                        // failing.
                        ScrollListBinding statusBinding = fragment.getBinding();
                        // statusView ends up as descriptionView, and it is given the title of the
                        // details.
                        TextView statusView;
                        if (statusBinding != null) {
                            statusView = statusBinding.descriptionView;
                        } else {
                            statusView = null;
                        }
                        // Every header text below comes from the HeadToHeadDetails carried by the
                        // selection.
                        HeadToHeadDetails details = selection.item;
                        if (statusView != null) {
                            statusView.setText(details.getTitle());
                        }
                        ScrollListBinding subtitleBinding = fragment.getBinding();
                        TextView subtitleView;
                        if (subtitleBinding != null) {
                            // subtitleView is given the description of the details.
                            subtitleView = subtitleBinding.subtitleView;
                        } else {
                            subtitleView = null;
                        }
                        if (subtitleView != null) {
                            subtitleView.setText(details.getDescription());
                        }
                        // The rule code picks the text placed in champions_rule: 3 gives the
                        // possessions text, 4 gives the cartoletas text, and any other value gives
                        // the empty placeholder.
                        int rule = details.getRule();
                        String ruleText = fragment.getString(R.string.champions_rule,
                                rule != 3 ? rule != 4 ? fragment.getString(R.string.empty_traces) : fragment.getString(R.string.champions_rule_cartoletas)
                                : fragment.getString(R.string.champions_rule_possessions));
                        Locale locale = DateUtils.LOCALE_PT_BR;
                        // The stored create date is read with pattern yyyy-MM-dd HH:mm:ss and
                        // shown day first as dd/MM/yyyy inside champions_created_at.
                        String dateText = fragment.getString(R.string.champions_created_at,
                                DateUtils.reformatDate(details.getCreateDate(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));
                        ScrollListBinding titleBinding = fragment.getBinding();
                        TextView titleView;
                        if (titleBinding != null) {
                            // titleView is given the combined line, so the date text and rule text
                            // must both be built before this write.
                            titleView = titleBinding.titleView;
                        } else {
                            titleView = null;
                        }
                        if (titleView != null) {
                            titleView.setText(fragment.getString(R.string.champions_created_and_rule, dateText, ruleText));
                        }
                        int endRound = details.getEndRound();
                        int startRound = details.getStartRound();
                        // Inclusive count of rounds. For example, start 3 and end 7 give 7 - 3 + 1
                        // = 5.
                        int roundCount = endRound - startRound + 1;
                        Integer rank = selection.rank;
                        String rankText;
                        // A null rank shows the empty placeholder; otherwise the rank is shown as
                        // its decimal string.
                        if (rank == null || (rankText = rank.toString()) == null) {
                            rankText = fragment.getString(R.string.empty_traces);
                        }
                        ScrollListBinding scoreBinding = fragment.getBinding();
                        TextView scoreView;
                        if (scoreBinding != null) {
                            // detailView is given the rank against the total round count. For
                            // example, rank 2 with rounds 3 to 7 fills current_round_from_total
                            // with "2" and 5.
                            scoreView = scoreBinding.detailView;
                        } else {
                            scoreView = null;
                        }
                        if (scoreView != null) {
                            scoreView.setText(fragment.getString(R.string.current_round_from_total, rankText, Integer.valueOf(roundCount)));
                        }
                        List<MatchSummary> historyList = details.getHistoryList();
                        // The first history entry is treated as the latest match. An empty list
                        // gives null, and both labels below then show 0.
                        MatchSummary lastMatch = CollectionsKt.firstOrNull(historyList);
                        ScrollListBinding labelBinding = fragment.getBinding();
                        TextView labelView;
                        if (labelBinding != null) {
                            // labelView shows the round of that match.
                            labelView = labelBinding.labelView;
                        } else {
                            labelView = null;
                        }
                        if (labelView != null) {
                            labelView.setText(String.valueOf(lastMatch != null ? lastMatch.round : 0));
                        }
                        ScrollListBinding footerBinding = fragment.getBinding();
                        TextView footerView;
                        if (footerBinding != null) {
                            // otherLabelView shows the seasonId of that match.
                            footerView = footerBinding.otherLabelView;
                        } else {
                            footerView = null;
                        }
                        if (footerView != null) {
                            footerView.setText(String.valueOf(lastMatch != null ? lastMatch.seasonId : 0));
                        }
                        // Each squad has two participants and each participant fills three fixed
                        // header slots: an avatar, a points view and a scored athletes view. A
                        // participant returned as null skips its slots, so they keep whatever an
                        // earlier emission put there.
                        Squad partnerSquad = details.getPartnerSquad();
                        // The partner squad leader fills avatar2, detail and label.
                        HeadToHeadParticipantEntity partnerLeader = partnerSquad.findLeader();
                        if (partnerLeader != null) {
                            ScrollListBinding avatarBinding = fragment.getBinding();
                            ProfileHeaderBinding avatarHeader;
                            CustomViewProfile avatarView;
                            // The short circuit keeps profileHeader from being read when the
                            // binding is null. A null header also leaves the view null.
                            if (avatarBinding != null && (avatarHeader = avatarBinding.profileHeader) != null) {
                                avatarView = avatarHeader.avatar2;
                            } else {
                                avatarView = null;
                            }
                            TeamInfoEntity teamInfo = partnerLeader.getTeamInfo();
                            // bindProfile is called even when avatarView is null, so the
                            // fragment's method receives the null view.
                            fragment.bindProfile(avatarView, teamInfo);
                            ScrollListBinding pointsBinding = fragment.getBinding();
                            ProfileHeaderBinding pointsHeader;
                            TextView pointsView;
                            if (pointsBinding != null && (pointsHeader = pointsBinding.profileHeader) != null) {
                                pointsView = pointsHeader.detail;
                            } else {
                                pointsView = null;
                            }
                            if (pointsView != null) {
                                // The points are formatted with formatDecimal. When there are no
                                // points, null is passed to orLongDash instead.
                                Double points = teamInfo.getPoints();
                                pointsView.setText(StringExtensions.orLongDash(points != null
                                        ? NumberFormatKt.formatDecimal(points.doubleValue()) : null));
                            }
                            ScrollListBinding athletesBinding = fragment.getBinding();
                            ProfileHeaderBinding athletesHeader;
                            AppCompatTextView athletesView;
                            if (athletesBinding != null && (athletesHeader = athletesBinding.profileHeader) != null) {
                                athletesView = athletesHeader.label;
                            } else {
                                athletesView = null;
                            }
                            // bindScore is likewise called with a possibly null view and receives
                            // the participant's scored athletes value.
                            fragment.bindScore(athletesView, teamInfo.getScoredAthletes());
                        }
                        // The partner squad's opponent fills avatar, title and subtitle.
                        HeadToHeadParticipantEntity partnerOpponent = partnerSquad.findOpponent();
                        if (partnerOpponent != null) {
                            ScrollListBinding avatarBinding = fragment.getBinding();
                            ProfileHeaderBinding avatarHeader;
                            CustomViewProfile avatarView;
                            if (avatarBinding != null && (avatarHeader = avatarBinding.profileHeader) != null) {
                                avatarView = avatarHeader.avatar;
                            } else {
                                avatarView = null;
                            }
                            TeamInfoEntity teamInfo = partnerOpponent.getTeamInfo();
                            fragment.bindProfile(avatarView, teamInfo);
                            ScrollListBinding pointsBinding = fragment.getBinding();
                            ProfileHeaderBinding pointsHeader;
                            TextView pointsView;
                            if (pointsBinding != null && (pointsHeader = pointsBinding.profileHeader) != null) {
                                pointsView = pointsHeader.title;
                            } else {
                                pointsView = null;
                            }
                            if (pointsView != null) {
                                Double points = teamInfo.getPoints();
                                pointsView.setText(StringExtensions.orLongDash(points != null
                                        ? NumberFormatKt.formatDecimal(points.doubleValue()) : null));
                            }
                            ScrollListBinding athletesBinding = fragment.getBinding();
                            ProfileHeaderBinding athletesHeader;
                            AppCompatTextView athletesView;
                            if (athletesBinding != null && (athletesHeader = athletesBinding.profileHeader) != null) {
                                athletesView = athletesHeader.subtitle;
                            } else {
                                athletesView = null;
                            }
                            fragment.bindScore(athletesView, teamInfo.getScoredAthletes());
                        }
                        ScrollListBinding teamCardBinding = fragment.getBinding();
                        // The partner squad total is bound to teamCard, or to null when the
                        // binding is gone.
                        fragment.bindTotalScore(teamCardBinding != null ? teamCardBinding.teamCard : null, partnerSquad);
                        // The opponent squad uses the same steps with its own slots and with
                        // otherCard for its total.
                        Squad opponentSquad = details.getOpponentSquad();
                        // The opponent squad leader fills avatar4, label2 and label3.
                        HeadToHeadParticipantEntity opponentLeader = opponentSquad.findLeader();
                        if (opponentLeader != null) {
                            ScrollListBinding avatarBinding = fragment.getBinding();
                            ProfileHeaderBinding avatarHeader;
                            CustomViewProfile avatarView;
                            if (avatarBinding != null && (avatarHeader = avatarBinding.profileHeader) != null) {
                                avatarView = avatarHeader.avatar4;
                            } else {
                                avatarView = null;
                            }
                            TeamInfoEntity teamInfo = opponentLeader.getTeamInfo();
                            fragment.bindProfile(avatarView, teamInfo);
                            ScrollListBinding pointsBinding = fragment.getBinding();
                            ProfileHeaderBinding pointsHeader;
                            TextView pointsView;
                            if (pointsBinding != null && (pointsHeader = pointsBinding.profileHeader) != null) {
                                pointsView = pointsHeader.label2;
                            } else {
                                pointsView = null;
                            }
                            if (pointsView != null) {
                                Double points = teamInfo.getPoints();
                                pointsView.setText(StringExtensions.orLongDash(points != null
                                        ? NumberFormatKt.formatDecimal(points.doubleValue()) : null));
                            }
                            ScrollListBinding athletesBinding = fragment.getBinding();
                            ProfileHeaderBinding athletesHeader;
                            AppCompatTextView athletesView;
                            if (athletesBinding != null && (athletesHeader = athletesBinding.profileHeader) != null) {
                                athletesView = athletesHeader.label3;
                            } else {
                                athletesView = null;
                            }
                            fragment.bindScore(athletesView, teamInfo.getScoredAthletes());
                        }
                        // The opponent squad's opponent fills avatar3, value3 and value4.
                        HeadToHeadParticipantEntity opponentOpponent = opponentSquad.findOpponent();
                        if (opponentOpponent != null) {
                            ScrollListBinding avatarBinding = fragment.getBinding();
                            ProfileHeaderBinding avatarHeader;
                            CustomViewProfile avatarView;
                            if (avatarBinding != null && (avatarHeader = avatarBinding.profileHeader) != null) {
                                avatarView = avatarHeader.avatar3;
                            } else {
                                avatarView = null;
                            }
                            TeamInfoEntity teamInfo = opponentOpponent.getTeamInfo();
                            fragment.bindProfile(avatarView, teamInfo);
                            ScrollListBinding pointsBinding = fragment.getBinding();
                            ProfileHeaderBinding pointsHeader;
                            TextView pointsView;
                            if (pointsBinding != null && (pointsHeader = pointsBinding.profileHeader) != null) {
                                pointsView = pointsHeader.value3;
                            } else {
                                pointsView = null;
                            }
                            if (pointsView != null) {
                                Double points = teamInfo.getPoints();
                                pointsView.setText(StringExtensions.orLongDash(points != null
                                        ? NumberFormatKt.formatDecimal(points.doubleValue()) : null));
                            }
                            ScrollListBinding athletesBinding = fragment.getBinding();
                            ProfileHeaderBinding athletesHeader;
                            AppCompatTextView athletesView;
                            if (athletesBinding != null && (athletesHeader = athletesBinding.profileHeader) != null) {
                                athletesView = athletesHeader.value4;
                            } else {
                                athletesView = null;
                            }
                            fragment.bindScore(athletesView, teamInfo.getScoredAthletes());
                        }
                        ScrollListBinding otherCardBinding = fragment.getBinding();
                        // Both bindTotalScore calls run even when their card view is null.
                        fragment.bindTotalScore(otherCardBinding != null ? otherCardBinding.otherCard : null, opponentSquad);
                        // Highlights the winning squad and fades the other one
                        if (selection.selected) {
                            // The winner is found by squad id, checked first against the partner
                            // squad.
                            int partnerSquadId = partnerSquad.getId();
                            int winnerSquadId = details.getWinnerSquadId();
                            // Partner squad won: its two profiles are reset and teamCard is made
                            // fully opaque, while the opponent squad's two profiles are dimmed and
                            // otherCard is faded.
                            if (winnerSquadId == partnerSquadId) {
                                ScrollListBinding leaderBinding = fragment.getBinding();
                                ProfileHeaderBinding leaderHeader;
                                CustomViewProfile leaderAvatar;
                                if (leaderBinding != null && (leaderHeader = leaderBinding.profileHeader) != null) {
                                    leaderAvatar = leaderHeader.avatar2;
                                } else {
                                    leaderAvatar = null;
                                }
                                ProfileHeaderBinding leaderPointsHeader;
                                AppCompatTextView leaderPoints;
                                if (leaderBinding != null && (leaderPointsHeader = leaderBinding.profileHeader) != null) {
                                    leaderPoints = leaderPointsHeader.detail;
                                } else {
                                    leaderPoints = null;
                                }
                                // One binding read serves both the avatar and the points view of
                                // each profile passed to resetProfile or dimProfile.
                                HeadToHeadPartialsFragment.resetProfile(leaderAvatar, leaderPoints);
                                ScrollListBinding opponentBinding = fragment.getBinding();
                                ProfileHeaderBinding opponentHeader;
                                CustomViewProfile opponentAvatar;
                                if (opponentBinding != null && (opponentHeader = opponentBinding.profileHeader) != null) {
                                    opponentAvatar = opponentHeader.avatar;
                                } else {
                                    opponentAvatar = null;
                                }
                                ProfileHeaderBinding opponentPointsHeader;
                                AppCompatTextView opponentPoints;
                                if (opponentBinding != null && (opponentPointsHeader = opponentBinding.profileHeader) != null) {
                                    opponentPoints = opponentPointsHeader.title;
                                } else {
                                    opponentPoints = null;
                                }
                                HeadToHeadPartialsFragment.resetProfile(opponentAvatar, opponentPoints);
                                // Setting alpha to 1.0 restores a card that an earlier emission
                                // had faded.
                                ScrollListBinding winnerCardBinding = fragment.getBinding();
                                View winnerCard;
                                if (winnerCardBinding != null) {
                                    winnerCard = winnerCardBinding.teamCard;
                                } else {
                                    winnerCard = null;
                                }
                                if (winnerCard != null) {
                                    winnerCard.setAlpha(1.0F);
                                }
                                ScrollListBinding rivalLeaderBinding = fragment.getBinding();
                                ProfileHeaderBinding rivalLeaderHeader;
                                CustomViewProfile rivalLeaderAvatar;
                                if (rivalLeaderBinding != null && (rivalLeaderHeader = rivalLeaderBinding.profileHeader) != null) {
                                    rivalLeaderAvatar = rivalLeaderHeader.avatar4;
                                } else {
                                    rivalLeaderAvatar = null;
                                }
                                ProfileHeaderBinding rivalLeaderPointsHeader;
                                AppCompatTextView rivalLeaderPoints;
                                if (rivalLeaderBinding != null && (rivalLeaderPointsHeader = rivalLeaderBinding.profileHeader) != null) {
                                    rivalLeaderPoints = rivalLeaderPointsHeader.label2;
                                } else {
                                    rivalLeaderPoints = null;
                                }
                                HeadToHeadPartialsFragment.dimProfile(rivalLeaderAvatar, rivalLeaderPoints);
                                ScrollListBinding rivalOpponentBinding = fragment.getBinding();
                                ProfileHeaderBinding rivalOpponentHeader;
                                CustomViewProfile rivalOpponentAvatar;
                                if (rivalOpponentBinding != null && (rivalOpponentHeader = rivalOpponentBinding.profileHeader) != null) {
                                    rivalOpponentAvatar = rivalOpponentHeader.avatar3;
                                } else {
                                    rivalOpponentAvatar = null;
                                }
                                ProfileHeaderBinding rivalOpponentPointsHeader;
                                AppCompatTextView rivalOpponentPoints;
                                if (rivalOpponentBinding != null && (rivalOpponentPointsHeader = rivalOpponentBinding.profileHeader) != null) {
                                    rivalOpponentPoints = rivalOpponentPointsHeader.value3;
                                } else {
                                    rivalOpponentPoints = null;
                                }
                                HeadToHeadPartialsFragment.dimProfile(rivalOpponentAvatar, rivalOpponentPoints);
                                ScrollListBinding loserCardBinding = fragment.getBinding();
                                View loserCard;
                                if (loserCardBinding != null) {
                                    loserCard = loserCardBinding.otherCard;
                                } else {
                                    loserCard = null;
                                }
                                if (loserCard != null) {
                                    // At 0.2 alpha the losing squad's card is faint but still
                                    // drawn.
                                    loserCard.setAlpha(0.2F);
                                }
                            } else if (winnerSquadId == opponentSquad.getId()) {
                                ScrollListBinding rivalLeaderBinding = fragment.getBinding();
                                ProfileHeaderBinding rivalLeaderHeader;
                                CustomViewProfile rivalLeaderAvatar;
                                if (rivalLeaderBinding != null && (rivalLeaderHeader = rivalLeaderBinding.profileHeader) != null) {
                                    rivalLeaderAvatar = rivalLeaderHeader.avatar4;
                                } else {
                                    rivalLeaderAvatar = null;
                                }
                                ProfileHeaderBinding rivalLeaderPointsHeader;
                                AppCompatTextView rivalLeaderPoints;
                                if (rivalLeaderBinding != null && (rivalLeaderPointsHeader = rivalLeaderBinding.profileHeader) != null) {
                                    rivalLeaderPoints = rivalLeaderPointsHeader.label2;
                                } else {
                                    rivalLeaderPoints = null;
                                }
                                HeadToHeadPartialsFragment.resetProfile(rivalLeaderAvatar, rivalLeaderPoints);
                                ScrollListBinding rivalOpponentBinding = fragment.getBinding();
                                ProfileHeaderBinding rivalOpponentHeader;
                                CustomViewProfile rivalOpponentAvatar;
                                if (rivalOpponentBinding != null && (rivalOpponentHeader = rivalOpponentBinding.profileHeader) != null) {
                                    rivalOpponentAvatar = rivalOpponentHeader.avatar3;
                                } else {
                                    rivalOpponentAvatar = null;
                                }
                                ProfileHeaderBinding rivalOpponentPointsHeader;
                                AppCompatTextView rivalOpponentPoints;
                                if (rivalOpponentBinding != null && (rivalOpponentPointsHeader = rivalOpponentBinding.profileHeader) != null) {
                                    rivalOpponentPoints = rivalOpponentPointsHeader.value3;
                                } else {
                                    rivalOpponentPoints = null;
                                }
                                HeadToHeadPartialsFragment.resetProfile(rivalOpponentAvatar, rivalOpponentPoints);
                                ScrollListBinding winnerCardBinding = fragment.getBinding();
                                View winnerCard;
                                if (winnerCardBinding != null) {
                                    winnerCard = winnerCardBinding.otherCard;
                                } else {
                                    winnerCard = null;
                                }
                                if (winnerCard != null) {
                                    winnerCard.setAlpha(1.0F);
                                }
                                ScrollListBinding leaderBinding = fragment.getBinding();
                                ProfileHeaderBinding leaderHeader;
                                CustomViewProfile leaderAvatar;
                                if (leaderBinding != null && (leaderHeader = leaderBinding.profileHeader) != null) {
                                    leaderAvatar = leaderHeader.avatar2;
                                } else {
                                    leaderAvatar = null;
                                }
                                ProfileHeaderBinding leaderPointsHeader;
                                AppCompatTextView leaderPoints;
                                if (leaderBinding != null && (leaderPointsHeader = leaderBinding.profileHeader) != null) {
                                    leaderPoints = leaderPointsHeader.detail;
                                } else {
                                    leaderPoints = null;
                                }
                                HeadToHeadPartialsFragment.dimProfile(leaderAvatar, leaderPoints);
                                ScrollListBinding opponentBinding = fragment.getBinding();
                                ProfileHeaderBinding opponentHeader;
                                CustomViewProfile opponentAvatar;
                                if (opponentBinding != null && (opponentHeader = opponentBinding.profileHeader) != null) {
                                    opponentAvatar = opponentHeader.avatar;
                                } else {
                                    opponentAvatar = null;
                                }
                                ProfileHeaderBinding opponentPointsHeader;
                                AppCompatTextView opponentPoints;
                                if (opponentBinding != null && (opponentPointsHeader = opponentBinding.profileHeader) != null) {
                                    opponentPoints = opponentPointsHeader.title;
                                } else {
                                    opponentPoints = null;
                                }
                                HeadToHeadPartialsFragment.dimProfile(opponentAvatar, opponentPoints);
                                ScrollListBinding loserCardBinding = fragment.getBinding();
                                View loserCard;
                                if (loserCardBinding != null) {
                                    loserCard = loserCardBinding.teamCard;
                                } else {
                                    loserCard = null;
                                }
                                if (loserCard != null) {
                                    loserCard.setAlpha(0.2F);
                                }
                            }
                        }
                        // Same inclusive span as roundCount, given to the adapter as the position
                        // to highlight. For rounds 3 to 7 it is 5.
                        int highlightedPosition = endRound - startRound + 1;
                        // The adapter is fetched without a binding check, so the list data is
                        // updated even when getBinding() returns null.
                        HeadToHeadHistoryAdapter adapter = fragment.getAdapter();
                        // The adapter's fields are replaced directly, so notifyDataSetChanged is
                        // the step that makes the list redraw with the new history.
                        adapter.items = historyList;
                        adapter.highlightedPosition = highlightedPosition;
                        adapter.notifyDataSetChanged();
                        ScrollListBinding groupBinding = fragment.getBinding();
                        if (groupBinding != null) {
                            // group stays null when the binding is gone, and the visibility write
                            // below is then skipped.
                            group = groupBinding.groupSection;
                        }
                        if (group != null) {
                            // 8 is View.GONE: the history section is hidden for an empty list and
                            // visible otherwise.
                            group.setVisibility(historyList.isEmpty() ? 8 : visible);
                        }
                    } else {
                        // No selection: only the four points slots (detail, title, label2, value3)
                        // are given the empty placeholder. Avatars, cards, header texts and the
                        // list keep their previous contents.
                        ScrollListBinding detailBinding = fragment.getBinding();
                        ProfileHeaderBinding detailHeader;
                        TextView detailView;
                        if (detailBinding != null && (detailHeader = detailBinding.profileHeader) != null) {
                            detailView = detailHeader.detail;
                        } else {
                            detailView = null;
                        }
                        if (detailView != null) {
                            detailView.setText(fragment.getString(R.string.empty_traces));
                        }
                        ScrollListBinding titleBinding = fragment.getBinding();
                        ProfileHeaderBinding titleHeader;
                        TextView titleView;
                        if (titleBinding != null && (titleHeader = titleBinding.profileHeader) != null) {
                            titleView = titleHeader.title;
                        } else {
                            titleView = null;
                        }
                        if (titleView != null) {
                            titleView.setText(fragment.getString(R.string.empty_traces));
                        }
                        ScrollListBinding label2Binding = fragment.getBinding();
                        ProfileHeaderBinding label2Header;
                        TextView label2View;
                        if (label2Binding != null && (label2Header = label2Binding.profileHeader) != null) {
                            label2View = label2Header.label2;
                        } else {
                            label2View = null;
                        }
                        if (label2View != null) {
                            label2View.setText(fragment.getString(R.string.empty_traces));
                        }
                        // This write uses the value3View declared at the top of the method rather
                        // than a new local.
                        ScrollListBinding value3Binding = fragment.getBinding();
                        if (value3Binding != null) {
                            ProfileHeaderBinding value3Header = value3Binding.profileHeader;
                            if (value3Header != null) {
                                value3View = value3Header.value3;
                            }
                        }
                        if (value3View != null) {
                            value3View.setText(fragment.getString(R.string.empty_traces));
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    // The Selection branch and the null branch both end here.
                    return;
                }
            default:
                // Passes the activity and the event to the shared BaseActivity error dialog
                // helper.
                BaseActivity.Companion.showErrorDialog((BaseActivity) target, (ConsumableEvent) object);
                return;
        }
    }
}
