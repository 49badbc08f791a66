/*
 * Robolectric tests for the menu screens: MenuScreen, LevelsActivity, HighScoreMenus,
 * HighScoreActivity, SettingsActivity and StatisticsActivity. Each test writes preferences, starts
 * a screen, clicks, and checks which intent it sent through GameDriver.next or the shadow's next
 * started activity. Click and game sounds are checked through the shadow of each screen's private
 * SoundPool. Where preferences change mid-test, GameManager is released before the next screen
 * starts, so each screen begins with a fresh instance.
 */
package game.suma.stopit.cashprogram.stopit;

import static game.suma.stopit.cashprogram.stopit.GameDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import game.suma.stopit.cashprogram.R;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * reset runs before every test, giving each one a released GameManager.
     */
    @Before
    public void setUp() {
        reset();
    }

    /**
     * Reads the private soundPool field by reflection and asks its shadow whether that raw
     * resource was played.
     */
    private static boolean played(Object screen, int sound) {
        SoundPool pool = ReflectionHelpers.getField(screen, "soundPool");
        return shadowOf(pool).wasResourcePlayed(sound);
    }

    private static boolean clicked(Object screen) {
        return played(screen, R.raw.click1);
    }

    /**
     * The package's launch intent must open MenuScreen. Each of the four buttons starts its named
     * screen with a click sound. Back then clears GameManager.instance to null and finishes the
     * menu.
     */
    @Test
    public void launcherMenuOpensItsFourScreensWithAClickAndBackReleasesGameManager() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MenuScreen.class.getName(), launch.getComponent().getClassName());
        MenuScreen menu = start(MenuScreen.class, launch).get();

        menu.findViewById(R.id.play).performClick();
        next(menu, LevelsActivity.class);
        menu.findViewById(R.id.settings).performClick();
        next(menu, SettingsActivity.class);
        menu.findViewById(R.id.highscore).performClick();
        next(menu, HighScoreMenus.class);
        menu.findViewById(R.id.statistics).performClick();
        next(menu, StatisticsActivity.class);
        assertTrue(clicked(menu));

        menu.onBackPressed();
        assertNull(GameManager.instance);
        assertTrue(menu.isFinishing());
    }

    /**
     * The drawable resource a view's background was made from; this tells locked tiles from
     * unlocked ones.
     */
    private static int look(android.app.Activity screen, int id) {
        return createdFrom(screen.findViewById(id).getBackground());
    }

    private static String unlockMessage() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.unlock_message);
    }

    /**
     * A best score of 2,000,000 unlocks level 2. Level 3 stays locked because level_two_best_score
     * is still 0. A locked tile starts nothing and explains the rule in a dialog that ok closes.
     */
    @Test
    public void levelSelectOpensUnlockedLevelsAndExplainsLockedOnes() {
        prefs().edit().putInt("best_score", 2000000).commit();
        LevelsActivity levels = start(LevelsActivity.class, null).get();
        levels.findViewById(R.id.level_one).performClick();
        assertEquals(1, next(levels, NewMainScreen.class).level);
        assertEquals(R.drawable.unlocked_background, look(levels, R.id.level_two));
        levels.findViewById(R.id.level_two).performClick();
        assertEquals(2, next(levels, NewMainScreen.class).level);

        assertEquals(R.drawable.locked_background, look(levels, R.id.level_three));
        levels.findViewById(R.id.level_three).performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Make your best score as greater than or equal to TWENTY LAKH in level 2 to unlock level 3!", unlockMessage());
        dialog.findViewById(R.id.ok_unlock_message).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * The threshold is checked on both sides: 1,999,999 locks and 2,000,000 unlocks, on both
     * screens and for both levels. Each case gets a fresh GameManager before its screens start.
     */
    @Test
    public void levelsUnlockAtTwoMillionOnBothScreens() {
        int[][] cases = {{1999999, R.drawable.locked_background}, {2000000, R.drawable.unlocked_background}};
        for (int[] c : cases) {
            prefs().edit().putInt("best_score", c[0]).putInt("level_two_best_score", c[0]).commit();
            GameManager.getInstance().release();
            LevelsActivity levels = start(LevelsActivity.class, null).get();
            HighScoreMenus menus = start(HighScoreMenus.class, null).get();
            assertEquals(c[1], look(levels, R.id.level_two));
            assertEquals(c[1], look(levels, R.id.level_three));
            assertEquals(c[1], look(menus, R.id.leveltwo));
            assertEquals(c[1], look(menus, R.id.levelthree));
            levels.findViewById(R.id.level_three).performClick();
            menus.findViewById(R.id.levelthree).performClick();
            boolean open = c[0] >= 2000000;
            assertEquals(open, shadowOf(levels).getNextStartedActivity() != null);
            assertEquals(open, shadowOf(menus).getNextStartedActivity() != null);
        }
        // With a best score of 0, the level 2 dialog names level 1 as the level to beat.
        prefs().edit().putInt("best_score", 0).commit();
        GameManager.getInstance().release();
        LevelsActivity levels = start(LevelsActivity.class, null).get();
        levels.findViewById(R.id.level_two).performClick();
        assertEquals("Make your best score as greater than or equal to TWENTY LAKH in level 1 to unlock level 2!", unlockMessage());
    }

    /**
     * All three settings start on. Each click hides the on view, shows the off view and stores
     * false, and a newly started settings screen shows the stored state.
     */
    @Test
    public void settingsToggleShowAndPersistAndTheGameFollowsThem() {
        ActivityController<SettingsActivity> controller = start(SettingsActivity.class, null);
        SettingsActivity settings = controller.get();
        assertNotNull(settings.findViewById(R.id.top_settings_icon).getAnimation());
        int[][] pairs = {{R.id.background_music_on, R.id.background_music_off}, {R.id.sounds_on, R.id.sounds_off},
                {R.id.vibration_on, R.id.vibration_off}};
        for (int[] pair : pairs) {
            assertEquals(View.VISIBLE, settings.findViewById(pair[0]).getVisibility());
            assertEquals(View.GONE, settings.findViewById(pair[1]).getVisibility());
            settings.findViewById(pair[0]).performClick();
            assertEquals(View.GONE, settings.findViewById(pair[0]).getVisibility());
            assertEquals(View.VISIBLE, settings.findViewById(pair[1]).getVisibility());
        }
        assertTrue(clicked(settings));
        assertFalse(prefs().getBoolean("background_music", true));
        assertFalse(prefs().getBoolean("sounds", true));
        assertFalse(prefs().getBoolean("vibrate", true));

        controller.pause().stop().destroy();
        GameManager.getInstance().release();
        SettingsActivity again = start(SettingsActivity.class, null).get();
        for (int[] pair : pairs) {
            assertEquals(View.GONE, again.findViewById(pair[0]).getVisibility());
            assertEquals(View.VISIBLE, again.findViewById(pair[1]).getVisibility());
        }

        // With everything off, a game has no media player, no vibrator and no sounds, even for a
        // pirate stop.
        NewMainScreen game = game(1);
        assertNull(game.mediaPlayer);
        assertNull(game.vibrator);
        stopOn(game, card -> card == 0);
        assertFalse(played(game, R.raw.click2));
        assertFalse(played(game, R.raw.pirate));

        // Turning sounds back on is silent, because sounds were still off when the click happened.
        again.findViewById(R.id.sounds_off).performClick();
        assertTrue(prefs().getBoolean("sounds", false));
        assertEquals(View.VISIBLE, again.findViewById(R.id.sounds_on).getVisibility());
        assertFalse(clicked(again));
    }

    /**
     * With the default settings on, a pirate stop plays the click2 and pirate sounds. Music plays
     * during a spin and stops as soon as stop is pressed.
     */
    @Test
    public void theGamePlaysMusicAndSoundsWhileTheyAreOn() {
        NewMainScreen game = game(1);
        stopOn(game, card -> card == 0);
        assertTrue(played(game, R.raw.click2));
        assertTrue(played(game, R.raw.pirate));
        game.findViewById(R.id.start_button).performClick();
        idle(216);
        assertTrue(game.mediaPlayer.isPlaying());
        game.findViewById(R.id.start_button).performClick();
        assertFalse(game.mediaPlayer.isPlaying());
    }

    /**
     * With sounds off, no screen in the chain plays its click.
     */
    @Test
    public void menuClicksAreSilentWhileSoundsAreOff() {
        prefs().edit().putBoolean("sounds", false).commit();
        MenuScreen menu = start(MenuScreen.class, null).get();
        menu.findViewById(R.id.play).performClick();
        LevelsActivity levels = next(menu, LevelsActivity.class);
        levels.findViewById(R.id.level_one).performClick();
        HighScoreMenus menus = start(HighScoreMenus.class, null).get();
        menus.findViewById(R.id.levelone).performClick();
        assertFalse(clicked(menu));
        assertFalse(clicked(levels));
        assertFalse(clicked(menus));
    }

    /**
     * At 2,500,000 the high-score menu passes the level as an int extra for levels 1 and 2. The
     * level 3 tile starts nothing and only shows a toast.
     */
    @Test
    public void highScoreMenuOpensUnlockedLevelsAndToastsLockedOnes() {
        prefs().edit().putInt("best_score", 2500000).commit();
        HighScoreMenus menus = start(HighScoreMenus.class, null).get();
        menus.findViewById(R.id.levelone).performClick();
        assertEquals(1, shadowOf(menus).getNextStartedActivity().getIntExtra("level", 0));
        assertEquals(R.drawable.unlocked_background, look(menus, R.id.leveltwo));
        menus.findViewById(R.id.leveltwo).performClick();
        assertEquals(2, shadowOf(menus).getNextStartedActivity().getIntExtra("level", 0));
        assertEquals(R.drawable.locked_background, look(menus, R.id.levelthree));
        menus.findViewById(R.id.levelthree).performClick();
        assertNull(shadowOf(menus).getNextStartedActivity());
        assertEquals("You didn't started this level!", ShadowToast.getTextOfLatestToast());
        assertTrue(clicked(menus));
    }

    /**
     * After game over the round list is empty, and the best game lives only in preferences.
     * HighScoreActivity for level 1 reads it back: the score, the level 1 trophy and 30 rows. The
     * first row has chance 30, no bonus chances and a named cash prize.
     */
    @Test
    public void highScoreListShowsTheStoredBestGameOrTheEmptyLayout() {
        NewMainScreen game = game(1);
        int score = playWholeGame(game);
        List<HighScore> played = ReflectionHelpers.getField(game, "roundResults");
        assertTrue(played.isEmpty());

        HighScoreMenus menus = start(HighScoreMenus.class, null).get();
        menus.findViewById(R.id.levelone).performClick();
        HighScoreActivity list = next(menus, HighScoreActivity.class);
        assertEquals("" + score, text(list, R.id.best_score_in_menu));
        assertEquals(R.drawable.trophy_level1, createdFrom(((ImageView) list.findViewById(R.id.trophy)).getDrawable()));
        assertEquals(View.GONE, list.findViewById(R.id.empty_layout).getVisibility());
        RecyclerView rows = list.findViewById(R.id.rv);
        assertEquals(30, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("30", text(first, R.id.chance));
        assertEquals("0", text(first, R.id.chances_added));
        String name = text(first, R.id.ring_stopped_at);
        int amount = Integer.parseInt(text(first, R.id.score));
        assertTrue(name, amount > 0 && name.length() > 0);

        // Level 2 has no stored game, so the empty layout shows. Its start button opens a level 1
        // game.
        Intent levelTwo = new Intent(RuntimeEnvironment.getApplication(), HighScoreActivity.class).putExtra("level", 2);
        HighScoreActivity empty = start(HighScoreActivity.class, levelTwo).get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(R.drawable.trophy_level2, createdFrom(((ImageView) empty.findViewById(R.id.trophy)).getDrawable()));
        empty.findViewById(R.id.start_playing_game).performClick();
        assertEquals(1, next(empty, NewMainScreen.class).level);
    }

    /**
     * There are 19 rows. Row 1 needs 1000 stops: 250 done leaves 750 to go, with no achieved mark.
     * Row 11 reaches its 100 target, so it shows the achieved mark and hides the remaining count.
     */
    @Test
    public void statisticsShowStoredCountsAndTheAchievedMark() {
        prefs().edit().putInt("ring_stopped_at_thousand_thousand_times", 250)
                .putInt("ring_stopped_at_one_hundred_times", 100).commit();
        StatisticsActivity statistics = start(StatisticsActivity.class, null).get();
        RecyclerView list = statistics.findViewById(R.id.recycler_view_statistics);
        assertEquals(19, list.getAdapter().getItemCount());
        View millionaire = statisticsRow(statistics, 1);
        assertEquals("Become a millionaire", text(millionaire, R.id.achievement_name));
        assertEquals("250", text(millionaire, R.id.ring_stopped_at_no_of_times_value));
        assertEquals("750", text(millionaire, R.id.need_to_stop_at_value));
        assertEquals(View.GONE, millionaire.findViewById(R.id.achieved_button).getVisibility());
        View achieved = statisticsRow(statistics, 11);
        assertEquals("100", text(achieved, R.id.ring_stopped_at_no_of_times_value));
        assertEquals(View.VISIBLE, achieved.findViewById(R.id.achieved_button).getVisibility());
        assertEquals(View.GONE, achieved.findViewById(R.id.need_to_stop_at_value).getVisibility());
    }
}
