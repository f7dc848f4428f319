/*
 * Serializable record of one multipart upload: the upload id, block size, bucket, key and a map
 * from part number to the etag returned for that part. The caller must call resetParts before
 * putPart, getPartCount or joinParts, because the map stays null until then. joinParts turns the
 * recorded etags into one comma-separated string ordered by part number.
 */
package cn.selvalio.ufilesdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UFilePart implements Serializable {
    private String uploadId;
    private long blkSize;
    /**
     * Part number to etag; null until resetParts assigns an empty map.
     */
    private Map<Integer, String> parts;
    private String bucket;
    private String key;

    public UFilePart() {

    }


    public long getBlkSize() {
        return blkSize;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void putPart(int partNum, String etag) {
        this.parts.put(partNum, etag);
    }

    /**
     * Looks parts up by number from 0 to size-1, so keys are expected to run 0..n-1. Example:
     * {0:"a", 1:"b", 2:"c"} gives "a,b,c", with no comma after the last etag.
     */
    public String joinParts() {
        StringBuilder sb = new StringBuilder();
        for (int partNum = 0; partNum < parts.size(); partNum++) {
            sb.append(parts.get(partNum));
            if(partNum!=parts.size()-1){
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public String getKey() {
        return key;
    }

    public int getPartCount() {
        return parts.size();
    }


    public String getUploadId() {
        return uploadId;
    }

    /**
     * Discards every recorded etag by replacing the map, not clearing it.
     */
    public void resetParts() {
        parts = new HashMap<>();
    }

    @Override
    public String toString() {
        return "UFilePart{" +
                "uploadId='" + uploadId + '\'' +
                ", blkSize=" + blkSize +
                ", bucket='" + bucket + '\'' +
                ", key='" + key + '\'' +
                '}';
    }

    public void setBlkSize(long blkSize) {
        this.blkSize = blkSize;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
}
