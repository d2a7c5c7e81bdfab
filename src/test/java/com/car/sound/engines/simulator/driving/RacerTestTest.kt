/*
 * Plays the racer test through its screens on a started app: a new racer's start, a level's
 * questions and result, rewards that raise the level and unlock garage cars, the level-five
 * certificate and its share, a gallery avatar, and the second Home layout. Screens are driven with
 * tap, view and dialogView, which look inside the current navigation fragment and its newest
 * dialog. The racer's state is read back through the QuestionRacerViewModel taken from Koin.
 * playLevel answers a level from a pattern string, and passLevelAndTakeTheReward skips the
 * questions by opening the result screen directly.
 */
package com.car.sound.engines.simulator.driving

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.controls.LevelCheckFragmentArgs
import app.content.source.UnlockedCarSource
import com.car.sound.engines.simulator.driving.data.local.RacerQuestions
import com.car.sound.engines.simulator.driving.data.model.Feature
import com.car.sound.engines.simulator.driving.data.model.Racer
import com.car.sound.engines.simulator.driving.data.model.RacerAvatar
import com.car.sound.engines.simulator.driving.ui.activity.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import viewmodel.QuestionRacerViewModel
import viewmodel.garageCars

@RunWith(RobolectricTestRunner::class)
class RacerTestTest : AppTest() {
    /**
     * 600 ms of looper time before each tap keeps it past the app's 500 ms tap spacing. Unlike
     * AppTestSupport.click, this does not check that the tap was handled.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looks the view up in the current navigation fragment's view, not in the whole activity. Each
     * !! fails at once when the fragment or the view is missing.
     */
    private fun <T : View> MainActivity.view(id: Int): T = AppTestSupport.currentFragment(this)!!.requireView().findViewById<T>(id)!!

    /**
     * Returns the newest DialogFragment among the current fragment's children.
     */
    private fun MainActivity.dialogView(): View = AppTestSupport.currentFragment(this)!!.childFragmentManager
        .fragments.filterIsInstance<DialogFragment>().last().requireView()

    /** The list's rows, once it has laid them out. */
    private fun rows(list: RecyclerView): List<View> {
        AppTestSupport.idleUntil {
            // An exact 1080 by 4000 measure and layout make the RecyclerView lay out its rows.
            // This repeats until there is at least one row.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.childCount > 0
        }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Home's racer-test row opens the start screen. */
    private fun openRacerTest(activity: MainActivity) {
        val name = activity.getString(Feature.RACER_TEST.nameFeature)
        // The row is found by its label text matching the feature's name, not by its position.
        tap(rows(activity.findViewById(R.id.rv_feature)!!).first { it.findViewById<TextView>(R.id.label_text)?.text == name })
        AppTestSupport.shown<Fragment>(activity, R.id.racerLevelFragment)
    }

    /** The racer test's view model, as the started app's Koin makes it. */
    private fun racers(): QuestionRacerViewModel = GlobalContext.get().get()

    /**
     * The racer the view model currently holds, or null.
     */
    private fun savedRacer(): Racer? = racers().getRacerInfo().value

    /**
     * Answers the level's questions as the pattern says (R right, W a wrong car, T the 10 s run
     * out) and shows the level's result.
     */
    private fun playLevel(activity: MainActivity, level: Int, pattern: String) {
        AppTestSupport.shown<Fragment>(activity, R.id.questionRacerTestFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the 3-second intro
        var score = 0
        // There must be one pattern letter per question of the level. A wrong pick rotates the
        // right answer: 1 gives 2, 2 gives 3 and 3 gives 1, so it is never right.
        RacerQuestions.ofLevel(level).forEachIndexed { index, question ->
            val answer = if (pattern[index] == 'R') question.rightAnswer else question.rightAnswer % 3 + 1
            // For T the chosen answer is not used: 10 s pass with no tap, and the question then
            // counts as incorrect.
            if (pattern[index] == 'T') {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            } else {
                // Answers 1 to 3 map to buttons a to c, and the check button submits the choice.
                tap(activity.view(listOf(R.id.btn_answer_a, R.id.btn_answer_b, R.id.btn_answer_c)[answer - 1]))
                tap(activity.view(R.id.btn_check))
            }
            // Only R scores. The dialog shows the running score out of 5; for example, RRWRT shows
            // 1, 2, 2, 3, 3.
            if (pattern[index] == 'R') score++
            val dialog = activity.dialogView()
            val title = if (pattern[index] == 'R') R.string.text_correct else R.string.text_incorrect
            assertEquals(activity.getString(title), dialog.findViewById<TextView>(R.id.tv_title)!!.text)
            assertEquals(activity.getString(R.string.your_score, score, 5), dialog.findViewById<TextView>(R.id.tv_your_score)!!.text)
            // Next closes the dialog. After the last question it leads to the level's result
            // screen.
            tap(dialog.findViewById<View>(R.id.btn_next)!!)
        }
        AppTestSupport.shown<Fragment>(activity, R.id.levelCheckFragment)
    }

    @Test
    fun aNewRacerPlaysLevelOneToItsResult() {
        val activity = AppTestSupport.startApp()
        openRacerTest(activity)
        // Start refuses an empty name.
        tap(activity.view(R.id.btn_start))
        // With an empty name, Start leaves the app on the start screen.
        assertEquals(R.id.racerLevelFragment, AppTestSupport.navController(activity).currentDestination?.id)
        activity.view<EditText>(R.id.edt_name_racer).setText("Ann")
        // The second preset avatar (the picker's first tile adds a photo).
        tap(activity.view(R.id.btn_change_avatar))
        // Tile 0 adds a photo, so tile 2 is the second preset, which is checked below against
        // listDefault()[1].
        tap(rows(activity.dialogView().findViewById(R.id.rv_backgrounds)!!)[2])
        tap(activity.view(R.id.btn_start))
        // Start saves the racer with the chosen avatar.
        assertEquals(RacerAvatar.listDefault()[1].image, savedRacer()!!.racerAvatar.image)
        playLevel(activity, 1, "RRWRT")
        // Three right answers of five do not pass.
        assertEquals(activity.getString(R.string.format_number_question, 3), activity.view<TextView>(R.id.tv_level_score).text)
        assertEquals(activity.getString(R.string.level_lose, 1), activity.view<TextView>(R.id.tv_level_lose).text)
        // A lost level offers no reward.
        assertEquals(View.GONE, activity.view<View>(R.id.tv_enjoy_reward).visibility)
    }

    private fun passLevelAndTakeTheReward(activity: MainActivity, level: Int) {
        activity.runOnUiThread {
            // Opens the result screen with fixed arguments instead of playing the level; only the
            // level argument varies between calls.
            AppTestSupport.navController(activity).navigate(R.id.levelCheckFragment, LevelCheckFragmentArgs(4, level, 5).toBundle())
        }
        AppTestSupport.shown<Fragment>(activity, R.id.levelCheckFragment)
        // A passed level shows the reward offer. The first reward is taken, and its dialog's
        // receive button completes the level.
        assertEquals(View.VISIBLE, activity.view<View>(R.id.tv_enjoy_reward).visibility)
        tap(activity.view(R.id.iv_reward_1))
        tap(activity.dialogView().findViewById<View>(R.id.btn_receive)!!)
    }

    @Test
    fun fourRightAnswersPassAndTheRewardUnlocksTheNextLevel() {
        val activity = AppTestSupport.startApp()
        // A racer already at level 4 is saved before the result screen opens.
        racers().createRacerInfo(Racer("Ann", RacerAvatar.listDefault()[0], 4))
        passLevelAndTakeTheReward(activity, 4)
        assertEquals(5, savedRacer()!!.level)
        // The won car is the one shown, and the garage has it unlocked.
        val garage = { GlobalContext.get().get<UnlockedCarSource>().garageCars(activity) }
        // Index 3, the fourth car, is the car won at level 4: its name is shown and the garage has
        // it unlocked.
        assertEquals(garage()[3].name, activity.view<TextView>(R.id.tv_name_racer).text)
        assertTrue(!garage()[3].isLock)
        // Level 1 played again: its car again, and the racer stays at level 5 with car 5 locked.
        passLevelAndTakeTheReward(activity, 1)
        // Replaying level 1 shows the first car's name but does not lower the level, and the car
        // at index 4 stays locked.
        assertEquals(garage()[0].name, activity.view<TextView>(R.id.tv_name_racer).text)
        assertEquals(5, savedRacer()!!.level)
        assertTrue(garage()[4].isLock)
    }

    @Test
    fun levelFivePassedLeadsToTheCertificateWhichIsShared() {
        val activity = AppTestSupport.startApp()
        racers().createRacerInfo(Racer("Ann", RacerAvatar.listDefault()[0], 5))
        openRacerTest(activity)
        // The level-5 tile picks that level before Start.
        tap(activity.view(R.id.iv_level5_racer))
        tap(activity.view(R.id.btn_start))
        playLevel(activity, 5, "RRRRR")
        tap(activity.view(R.id.btn_next))
        AppTestSupport.shown<Fragment>(activity, R.id.certificateFragment)
        assertEquals("Ann", activity.view<TextView>(R.id.tv_name_racer).text)
        tap(activity.view(R.id.btn_share))
        AppTestSupport.shown<Fragment>(activity, R.id.shareRacerTestFragment)
        tap(activity.view(R.id.btn_share_capture))
        // The share is sent as a chooser whose EXTRA_INTENT holds the actual image share.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", share.type)
        val image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image is served through the app's file provider authority, from a file under
        // cacheDir/images.
        assertEquals(activity.getString(R.string.app_file_provider), image.authority)
        // The file it names holds the certificate's picture.
        assertTrue(File(File(activity.cacheDir, "images"), image.lastPathSegment!!).length() > 0)
        // Back from the certificate goes home, and the next test starts with a new racer.
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the share screen returns to the certificate, whose own back button goes Home.
        // The view model's action is then create, ready for a new racer.
        tap(AppTestSupport.shown<Fragment>(activity, R.id.certificateFragment).requireView().findViewById<View>(R.id.btn_back)!!)
        AppTestSupport.shown<Fragment>(activity, R.id.homeFragment)
        assertEquals("create", racers().getActionRacer().value)
    }

    @Test
    fun theAvatarCanBeAPhotoFromTheGallery() {
        val activity = AppTestSupport.startApp()
        openRacerTest(activity)
        activity.view<EditText>(R.id.edt_name_racer).setText("Ann")
        // iv opens the same picker as the avatar button. Its first tile starts a gallery pick for
        // a result.
        tap(activity.view(R.id.iv))
        tap(rows(activity.dialogView().findViewById(R.id.rv_backgrounds)!!)[0])
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The gallery's answer is replayed as an OK result that carries a content uri.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/photo/1")))
        tap(activity.view(R.id.btn_start))
        // A picked photo is saved as a storage avatar that keeps the uri as it was given.
        assertEquals("storage", savedRacer()!!.racerAvatar.dataLocation)
        assertEquals("content://media/photo/1", savedRacer()!!.racerAvatar.uri)
    }

    @Test
    fun theABHomeListsTheFeaturesUnderItsCarDriveHeader() {
        val activity = AppTestSupport.startApp()
        // homeFragmentV2 is reached by navigating to it directly, since startApp waits for the
        // first Home.
        activity.runOnUiThread { AppTestSupport.navController(activity).navigate(R.id.homeFragmentV2) }
        AppTestSupport.shown<Fragment>(activity, R.id.homeFragmentV2)
        assertEquals(activity.getString(Feature.CAR_DRIVE_SIMULATOR.nameFeature), activity.view<TextView>(R.id.tv_feature_car_drive).text)
        // The list holds every Feature but one, under a header that names the car-drive feature.
        assertEquals(Feature.entries.size - 1, activity.view<RecyclerView>(R.id.rv_feature).adapter!!.itemCount)
    }
}
