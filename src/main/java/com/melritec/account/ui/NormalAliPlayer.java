/*
 * Wraps an AliPlayer in a FrameLayout that also hosts its render view. setSurfaceType adds a
 * TextureRenderView or SurfaceRenderView and createPlayer builds the player; after that callers
 * use setDataSource, prepare and start. Each player method does nothing while no player exists,
 * and release drops both the player and the surface.
 */
package com.melritec.account.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.source.UrlSource;
import com.melritec.libplayer.widget.RenderView;
import com.melritec.libplayer.widget.SurfaceRenderView;
import com.melritec.libplayer.widget.TextureRenderView;

/**
 * The render view's surface is kept and handed to the player when there is one, and again at
 * prepare and start.
 */
public class NormalAliPlayer extends FrameLayout {

    /**
     * Null until createPlayer runs, and again after release.
     */
    private AliPlayer player;
    private RenderView renderView;
    /**
     * Last surface reported by the render view; null before creation and after destruction.
     */
    private Surface surface;

    public NormalAliPlayer(Context context) {
        super(context);
    }

    public NormalAliPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalAliPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Surface 回调.
    private void bindSurfaceCallback() {
        renderView.setSurfaceCallback(new RenderView.SurfaceCallback() {
            @Override
            public void onSurfaceDestroyed() {
                // Clearing both the field and the player's surface stops the player from drawing
                // into a destroyed surface.
                NormalAliPlayer.this.surface = null;
                if (player != null) {
                    player.setSurface(null);
                }
            }

            @Override
            public void onSurfaceCreated(Surface surface) {
                // A surface that arrives before createPlayer is only stored here; prepare or start
                // attaches it later.
                NormalAliPlayer.this.surface = surface;
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
                if (player != null) {
                    player.surfaceChanged();
                }
            }
        });
    }

    public void createPlayer(@Nullable String traceId) {
        // Built with the application context rather than the view's own context.
        this.player = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext(), traceId);
    }

    public void pause() {
        if (this.player != null) {
            this.player.pause();
        }
    }

    public void prepare() {
        if (this.player != null) {
            if (this.surface != null) {
                this.player.setSurface(surface);
            }
            this.player.prepare();
        }
    }

    public void release() {
        if (this.player != null) {
            this.player.release();
            // With the field nulled, later calls are ignored until createPlayer runs again; the
            // render view stays attached.
            this.player = null;
        }
        this.surface = null;
    }

    public AliPlayer getAliPlayer() {
        return this.player;
    }

    public void reload() {
        if (this.player != null) this.player.reload();
    }

    public void start() {
        if (this.player != null) {
            if (surface != null) {
                player.setSurface(surface);
            }
            this.player.start();
        }
    }

    public void stop() {
        if (this.player != null) this.player.stop();
    }

    public void setDataSource(UrlSource src) {
        if (this.player != null) this.player.setDataSource(src);
    }

    public void setSurfaceType(boolean isTextureView) {
        if (isTextureView) {
            renderView = new TextureRenderView(getContext());
        } else {
            renderView = new SurfaceRenderView(getContext());
        }
        // The callback is bound before the view is added, so a surface created when the view
        // attaches is still caught.
        bindSurfaceCallback();
        addView(renderView.getView());
    }
}
