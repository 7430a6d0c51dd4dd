/*
 * LitePal-persisted record for one stored file: its source path, and paths relative to the save
 * directory for the file, thumbnail and preview. It also holds a type code, an SD-card flag, its
 * owning Album, and media info kept as a JSON string. The full-path getters prefix
 * MediaFileEntry's save directory, and getShowThumbImagePath chooses thumbnail or preview by
 * checking the disk.
 */
package com.zentenex.bean.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import app.fileops.MediaInfo;
import app.storage.MediaFileEntry;

import java.io.File;
import java.util.Date;

import org.litepal.crud.LitePalSupport;

@SuppressLint("ParcelCreator")
public class EncryptionFile extends LitePalSupport {
    public String name;
    public Date createdate;

    public int type;

    public String m5srcpath;
    public String srcpath;
    public String filepath;
    public String thumbImagePath;

    public String previewImagePath;

    /**
     * MediaInfo serialized as JSON, read and written as an object by getImageInfo and
     * setImageInfo.
     */
    public String imageInfo;

    public boolean isSdcard;


    public Album album;

    public boolean isSdcard() {
        return isSdcard;
    }

    public void setSdcard(boolean sdcard) {
        isSdcard = sdcard;
    }

    public String getPreviewImagePath() {
        return previewImagePath;
    }

    public void setPreviewImagePath(String previewImagePath) {
        this.previewImagePath = previewImagePath;
    }

    public long getId() {
        return getBaseObjId();
    }

    public String getM5srcpath() {
        return m5srcpath;
    }

    public void setM5srcpath(String m5srcpath) {
        this.m5srcpath = m5srcpath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSrcpath() {
        return srcpath;
    }

    public void setSrcpath(String srcpath) {
        this.srcpath = srcpath;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }

    public String getThumbImagePath() {
        return thumbImagePath;
    }

    public void setThumbImagePath(String thumbImagePath) {
        this.thumbImagePath = thumbImagePath;
    }

    /**
     * Parses the stored JSON on each call. A null field, the text null, or malformed JSON (caught)
     * all return null.
     */
    public MediaInfo getImageInfo() {
        try {
            Gson gson=new Gson();
            return gson.fromJson(imageInfo,MediaInfo.class);
        }catch (Exception e){
            return null;
        }
    }

    public void setImageInfo(MediaInfo imageInfo) {
        Gson gson=new Gson();
        // A null info is stored as the JSON text null rather than a null column, and getImageInfo
        // turns it back into null.
        String json= imageInfo==null?gson.toJson(JsonNull.INSTANCE):gson.toJson(imageInfo);
        this.imageInfo=json;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Joins with a slash: a save directory dir and previewImagePath p/1.jpg give dir/p/1.jpg.
     */
    public String getFullPreviewImagePath(Context context) {
        String path = MediaFileEntry.getSaveDirectory(context);
        return path + "/" + previewImagePath;
    }

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }


    public String getFullThumbImagePath(Context context) {
        String path = MediaFileEntry.getSaveDirectory(context);
        return path + "/" + thumbImagePath;
    }

    public String getFullFilepath(Context context) {
        String path = MediaFileEntry.getSaveDirectory(context);
        return path + "/" + filepath;
    }

    /**
     * Takes the last segment of srcpath, so /sdcard/DCIM/a.jpg gives a.jpg. A null srcpath, or one
     * whose name is empty, yields an empty string.
     */
    public String getTitle(){
        if (getSrcpath()!=null) {
            File file = new File(getSrcpath());
            if (!TextUtils.isEmpty(file.getName())) {
                return file.getName();
            }
        }
        return "";
         }

    /**
     * Uses the thumbnail when it exists as a regular file, else the preview path, which is
     * returned without checking that it exists.
     */
    public String getShowThumbImagePath(Context context) {
        String path=getFullThumbImagePath(context);
        if(! new File(path).isFile()){
            path=getFullPreviewImagePath(context);
        }
         return path;
    }
}
