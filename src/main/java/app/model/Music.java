/*
 * Parcelable song record, so instances can be passed through an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the seven fields in the same order: id, the four strings,
 * then duration and size. Parcel data is positional, and CREATOR sends unparcelling to that
 * constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Music implements Parcelable {

	
	public int id;
	// 歌曲名
	public String title;
	// 专辑
	public String album;
	// 艺术家
	public String artist;
	// 音乐的路径
	public String url;
	// 播放时长
	public int duration;
	// 大小
	public int size;
	
	
	
	public Music() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; reordering either side silently
	 * moves values into the wrong fields.
	 */
	public Music(Parcel source) {
		id = source.readInt();
		title = source.readString();
		album = source.readString();
		artist = source.readString();
		url = source.readString();
		duration = source.readInt();
		size = source.readInt();
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeString(album);
		dest.writeString(artist);
		dest.writeString(url);
		dest.writeInt(duration);
		dest.writeInt(size);
	}

	public static final Creator<Music> CREATOR = new Creator<Music>() {
		@Override
		public Music[] newArray(int size) {
			return new Music[size];
		}

		@Override
		public Music createFromParcel(Parcel source) {
			return new Music(source);
		}
	};

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Music{");
		sb.append("id=").append(id);
		sb.append(", title='").append(title).append('\'');
		sb.append(", album='").append(album).append('\'');
		sb.append(", artist='").append(artist).append('\'');
		sb.append(", url='").append(url).append('\'');
		sb.append(", duration=").append(duration);
		sb.append(", size=").append(size);
		sb.append('}');
		return sb.toString();
	}
}
