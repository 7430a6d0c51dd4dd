/*
 * Plain mutable holder for one album row: an id, a display name, an item count and a thumbnail
 * string, all public fields with matching getters and setters. The no-argument constructor leaves
 * them at Java defaults, zero and null.
 */
package com.luck.picture.lib.entity;

public class EncryptionAlbum {

    public long id;
    public String name;
    public int nums;
    public String thumb;

    public EncryptionAlbum() {
    }

    public EncryptionAlbum(long id, String name, int nums, String thumb) {
        this.id = id;
        this.name = name;
        this.nums = nums;
        this.thumb = thumb;
    }

    public long getId() {
        return id;
    }


    public String getName() {
        return name;
    }


    public int getNums() {
        return nums;
    }


    public String getThumb() {
        return thumb;
    }

    public void setId(long id) {
        this.id = id;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setNums(int nums) {
        this.nums = nums;
    }


    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
