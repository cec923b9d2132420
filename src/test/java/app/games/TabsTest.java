/*
 * Opens the dashboard's gallery and games tabs from the bottom navigation and checks what each tab
 * lists and opens. Images are registered in a fake MediaStore, which returns the file path each
 * image must be written to. follow builds whatever activity a screen started last, so a test can
 * walk from album to photo to preview. The games list is measured and laid out by hand, because
 * the test needs view holders.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;
import galrito.indianvideoplayer.imagegallery.activity.PhotoPreviewActivity;

/** The dashboard's gallery and games tabs, opened from the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    static DashBoardActivity openTab(int item) {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Switches tabs the way a tap on the bottom navigation does, then drains posted work.
        dashboard.bottomNav.setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /** Opens the activity that {@code from} started last. */
    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Builds the class named in the intent by reflection, so one helper follows any screen.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Registers an image in the MediaStore under a folder and bucket, and writes it. */
    static void addImage(String folder, int bucketId) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(Media.DISPLAY_NAME, "photo.png");
        values.put(Media.RELATIVE_PATH, folder + "/");
        values.put(Media.BUCKET_ID, bucketId);
        // Inserts the row, then queries it for DATA: the provider decides where the file goes.
        try (Cursor row = resolver.query(resolver.insert(Media.EXTERNAL_CONTENT_URI, values), new String[] {Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            // The provider only records the path, so the folder and the file are created here.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A real 4×4 PNG is written, so code that decodes the photo finds a valid image.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void allFourTabsShowTheirLabels() {
        ViewGroup items = (ViewGroup) openTab(R.id.navigation_video).bottomNav.getChildAt(0);
        int shown = 0;
        for (int i = 0; i < items.getChildCount(); i++) {
            // Each navigation item has a small and a large label view; both are counted.
            for (int label : new int[]{R.id.navigation_bar_item_small_label_view, R.id.navigation_bar_item_large_label_view}) {
                shown += items.getChildAt(i).findViewById(label).getVisibility() == View.VISIBLE ? 1 : 0;
            }
        }
        // Four visible labels are expected in total across the bar's items.
        assertEquals(4, shown);
    }

    @Test
    public void galleryListsAlbumsAndAPhotoOpensItsPreview() throws Exception {
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        // DCIM gets one image in bucket 7 and Pictures gets two images in bucket 9, so the
        // Pictures album holds 2.
        addImage("DCIM", 7);
        addImage("Pictures", 9);
        addImage("Pictures", 9);
        // albums is static and survives across tests; it is cleared so the loop below waits for
        // this load. The loop polls up to 500 times at 10 ms each.
        GalleryFragment.albums = null;
        DashBoardActivity dashboard = openTab(R.id.navigation_affirmation);
        for (int i = 0; i < 500 && GalleryFragment.albums == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        GridView grid = ((GalleryFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.content)).gridView;
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.album_name)).getText()).append(' ');
        }
        // The AllPhotos entry comes first, followed by one entry per folder.
        assertEquals("AllPhotos DCIM Pictures ", names.toString());

        // Position 2 is Pictures, the album with two photos.
        grid.performItemClick(null, 2, 2);
        Activity album = follow(dashboard);
        GridView photos = album.findViewById(R.id.grid_view);
        assertEquals(2, photos.getAdapter().getCount());
        photos.performItemClick(null, 1, 1);
        PhotoPreviewActivity preview = (PhotoPreviewActivity) follow(album);
        assertEquals(2, preview.pager.getAdapter().getCount());
        // The preview pages through the album's two photos and starts on the tapped one, at index
        // 1.
        assertEquals(1, preview.pager.getCurrentItem());
    }

    @Test
    public void gameCardAndViewMoreOpenTheirUrls() {
        DashBoardActivity dashboard = openTab(R.id.navigation_account);
        GamesFragment games = (GamesFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.content);
        games.recyclerView.measure(0, 0);
        // Without a measure and a layout pass, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        games.recyclerView.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder first = games.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Catch Pult", ((TextView) first.itemView.findViewById(R.id.iv_ads_title)).getText().toString());
        first.itemView.findViewById(R.id.cardview).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The card opens the URL of the first entry in the fragment's game list.
        assertEquals(games.games.get(0).url, opened.getDataString());

        games.viewMoreCard.performClick();
        assertEquals(GameOpenAction.MORE_GAMES_URL, shadowOf(dashboard).getNextStartedActivity().getDataString());
    }
}
