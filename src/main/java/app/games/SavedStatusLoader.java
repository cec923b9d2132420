/*
 * Builds the saved-status list when the Observable is subscribed. Saved images come first, then
 * saved videos, in that order. The merged list replaces StatusFiles.cachedSavedFiles and is
 * emitted as one onNext, followed by onComplete.
 */
package app.games;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

import app.player.common.model.MediaItem;
import app.player.StatusFiles;

 public final class SavedStatusLoader implements ObservableOnSubscribe {

     public final SavedStatusFragment fragment;

     public SavedStatusLoader(SavedStatusFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public final void subscribe(ObservableEmitter emitter)  {
         try {
             ArrayList<MediaItem> arrayList = new ArrayList<>();
             // The fragment's getContext() is read on the io thread and is null if the fragment is
             // detached by then.
             ArrayList<MediaItem> imageFiles = StatusFiles.getSavedImages(this.fragment.getContext());
             if (!imageFiles.isEmpty()) {
                 arrayList.addAll(imageFiles);
             }
             ArrayList<MediaItem> videoFiles = StatusFiles.getSavedVideos(this.fragment.getContext());
             if (!videoFiles.isEmpty()) {
                 arrayList.addAll(videoFiles);
             }
             // Cleared and refilled only after both reads, so the cache never holds a half-built
             // mix of old and new entries.
             StatusFiles.cachedSavedFiles.clear();
             StatusFiles.cachedSavedFiles.addAll(arrayList);
             emitter.onNext(arrayList);
         } catch (Throwable th) {
             // A thrown error, or a null list, goes to emitter.onError and the cache keeps its old
             // contents.
             emitter.onError(th);
         }

         emitter.onComplete();
     }
 }
