/*
 * Binds Album records to RecyclerView rows with a thumbnail, name, count and selection checkbox,
 * plus one trailing create-album row while select mode is off. loadAlbums fills albums and the
 * selected map that binding, exitSelectMode and getSelectedAlbums read, so it has to run first.
 * Each bind attaches new ItemClickListener and CheckedChangeListener objects that read selectMode
 * and write checkbox state back into selected by adapter position.
 */
package app.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.album.callback.AlbumItemClickListener;
import app.file.utils.EncryptionFileUtils;
import app.crypto.glide.EncryptedFileModel;

import cn.refactor.library.SmoothCheckBox;

import com.qualalia.filemanager.base.App;
import com.zentenex.album.R;
import com.zentenex.bean.model.Album;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlbumAdapter extends RecyclerView.Adapter {

    public List<Album> albums;
    public Context context;
    public long albumId;
    public AlbumItemClickListener clickListener;
    /**
     * Maps adapter position to checked state. loadAlbums and exitSelectMode set every index to
     * false, and CheckedChangeListener then updates entries.
     */
    public Map<Integer,Boolean> selected = new HashMap<>();
    /**
     * When true, the create-album row leaves the count and album rows show their checkbox.
     */
    public boolean selectMode = false;

    public class AlbumViewHolder extends RecyclerView.ViewHolder{

        public ImageView thumbnail;
        public TextView albumName;
        public TextView count;
        public SmoothCheckBox checkBox;

        public AlbumViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.thumbnail);
            albumName = itemView.findViewById(R.id.album_name);
            count = itemView.findViewById(R.id.nums);
            checkBox = itemView.findViewById(R.id.selectcb);
        }
    }

    public AlbumAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        Album album = getData(position);
        // Detaches the listener from the row's previous binding before one tied to this holder is
        // set.
        albumViewHolder.checkBox.setOnCheckedChangeListener(null);
        albumViewHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this,albumViewHolder));
        // The box is restored from selected only in select mode; otherwise it is hidden below.
        if(selectMode) albumViewHolder.checkBox.setChecked(selected.get(position));
        albumViewHolder.itemView.setOnClickListener(new ItemClickListener(this,albumViewHolder));
        // A null album is the trailing row past the list end, drawn as the create-album entry.
        if (album == null){
            albumViewHolder.albumName.setText(R.string.create_album);
            albumViewHolder.count.setVisibility(View.GONE);
            albumViewHolder.thumbnail.setImageResource(R.drawable.ic_add_album_list);
            albumViewHolder.checkBox.setVisibility(View.GONE);
        }else{
            if(selectMode) albumViewHolder.checkBox.setVisibility(View.VISIBLE);
            else albumViewHolder.checkBox.setVisibility(View.GONE);

            albumViewHolder.count.setVisibility(View.VISIBLE);
            albumViewHolder.albumName.setText(album.getName());
            albumViewHolder.count.setText(album.getNums()+"");
            if(album.getThumb() != null) {
                RequestManager requestManager = Glide.with(App.context);
                // Glide loads the thumb through an EncryptedFileModel, center-cropped,
                // disk-caching everything, with ic_album_empty on error.
                EncryptedFileModel model = new EncryptedFileModel(album.getThumb());
                RequestBuilder request = requestManager.asDrawable();
                request = request.load(model);
                RequestBuilder builder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).error(R.drawable.ic_album_empty);
                AlbumThumbListener thumbListener = new AlbumThumbListener(this);
                // replace the request listeners with the thumbnail listener only
                builder = builder.listener(thumbListener);
                builder.into(albumViewHolder.thumbnail);
            }else
                albumViewHolder.thumbnail.setImageResource(R.drawable.ic_album_empty);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_album, parent, false);
        return new AlbumViewHolder(view);
    }

    public Album getData(int position){
        // With 3 albums outside select mode, position 3 returns null and binds as the create-album
        // row.
        if(albums==null || position>=albums.size()) return null;
        return albums.get(position);
    }

    @Override
    public int getItemCount() {
        // 3 albums give 3 rows in select mode and 4 otherwise; an unloaded list still shows the
        // lone create-album row.
        if(selectMode) return albums==null?0:albums.size();
        else return albums==null? 1:albums.size()+1;
    }

    public void exitSelectMode() {
        selectMode = false;
        // Sets existing indexes back to false rather than clearing the map; albums must already be
        // loaded.
        for(int i=0;i<albums.size();i++) selected.put(i,false);

    }

    public List<Album> getSelectedAlbums() {
        // Keys with a null or false value are skipped; results follow the map's key iteration
        // order.
        Iterator<Integer> iterator = selected.keySet().iterator();
        List<Album> result = new ArrayList<>();
        while(iterator.hasNext()) {
            Integer key = iterator.next();
            if(selected.get(key)!=null&&selected.get(key)) {
                result.add(albums.get(key));
            }
        }
        return result;
    }

    public void loadAlbums() {
        // Uses the albumId set beforehand and replaces the selection map, so earlier checks do not
        // carry over to the new list.
        albums = EncryptionFileUtils.getAlbumList(albumId);
        selected = new HashMap<>();
        for(int i=0;i<albums.size();i++) selected.put(i,false);
    }
}
