/*
 * Exercises the dashboard's status tab against files the test writes into the status folder. The
 * modified times of those files order the lists newest first. The IO scheduler is swapped for
 * trampoline so loaders finish inline, and a short main-looper idle then delivers their lists.
 * Pages are read from the tab adapter's registered fragments: images at 0, videos at 1 and saved
 * at 2. tapFirst taps a list's top row and builds the viewer that the tap started, so save and
 * delete can run through its menu.
 */
package app.games;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.SavedMediaItemBinding;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_ImageViewActivity;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_StatusSavedActivity;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_VideoViewActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The dashboard's status tab over files the test makes in the WhatsApp status folder: the three
 * tabs, the viewers and their save and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Status folder that the tab reads; each test writes its inputs here.
     */
    File statuses;
    /**
     * Folder that saves copy into and deletes remove from.
     */
    File saved;
    DashBoardActivity dashboard;
    WhatsappSaverFragment saver;

    @Before
    public void setUp() {
        // The loaders run at once; their lists still reach the screen through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Every file written by status lands in this folder, so it is created before any test
        // runs.
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        saved = new File(Environment.getExternalStorageDirectory(), "StatusStorySaver");
        statuses.mkdirs();
    }

    @After
    public void tearDown() {
        // Puts the real IO scheduler back so the trampoline does not leak into other test classes.
        RxJavaPlugins.reset();
    }

    File status(String name, long modified) throws Exception {
        File file = new File(statuses, name);
        // Writing the name as the content lets a saved copy be compared byte for byte with its
        // source.
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(modified);
        return file;
    }

    static void idle() {
        // A 100 ms idle also runs posts that are delayed a little, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the dashboard's status tab through its bottom navigation. */
    void openStatusTab() {
        dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dashboard.bottomNav.setSelectedItemId(R.id.navigation_search);
        idle();
        // After the switch, R.id.content holds the status saver fragment.
        saver = (WhatsappSaverFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @SuppressWarnings("unchecked")
    <T> T page(int index) {
        // Unchecked cast: each caller names the fragment type that belongs at that index.
        return (T) saver.adapter.registeredFragments.get(index);
    }

    void showTab(View label) {
        label.performClick();
        idle();
    }

    /** Taps a list's first row and opens the screen the tap started. */
    <T extends Activity> T tapFirst(RecyclerView list, Class<T> screen) {
        // Idles first, so rows the loader delivered are attached before the first child is tapped.
        idle();
        list.getChildAt(0).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    @Test
    public void tabsListTheStatusImagesAndVideos() throws Exception {
        status("a.jpg", 3000);
        status("b.png", 2000);
        status("c.mp4", 1000);
        openStatusTab();
        RecentImagesFragment images = page(0);
        // Only a.jpg and b.png count as images; c.mp4 shows up only in the video tab.
        assertEquals(2, images.adapter.getItemCount());
        assertEquals(View.GONE, images.binding.emptyText.getVisibility());

        showTab(saver.videoLabel);
        RecentVideosFragment videos = page(1);
        assertEquals(1, videos.adapter.getItemCount());
        assertTrue(videos.adapter.videos.get(0).path.endsWith("/c.mp4"));
    }

    @Test
    public void emptyStatusFolderShowsTheEmptyState() {
        openStatusTab();
        RecentImagesFragment images = page(0);
        assertEquals(0, images.adapter.getItemCount());
        assertEquals(View.VISIBLE, images.binding.emptyText.getVisibility());
    }

    @Test
    public void savedImageIsListedInTheSavedTabAndDeleteRemovesTheCopy() throws Exception {
        // new.jpg is newer, so it is the first row that tapFirst opens.
        status("old.jpg", 1000);
        File shown = status("new.jpg", 2000);
        openStatusTab();
        RecentImagesFragment images = page(0);
        Whatsapp_ImageViewActivity viewer = tapFirst(images.binding.recyclerView, Whatsapp_ImageViewActivity.class);
        shadowOf(viewer).clickMenuItem(R.id.menu_save);
        // A save keeps the status's own file name in the saved folder.
        File copy = new File(saved, "new.jpg");
        assertArrayEquals(Files.readAllBytes(shown.toPath()), Files.readAllBytes(copy.toPath()));

        showTab(saver.savedLabel);
        SavedStatusFragment savedTab = page(2);
        assertEquals(1, savedTab.adapter.getItemCount());
        Whatsapp_StatusSavedActivity savedViewer = tapFirst(savedTab.binding.recyclerView, Whatsapp_StatusSavedActivity.class);
        shadowOf(savedViewer).clickMenuItem(R.id.menu_delete);
        assertFalse(copy.exists());
        // Deleting from the saved viewer removes only the copy; the status file stays.
        assertTrue(shown.exists());
        // The saved viewer finishes after deleting its file.
        assertTrue(savedViewer.isFinishing());
    }

    @Test
    public void savedViewerShowsTheImageOrTheVideoOfEachPage() throws Exception {
        saved.mkdirs();
        // pic.jpg is given the later time, so it comes first and page 0 is the image while page 1
        // is the video.
        File image = new File(saved, "pic.jpg");
        Files.write(image.toPath(), "pic".getBytes());
        image.setLastModified(2000);
        File video = new File(saved, "clip.mp4");
        Files.write(video.toPath(), "clip".getBytes());
        video.setLastModified(1000);
        openStatusTab();
        showTab(saver.savedLabel);
        SavedStatusFragment savedTab = page(2);
        Whatsapp_StatusSavedActivity viewer = tapFirst(savedTab.binding.recyclerView, Whatsapp_StatusSavedActivity.class);
        // each page shows its own file after a swipe, the image or the video
        for (int shown : new int[]{1, 0}) {
            viewer.binding.viewPager.setCurrentItem(shown);
            idle();
            for (Fragment page : viewer.getSupportFragmentManager().getFragments()) {
                // The pager keeps neighbouring pages alive, so only the resumed page, the one
                // shown, is checked.
                if (page.isResumed() && page instanceof SavedImagePagerFragment) {
                    SavedMediaItemBinding views = ((SavedImagePagerFragment) page).binding;
                    assertEquals(shown == 0 ? View.VISIBLE : View.GONE, views.imageView.getVisibility());
                    assertEquals(shown == 1 ? View.VISIBLE : View.GONE, views.videoView.getVisibility());
                }
            }
        }
    }

    @Test
    public void videoViewerSavesAndDeletesTheShownVideo() throws Exception {
        // one.mp4 is newer, so it is the first row and the page the viewer opens on.
        status("one.mp4", 2000);
        status("two.mp4", 1000);
        openStatusTab();
        showTab(saver.videoLabel);
        RecentVideosFragment videos = page(1);
        Whatsapp_VideoViewActivity viewer = tapFirst(videos.binding.recyclerView, Whatsapp_VideoViewActivity.class);
        // A tap on the video pauses it, the next one plays it again.
        viewer.getPlayer().performClick();
        // A playState of 0 means paused and 1 means playing.
        assertEquals(0, viewer.playState);
        viewer.getPlayer().performClick();
        assertEquals(1, viewer.playState);
        shadowOf(viewer).clickMenuItem(R.id.menu_save);
        File copy = new File(saved, "one.mp4");
        assertTrue(copy.exists());
        // After a save, the menu offers Delete instead of Save.
        assertTrue(viewer.menu.findItem(R.id.menu_delete).isVisible());

        shadowOf(viewer).clickMenuItem(R.id.menu_delete);
        assertFalse(copy.exists());
        assertTrue(viewer.menu.findItem(R.id.menu_save).isVisible());

        // The page shown next is the one the pages, the menu and Delete read.
        shadowOf(viewer).clickMenuItem(R.id.menu_save);
        viewer.binding.viewPager.setCurrentItem(1);
        // The static position follows the page, and save and delete act on the file at that
        // position.
        assertEquals(1, Whatsapp_VideoViewActivity.position);
        // The player switches to the video of the page now shown.
        assertTrue(shadowOf(viewer.getPlayer()).getVideoPath().endsWith("/two.mp4"));
        assertTrue(viewer.menu.findItem(R.id.menu_save).isVisible());
        shadowOf(viewer).clickMenuItem(R.id.menu_save);
        shadowOf(viewer).clickMenuItem(R.id.menu_delete);
        assertFalse(new File(saved, "two.mp4").exists());
        // Deleting two.mp4's copy leaves one.mp4's copy in place.
        assertTrue(copy.exists());
    }
}
