/*
 * Moves media files into and out of storage laid out by MediaFileEntry and keeps LitePal records
 * of them. encryptImage and encryptVideo save an EncryptionFile record and write a 200x200
 * thumbnail through a temporary JPEG; videos also get a preview. They then copy the original in
 * and remove it from MediaStore and disk. The restore methods copy a stored file back to a free
 * name beside its original path, then drop the record and the stored files. Failures report
 * numeric codes through the ProgressCallback, and removeEncryptedFiles rolls back a partly written
 * entry.
 */
package app.file.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;

import com.qualalia.filemanager.base.App;
import com.luck.picture.lib.entity.EncryptionAlbum;
import com.luck.picture.lib.tools.MediaUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.luck.picture.lib.widget.longimage.SkiaImageRegionDecoder;
import com.zentenex.bean.model.Album;
import com.zentenex.bean.model.EncryptionFile;

import app.storage.MediaFileEntry;

import app.fileops.FileOperations;
import app.fileops.ImageOrientationHelper;
import app.fileops.MediaInfo;
import app.fileops.ProgressCallback;
import app.fileops.ScopedFileOperations;
import app.fileops.Task;
import app.fileops.VideoTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class EncryptionFileUtils {

    //restore
    public static boolean restoreEncryptedFile(Context context, Task<EncryptionFile> task, ProgressCallback<Task<EncryptionFile>> callback) {
        //copy file to dir
        EncryptionFile entry = task.data;
        // The destination is the original path, or a numbered sibling from uniqueFile when that
        // path is taken. Null means all 99 alternatives exist, so the callback gets 102 and
        // nothing is copied or deleted.
        File des = uniqueFile(entry.getSrcpath());
        if (des==null) {
            callback.onResult(102, task);
            return false;
        }
        try {
            // Any exception from the copy or the cleanup below lands in the catch, which reports
            // 103 and returns false. The record and stored files are removed only after the copy
            // has returned.
            FileOperations.copyFile(new File(entry.getFullFilepath(context)), des, callback);
            //remove, remove image info as well.

            LitePal.delete(EncryptionFile.class,  entry.getId());
            // Deletes the stored main file, preview and thumbnail, each only if it exists, so an
            // entry whose preview was never written still restores.
            String[] filePaths = new String[3];
            filePaths[0]=entry.getFullFilepath(context);
            filePaths[1]=entry.getFullPreviewImagePath(context);
            filePaths[2]=entry.getFullThumbImagePath(context);
            for (String filePath : filePaths) {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + des.getAbsolutePath())));
            return true;
        } catch (Exception e) {
            callback.onResult(103, task);
        }
        return false;
    }

    /**
     * Same steps as restoreEncryptedFile, but the copy goes through ScopedFileOperations.
     */
    public static boolean restoreEncryptedFileLegacy(Context context, Task<EncryptionFile> task, ProgressCallback<Task<EncryptionFile>> callback) {
        //copy file to dir
        EncryptionFile entry = task.data;
        File des = uniqueFile(entry.getSrcpath());
        if (des==null) {
            callback.onResult(102, task);
            return false;
        }

        try {

            // Apart from this copy call, the steps, the order and the result codes 102 and 103 are
            // the same as in restoreEncryptedFile.
            ScopedFileOperations.copyFileScoped(new File(entry.getFullFilepath(context)), des, callback);
            //remove
            LitePal.delete(EncryptionFile.class, entry.getId());
            String[] filePaths = new String[3];
            filePaths[0] =entry.getFullFilepath(context);
            filePaths[1] =entry.getFullPreviewImagePath(context);
            filePaths[2] =entry.getFullThumbImagePath(context);
            for (String filePath : filePaths) {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + des.getAbsolutePath())));
            return true;
        } catch (Exception e) {
            callback.onResult(103, task);
        }
        return false;
    }

    /**
     * Returns true once the image has been copied in and the source removed. The record is saved
     * before any file is written, so its id exists for rollback. The callback may be null, and is
     * then skipped.
     */
    public static boolean encryptImage(Context context, VideoTask videoTask, ProgressCallback<VideoTask> callback) {

        String path =videoTask.path;
        long albumId =   videoTask.albumId;
        int type = videoTask.type;
        String nextName = videoTask.extra;
        Album album = LitePal.find(Album.class, albumId);
        MediaFileEntry entry = MediaFileEntry.create(context, type, path);
        //Record encryption data
        File srcFile = new File(path);
        EncryptionFile encryptionFile = new EncryptionFile();
        encryptionFile.setType(type);
        encryptionFile.setCreatedate(new Date());
        encryptionFile.setName(srcFile.getName());
        encryptionFile.setSrcpath(path);
        encryptionFile.setM5srcpath(entry.fileName);
        encryptionFile.setAlbum(album);

        MediaInfo mediaInfo = new MediaInfo();
        // Orientation and the decoder's pixel size go into the record's MediaInfo. If the region
        // decoder throws, width and height are left unset and encryption continues.
        mediaInfo.orientation = ImageOrientationHelper.getOrientation(context, "file://"+path);
        mediaInfo.extra = nextName;
        SkiaImageRegionDecoder skiaImageRegionDecoder = new SkiaImageRegionDecoder();
        try {
            Point point = skiaImageRegionDecoder.init(context, Uri.parse("file://"+path));
            mediaInfo.width = point.x;
            mediaInfo.height = point.y;
        } catch (Exception e) {}


        encryptionFile.setImageInfo(mediaInfo);

        encryptionFile.setFilepath(entry.mainPath);
        encryptionFile.setPreviewImagePath(entry.previewPath);
        encryptionFile.setThumbImagePath(entry.thumbPath);
        encryptionFile.save();
        // A non-positive id after save means the row was not written, so the callback gets 101.
        // Passing 0 makes removeEncryptedFiles return at once, which costs nothing here because no
        // file has been written yet.
        if (encryptionFile.getId()<=0) {
            removeEncryptedFiles(0, entry, context);
            if (callback!=null) {
                callback.onResult(101, videoTask);
            }
            return false;
        }
        File fileMain = new File(entry.getMainPath(context));
        File filePreview = new File(entry.getPreviewPath(context));
        File fileThumb = new File(entry.getThumbPath(context));
        // Creates the parent directories of the three targets. The mkdirs results are not checked,
        // so a directory that cannot be made only shows up later as a failed copy.
        if (!fileMain.getParentFile().exists()) {
            fileMain.getParentFile().mkdirs();
        }
        if (!filePreview.getParentFile().exists()) {
            filePreview.getParentFile().mkdirs();
        }
        if (!fileThumb.getParentFile().exists()) {
            fileThumb.getParentFile().mkdirs();
        }

        //thumb
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder = requestBuilder.load(srcFile);
        // Glide decodes the source, center-crops it and scales it to 200x200. get() blocks until
        // the bitmap is ready.
        FutureTarget<Bitmap> thumbTarget = requestBuilder.centerCrop().override(200, 200).submit();
        try {
            Bitmap bitmap = thumbTarget.get();
            // The JPEG is written to a temporary path first and then copied into place. Any
            // failure in this block is only printed, which leaves the entry without a thumbnail
            // while the main copy below still runs.
            File fileThumbTmp = new File(entry.thumbTmpPath);
            fileThumbTmp.delete();
            FileOutputStream fileOutputStream = new FileOutputStream(fileThumbTmp);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            FileOperations.copyFileWithCallback(fileThumbTmp, fileThumb, null);
            fileThumbTmp.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The source's MediaStore row, matched on its DATA path, and the source file itself
            // are deleted only after the copy succeeds. If the copy throws, the saved record and
            // any written files are removed and the callback gets 100.
            FileOperations.copyFileWithCallback(srcFile, fileMain, callback);
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA+"=?", new String[]{srcFile.getAbsolutePath()});
            srcFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
            removeEncryptedFiles(encryptionFile.getId(), entry, context);
            if (callback!=null) {
                callback.onResult(100, videoTask);
            }
            return false;
        }
        return true;
    }

    /**
     * Unlike encryptImage, the target directories are made before the record, and the whole record
     * setup sits inside the try block.
     */
    public static boolean encryptVideo(Context context, VideoTask videoTask, ProgressCallback<VideoTask> callback) {
        String path =videoTask.path;
        long albumId =   videoTask.albumId;
        int type = videoTask.type;
        String nextName = videoTask.extra;
        //media file entry
        MediaFileEntry entry = MediaFileEntry.create(context, type, path);
        File fileMain = new File(entry.getMainPath(context));
        File filePreview = new File(entry.getPreviewPath(context));
        File fileThumb = new File(entry.getThumbPath(context));
        if (!fileMain.getParentFile().exists()) {
            fileMain.getParentFile().mkdirs();
        }
        if (!filePreview.getParentFile().exists()) {
            filePreview.getParentFile().mkdirs();
        }
        if (!fileThumb.getParentFile().exists()) {
            fileThumb.getParentFile().mkdirs();
        }

        // id stays 0 until save succeeds. Because removeEncryptedFiles ignores ids at or below 0,
        // a failure before save deletes no files.
        long id = 0;
        try {
            //Record encryption data
            Album album = LitePal.find(Album.class, albumId);
            File srcFile = new File(path);
            EncryptionFile encryptionFile = new EncryptionFile();
            encryptionFile.setType(type);
            encryptionFile.setCreatedate(new Date());
            encryptionFile.setName(srcFile.getName());
            encryptionFile.setSrcpath(path);
            encryptionFile.setM5srcpath(entry.fileName);
            encryptionFile.setAlbum(album);
            encryptionFile.setFilepath(entry.mainPath);
            encryptionFile.setPreviewImagePath(entry.previewPath);
            encryptionFile.setThumbImagePath(entry.thumbPath);

            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.extra = nextName;
            // Duration comes from MediaUtils. ImageOrientationHelper.getVideoInfo fills the rest
            // of the video metadata into the same MediaInfo.
            mediaInfo.duration = MediaUtils.getVideoSize(context, path).getDuration();
            ImageOrientationHelper.getVideoInfo(mediaInfo, path);
            encryptionFile.setImageInfo(mediaInfo);



            encryptionFile.save();
            id = encryptionFile.getId();
            if (id<=0) {
                removeEncryptedFiles(id, entry, context);
                if (callback!=null) {
                    callback.onResult(101, videoTask);
                }
                return false;
            }
            //preview thumb
            try {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                requestBuilder = requestBuilder.load(path);
                // Without size options, Glide returns the bitmap decoded from the video path at
                // its full size, and that bitmap becomes the preview image.
                FutureTarget<Bitmap> previewTarget = requestBuilder.submit();
                Bitmap bitmap = previewTarget.get();
                File filePreviewTmp = new File(entry.previewTmpPath);
                filePreviewTmp.delete();
                FileOutputStream fileOutputStream = new FileOutputStream(filePreviewTmp);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                FileOperations.copyFileWithCallback(filePreviewTmp, filePreview, null);

                RequestBuilder<Bitmap> thumbRequestBuilder = Glide.with(context).asBitmap();
                // The thumbnail is cut from the temporary preview JPEG, not from the video, so the
                // video is decoded only once. Both temporary files are deleted only when every
                // step succeeds.
                thumbRequestBuilder = thumbRequestBuilder.load(filePreviewTmp);
                FutureTarget<Bitmap> thumbTarget = thumbRequestBuilder.centerCrop().override(200, 200).submit();
                Bitmap thumbBitmap = thumbTarget.get();
                File fileThumbTmp = new File(entry.thumbTmpPath);
                fileThumbTmp.delete();
                FileOutputStream thumbOutputStream = new FileOutputStream(fileThumbTmp);
                thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, thumbOutputStream);
                thumbOutputStream.close();
                FileOperations.copyFileWithCallback(fileThumbTmp, fileThumb, null);
                filePreviewTmp.delete();
                fileThumbTmp.delete();

            } catch (Exception e) {
                // A preview or thumbnail failure is printed and skipped, and the video copy below
                // still runs.
                e.printStackTrace();
            }
            //video
            ScopedFileOperations.copyFileScopedWithCallback(new File(path), fileMain, callback);
            // The order matches encryptImage: the MediaStore video row and the source file are
            // removed only after the scoped copy returns.
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA+"=?", new String[]{srcFile.getAbsolutePath()});
            srcFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
            removeEncryptedFiles(id, entry, context);
            if (callback!=null) {
                callback.onResult(100, videoTask);
            }
            return false;
        }
        return true;
    }




    /**
     * A positive notAlbumId excludes that album; for example, 4 returns every album except id 4.
     * Zero or less returns all albums.
     */
    public static List<Album> getAlbumList( long notAlbumId) {
        List<Album> albums = new ArrayList<Album>();

        List<Album> albumList ;
        if (notAlbumId>0) {
            albumList = LitePal.where("id not in(?)", notAlbumId + "").find(Album.class);
        } else {
            albumList = LitePal.where().find(Album.class);
        }
        if (albumList == null) {
            return  new ArrayList<Album>();
        }

        HashMap<Long, String> thumbPaths = new HashMap<>();
        // Returns one row per album_id. nums is that album's file count, and previewimagepath
        // comes from whichever grouped row SQLite picks, so the cover is some file of the album
        // rather than a chosen one. For example, album 3 with 5 files gives nums 5.
        Cursor cursor = LitePal.findBySQL("select album_id,count(album_id) as nums,type,previewimagepath,thumbimagepath from EncryptionFile group by album_id");
        Map<Long, Integer> countMap = new HashMap<Long, Integer>();
        while (cursor.moveToNext()) {
            long album_id = cursor.getLong(cursor.getColumnIndex("album_id"));
            int nums = cursor.getInt(cursor.getColumnIndex("nums"));
            countMap.put(album_id, nums);
            String previewimagepath = cursor.getString(cursor.getColumnIndex("previewimagepath"));
            // Stored preview paths are relative, so each one is resolved against MediaFileEntry's
            // save directory to give an absolute cover path.
            File file = new File(MediaFileEntry.getSaveDirectory(App.instance), previewimagepath);
            thumbPaths.put(album_id, file.getAbsolutePath());
        }
        cursor.close();

        // Albums with no EncryptionFile rows have no entry in either map, so they keep their
        // stored count and thumb.
        int size = albumList.size();
        for (int i = 0; i < size; i++) {
            Album album = albumList.get(i);
            Integer nums = countMap.get(album.getId());
            if (nums!=null) {
                album.setNums(nums);
            }
            String thumburl = thumbPaths.get(album.getId());
            if (thumburl!=null) {
            album.setThumb(thumburl);
            }
        }



        return albumList;
    }

    /**
     * Rolls back an entry. It deletes the main, preview and thumbnail files and the two temporary
     * files, then the record with this id. An id at or below 0 returns at once and deletes
     * nothing. isFile skips missing paths, and exceptions are printed rather than thrown.
     */
    public static void removeEncryptedFiles(final long id, MediaFileEntry entry, Context context) {
        if (id<=0) {
            return;
        }
        try {
            String[] filepaths = new String[5];
            filepaths[0] = entry.getMainPath(context);
            filepaths[1] = entry.getPreviewPath(context);
            filepaths[2] = entry.getThumbPath(context);
            filepaths[3] = entry.previewTmpPath;
            filepaths[4] = entry.thumbTmpPath;
            for (String filepath : filepaths) {
                File file = new File(filepath);
                if (file.isFile()) {
                    file.delete();
                }
            }
            LitePal.delete(EncryptionFile.class, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns srcFileName itself when that name is free. Otherwise it inserts _1 to _99 before the
     * last dot and returns the first free name: if /x/photo.jpg is taken it gives /x/photo_1.jpg,
     * or /x/photo_2.jpg if that exists too. A name without a dot gets the suffix at the end, and
     * the method returns null when all 99 exist.
     */
    public static File uniqueFile(String srcFileName){
        File temp = new File(srcFileName);
        if (temp.exists()) {

            File parent = temp.getParentFile();
            String fileFullName = temp.getName();
            int dot = fileFullName.lastIndexOf(".");
            String fileName = fileFullName;
            String ext = "";
            if (dot>=0) {
                ext = fileFullName.substring(dot);
                fileName = fileFullName.substring(0, dot);
                System.out.println(ext+","+fileName);
            }
            for (int i = 1; i < 100; i++) {
                File des = new File(parent, fileName+"_" +i+ ext);
                if (!des.exists()) {
                    return des;
                }
            }
        } else {
            return temp;
        }
        return null;
    }

    /**
     * Copies the id, name, count and thumb of each album into an EncryptionAlbum, keeping the list
     * order. An empty list gives an empty result.
     */
    public static List<EncryptionAlbum> toEncryptionAlbums(List<Album> albums) {
        List<EncryptionAlbum> encryptionAlbums = new ArrayList<>();
        long id = 0;
        int size = albums.size();
        for (int i = 0; i < size; i++) {
            encryptionAlbums.add(new EncryptionAlbum(albums.get(i).getId()
                    , albums.get(i).getName()
                    , albums.get(i).getNums()
                    , albums.get(i).getThumb()
            ));
            if (id==0) {
                id = albums.get(i).getId();
            }
        }
        return encryptionAlbums;
    }

}
