package app.crypto.glide;

import f.g.a.m.o.g_2;

public class EncryptedFileModel extends g_2 {
    public String path;

    public EncryptedFileModel(String path) {
        // The path also goes to the superclass; the fetcher reads this field, not the superclass
        // copy.
        super(path);

        this.path = path;
    }
}
