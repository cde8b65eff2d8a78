/*
 * Plain holder for one purchasable item: a display title and subtitle, a SKU, a value kept as a
 * string, and a flag marking like items. Unlike the request classes, it is not Parcelable.
 */
package data;

public class PaymentItem {

    private String title;
    private String sub_title;
    private String SKU;
    private String value;
    /**
     * True for like items, false for everything else, including items made with the no-arg
     * constructor.
     */
    private boolean isLikeItem;

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getValue() {
        return value;
    }

    public boolean isLikeItem() {
        return isLikeItem;
    }

    public void setIsLikeItem(boolean isLikeItem) {
        this.isLikeItem = isLikeItem;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    /**
     * Leaves every string null and isLikeItem false.
     */
    public PaymentItem(){

    }


    /**
     * Sets all five fields in one call, with arguments in field order.
     */
    public PaymentItem(String title, String sub_title, String SKU, String value, boolean isLikeItem){
        this.title = title;
        this.sub_title = sub_title;
        this.SKU = SKU;
        this.value = value;
        this.isLikeItem = isLikeItem;
    }


}
