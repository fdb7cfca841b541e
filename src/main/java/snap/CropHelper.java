package snap;

/**
 * State of the snapping while a sticker is dragged: whether its centre holds on the canvas centre
 * lines (snapX, snapY) or its edges on the canvas edges, and how far the finger went since it
 * held. It lets go once the finger passes dragSlop; snapThreshold is how near counts as on.
 */
public final class CropHelper {
    public final int snapThreshold;
    public final int dragSlop;
    public boolean snapX;
    public boolean snapY;
    public boolean moveX;
    public boolean moveY;
    public float sumDx;
    public float sumDy;
    public boolean snapLeft;
    public boolean snapRight;
    public boolean snapTop;
    public boolean snapBottom;
    public float sumDxEdge;
    public float sumDyEdge;
    public boolean edgeMovedX;
    public boolean edgeMovedY;

    public CropHelper(float snapThreshold, float dragSlop) {
        this.snapThreshold = (int) snapThreshold;
        this.dragSlop = (int) dragSlop;
    }

    public void reset() {
        snapX = snapY = moveX = moveY = false;
        snapLeft = snapRight = snapTop = snapBottom = false;
        edgeMovedX = edgeMovedY = false;
        sumDx = sumDy = sumDxEdge = sumDyEdge = 0f;
    }
}
