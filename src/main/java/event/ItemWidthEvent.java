package event;

/** The K-line chart's point width changed (a zoom), in dp. */
public class ItemWidthEvent {
    public final float itemWidth;

    public ItemWidthEvent(float itemWidth) {
        this.itemWidth = itemWidth;
    }
}
