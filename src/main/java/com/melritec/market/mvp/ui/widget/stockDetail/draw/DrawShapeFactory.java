package com.melritec.market.mvp.ui.widget.stockDetail.draw;

/** The drawing tool of an engine shape type; an unknown type is taken as a segment. */
public class DrawShapeFactory {
    public static DrawShapeType getShapeType(int shapeType) {
        for (DrawShapeType type : DrawShapeType.values()) {
            if (type.getType() == shapeType) {
                return type;
            }
        }
        return DrawShapeType.SEGMENT;
    }
}
