package app.games;

import java.util.ArrayList;

import app.model.MediaItem;
import app.player.StatusFiles;

 /**
  * Collects WhatsApp and business status videos and refills the shared video cache.
  */
 public final class RecentVideosLoader implements f.a.d_2 {

     public final RecentVideosFragment fragment;

     public RecentVideosLoader(RecentVideosFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public final void a(f.a.c_2 emitter)  {

         try {
             ArrayList<MediaItem> arrayList = new ArrayList<>();
             // Ordering is WhatsApp videos first, then business videos.
             ArrayList<MediaItem> WhatsappVideos = StatusFiles.getWhatsAppStatusVideos(fragment.j());
             if (!WhatsappVideos.isEmpty()) {
                 arrayList.addAll(WhatsappVideos);
             }
             ArrayList<MediaItem> BusinessVideos = StatusFiles.getBusinessStatusVideos(fragment.j());
             if (!BusinessVideos.isEmpty()) {
                 arrayList.addAll(BusinessVideos);
             }
             // The cache is only cleared after both lists are fetched, so a failure keeps the old
             // contents.
             StatusFiles.cachedVideos.clear();
             StatusFiles.cachedVideos.addAll(arrayList);
             emitter.d(arrayList);
         } catch (Throwable th) {
             // Failures, including a null returned list, are passed to emitter.c.
             emitter.c(th);
         }

         emitter.b();
     }
 }
