/*
 * LitePal-persisted album with a name, thumbnail, item count and creation date. encryptionFiles
 * holds the EncryptionFile records, which point back to their album through their own album field.
 */
package com.zentenex.bean.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class Album extends LitePalSupport {
    
    public String m5name;
    public String name;

    public String thumb;
    
    public int nums=0;
    
    public Date createdate;

    public List<EncryptionFile> encryptionFiles=new ArrayList<>();

    /**
     * Returns the row id that LitePal keeps for this record.
     */
    public long getId() {
        return getBaseObjId();
    }

    public String getM5name() {
        return m5name;
    }

    public void setM5name(String m5name) {
        this.m5name = m5name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }
}
