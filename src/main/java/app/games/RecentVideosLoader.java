/*
 * Builds the list of recent status videos when the Observable is subscribed. WhatsApp status
 * videos come first, then Business status videos, in that order. The merged list replaces
 * StatusFiles.cachedVideos and is emitted as one onNext, followed by onComplete.
 */
package app.games;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

import app.player.common.model.MediaItem;
import app.player.StatusFiles;

 public final class RecentVideosLoader implements ObservableOnSubscribe {

     public final RecentVideosFragment fragment;

     public RecentVideosLoader(RecentVideosFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public final void subscribe(ObservableEmitter emitter)  {

         try {
             ArrayList<MediaItem> arrayList = new ArrayList<>();
             // Runs on an io thread, where the fragment's getContext() is null if the fragment has
             // been detached by then.
             ArrayList<MediaItem> whatsappVideos = StatusFiles.getWhatsAppStatusVideos(fragment.getContext());
             if (!whatsappVideos.isEmpty()) {
                 arrayList.addAll(whatsappVideos);
             }
             ArrayList<MediaItem> businessVideos = StatusFiles.getBusinessStatusVideos(fragment.getContext());
             if (!businessVideos.isEmpty()) {
                 arrayList.addAll(businessVideos);
             }
             // The cache is changed only after both reads succeed, so an exception in either read
             // leaves the cache untouched.
             StatusFiles.cachedVideos.clear();
             StatusFiles.cachedVideos.addAll(arrayList);
             emitter.onNext(arrayList);
         } catch (Throwable th) {
             // Failures, including a null returned list, are passed to emitter.onError.
             emitter.onError(th);
         }

         emitter.onComplete();
     }
 }
