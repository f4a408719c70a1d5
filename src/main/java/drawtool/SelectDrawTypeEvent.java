package drawtool;

/** A drawing tool was chosen (posted by the tools' list); null starts draw mode without a tool. */
public class SelectDrawTypeEvent {
    private final Integer drawType;

    public SelectDrawTypeEvent(Integer drawType) {
        this.drawType = drawType;
    }

    public Integer getDrawType() {
        return drawType;
    }
}
