/*
 * Queries the media store for music files and copies the title, artist, album and file path of
 * each row into Mp3Info objects.
 */
package com.brabenor.youjiang.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.brabenor.youjiang.model.Mp3Info;

import java.util.ArrayList;
import java.util.List;

/**
 * The music files on the device, from the media store.
 */
public class WPTFindSongs {

    /**
     * Every audio file the media store marks as music, sorted by title.
     */
    public List<Mp3Info> getMp3Infos(ContentResolver contentResolver) {
        List<Mp3Info> mp3Infos = new ArrayList<>();
        // Only rows whose IS_MUSIC flag is non-zero come back, in the media store's default order;
        // the order of the projection fixes the column indexes 0 to 3 read below.
        Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        // The provider can return null, and then the caller gets an empty list rather than null.
        if (cursor == null) {
            return mp3Infos;
        }
        try {
            while (cursor.moveToNext()) {
                Mp3Info info = new Mp3Info();
                info.setTitle(cursor.getString(0));
                info.setArtist(cursor.getString(1));
                info.setAlbum(cursor.getString(2));
                info.setUrl(cursor.getString(3));
                mp3Infos.add(info);
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return mp3Infos;
    }
}
