/*
 * Feeds a RecyclerView with a mixed list of competition rows: invitations, section headers,
 * several kinds of league cards, ads, empty states, a challenges carousel, a show-more row and a
 * menu bar. ListAdapter holds the list and diffs it through ItemDiffCallback. getItemViewType maps
 * each item's class to an int, onCreateViewHolder inflates the layout for that int and checks its
 * required child views, and onBindViewHolder pairs the holder class with the item class to fill
 * the views and attach click listeners. Clicks go through listeners built around the shared
 * activesView field, which each bind reads at that moment. An item, view type or holder/item
 * pairing outside the known set ends in a thrown exception.
 */
package app.diff;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;
import com.selvoro.cartolafc.competition.actives.view.lordetia.LordeTiaViewModel;
import com.selvoro.cartolafc.competition.actives.view.roundrobinleague.RoundRobinLeagueViewModel;
import com.selvoro.cartolafc.coreview.view.CustomImageButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenMaterialButton;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;
import com.google.android.material.color.MaterialColors;

import drawable.ContextDrawableHelper;
import compat.ContextColors;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import advertisement.AdItem;
import app.ads.AdViewHolder;
import actives.ActiveClickListener;
import actives.ActiveViewHolder;
import actives.ElravexLeagueViewModel;
import adapters.ChallengesViewModel;
import adapters.SimpleViewHolder;
import app.competition.adapter.AlnoNia;
import app.lordetia.ui.LordeTiaClickListener;
import app.lordetia.ui.LordeTiaViewHolder;
import app.emptystate.EmptyStateModel;
import app.emptystate.EmptyStateViewHolder;
import ui.listener.ClickActionListener;
import ui.listener.InvitationsState;
import ui.listener.InvitationsViewHolder;
import app.competition.menu.CompetitionMenuItem;
import app.competition.menu.BindingViewHolder;
import app.competition.menu.ExpandToggleListener;
import app.competition.menu.SwitchClickListener;
import app.competition.view.CompetitionActionClickListener;
import league.CompetitionLeagueItem;
import app.competition.view.ContainerViewHolder;
import app.competition.view.DispatchClickListener;
import app.competition.view.ReactivateLeaguesHeader;
import app.competition.view.TwoTextViewHolder;
import app.touchpoint.TouchPointExpressItem;
import touchpointexpress.TouchPointClickListener;
import touchpointexpress.TouchPointViewHolder;
import app.ui.widget.GlideImageLoader;
import app.ui.widget.PageIndicatorDecoration;
import lorvemex.LorveMexViewHolder;
import lorvemex.LorveMexViewModel;
import alnonia.HeaderViewHolder;
import alnonia.HeaderViewModel;
import roundrobinleague.RoundRobinClickListener;
import roundrobinleague.RoundRobinLeagueViewHolder;
import ui.click.KnockoutShowMoreViewModel;
import ui.click.ShowMoreClickListener;
import ui.click.ShowMoreViewHolder;

import app.databinding.AdvertisementBinding;
import app.databinding.SingleTextBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.CardItemBinding;
import app.databinding.LabelBinding;
import app.databinding.ExpandedItemBinding;
import app.databinding.DualLayoutBinding;
import app.databinding.HeaderImageBinding;
import app.databinding.HeaderLayoutBinding;
import app.databinding.IconTextBinding;
import app.databinding.ImageButtonsBinding;
import app.databinding.LabelBinding2;
import app.databinding.ItemBinding;
import app.databinding.PlayerItemBinding;
import app.databinding.TwoTextBinding;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Apart from activesView, the adapter keeps no per-row state, so everything a row shows comes from
 * its item at bind time.
 */
public final class CompetitionListAdapter extends ListAdapter<Identifiable, RecyclerView.ViewHolder> {
   /**
    * Passed to the click listeners of the interactive rows and set as the challenges pager
    * adapter's click listener. It is read at each bind, not at construction, so rows bound before
    * it is assigned get listeners built with whatever value it held then.
    */
   public CompetitionActivesView activesView;

   /**
    * ItemDiffCallback.INSTANCE is handed to ListAdapter, which uses it on each submitted list to
    * work out which rows are the same item and which changed. This lets only the affected rows be
    * rebound.
    */
   public CompetitionListAdapter() {
      super(ItemDiffCallback.INSTANCE);
   }

   /**
    * The int returned here is the one onCreateViewHolder switches on, so the two tables must stay
    * in step; a number without a matching case reaches the default branch there and throws. The
    * checks run top to bottom and the first match wins, which matters only if one model class
    * extends another. Example: an AdItem at any position returns 6, and case 6 builds an
    * AdViewHolder for it.
    */
   @Override
   public final int getItemViewType(int position) {
      Identifiable item = this.getItem(position);
      int viewType;
      if(item instanceof InvitationsState) {
         viewType = 0;
      } else if(item instanceof ReactivateLeaguesHeader) {
         viewType = 1;
      } else if(item instanceof CompetitionLeagueItem) {
         viewType = 2;
      } else if(item instanceof TouchPointExpressItem) {
         // The numbers are not assigned in check order; only the pairing with the cases below
         // matters.
         viewType = 10;
      } else if(item instanceof HeaderViewModel) {
         viewType = 3;
      } else if(item instanceof EmptyStateModel) {
         viewType = 4;
      } else if(item instanceof RoundRobinLeagueViewModel) {
         viewType = 12;
      } else if(item instanceof AdItem) {
         viewType = 6;
      } else if(item instanceof LordeTiaViewModel) {
         viewType = 5;
      } else if(item instanceof LorveMexViewModel) {
         viewType = 7;
      } else if(item instanceof KnockoutShowMoreViewModel) {
         viewType = 11;
      } else if(item instanceof ChallengesViewModel) {
         viewType = 8;
      } else if(item instanceof CompetitionMenuItem) {
         viewType = 9;
      } else {
         // ElravexLeagueViewModel is the last known class. A new row model needs its own number
         // here, a case in onCreateViewHolder and a branch in onBindViewHolder, or it stops at
         // this exception.
         if(!(item instanceof ElravexLeagueViewModel)) {
            // sneakyThrow lets a plain checked Exception leave a method that declares none, so it
            // propagates out of RecyclerView's layout pass without being wrapped.
            throw sneakyThrow(new Exception("unmmapped viewmodel type"));
         }

         viewType = 13;
      }

      return viewType;
   }

   /**
    * Most cases find every required child by id right after inflating. missingId is meant to hold
    * the id of the lookup that failed by the time the throw runs, so the NullPointerException
    * names the first absent view by its resource name. The break is reached only once every check
    * in a case passed, so the throw after each nested block runs only on failure.
    */
   @Override
   @NotNull
   public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      switch(viewType) {
      case 0: {
         View view = ViewInflater.inflate2(parent, R.layout.view_holder_competition_invitations, parent, false);
         // The title is only checked for presence. The binding keeps just the root and the count
         // label, so the layout must contain the title even though nothing here writes to it.
         int missingId = R.id.actives_invitations_title;
         if((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.actives_invitations_count;
            TextView labelView = ViewBindings.findChildViewById(view, missingId);
            if(labelView != null) {
               ConstraintLayout root = (ConstraintLayout)view;
               holder = new InvitationsViewHolder(new LabelBinding2(root, labelView));
               break;
            }
         }
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      case 1: {
         View view = ViewInflater.inflate2(parent, R.layout.view_holder_competition_two_text, parent, false);
         // Unlike the other cases, missingId switches to the second id only after that lookup has
         // already failed, just before falling through to the throw.
         int missingId = R.id.actives_two_text_first;
         TextView firstTextView = ViewBindings.findChildViewById(view, missingId);
         if(firstTextView != null) {
            LinearLayout root = (LinearLayout)view;
            TextView secondTextView = ViewBindings.findChildViewById(view, R.id.actives_two_text_second);
            if(secondTextView != null) {
               holder = new TwoTextViewHolder(new TwoTextBinding(root, firstTextView, secondTextView));
               break;
            }
            missingId = R.id.actives_two_text_second;
         }
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      case 2: {
         // Nine ids are checked in order. The group, members label and without-captain text must
         // exist but are not kept. The highlight and count views are each wrapped in a small
         // binding and passed with the name, both buttons and the logo into ImageButtonsBinding.
         View view = ViewInflater.inflate2(parent, R.layout.view_holder_competition_reactivate, parent, false);
         int missingId = R.id.downgrade_league_highlight;
         View badgeView = ViewBindings.findChildViewById(view, missingId);
         if(badgeView != null) {
            SingleTextBinding badge = new SingleTextBinding((TextView)badgeView);
            missingId = R.id.actives_reactivate_group;
            if((Group)ViewBindings.findChildViewById(view, missingId) != null) {
               missingId = R.id.actives_reactivate_name;
               TextView nameText = ViewBindings.findChildViewById(view, missingId);
               if(nameText != null) {
                  missingId = R.id.actives_reactivate_members_label;
                  if((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                     missingId = R.id.actives_reactivate_count;
                     View countView = ViewBindings.findChildViewById(view, missingId);
                     if(countView != null) {
                        LabelBinding count = new LabelBinding((TextView)countView);
                        missingId = R.id.actives_reactivate_action;
                        CustomImageButton actionButton = ViewBindings.findChildViewById(view, missingId);
                        if(actionButton != null) {
                           missingId = R.id.actives_reactivate_menu;
                           CustomImageButton menuButton = ViewBindings.findChildViewById(view, missingId);
                           if(menuButton != null) {
                              missingId = R.id.actives_reactivate_logo;
                              ImageView logoImage = ViewBindings.findChildViewById(view, missingId);
                              if(logoImage != null) {
                                 missingId = R.id.actives_reactivate_without_captain;
                                 if((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                                    // The cast assumes the layout root is a ConstraintLayout; any
                                    // other root type throws ClassCastException here instead of
                                    // the missing-view error.
                                    ConstraintLayout root = (ConstraintLayout)view;
                                    ImageButtonsBinding binding = new ImageButtonsBinding(root, badge, nameText, count, actionButton, menuButton, logoImage);
                                    holder = new ContainerViewHolder(binding);
                                    break;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      case 3: {
         // Here and in cases 6, 7 and 10, inflation is left to the binding class's inflate method,
         // and this adapter does no id lookups of its own.
         IconTextBinding binding = IconTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         holder = new HeaderViewHolder(binding);
         break;
      }
      case 4: {
         View view = ViewInflater.inflate2(parent, R.layout.view_holder_competition_empty_state_row, parent, false);
         // All four views are required and all four are kept; the button is held as a plain
         // TextView.
         int missingId = R.id.actives_empty_icon;
         ImageView iconView = ViewBindings.findChildViewById(view, missingId);
         if(iconView != null) {
            missingId = R.id.actives_empty_title;
            TextView titleView = ViewBindings.findChildViewById(view, missingId);
            if(titleView != null) {
               missingId = R.id.actives_empty_subtitle;
               TextView subtitleView = ViewBindings.findChildViewById(view, missingId);
               if(subtitleView != null) {
                  missingId = R.id.actives_empty_button;
                  TextView buttonView = ViewBindings.findChildViewById(view, missingId);
                  if(buttonView != null) {
                     ConstraintLayout root = (ConstraintLayout)view;
                     holder = new EmptyStateViewHolder(new ItemBinding(root, iconView, titleView, subtitleView, buttonView));
                     break;
                  }
               }
            }
         }
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      case 5: {
         View view = ViewInflater.inflate2(parent, R.layout.view_holder_competition_classic, parent, false);
         // The classic ranking views are checked first, then the league body that case 12 also
         // uses: content, highlight, subtitle, title, icon, president image, members label and
         // divider. The content layout and members label must exist but are not kept.
         int missingId = R.id.actives_classic_ranking;
         TextView titleView = ViewBindings.findChildViewById(view, missingId);
         if(titleView != null) {
            missingId = R.id.actives_classic_variation;
            ImageView imageView = ViewBindings.findChildViewById(view, missingId);
            if(imageView != null) {
               missingId = R.id.actives_classic_ranking_container;
               LinearLayout container = ViewBindings.findChildViewById(view, missingId);
               if(container != null) {
                  missingId = R.id.actives_league_content;
                  if((LinearLayout)ViewBindings.findChildViewById(view, missingId) != null) {
                     missingId = R.id.downgrade_league_highlight;
                     View badgeView = ViewBindings.findChildViewById(view, missingId);
                     if(badgeView != null) {
                        SingleTextBinding badge = new SingleTextBinding((TextView)badgeView);
                        missingId = R.id.downgrade_league_subtitle;
                        View countView = ViewBindings.findChildViewById(view, missingId);
                        if(countView != null) {
                           LabelBinding count = new LabelBinding((TextView)countView);
                           missingId = R.id.downgrade_league_title;
                           TextView nameText = ViewBindings.findChildViewById(view, missingId);
                           if(nameText != null) {
                              missingId = R.id.downgrade_league_icon;
                              ImageView primaryImage = ViewBindings.findChildViewById(view, missingId);
                              if(primaryImage != null) {
                                 missingId = R.id.downgrade_league_president;
                                 ImageView secondaryImage = ViewBindings.findChildViewById(view, missingId);
                                 if(secondaryImage != null) {
                                    missingId = R.id.actives_league_members_label;
                                    if((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                                       missingId = R.id.downgrade_league_divider;
                                       View flagView = ViewBindings.findChildViewById(view, missingId);
                                       if(flagView != null) {
                                          LinearLayout flagLayout = (LinearLayout)flagView;
                                          // The divider layout is both the small binding's root
                                          // and its only view, so the same object is passed twice.
                                          DualLayoutBinding flag = new DualLayoutBinding(flagLayout, flagLayout);
                                          ConstraintLayout root = (ConstraintLayout)view;
                                          ExpandedItemBinding binding = new ExpandedItemBinding(imageView, primaryImage, secondaryImage, container, titleView,
                                                  nameText, root, badge, count, flag);
                                          holder = new LordeTiaViewHolder(binding);
                                          break;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      case 6: {
         AdvertisementBinding binding = AdvertisementBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         holder = new AdViewHolder(binding);
         break;
      }
      case 7: {
         HeaderLayoutBinding binding = HeaderLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         holder = new LorveMexViewHolder(binding);
         break;
      }
      case 8: {
         // This row keeps no binding; onBindViewHolder looks up its pager by id on every bind
         // instead.
         View view = ViewInflater.inflate2(parent, R.layout.view_holder_competition_challenges, parent, false);
         holder = new SimpleViewHolder(view);
         break;
      }
      case 9: {
         View view = ViewInflater.inflate2(parent, R.layout.view_holder_competition_menu, parent, false);
         // The create, message and find views are kept as the confirm button, message and cancel
         // button. The LinearLayout root is passed twice: once as the binding root and once as the
         // container whose background the bind colors.
         int missingId = R.id.actives_menu_create;
         DefaultGreenMaterialButton confirmButton = ViewBindings.findChildViewById(view, missingId);
         if(confirmButton != null) {
            missingId = R.id.actives_menu_message;
            TextView messageView = ViewBindings.findChildViewById(view, missingId);
            if(messageView != null) {
               missingId = R.id.actives_menu_find;
               DefaultWhiteButton cancelButton = ViewBindings.findChildViewById(view, missingId);
               if(cancelButton != null) {
                  LinearLayout root = (LinearLayout)view;
                  ButtonBarBinding binding = new ButtonBarBinding(root, confirmButton, messageView, cancelButton, root);
                  holder = new BindingViewHolder(binding);
                  break;
               }
            }
         }
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      case 10: {
         CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         holder = new TouchPointViewHolder(binding);
         break;
      }
      case 11: {
         View view = ViewInflater.inflate2(parent, R.layout.view_holder_competition_show_more, parent, false);
         // Only a null root is rejected here; the cast then assumes the show-more layout's root is
         // a LinearLayout.
         if(view == null) {
            throw new NullPointerException("rootView");
         }
         holder = new ShowMoreViewHolder((LinearLayout)view);
         break;
      }
      case 12: {
         View view = ViewInflater.inflate2(parent, R.layout.view_holder_competition_round_robin, parent, false);
         // Eleven lookups, in order. The avatar image comes from the president id, the score text
         // from the position id, the badge image from the variation id, the details layout from
         // the ranking id and the arrow image from the trophy id. The content layout and members
         // label must exist but are not kept.
         int missingId = R.id.actives_league_content;
         if((LinearLayout)ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.downgrade_league_highlight;
            View badgeView = ViewBindings.findChildViewById(view, missingId);
            if(badgeView != null) {
               SingleTextBinding badge = new SingleTextBinding((TextView)badgeView);
               missingId = R.id.downgrade_league_subtitle;
               View countView = ViewBindings.findChildViewById(view, missingId);
               if(countView != null) {
                  LabelBinding count = new LabelBinding((TextView)countView);
                  missingId = R.id.downgrade_league_title;
                  TextView nameText = ViewBindings.findChildViewById(view, missingId);
                  if(nameText != null) {
                     missingId = R.id.downgrade_league_president;
                     ImageView avatarImage = ViewBindings.findChildViewById(view, missingId);
                     if(avatarImage != null) {
                        missingId = R.id.actives_round_robin_position;
                        TextView scoreText = ViewBindings.findChildViewById(view, missingId);
                        if(scoreText != null) {
                           missingId = R.id.actives_round_robin_variation;
                           ImageView badgeImage = ViewBindings.findChildViewById(view, missingId);
                           if(badgeImage != null) {
                              missingId = R.id.actives_round_robin_ranking;
                              LinearLayout detailsLayout = ViewBindings.findChildViewById(view, missingId);
                              if(detailsLayout != null) {
                                 missingId = R.id.actives_round_robin_trophy;
                                 ImageView arrowImage = ViewBindings.findChildViewById(view, missingId);
                                 if(arrowImage != null) {
                                    missingId = R.id.actives_league_members_label;
                                    if((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                                       missingId = R.id.downgrade_league_divider;
                                       View flagView = ViewBindings.findChildViewById(view, missingId);
                                       if(flagView != null) {
                                          LinearLayout flagLayout = (LinearLayout)flagView;
                                          DualLayoutBinding flag = new DualLayoutBinding(flagLayout, flagLayout);
                                          ConstraintLayout root = (ConstraintLayout)view;
                                          PlayerItemBinding binding = new PlayerItemBinding(avatarImage, badgeImage, arrowImage, detailsLayout,
                                                  nameText, scoreText, root, badge, count, flag);
                                          holder = new RoundRobinLeagueViewHolder(binding);
                                          break;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      case 13: {
         View view = ViewInflater.inflate2(parent, R.layout.view_holder_competition_elravex_league, parent, false);
         // This is the lightest league card. Only the subtitle, title and icon are kept, while the
         // content layout and members label must exist. The subtitle is wrapped as the header
         // label, which the bind fills with the member count.
         int missingId = R.id.actives_league_content;
         if((LinearLayout)ViewBindings.findChildViewById(view, missingId) != null) {
            missingId = R.id.downgrade_league_subtitle;
            View countView = ViewBindings.findChildViewById(view, missingId);
            if(countView != null) {
               LabelBinding header = new LabelBinding((TextView)countView);
               missingId = R.id.downgrade_league_title;
               TextView titleView = ViewBindings.findChildViewById(view, missingId);
               if(titleView != null) {
                  missingId = R.id.downgrade_league_icon;
                  ImageView iconView = ViewBindings.findChildViewById(view, missingId);
                  if(iconView != null) {
                     missingId = R.id.actives_league_members_label;
                     if((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                        ConstraintLayout root = (ConstraintLayout)view;
                        holder = new ActiveViewHolder(new HeaderImageBinding(root, header, titleView, iconView));
                        break;
                     }
                  }
               }
            }
         }
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      }
      // Reached for any number getItemViewType does not return. The return after the switch is
      // reached only through a break, with holder assigned.
      default:
         throw sneakyThrow(new Exception("unmmapped viewtype"));
      }

      return holder;
   }

   /**
    * Each branch requires both the holder class and the item class. A holder paired with an item
    * of a different kind matches no branch and ends in the exception at the bottom. Holders are
    * reused for different items, so a branch must set every view whose state varies between items.
    * It cannot rely on the inflated defaults; the visibility resets below exist for that reason.
    */
   @Override
   public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Identifiable viewModel = this.getItem(position);
      if(holder instanceof InvitationsViewHolder && viewModel instanceof InvitationsState) {
         InvitationsViewHolder invitationsHolder = (InvitationsViewHolder)holder;
         InvitationsState state = (InvitationsState)viewModel;
         CompetitionActivesView activesView = this.activesView;
         View itemView = invitationsHolder.itemView;
         // The quantity is turned into text first. Passing an int to TextView.setText(int) would
         // treat it as a string resource id instead of showing the number.
         invitationsHolder.binding.labelView.setText(String.valueOf(state.quantity));
         itemView.setOnClickListener(new ClickActionListener(activesView, 0));
      } else if(holder instanceof TwoTextViewHolder && viewModel instanceof ReactivateLeaguesHeader) {
         TwoTextViewHolder textHolder = (TwoTextViewHolder)holder;
         ReactivateLeaguesHeader textItem = (ReactivateLeaguesHeader)viewModel;
         TwoTextBinding binding = textHolder.binding;
         binding.secondTextView.setText(textItem.getDescription());
         binding.firstTextView.setText(textItem.getTitle());
      } else if(holder instanceof ContainerViewHolder && viewModel instanceof CompetitionLeagueItem) {
         ContainerViewHolder containerHolder = (ContainerViewHolder)holder;
         CompetitionLeagueItem competition = (CompetitionLeagueItem)viewModel;
         CompetitionActivesView activesView = this.activesView;
         ImageButtonsBinding binding = containerHolder.binding;
         // The URL from getZaldavan is loaded into the logo image with the competition placeholder
         // drawable. The three false flags and 120 are passed through to GlideImageLoader
         // unchanged.
         GlideImageLoader.loadImage(competition.getZaldavan(), ContextDrawableHelper.getDrawable(binding.getRoot().getContext(), R.drawable.competition_league_placeholder), binding.logoImage, false, false, false, 120);
         // One flag drives two views. The holder's container and the header block's text are
         // VISIBLE (0) when isWithoutCaptain is true and GONE (8) otherwise. Both are set on every
         // bind, so a recycled row never keeps the previous league's state.
         boolean highlighted = competition.isWithoutCaptain();
         if(highlighted) {
            containerHolder.container.setVisibility(0);
         } else {
            containerHolder.container.setVisibility(8);
         }
         // Converted with String.valueOf for the same reason as the invitation count: a numeric
         // count given straight to setText would be looked up as a string resource id.
         binding.actionBlock.textView.setText(String.valueOf(competition.getMembers()));
         binding.headerBlock.textView.setVisibility(highlighted ? 0 : 8);
         binding.titleText.setText(competition.getTitle());
         // The two buttons get separate listeners built from the same activesView and competition.
         // The left one also receives the holder, and the right one a leading 0.
         binding.leftButton.setOnClickListener(new CompetitionActionClickListener(containerHolder, activesView, competition));
         binding.rightButton.setOnClickListener(new DispatchClickListener(0, activesView, competition));
      } else if(holder instanceof TouchPointViewHolder && viewModel instanceof TouchPointExpressItem) {
         TouchPointViewHolder touchPointHolder = (TouchPointViewHolder)holder;
         TouchPointExpressItem touchPoint = (TouchPointExpressItem)viewModel;
         CompetitionActivesView activesView = this.activesView;
         CardItemBinding binding = touchPointHolder.binding;
         // The listener goes on the card view rather than on itemView, and it receives the whole
         // item along with activesView.
         binding.cardView.setOnClickListener(new TouchPointClickListener(0, activesView, touchPoint));
         binding.titleText.setText(touchPoint.title);
         binding.subtitleText.setText(touchPoint.actionText);
      } else if(holder instanceof HeaderViewHolder && viewModel instanceof HeaderViewModel) {
         ((HeaderViewHolder)holder).bind(this.activesView, (HeaderViewModel)viewModel);
      } else if(holder instanceof EmptyStateViewHolder && viewModel instanceof EmptyStateModel) {
         EmptyStateModel model = (EmptyStateModel)viewModel;
         ItemBinding binding = ((EmptyStateViewHolder)holder).binding;
         // Each getter returns a resource id. TextView.setText(int) resolves the three text ids
         // and throws Resources.NotFoundException for an id that does not exist.
         binding.iconView.setImageResource(model.getIconRes());
         binding.titleView.setText(model.getTitleRes());
         binding.subtitleView.setText(model.getDescriptionRes());
         binding.buttonView.setText(model.getButtonTextRes());
      } else if(holder instanceof RoundRobinLeagueViewHolder && viewModel instanceof RoundRobinLeagueViewModel) {
         RoundRobinLeagueViewHolder leagueHolder = (RoundRobinLeagueViewHolder)holder;
         RoundRobinLeagueViewModel model = (RoundRobinLeagueViewModel)viewModel;
         CompetitionActivesView activesView = this.activesView;

         // Position of this league among the round-robin leagues of the list, or -1.
         ArrayList<RoundRobinLeagueViewModel> leagues = new ArrayList<>();
         // The list of round-robin models is rebuilt in list order on every bind of such a row, so
         // the cost grows with the whole current list, not only the round-robin rows.
         for(Identifiable element : this.getCurrentList()) {
            if(element instanceof RoundRobinLeagueViewModel) {
               leagues.add((RoundRobinLeagueViewModel)element);
            }
         }
         // The loop counts the models before the first one whose id equals this item's, and ends
         // with -1 if none matches. Example: for the list [header, league A, ad, league B],
         // binding B collects [A, B] and yields leaguePosition 1, because the header and ad are
         // not counted.
         Iterator<RoundRobinLeagueViewModel> iterator = leagues.iterator();
         int leaguePosition = 0;
         while(true) {
            if(!iterator.hasNext()) {
               leaguePosition = -1;
               break;
            }
            // Ids are compared with ==; when two models share an id, the first one wins.
            if(iterator.next().getId() == viewModel.getId()) {
               break;
            }
            ++leaguePosition;
         }

         View view = leagueHolder.itemView;
         PlayerItemBinding binding = leagueHolder.binding;
         // Loads the trophy URL into the arrow image with the model's placeholder resource. The
         // false flags and 28 go to ImageViewExtensions unchanged.
         ImageViewExtensions.loadImage(binding.arrowImage, model.getTrophyUrl(), model.getTrophyPlaceholderResId(), false, false, 28);
         binding.nameText.setText(model.getName());
         binding.statsBlock.textView.setText(model.getMembersCount());
         // Round-robin rows always hide the footer and header blocks that their layout contains;
         // only the avatar follows a model flag.
         binding.footerBlock.getRoot().setVisibility(8);
         binding.avatarImage.setVisibility(model.getShowPresidentFlag() ? 0 : 8);
         binding.headerBlock.getRoot().setVisibility(8);
         View detailsLayout = binding.detailsLayout;
         // Hidden first and shown again only when a ranking position exists, so a recycled holder
         // never shows the previous league's ranking.
         detailsLayout.setVisibility(8);
         String rankingPosition = model.getRankingPosition();
         if(rankingPosition != null) {
            detailsLayout.setVisibility(0);
            binding.scoreText.setText(rankingPosition);
            Number rankingVariation = model.getRankingVariation();
            if(rankingVariation != null) {
               // The variation is a drawable resource id carried as a Number, and intValue unboxes
               // it for setImageResource.
               binding.badgeImage.setImageResource(rankingVariation.intValue());
            }
         }

         // leaguePosition goes to the listener together with the model, including -1 when the
         // model was not found in the current list.
         view.setOnClickListener(new RoundRobinClickListener(leaguePosition, activesView, model));
      } else if(holder instanceof AdViewHolder && viewModel instanceof AdItem) {
         AdViewHolder adHolder = (AdViewHolder)holder;
         AdItem ad = (AdItem)viewModel;
         // The ad row is filled entirely by the ad layout's configure call with the item's
         // advertisement; this adapter sets nothing else on it.
         adHolder.binding.adLayout.configure(ad.getAdvertisement());
      } else if(holder instanceof LordeTiaViewHolder && viewModel instanceof LordeTiaViewModel) {
         LordeTiaViewHolder leagueHolder = (LordeTiaViewHolder)holder;
         LordeTiaViewModel model = (LordeTiaViewModel)viewModel;
         CompetitionActivesView activesView = this.activesView;
         View itemView = leagueHolder.itemView;
         ExpandedItemBinding binding = leagueHolder.binding;
         // Loads the icon URL from getZaldavanUrl into the primary image with the model's
         // placeholder resource; the flags and 28 are passed unchanged.
         ImageViewExtensions.loadImage(binding.primaryImage, model.getZaldavanUrl(), model.getZaldavanPlaceholderResId(), false, false, 28);
         binding.textView.setText(model.getName());
         binding.header.textView.setText(model.getMembersCount());
         // The without-captain flag controls both the footer and the detail block, so the two are
         // always shown or hidden together.
         binding.footer.getRoot().setVisibility(model.getShowWithoutCaptainFlag() ? 0 : 8);
         binding.secondaryImage.setVisibility(model.getShowPresidentFlag() ? 0 : 8);
         binding.detailBlock.getRoot().setVisibility(model.getShowWithoutCaptainFlag() ? 0 : 8);
         View container = binding.container;
         // Same reset-then-show pattern as the round-robin ranking: the ranking container stays
         // GONE unless a championship ranking is present.
         container.setVisibility(8);
         String championshipRanking = model.getChampionshipRanking();
         if(championshipRanking != null) {
            container.setVisibility(0);
            binding.titleView.setText(championshipRanking);
            Number championshipVariation = model.getChampionshipVariation();
            if(championshipVariation != null) {
               binding.imageView.setImageResource(championshipVariation.intValue());
            }
         }

         // Unlike the round-robin row, this listener gets no list position, only activesView and
         // the model.
         itemView.setOnClickListener(new LordeTiaClickListener(activesView, model));
      } else if(holder instanceof LorveMexViewHolder && viewModel instanceof LorveMexViewModel) {
         ((LorveMexViewHolder)holder).bind((LorveMexViewModel)viewModel, this.activesView);
      } else if(holder instanceof ShowMoreViewHolder && viewModel instanceof KnockoutShowMoreViewModel) {
         ShowMoreViewHolder showMoreHolder = (ShowMoreViewHolder)holder;
         CompetitionActivesView activesView = this.activesView;
         // The show-more row takes no data from its model; only the click listener is attached
         // again on each bind.
         showMoreHolder.itemView.setOnClickListener(new ShowMoreClickListener(activesView, 0));
      } else if(holder instanceof SimpleViewHolder && viewModel instanceof ChallengesViewModel) {
         SimpleViewHolder challengesHolder = (SimpleViewHolder)holder;
         ChallengesViewModel challenges = (ChallengesViewModel)viewModel;
         CompetitionActivesView activesView = this.activesView;
         // Looked up on every bind because SimpleViewHolder keeps no binding. If the id is absent
         // from the layout, the row binds nothing.
         ViewPager2 infoList = (ViewPager2)challengesHolder.itemView.findViewById(R.id.actives_challenges_pager);
         if(infoList != null) {
            // Setup runs only while the pager has no adapter. A recycled holder already has its
            // adapter, transformer and decoration, and repeating the setup would add another
            // PageIndicatorDecoration on each bind. As a result, the AlnoNia's clickListener keeps
            // the activesView value from the first bind of that holder.
            if(infoList.getAdapter() == null) {
               AlnoNia newAdapter = new AlnoNia();
               newAdapter.clickListener = activesView;
               infoList.setAdapter(newAdapter);
               // Keeps up to two pages on each side of the current one laid out, instead of
               // creating them only as they scroll into view.
               infoList.setOffscreenPageLimit(2);
               // The margin dimension is read in whole pixels, and MarginPageTransformer puts that
               // gap between adjacent pages.
               int pageMargin = challengesHolder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.actives_challenges_page_margin);
               infoList.setPageTransformer(new MarginPageTransformer(pageMargin));
               infoList.addItemDecoration(new PageIndicatorDecoration());
            }

            // This runs on every bind, including the first. If the pager's adapter is not an
            // AlnoNia, the items are left as they were.
            RecyclerView.Adapter current = infoList.getAdapter();
            // Stays null when the adapter is of another class, which makes the update below a
            // no-op.
            AlnoNia adapter = null;
            if(current instanceof AlnoNia) {
               adapter = (AlnoNia)current;
            }

            if(adapter != null) {
               // The items reference is replaced whole, and notifyDataSetChanged redraws every
               // page, because no diff between the old and new challenge lists is made.
               adapter.items = challenges.getChallengeItemViewModels();
               adapter.notifyDataSetChanged();
            }
         }
      } else if(holder instanceof BindingViewHolder && viewModel instanceof CompetitionMenuItem) {
         BindingViewHolder menuHolder = (BindingViewHolder)holder;
         CompetitionMenuItem menuItem = (CompetitionMenuItem)viewModel;
         CompetitionActivesView activesView = this.activesView;
         ButtonBarBinding binding = menuHolder.binding;
         DefaultGreenMaterialButton confirmButton = binding.confirmButton;
         // getLabelResId is a string resource id, resolved to text through the button's own
         // resources.
         confirmButton.setText(confirmButton.getResources().getText(menuItem.getLabelResId()));
         confirmButton.setOnClickListener(new SwitchClickListener(0, menuItem, activesView));
         // The listener is attached before the enabled state is set; a disabled button keeps its
         // listener but does not deliver clicks.
         confirmButton.setEnabled(menuItem.getFirstEnabled());
         Integer drawableLeft = menuItem.getFirstDrawableLeftResId();
         // A null left-drawable id is passed on as 0 in place of an icon id when the item has
         // none.
         confirmButton.setIconResource(drawableLeft != null ? drawableLeft.intValue() : 0);
         Integer titleResId = menuItem.getTitleResId();
         DefaultWhiteButton cancelButton = binding.cancelButton;
         // With no title id, the cancel button is GONE and its text is set to an empty string, so
         // a recycled bar shows no earlier label.
         cancelButton.setVisibility(titleResId != null ? 0 : 8);
         cancelButton.setText(titleResId != null ? cancelButton.getResources().getText(titleResId.intValue()) : "");
         // The toggle listener receives the holder as well as the item and activesView.
         cancelButton.setOnClickListener(new ExpandToggleListener(menuHolder, 0, menuItem, activesView));
         View buttonContainer = binding.buttonContainer;
         Number background = menuItem.getBackgroundResId();
         // A non-null background id is resolved by MaterialColors.getColor against the container's
         // theme, so it must name a color attribute. Without one, the fixed
         // actives_menu_background color resource is applied, so every bind sets the color one way
         // or the other.
         if(background != null) {
            buttonContainer.setBackgroundColor(MaterialColors.getColor(buttonContainer, background.intValue()));
         } else {
            buttonContainer.setBackgroundColor(ContextColors.getColor(buttonContainer.getContext(), R.color.actives_menu_background));
         }

         TextView messageView = binding.messageView;
         // The message is shown only when disabled-creation text exists, and its text is emptied
         // when there is none, so a recycled bar never shows stale text.
         messageView.setVisibility(menuItem.getDisabledCreationText() == null ? 8 : 0);
         String disabledCreationText = menuItem.getDisabledCreationText();
         messageView.setText(disabledCreationText != null ? disabledCreationText : "");
      } else {
         // This last branch handles the ElravexLeagueViewModel row. Every other pairing ends in
         // the exception.
         if(!(holder instanceof ActiveViewHolder) || !(viewModel instanceof ElravexLeagueViewModel)) {
            throw sneakyThrow(new Exception("unmapped combination"));
         }

         ActiveViewHolder activeHolder = (ActiveViewHolder)holder;
         ElravexLeagueViewModel league = (ElravexLeagueViewModel)viewModel;
         CompetitionActivesView activesView = this.activesView;
         View itemView = activeHolder.itemView;
         HeaderImageBinding binding = activeHolder.binding;
         // Fills the icon, name and member count the same way as the LordeTia row, with no ranking
         // or flags; the listener also receives the holder.
         ImageViewExtensions.loadImage(binding.iconView, league.getZaldavanUrl(), league.getZaldavanPlaceholderResId(), false, false, 28);
         binding.titleView.setText(league.getName());
         binding.header.textView.setText(league.getMembersCount());
         itemView.setOnClickListener(new ActiveClickListener(activeHolder, activesView, league));
      }

   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so at runtime the original Throwable is thrown
      // unchanged. At the call sites T is inferred as RuntimeException, so javac sees nothing to
      // declare. The RuntimeException return type only lets callers write throw sneakyThrow(...)
      // to end a path; the method never returns.
      throw (T)thrown;
   }

}
