// Stand-in for the Aliyun video player SDK (com.aliyun.player, not served by Maven Central): the player.
// There is no decoder here: it keeps its source and surface and plays nothing.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.source.UrlSource;

public class AliPlayer {
    private UrlSource source;
    private Surface surface;

    AliPlayer() {
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void surfaceChanged() {
    }

    public void prepare() {
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void reload() {
    }

    public void release() {
        surface = null;
    }
}
