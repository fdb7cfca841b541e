package media.decoder;

import V2.h_2;

import java.util.Collections;
import java.util.List;

/** An {@link h_2} containing cues known at the time of initialization. */
@Deprecated
public final class StaticCueSource implements h_2 {

    public final List<V2.b_2> cues;

    /**
     * @param cues The cues.
     */
    public StaticCueSource(List<V2.b_2> cues) {
        this.cues = cues;
    }

    @Override
    public final List<V2.b_2> c(long timeUs) {
        // No cues before time 0; from time 0 on, the whole list.
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public final long b(int index) {
        // The single event sits at time 0, so any other index fails the check.
        h3.a_2.a(index == 0);
        return 0;
    }

    @Override
    public final int d() {
        return 1;
    }

    @Override
    public final int a(long timeUs) {
        // Next event index: 0 before time 0, otherwise -1 for none left.
        return timeUs < 0 ? 0 : -1;
    }
}
