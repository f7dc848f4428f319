/*
 * Identifies a saved item by a mediaId and redId pair, with value equality over both strings, so
 * instances can serve as keys in hash-based sets and maps.
 */
package com.lansator.sportsapp.model.socket;

public class SaveRedInfo {

    public static final int  WHERE_RECOMMEND = 1;
    public static final int  WHERE_DK = 2;//投资引导 跟单

    private String mediaId;
    private String redId;

    public SaveRedInfo(String mediaId, String redId) {
        this.mediaId = mediaId;
        this.redId = redId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals a SaveRedInfo.
        if (obj == null || SaveRedInfo.class != obj.getClass()) {
            return false;
        }


        SaveRedInfo news = (SaveRedInfo) obj;

        // Null-safe comparison: two null mediaIds count as equal, while a null and a non-null do
        // not; redId below follows the same rule.
        if (mediaId != null ? !mediaId.equals(news.mediaId) : news.mediaId != null) {
            return false;
        }

        return redId != null ? redId.equals(news.redId) : news.redId == null;
    }


    public String getMediaId() {
        return mediaId;
    }

    public String getRedId() {
        return redId;
    }

    @Override
    public int hashCode() {
        // Combines both fields as 31 * hash(mediaId) + hash(redId), using 0 for null, so equal
        // pairs always hash alike.
        int result = mediaId != null ? mediaId.hashCode() : 0;
        result = 31 * result + (redId != null ? redId.hashCode() : 0);
        return result;
    }

    /**
     * Changing either field after the object is in a hash set or map changes its hash, and the
     * entry can then no longer be found there.
     */
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }
}
