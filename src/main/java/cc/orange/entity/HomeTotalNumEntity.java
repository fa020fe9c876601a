package cc.orange.entity;

/**
 * Event: the number of unread messages.
 */
public class HomeTotalNumEntity {
    private int totalNum;

    public HomeTotalNumEntity(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
