// Stand-in for the maker's image saver library (not served by any registry): writes a view's picture as a PNG.
package lib.imagesaver.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Captures a view and saves it as a PNG, named by the time of saving, either in the public Pictures
 * folder (useExternalStorage) or in the app's own Pictures folder (the default), inside the folder
 * given by setFolder, if any. The outcome goes to the listener; save() runs on the calling thread.
 */
public class ImageSaver {

    public interface SaveListener {
        void onSaved(String path);

        void onFailed(String error);
    }

    private final View view;
    private SaveListener saveListener;
    private String folder;
    private boolean externalStorage;

    private ImageSaver(View view) {
        this.view = view;
    }

    public static ImageSaver from(View view) {
        return new ImageSaver(view);
    }

    public void setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void useExternalStorage() {
        this.externalStorage = true;
    }

    public void save() {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            failed("The view has not been laid out");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.setBitmap(null);

        File dir = baseDir(view.getContext());
        if (folder != null && !folder.isEmpty()) {
            dir = new File(dir, folder);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            failed("Cannot create " + dir);
            return;
        }
        long time = System.currentTimeMillis();
        File file = new File(dir, "QR_" + time + ".png");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "QR_" + time + "_" + i + ".png");
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG encoding failed");
            }
        } catch (IOException | SecurityException e) {
            file.delete();
            failed(e.getMessage() != null ? e.getMessage() : e.toString());
            return;
        }
        if (saveListener != null) {
            saveListener.onSaved(file.getAbsolutePath());
        }
    }

    private File baseDir(Context context) {
        if (externalStorage) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        File own = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return own != null ? own : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    private void failed(String error) {
        if (saveListener != null) {
            saveListener.onFailed(error);
        }
    }
}
