package cc.orange.entity;

/**
 * Event: the height in pixels of the status bar area that screens leave free at the top.
 */
public class HightEntity {
    private int hight;

    public HightEntity(int hight) {
        this.hight = hight;
    }

    public int getHight() {
        return hight;
    }
}
