/*
 * Plays siren sounds on the engine-siren detail screen through Robolectric's shadow media player:
 * a sound plays while held, a countdown timer delays playback, the bottom strip switches sounds,
 * and loop mode keeps a sound going. soundHost makes every source 3 s long and records each
 * created MediaPlayer. player is always the newest of them, so after a sound switch the asserts
 * follow the fresh player. openPolice reaches the loaded screen through Home and two lists, and
 * the private touch idles the main looper after each event so that state has settled before an
 * assert.
 */
package com.car.sound.engines.simulator.driving

import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.car.sound.engines.simulator.driving.AppTestSupport.idleUntil
import com.car.sound.engines.simulator.driving.AppTestSupport.shown
import com.car.sound.engines.simulator.driving.ScreenClicks.row
import com.car.sound.engines.simulator.driving.AppTestSupport.click
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.car.sound.engines.simulator.driving.ui.fragment.EngineSirenDetailFragment
import com.car.sound.engines.simulator.driving.ui.widget.DefaultSpinner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class EngineSirenTest : AppTest() {
    private val players = mutableListOf<MediaPlayer>()
    /**
     * This is the last player created. After the strip switch it is the one whose source ends in
     * ambulance.mp3, as the final assert checks.
     */
    private val player get() = players.last()

    @Before
    fun soundHost() {
        // The sound host cannot be reached from here: the test serves each sound as 3 s of audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        ShadowMediaPlayer.setCreateListener { mediaPlayer, _ -> players += mediaPlayer }
    }

    /** Home → sounds → Siren → Police: the sound screen, its sound loaded. */
    private fun openPolice(): View {
        val activity = AppTestSupport.startApp()
        ScreenClicks.openFeature(activity, Feature.ENGINE_SIREN_SOUND)
        val categories = shown<androidx.fragment.app.Fragment>(activity, R.id.engineSirenListCategoryFragment)
        // Row 1 of the categories, then row 0 of its sounds, leads to Police, as the title assert
        // in the test confirms.
        click(row(categories.requireView().find(R.id.rv_sound), 1))
        val sounds = shown<androidx.fragment.app.Fragment>(activity, R.id.engineSirenOfCategoryListFragment)
        click(row(sounds.requireView().find(R.id.rv_sound), 0))
        val screen = shown<EngineSirenDetailFragment>(activity, R.id.detailEngineSirenFragment).requireView()
        // openPolice returns only once fl_loading is gone, that is, once the screen has finished
        // loading its sound.
        idleUntil { screen.find<View>(R.id.fl_loading).visibility == View.GONE }
        return screen
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Unlike DriveTestSupport.touch, this one idles the main looper after the event, so the
        // press or release is handled before the caller asserts.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun title(screen: View) = screen.find<TextView>(R.id.toolbar_title).text.toString()

    @Test
    fun aSoundPlaysWhileHeldWaitsForTheTimerAndSwitchesFromTheStrip() {
        val screen = openPolice()
        val image = screen.find<View>(R.id.iv_selected_sound)
        assertEquals("Police", title(screen))

        touch(image, MotionEvent.ACTION_DOWN)
        assertTrue(player.isPlaying)
        touch(image, MotionEvent.ACTION_UP)
        assertFalse(player.isPlaying)

        // A 5 s timer: it counts down in the title, a press does not play, at its end the sound plays.
        screen.find<DefaultSpinner>(R.id.sp_timer_value).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("00:05", title(screen))
        touch(image, MotionEvent.ACTION_DOWN)
        // While the timer counts down, a press must not start the player.
        assertFalse(player.isPlaying)
        // After 5 s the timer itself starts playback with no further touch, and the title goes
        // back to the sound's name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(player.isPlaying)
        assertEquals("Police", title(screen))

        val strip = screen.find<RecyclerView>(R.id.rv_bottom_sounds)
        // The strip's second row switches the screen to Ambulance and loads that sound, hence the
        // second wait on fl_loading.
        row(strip, 1).performClick()
        idleUntil { screen.find<View>(R.id.fl_loading).visibility == View.GONE }
        assertEquals("Ambulance", title(screen))
        // Only the chosen row of the strip is activated.
        assertTrue(row(strip, 1).isActivated)
        assertFalse(row(strip, 0).isActivated)
        touch(image, MotionEvent.ACTION_DOWN)
        assertTrue(player.isPlaying)
        assertTrue(shadowOf(player).sourceUri.toString().endsWith("engine_siren/ambulance.mp3"))
    }

    @Test
    fun offEndsTheCountdownAndAPressPlaysAgain() {
        val screen = openPolice()
        val timer = screen.find<DefaultSpinner>(R.id.sp_timer_value)
        timer.setSelection(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Off (position 0) is chosen 2 s into the 5 s countdown. Five more seconds must neither
        // play the sound nor leave a time in the title.
        timer.setSelection(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("Police", title(screen))
        assertFalse(player.isPlaying)
        touch(screen.find(R.id.iv_selected_sound), MotionEvent.ACTION_DOWN)
        assertTrue(player.isPlaying)
    }

    @Test
    fun inLoopModeTheSoundKeepsPlayingWhenReleased() {
        val screen = openPolice()
        val image = screen.find<View>(R.id.iv_selected_sound)
        // With the loop switch on, the release no longer stops the player, and the player itself
        // is set to loop.
        click(screen.find(R.id.sw_loop))
        touch(image, MotionEvent.ACTION_DOWN)
        touch(image, MotionEvent.ACTION_UP)
        assertTrue(player.isPlaying)
        assertTrue(player.isLooping)
    }
}
