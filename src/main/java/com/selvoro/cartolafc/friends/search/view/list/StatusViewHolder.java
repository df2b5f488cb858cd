/*
 * RecyclerView view holder over a ProfileBinding that switches a row's action button between two
 * icons. Each method makes the button visible and hides the progress bar. showActiveIcon shows the
 * following icon fully opaque, and showStatusIcon shows the follow icon with its opacity set by a
 * flag.
 */
package com.selvoro.cartolafc.friends.search.view.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ProfileBinding;

import org.jetbrains.annotations.NotNull;

public final class StatusViewHolder extends RecyclerView.ViewHolder{
   @NotNull public final ProfileBinding binding;

   public StatusViewHolder(@NotNull ProfileBinding binding){
      // The binding's rootLayout becomes this holder's itemView.
      super(binding.rootLayout);
      this.binding = binding;
   }

   public final void showActiveIcon(){
      ProfileBinding binding = this.binding;
      binding.closeButton.setImageResource(R.drawable.ic_friend_following);
      binding.closeButton.setVisibility(View.VISIBLE);
      binding.progressBar.setVisibility(View.INVISIBLE);
      binding.closeButton.setAlpha(1.0F);
   }

   public final void showStatusIcon(boolean b){
      ProfileBinding binding = this.binding;
      binding.closeButton.setImageResource(R.drawable.ic_friend_follow);
      binding.closeButton.setVisibility(View.VISIBLE);
      binding.progressBar.setVisibility(View.INVISIBLE);
      // true gives alpha 1.0 and false gives 0.5, which draws the follow icon at half opacity.
      binding.closeButton.setAlpha(b ? 1.0F : 0.5F);
   }
}
