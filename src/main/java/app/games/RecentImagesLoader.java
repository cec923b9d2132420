/*
 * Builds the list of recent status images when the Observable is subscribed. WhatsApp status
 * images come first, then Business status images, in that order. The merged list replaces
 * StatusFiles.cachedImages and is emitted as a single onNext, followed by onComplete.
 */
package app.games;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

import app.player.common.model.MediaItem;
import app.player.StatusFiles;

public final class RecentImagesLoader implements ObservableOnSubscribe {
    public final RecentImagesFragment fragment;

    public RecentImagesLoader(RecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter)  {

        try {
            ArrayList<MediaItem> arrayList = new ArrayList<>();
            // getContext() returns null while the fragment is detached, and this runs later on an
            // io thread.
            ArrayList<MediaItem> whatsappImages = StatusFiles.getWhatsAppStatusImages(this.fragment.getContext());
            if (!whatsappImages.isEmpty()) {
                arrayList.addAll(whatsappImages);
            }
            ArrayList<MediaItem> businessImages = StatusFiles.getBusinessStatusImages(this.fragment.getContext());
            if (!businessImages.isEmpty()) {
                arrayList.addAll(businessImages);
            }
            // The cache is cleared and refilled only after both lists have been read, so a failure
            // in either read leaves the cache as it was.
            StatusFiles.cachedImages.clear();
            StatusFiles.cachedImages.addAll(arrayList);
            emitter.onNext(arrayList);
        } catch (Throwable th) {
            // Any failure, including a null list, is passed to emitter.onError.
            emitter.onError(th);
        }

        emitter.onComplete();
    }
}
