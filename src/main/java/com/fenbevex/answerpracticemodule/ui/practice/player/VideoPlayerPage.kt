/*
 * Plays one video from a URL passed in the intent, in a window stretched to full width and
 * centered. The activity builds an ExoPlayer in onStart and releases it in onStop and onDestroy.
 * The player is attached to the StyledPlayerView and starts playing at once. A playback-state
 * listener hides the on-screen controls while the video is ready and shows them when it ends. The
 * close icon finishes the activity.
 */
package com.fenbevex.answerpracticemodule.ui.practice.player

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

/**
 * The URL is read before the player is built, so initializePlayer can rely on urlValue being set.
 */
class VideoPlayerPage : BaseLibActivity() {

    private var playerView: StyledPlayerView? = null
    private var exoPlayer: ExoPlayer? = null
    private var closeImageView: AppCompatImageView? = null


    /**
     * It starts as an empty string, so with no KEY_URL extra the player is still built but gets no
     * media item.
     */
    private var urlValue: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        initView()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setDialogWindow()
    }

    /**
     * Width -1 and height -2 are the platform's MATCH_PARENT and WRAP_CONTENT values for window
     * layout params. Any exception from the window is swallowed, so the activity keeps its default
     * window size.
     */
    private fun setDialogWindow() {
        try {
            val window = window
            val lp = window.attributes
            window.setGravity(Gravity.CENTER)
            lp.width = -1
            lp.height = -2
            window.attributes = lp
        } catch (e: Exception) {
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // The value is read from the activity's own intent, not from the intent parameter. A
        // missing or empty extra leaves urlValue unchanged.
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_URL"))) {
            urlValue = this.intent?.getStringExtra("KEY_URL")
        }
    }

    private fun initView() {
        closeImageView = findViewById(R.id.closeImageView)
        closeImageView = findViewById(R.id.closeImageView)
        closeImageView?.setOnClickListener {
            finish()
        }
        playerView = findViewById(R.id.playerView)
    }

    private fun initializePlayer() {
        exoPlayer = ExoPlayer.Builder(this).build()
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // Views are not touched once the activity is finishing.
                if (!isFinishing) {
                    if (Player.STATE_READY == state) {
                        playerView?.setUseController(false)
                    }
                    if (Player.STATE_ENDED == state) {
                        playerView?.setUseController(true)
                    }
                }
            }
        })
        playerView?.player = exoPlayer
        playerView?.setUseController(false)

        ///设置播放url
        if (!TextUtils.isEmpty(urlValue)) {
            val mediaItem = MediaItem.fromUri(urlValue!!)
            exoPlayer?.setMediaItem(mediaItem)
            // With playWhenReady set before prepare, playback begins as soon as buffering reaches
            // STATE_READY, starting at the first item, position 0.
            exoPlayer?.playWhenReady = true
            exoPlayer?.seekTo(0, 0)
            exoPlayer?.prepare()
            //开始播放
            exoPlayer?.play()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart builds a new player every time it runs; onStop releases the previous one.
        initializePlayer()
    }

    override fun onResume() {
        super.onResume()
        // This builds a player only when none exists, so a normal start followed by resume does
        // not create a second one.
        if (exoPlayer == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        releaseClient()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseClient()
    }

    /**
     * Setting the field to null makes the second call, in onDestroy after onStop, do nothing. It
     * also lets the next onStart or onResume build a fresh player.
     */
    private fun releaseClient() {
        try {
            exoPlayer?.release()
        } catch (e: Exception) {
        }
        exoPlayer = null
    }

}
