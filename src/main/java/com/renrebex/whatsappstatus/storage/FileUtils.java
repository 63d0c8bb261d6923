/*
 * Copies and deletes media files for the app through one eagerly created instance.
 * getSaveDirectory resolves a folder named after the app_name string inside the public Pictures
 * directory. Both copy methods call it and then copy each MediaModel's file into that folder byte
 * for byte, under the source's own file name. A copy failure stops the loop and escapes unchecked
 * through rethrow, and files copied before it stay in place. The delete methods remove each
 * model's own file path, but only when the save folder exists.
 */
package com.renrebex.whatsappstatus.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.renrebex.whatsappstatus.R;
import com.renrebex.whatsappstatus.models.MediaModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FileUtils {

    /**
     * Set once in the static block at the end of the class; the class holds no other state.
     */
    public static final FileUtils instance;

    private FileUtils() {

    }

    public final Uri getFileUri(Context context, File file) {
        Uri uri;
        // API 21 and later get a content URI from FileProvider under this authority string; older
        // releases get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            uri = FileProvider.getUriForFile(context, "com.renrebex.whatsappstatus.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public final File getSaveDirectory(Context context) {
        String folderName = context.getString(R.string.app_name);
        // The directory is returned whether or not mkdirs succeeded, so callers see the real state
        // only through their own exists checks.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        return mediaStorageDir;
    }

    public final void copyMediaList(Context context, ArrayList<MediaModel> listMedia) {
        try {
            File saveMediaDir = getSaveDirectory(context);
            // mkdir creates only the last path level, so this second attempt can work only when
            // the Pictures directory itself exists.
            if (!saveMediaDir.exists()) {
                saveMediaDir.mkdir();
            }
            Iterator iterator = listMedia.iterator();

            while (iterator.hasNext()) {
                MediaModel mediaModel = (MediaModel) iterator.next();

                // copy file to the app folder in the public pictures directory
                File source = new File(mediaModel.getFilePath());
                // create destination file
                final File destinationFile = new File(saveMediaDir, source.getName());

                FileChannel inputChannel = null;
                FileChannel outputChannel = null;

                try {
                    inputChannel = new FileInputStream(mediaModel.getFilePath()).getChannel();
                    outputChannel = new FileOutputStream(destinationFile).getChannel();

                    // FileOutputStream has already truncated any existing destination, and the
                    // copy starts at position 0 for the source's full size.
                    outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
                } finally {
                    if (inputChannel != null) {
                        inputChannel.close();
                    }

                    if (outputChannel != null) {
                        outputChannel.close();
                    }

                }
            }
        } catch (Throwable throwable) {
            // The original throwable, checked or not, propagates unchanged and ends the loop at
            // the first failing file.
            throw rethrow(throwable);
        }


    }

    /**
     * Works like copyMediaList but copies the map's values and ignores the keys. HashMap order is
     * unspecified, so which same-named file ends up in the folder is not predictable.
     */
    public final void copySelectedStories(Context context, HashMap<Integer, MediaModel> selectedStories) {
        try {
            File saveMediaDir = getSaveDirectory(context);
            if (!saveMediaDir.exists()) {
                saveMediaDir.mkdir();
            }

            Iterator iterator = selectedStories.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry pair = (Map.Entry) iterator.next();
                MediaModel mediaModel = (MediaModel) pair.getValue();

                // copy file to the app folder in the public pictures directory
                File source = new File(mediaModel.getFilePath());
                // create destination file
                final File destinationFile = new File(saveMediaDir, source.getName());

                FileChannel inputChannel = null;
                FileChannel outputChannel = null;
                try {
                    inputChannel = new FileInputStream(mediaModel.getFilePath()).getChannel();
                    outputChannel = new FileOutputStream(destinationFile).getChannel();

                    outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
                } finally {
                    if (inputChannel != null) {
                        inputChannel.close();
                    }

                    if (outputChannel != null) {
                        outputChannel.close();
                    }

                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }


    }

    /**
     * A null or empty path is skipped, and the boolean from delete is not checked, so a missing
     * file passes silently.
     */
    public final void deleteFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            file.delete();
        }
    }


    public final void deleteMediaList(Context context, ArrayList<MediaModel> listMedia) {
        File downloadDirectory = getSaveDirectory(context);

        // The check applies to the save folder, yet the files deleted are the models' own paths,
        // wherever they lie.
        if (downloadDirectory.exists()) {
            Iterator iterator = listMedia.iterator();

            while (iterator.hasNext()) {
                MediaModel mediaModel = (MediaModel) iterator.next();
                // delete file from folder
                File currentFile = new File(mediaModel.getFilePath());
                currentFile.delete();
            }
        }

    }

    /**
     * The same deletion as deleteMediaList, applied to the map's values; the keys are not used.
     */
    public final void deleteSelectedStories(Context context, HashMap<Integer, MediaModel> selectedStories) {
        File downloadDirectory = getSaveDirectory(context);
        if (downloadDirectory.exists()) {
            Iterator it = selectedStories.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                MediaModel mediaModel = (MediaModel) pair.getValue();
                // delete file from folder
                File currentFile = new File(mediaModel.getFilePath());
                currentFile.delete();
            }
        }

    }

    // passes checked I/O exceptions on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is. The declared return type
        // lets callers write throw rethrow(...), and the method never returns normally.
        throw (T) thrown;
    }

    static {
        // Runs when the class is first initialized, before any caller can read instance.
        instance = new FileUtils();
    }
}
