/*
 * Full player contract that combines rendering and playback callbacks with media control. A data
 * source and start and end times are set, prepare and start drive playback, and pause and stop
 * halt it. Filters can be added or replaced, and release ends the player's use.
 */
package player;

import app.sticker2.PlaybackListener;
import sticker.manager.RenderManager;
import sticker.model.FilterParams;
import sticker.render.BaseFilter;
import sticker.render.StickerFilter;

import java.util.List;

public interface VideoPlayer extends Renderer, PlaybackListener {
    List<BaseFilter> getFilter();

    long getDuration();
    long getCurrentPosition();

    RenderManager getRenderManager();

    boolean isReady();

    void release();

    void pause();

    void prepare();

    void setListener(PlaybackListener playbackListener);

    void setDataSource(String path);

    BaseFilter addFilter(FilterParams filterParams);

    void setStickerFilter(StickerFilter stickerFilter);

    void setBaseFilter(BaseFilter baseFilter);

    void setEndTime(int endTime);

    void setStartTime(int startTime);

    void start();

    void stop();
}
