/*
 * Shows the merged saved images and videos on the main thread. The adapter's list is replaced and
 * redrawn, the loading frame is hidden, the empty text appears only for an empty list, and the
 * refresh spinner stops.
 */
package app.games;

import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

 public final class SavedStatusConsumer implements Consumer {
     public final SavedStatusFragment fragment;

     public SavedStatusConsumer(SavedStatusFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public final void accept(Object result) {
         ArrayList savedFiles = (ArrayList) result;

         // The adapter now holds the emitted list object itself.
         this.fragment.adapter.videos = savedFiles;
         this.fragment.adapter.notifyDataSetChanged();
         this.fragment.binding.frameLayout.setVisibility(View.GONE);
         this.fragment.binding.emptyText.setVisibility(savedFiles.isEmpty() ? View.VISIBLE : View.GONE);
         this.fragment.binding.swipeRefresh.setRefreshing(false);
     }
 }
