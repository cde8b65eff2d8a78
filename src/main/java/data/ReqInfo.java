/*
 * Holds the state of one request: its id, counts, whether it is a like request, the target media
 * and owner ids, a loaded image, and availability and reported flags. Unset ints default to 0,
 * booleans to false, and strings and the bitmap to null.
 */
package data;

import android.graphics.Bitmap;

public class ReqInfo {
    /**
     * These fields are package-private, so other classes in the data package can read or change
     * them without the setters.
     */
    int reqId;
    int count;
    int remaining_like;
    /**
     * Plays the same role for this request as isLikeItem does for PaymentItem.
     */
    boolean isLikeReq;
    String media_id;
    /**
     * setBitmap stores the reference it is given, so the caller and this object share one Bitmap.
     */
    Bitmap bitmap;
    boolean isAvailable;
    boolean isReported;
    int count_extra;
    String insta_id;
    String requesterid;

    public int getReqId() {
        return reqId;
    }

    public void setReqId(int reqId) {
        this.reqId = reqId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRemaining_like() {
        return remaining_like;
    }

    public void setRemaining_like(int remaining_like) {
        this.remaining_like = remaining_like;
    }

    public boolean isLikeReq() {
        return isLikeReq;
    }

    public void setIsLikeReq(boolean isLikeReq) {
        this.isLikeReq = isLikeReq;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setIsAvailable(boolean available) {
        isAvailable = available;
    }

    public boolean isReported() {
        return isReported;
    }

    public void setIsReported(boolean reported) {
        isReported = reported;
    }

    public int getCount_extra() {
        return count_extra;
    }

    public void setCount_extra(int count_extra) {
        this.count_extra = count_extra;
    }

    public String getInsta_id() {
        return insta_id;
    }

    public void setInsta_id(String insta_id) {
        this.insta_id = insta_id;
    }

    public String getRequesterid() {
        return requesterid;
    }

    public void setRequesterid(String requesterid) {
        this.requesterid = requesterid;
    }
}
