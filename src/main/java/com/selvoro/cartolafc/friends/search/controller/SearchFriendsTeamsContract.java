/*
 * Declares the controller side of the friends search screen: changing and selecting list rows,
 * toggling progress and empty states, publishing results through a MutableLiveData, paging, and
 * saving friends. ViewHolderState pairs a SearchFriendsTeamsView with its FragmentActivity host.
 */
package com.selvoro.cartolafc.friends.search.controller;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.friends.Friend;

import com.selvoro.cartolafc.friends.search.view.SearchFriendsTeamsView;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

/**
 * Operations the search controller offers; int arguments are team ids.
 */
public interface SearchFriendsTeamsContract{
   boolean canSelect( int position);
            @NotNull Job getResultsFlow()throws IOException;
   void setFriends( @NotNull List<Friend> friends);
            void addFriends( @NotNull List<Friend> friends);
                     @NotNull MutableLiveData<List<Friend>> getResults();
   void removeItem( int position);
   void updateItem( int position);
   void showEmptyState();
            void showProgress();
   void hideProgress();
         void notifyItemChanged( int index);
            /**
             * Has the continuation-passing shape of a Kotlin suspend function: the Object returned
             * is either the result or a suspension marker.
             */
            Object loadMore( @NotNull Continuation<? super Unit> continuation);
            void saveFriends( @NotNull List<Friend> friends)throws IOException;
   /**
    * Both fields are public and mutable, and they stay null until a caller assigns them.
    */
   final class ViewHolderState{
      public SearchFriendsTeamsView view;
      public FragmentActivity host;

   }
}
