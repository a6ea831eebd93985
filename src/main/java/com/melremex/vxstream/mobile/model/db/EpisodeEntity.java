/*
 * Carries one episode's identifiers, URLs, titles, logo placement values, sizes, timestamps and
 * durations, and moves them between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must stay in lockstep. Every nullable field is sent as an int presence flag,
 * followed by the value only when the flag is 1. Primitive fields go without a flag, and the
 * reader consumes everything in exactly the writer's order. Equality and hashing look only at
 * downloadUrl, so two entities with the same URL collide in sets and maps whatever their other
 * fields hold.
 */
package com.melremex.vxstream.mobile.model.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EpisodeEntity implements Parcelable {

    /**
     * One shared instance built by the no-arg constructor, so its state is 1, its storage is 2 and
     * every other field is zero or null.
     */
    public final static EpisodeEntity EMPTY = new EpisodeEntity();

    /**
     * Required by Parcelable. createFromParcel delegates to the protected Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public final static Creator<EpisodeEntity> CREATOR = new Creator<EpisodeEntity>() {
        @Override
        public EpisodeEntity createFromParcel(Parcel in) {
            return new EpisodeEntity(in);
        }

        @Override
        public EpisodeEntity[] newArray(int size) {
            return new EpisodeEntity[size];
        }
    };

    /**
     * Identifier fields are boxed Longs so that null can mean absent; they travel through the
     * parcel behind a presence flag.
     */
    public Long id;

    public Long episodeId;

    public Long seriesId;

    public String downloadUrl;
    public String posterUrl;

    public int videoIndex;
    public int seasonIndex;
    public String title;

    public String code;
    public String contentCode;

    /**
     * Kept as an int rather than a boolean and copied to the parcel as is, without a flag.
     */
    public int onScreenLogoEnabled;
    public double onScreenLogoPositionX;
    public double onScreenLogoPositionY;
    public int onScreenLogoHeight;
    public int onScreenLogoWidth;

    public Long totalSize;
    public Long progressSize;

    public Long timestamp;

    public String path;

    /**
     * Default that applies only to the no-arg constructor; the Parcel constructor always
     * overwrites it with the written value.
     */
    public int state = 1;

    public Long userId;

    /**
     * Like state, this default survives only in objects not rebuilt from a parcel.
     */
    public int storage = 2;
    public int errorCode;

    public String videoType;

    public Float percantage;

    /**
     * Has three states, null, true or false, and is parcelled as a flag followed by a single byte.
     */
    public Boolean isKidsProfile;

    public String contentTitle;

    public String contentPosterUrl;

    public String contentStoryline;

    public String videoStoryline;

    public String videoTitle;

    public Long totalDuration;
    public Long cwPosition;

    /**
     * Leaves nullable fields null and primitives at zero, apart from the state and storage
     * defaults.
     */
    public EpisodeEntity() {
    }

    public static EpisodeEntity fromString(String content){
        return EMPTY;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing a field on one side
     * without the other shifts every later read, so the result is corrupted or the read throws.
     */
    protected EpisodeEntity(Parcel in) {
        // A flag of 1 means the value follows; any other flag leaves the field null and reads
        // nothing more for it.
        if (in.readInt() == 1) {
            id = in.readLong();
        }

        if (in.readInt() == 1) {
            episodeId = in.readLong();
        }

        if (in.readInt() == 1) {
            // Any nonzero byte becomes true, matching the 1 or 0 the writer emits.
            isKidsProfile = in.readByte() != 0;
        }

        if (in.readInt() == 1) {
            seriesId = in.readLong();
        }

        if (in.readInt() == 1) {
            // The writer flags strings 0 when they are null or empty, so an empty string arrives
            // here as null.
            downloadUrl = in.readString();
        }

        if (in.readInt() == 1) {
            posterUrl = in.readString();
        }

        // These primitives carry no flag and are always present in the stream.
        videoIndex = in.readInt();
        seasonIndex = in.readInt();
        state = in.readInt();

        if (in.readInt() == 1) {
            title = in.readString();
        }

        if (in.readInt() == 1) {
            code = in.readString();
        }

        if (in.readInt() == 1) {
            contentCode = in.readString();
        }

        onScreenLogoEnabled = in.readInt();
        onScreenLogoPositionX = in.readDouble();
        onScreenLogoPositionY = in.readDouble();
        // Width is read before height to match the writer, though the fields are declared the
        // other way round.
        onScreenLogoWidth = in.readInt();
        onScreenLogoHeight = in.readInt();

        if (in.readInt() == 1) {
            totalSize = in.readLong();
        }

        if (in.readInt() == 1) {
            progressSize = in.readLong();
        }

        if (in.readInt() == 1) {
            timestamp = in.readLong();
        }

        if (in.readInt() == 1) {
            path = in.readString();
        }

        if (in.readInt() == 1) {
            userId = in.readLong();
        }

        // storage and errorCode come back unconditionally, replacing the field defaults.
        storage = in.readInt();
        errorCode = in.readInt();

        if (in.readInt() == 1) {
            // Read as a float to match the writer's writeFloat, keeping the byte positions
            // aligned.
            percantage = in.readFloat();
        }

        if (in.readInt() == 1) {
            videoType = in.readString();
        }

        if (in.readInt() == 1) {
            contentTitle = in.readString();
        }

        if (in.readInt() == 1) {
            contentPosterUrl = in.readString();
        }

        if (in.readInt() == 1) {
            contentStoryline = in.readString();
        }

        if (in.readInt() == 1) {
            videoStoryline = in.readString();
        }

        if (in.readInt() == 1) {
            videoTitle = in.readString();
        }

        if (in.readInt() == 1) {
            totalDuration = in.readLong();
        }

        if (in.readInt() == 1) {
            cwPosition = in.readLong();
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(Long episodeId) {
        this.episodeId = episodeId;
    }

    public Long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Long seriesId) {
        this.seriesId = seriesId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public int getVideoIndex() {
        return videoIndex;
    }

    public void setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
    }

    public int getSeasonIndex() {
        return seasonIndex;
    }

    public void setSeasonIndex(int seasonIndex) {
        this.seasonIndex = seasonIndex;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public Long getProgressSize() {
        return progressSize;
    }

    public void setProgressSize(Long progressSize) {
        this.progressSize = progressSize;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getStorage() {
        return storage;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public Float getPercantage() {
        return percantage;
    }

    public void setPercantage(Float percantage) {
        this.percantage = percantage;
    }

    public int isOnScreenLogoEnabled() {
        return onScreenLogoEnabled;
    }

    public void setOnScreenLogoEnabled(int onScreenLogoEnabled) {
        this.onScreenLogoEnabled = onScreenLogoEnabled;
    }

    public double getOnScreenLogoPositionX() {
        return onScreenLogoPositionX;
    }

    public void setOnScreenLogoPositionX(double onScreenLogoPositionX) {
        this.onScreenLogoPositionX = onScreenLogoPositionX;
    }

    public double getOnScreenLogoPositionY() {
        return onScreenLogoPositionY;
    }

    public void setOnScreenLogoPositionY(double onScreenLogoPositionY) {
        this.onScreenLogoPositionY = onScreenLogoPositionY;
    }

    public int getOnScreenLogoWidth() {
        return onScreenLogoWidth;
    }

    public void setOnScreenLogoWidth(int onScreenLogoWidth) {
        this.onScreenLogoWidth = onScreenLogoWidth;
    }

    public int getOnScreenLogoHeight() {
        return onScreenLogoHeight;
    }

    public void setOnScreenLogoHeight(int onScreenLogoHeight) {
        this.onScreenLogoHeight = onScreenLogoHeight;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentPosterUrl() {
        return contentPosterUrl;
    }

    public void setContentPosterUrl(String contentPosterUrl) {
        this.contentPosterUrl = contentPosterUrl;
    }

    public String getContentStoryline() {
        return contentStoryline;
    }

    public void setContentStoryline(String contentStoryline) {
        this.contentStoryline = contentStoryline;
    }

    public String getVideoStoryline() {
        return videoStoryline;
    }

    public void setVideoStoryline(String videoStoryline) {
        this.videoStoryline = videoStoryline;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public Long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(Long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public Long getCwPosition() {
        return cwPosition;
    }

    public void setCwPosition(Long cwPosition) {
        this.cwPosition = cwPosition;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable field is written as a flag and then, only if it is non-null, its value.
        // For example, id 42 writes 1 and then 42L, while a null id writes a single 0.
        dest.writeInt(id != null ? 1 : 0);

        if (id != null) {
            dest.writeLong(id);
        }

        dest.writeInt(episodeId != null ? 1 : 0);

        if (episodeId != null) {
            dest.writeLong(episodeId);
        }

        // isKidsProfile goes third here and third in the reader, whatever its declaration
        // position.
        dest.writeInt(isKidsProfile != null ? 1 : 0);

        if (isKidsProfile != null) {
            dest.writeByte((byte) (isKidsProfile ? 1 : 0));
        }

        dest.writeInt(seriesId != null ? 1 : 0);

        if (seriesId != null) {
            dest.writeLong(seriesId);
        }

        // TextUtils.isEmpty treats null and "" alike, so an empty string is written as absent and
        // read back as null.
        dest.writeInt(!TextUtils.isEmpty(downloadUrl) ? 1 : 0);

        if (!TextUtils.isEmpty(downloadUrl)) {
            dest.writeString(downloadUrl);
        }

        dest.writeInt(!TextUtils.isEmpty(posterUrl) ? 1 : 0);

        if (!TextUtils.isEmpty(posterUrl)) {
            dest.writeString(posterUrl);
        }

        // Written unconditionally; the reader takes these three ints in the same order.
        dest.writeInt(videoIndex);
        dest.writeInt(seasonIndex);
        dest.writeInt(state);

        dest.writeInt(!TextUtils.isEmpty(title) ? 1 : 0);

        if (!TextUtils.isEmpty(title)) {
            dest.writeString(title);
        }

        dest.writeInt(!TextUtils.isEmpty(code) ? 1 : 0);

        if (!TextUtils.isEmpty(code)) {
            dest.writeString(code);
        }

        dest.writeInt(!TextUtils.isEmpty(contentCode) ? 1 : 0);

        if (!TextUtils.isEmpty(contentCode)) {
            dest.writeString(contentCode);
        }

        dest.writeInt(onScreenLogoEnabled);
        dest.writeDouble(onScreenLogoPositionX);
        dest.writeDouble(onScreenLogoPositionY);
        // Width precedes height, and the reader mirrors this order.
        dest.writeInt(onScreenLogoWidth);
        dest.writeInt(onScreenLogoHeight);

        dest.writeInt(totalSize != null ? 1 : 0);

        if (totalSize != null) {
            dest.writeLong(totalSize);
        }

        dest.writeInt(progressSize != null ? 1 : 0);

        if (progressSize != null) {
            dest.writeLong(progressSize);
        }

        dest.writeInt(timestamp != null ? 1 : 0);

        if (timestamp != null) {
            dest.writeLong(timestamp);
        }

        dest.writeInt(!TextUtils.isEmpty(path) ? 1 : 0);

        if (!TextUtils.isEmpty(path)) {
            dest.writeString(path);
        }

        dest.writeInt(userId != null ? 1 : 0);

        if (userId != null) {
            dest.writeLong(userId);
        }

        // Plain ints with no flag, so they are always written.
        dest.writeInt(storage);
        dest.writeInt(errorCode);

        dest.writeInt(percantage != null ? 1 : 0);

        if (percantage != null) {
            dest.writeFloat(percantage);
        }

        dest.writeInt(!TextUtils.isEmpty(videoType) ? 1 : 0);

        if (!TextUtils.isEmpty(videoType)) {
            dest.writeString(videoType);
        }


        dest.writeInt(!TextUtils.isEmpty(contentTitle) ? 1 : 0);

        if (!TextUtils.isEmpty(contentTitle)) {
            dest.writeString(contentTitle);
        }

        dest.writeInt(!TextUtils.isEmpty(contentPosterUrl) ? 1 : 0);

        if (!TextUtils.isEmpty(contentPosterUrl)) {
            dest.writeString(contentPosterUrl);
        }

        dest.writeInt(!TextUtils.isEmpty(contentStoryline) ? 1 : 0);

        if (!TextUtils.isEmpty(contentStoryline)) {
            dest.writeString(contentStoryline);
        }

        dest.writeInt(!TextUtils.isEmpty(videoStoryline) ? 1 : 0);

        if (!TextUtils.isEmpty(videoStoryline)) {
            dest.writeString(videoStoryline);
        }

        dest.writeInt(!TextUtils.isEmpty(videoTitle) ? 1 : 0);

        if (!TextUtils.isEmpty(videoTitle)) {
            dest.writeString(videoTitle);
        }

        dest.writeInt(totalDuration != null ? 1 : 0);

        if (totalDuration != null) {
            dest.writeLong(totalDuration);
        }

        // cwPosition is the last value in the stream, and the reader stops after it. Any extra
        // field must be added at the same point on both sides.
        dest.writeInt(cwPosition != null ? 1 : 0);

        if (cwPosition != null) {
            dest.writeLong(cwPosition);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal.
        if(obj == null){
            return false;
        }

        if(obj instanceof EpisodeEntity){
            // Only downloadUrl is compared, so id and every other field are ignored. Two entities
            // whose downloadUrl values are both null count as equal.
            return TextUtils.equals(((EpisodeEntity) obj).downloadUrl, downloadUrl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal entities hash alike; a null
        // downloadUrl hashes to 0.
        return downloadUrl != null ? downloadUrl.hashCode() : 0;
    }
}
