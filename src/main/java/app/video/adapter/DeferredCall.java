/*
 * Runnable that, when run, calls FolderAdapter.updateItem with the stored adapter and item
 * position, passing true for both boolean arguments.
 */
package app.video.adapter;

public class DeferredCall implements Runnable {
    public final FolderAdapter owner;
    public final int position;

    @Override
    public void run() {
        FolderAdapter.updateItem(owner, position, true, true);
    }

    public DeferredCall(FolderAdapter folderAdapter, int itemPosition) {
        owner = folderAdapter;
        position = itemPosition;
    }
}
