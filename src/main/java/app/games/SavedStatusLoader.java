package app.games;

import java.util.ArrayList;

import app.model.MediaItem;
import app.player.StatusFiles;

 /**
  * Collects saved images and videos into one list and refreshes the shared saved-files cache.
  */
 public final class SavedStatusLoader implements f.a.d_2 {

     public final SavedStatusFragment fragment;

     public SavedStatusLoader(SavedStatusFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public final void a(f.a.c_2 emitter)  {
         try {
             ArrayList<MediaItem> arrayList = new ArrayList<>();
             // Images come first, so in the combined list every image precedes every video.
             ArrayList<MediaItem> imageFiles = StatusFiles.getSavedImages(this.fragment.j());
             if (!imageFiles.isEmpty()) {
                 arrayList.addAll(imageFiles);
             }
             ArrayList<MediaItem> videoFiles = StatusFiles.getSavedVideos(this.fragment.j());
             if (!videoFiles.isEmpty()) {
                 arrayList.addAll(videoFiles);
             }
             // The cache is replaced only after both fetches succeed.
             StatusFiles.cachedSavedFiles.clear();
             StatusFiles.cachedSavedFiles.addAll(arrayList);
             emitter.d(arrayList);
         } catch (Throwable th) {
             // A thrown error, or a null list, goes to emitter.c and the cache keeps its old
             // contents.
             emitter.c(th);
         }

         emitter.b();
     }
 }
