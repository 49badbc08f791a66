/*
 * Robolectric tests that play NewMainScreen, Level2, Level3 and StatisticsActivity through
 * GameDriver. Each test starts a screen from an intent, clicks start and stop, and lets the main
 * looper's clock advance. It then checks the shown score, the private roundResults list,
 * preference counters, dialogs, toasts and log lines. setUp calls reset before every test, and a
 * test that starts several games in a loop calls reset again for each one. Some tests write
 * chances or currentScore directly so they can reach a case without playing every round.
 */
package game.suma.stopit.cashprogram.stopit;

import static game.suma.stopit.cashprogram.stopit.GameDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import game.suma.stopit.cashprogram.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Each test then starts with frames paused, long music and a released GameManager, so nothing
     * carries over from an earlier test.
     */
    @Before
    public void setUp() {
        reset();
    }

    /**
     * True only when some entry under tag has exactly this text. The AdView and Games tags are how
     * these tests see ad and Play Games calls without a real service.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the private field by reflection, so the string must keep matching the field name in
     * NewMainScreen.
     */
    private static List<HighScore> rounds(NewMainScreen game) {
        return ReflectionHelpers.getField(game, "roundResults");
    }

    /**
     * The total time the shadow vibrator recorded, narrowed to int for assertEquals.
     */
    private static int vibrated(Context context) {
        return (int) shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    /**
     * Level 1 starts with 30 chances. Stopping on card 1 (1000) leaves 29 chances and a score of
     * 1000, and records the round as 1000. It also raises the thousand-times and hundred-times
     * counters for 1000 from 0 to 1. The pirate stop that follows takes the score to 0 and
     * vibrates for 300 ms.
     */
    @Test
    public void stopScoresTheHighlightedPrizeAndSpendsAChance() {
        NewMainScreen game = game(1);
        assertEquals(1, stopOn(game, card -> card == 1));
        // At 29 chances the tick is 600 ms, which agrees with the 26-chance case in
        // tickPeriodFollowsTheChancesLeft.
        assertEquals(600, game.shuffleDelay);
        assertEquals(1000, score(game));
        assertEquals("29", text(game, R.id.chances_left_text_new));
        assertEquals(1000, rounds(game).get(0).amount);
        assertEquals(1, prefs().getInt("ring_stopped_at_thousand_thousand_times", 0));
        assertEquals(1, prefs().getInt("ring_stopped_at_thousand_hundred_times", 0));

        stopOn(game, card -> card == 0);
        assertEquals(0, score(game));
        assertEquals(300, vibrated(game));
    }

    /**
     * Card 6 gives one bonus chance and card 5 gives two. Each stop also spends one chance, so the
     * count goes 30 - 1 + 1 = 30 and then 30 - 1 + 2 = 31.
     */
    @Test
    public void adSlotsAddChancesCountersShowAndTheBannerFollowsTheScreen() {
        ActivityController<NewMainScreen> controller = start(NewMainScreen.class, gameIntent(1));
        NewMainScreen game = controller.get();
        assertTrue(logged("AdView", "loaded"));

        stopOn(game, card -> card == 6);
        assertEquals("30", text(game, R.id.chances_left_text_new));
        assertEquals("1", text(game, R.id.no_of_interestial_adds));
        assertEquals(1, rounds(game).get(0).bonusChances);
        // The interstitial has to be loaded by the time its slot is hit.
        assertTrue(game.interstitialAd.isLoaded());

        stopOn(game, card -> card == 5);
        assertEquals("31", text(game, R.id.chances_left_text_new));
        assertEquals("1", text(game, R.id.no_of_video_adds));
        assertEquals(2, rounds(game).get(1).bonusChances);

        // Each counter explains itself in a toast when tapped; only the start of each message is
        // checked.
        game.findViewById(R.id.no_of_video_adds).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Stop ring at Video Add + 2 chances"));
        game.findViewById(R.id.no_of_interestial_adds).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Stop ring at Add + 1 chance"));

        // The banner follows the activity lifecycle, and each pause, resume and destroy shows up
        // as its own AdView log line.
        controller.pause();
        assertTrue(logged("AdView", "paused"));
        controller.resume();
        assertTrue(logged("AdView", "resumed"));
        controller.pause().stop().destroy();
        assertTrue(logged("AdView", "destroyed"));
    }

    /**
     * playWholeGame stops on cash cards until chances reach 0, then one more stop ends the game.
     * Preferences start empty, so this score is always a new best.
     */
    @Test
    public void gameOverShowsScoreStoresTheBestAndReplays() {
        NewMainScreen game = game(1);
        int score = playWholeGame(game);
        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(over.isShowing());
        assertEquals("" + score, text(over.getWindow().getDecorView(), R.id.current_score_dialog));
        assertEquals("" + score, text(over.getWindow().getDecorView(), R.id.high_score_dialog));
        assertEquals(game.getString(R.string.new_high_score), text(over.getWindow().getDecorView(), R.id.high_score_dialog_text));
        assertNotNull(over.findViewById(R.id.high_score_dialog_text).getAnimation());
        assertEquals(score, prefs().getInt("best_score", 0));
        HighScore best = new Gson().fromJson(prefs().getString("best_score_in_menu", ""), HighScore.class);
        // The stored best game keeps one child per round, 30 in all, and the first child carries
        // chance 30.
        assertEquals(30, best.children.size());
        assertEquals(30, best.children.get(0).chance);
        // Game over puts the board back to 30 chances and a score of 0, ready for replay.
        assertEquals(30, game.chances);
        assertEquals("0", text(game, R.id.current_score_text_new));

        // Replay closes the dialog and starts play again at once; within 700 ms a slot is
        // highlighted.
        over.findViewById(R.id.replay).performClick();
        assertFalse(over.isShowing());
        assertTrue(game.isRunning);
        idle(700);
        assertTrue(highlighted(game) >= 0);

        game.findViewById(R.id.start_button).performClick();
        // Setting chances to 0 makes the next stop end the game, so exit can be reached without a
        // full replay.
        game.chances = 0;
        stopOn(game, card -> true);
        over.findViewById(R.id.exit).performClick();
        assertTrue(game.isFinishing());
    }

    /**
     * Levels 2 and 3 redraw the pictures on every tick, and level 3 also spins the slots. Scoring
     * must follow the card in the highlighted slot, not a fixed position.
     */
    @Test
    public void shufflingLevelsScoreTheMoneyShownInTheHighlightedSlot() {
        for (int level = 2; level <= 3; level++) {
            reset();
            ActivityController<NewMainScreen> controller = start(NewMainScreen.class, gameIntent(level));
            NewMainScreen game = controller.get();
            game.findViewById(R.id.start_button).performClick();
            // The wait is 200 ms after start, one 600 ms tick and one frame, so the first redraw
            // has happened.
            idle(200 + 600 + 16);
            if (level == 3) {
                for (ObjectAnimator spin : game.rotationAnimators) {
                    assertTrue(spin.isRunning());
                }
            }
            String order = assertAllNineCards(game);
            idle(600 + 16);
            assertNotEquals("pictures reshuffle on level " + level, order, assertAllNineCards(game));
            // While paused, overwrite every slot's image and background. After 2000 ms nothing may
            // be highlighted or redrawn, which proves that ticks stop while the screen is paused.
            controller.pause();
            for (int slot : SLOT_IDS) {
                ((ImageView) game.findViewById(slot)).setImageResource(R.drawable.normal_border);
                game.findViewById(slot).setBackgroundResource(R.drawable.normal_border);
            }
            idle(2000);
            assertEquals(-1, highlighted(game));
            assertEquals(-1, shownCard(game, 0));
            // Resuming must restart the ticks: within one tick a slot is highlighted again and all
            // nine cards are drawn.
            controller.resume();
            idle(600 + 16);
            assertTrue(highlighted(game) >= 0);
            assertAllNineCards(game);
            game.findViewById(R.id.start_button).performClick();
            idle(1500);

            // The score must grow by exactly the value of the stopped card, and the last round
            // must record that same amount.
            int before = score(game);
            int card = stopOn(game, CASH);
            assertEquals(before + VALUES[card], score(game));
            assertEquals(VALUES[card], rounds(game).get(rounds(game).size() - 1).amount);
            // Stopping on level 3 also halts every slot's spin.
            if (level == 3) {
                for (ObjectAnimator spin : game.rotationAnimators) {
                    assertFalse(spin.isRunning());
                }
            }
        }
    }

    /**
     * Back before any spin leaves at once. After a spin, back asks first and shows a toast with
     * the chances left (29 after one stop).
     */
    @Test
    public void backLeavesBeforeTheFirstSpinAndAsksAfterIt() {
        NewMainScreen fresh = game(1);
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());

        NewMainScreen game = game(1);
        stopOn(game, CASH);
        game.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("You have\t29 chances left to complete this game!", ShadowToast.getTextOfLatestToast());
        ask.findViewById(R.id.no_chances_left).performClick();
        assertFalse(ask.isShowing());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        ask.findViewById(R.id.yes_chances_left).performClick();
        assertTrue(game.isFinishing());

        // On level 3, leaving mid-spin through the yes button and then destroying the screen must
        // stop every spinner and end the music player.
        ActivityController<NewMainScreen> spinning = start(NewMainScreen.class, gameIntent(3));
        // The player is kept now because its state is checked after the activity is destroyed.
        MediaPlayer music = spinning.get().mediaPlayer;
        spinning.get().findViewById(R.id.start_button).performClick();
        idle(200 + 600 + 16);
        spinning.get().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_chances_left).performClick();
        spinning.pause().stop().destroy();
        for (ObjectAnimator spin : spinning.get().rotationAnimators) {
            assertFalse(spin.isRunning());
        }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    @Test
    public void playGamesConnectsOpensItsScreensAndRecordsProgress() {
        NewMainScreen game = game(1);
        // In the test environment the client connects during start-up, so the sign-in button is
        // hidden.
        assertTrue(game.googleApiClient.isConnected());
        assertEquals(View.GONE, game.findViewById(R.id.sign_in_button).getVisibility());

        game.findViewById(R.id.achivements_button).performClick();
        // Both buttons start a Play Games screen for a result, and the two are told apart by their
        // intent actions.
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(game).getNextStartedActivityForResult().intent.getAction());
        game.findViewById(R.id.leader_board_button).performClick();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(game).getNextStartedActivityForResult().intent.getAction());

        stopOn(game, CASH);
        // The first cash stop unlocks the started-earning achievement. The game-over stop then
        // submits the stored best score to the level 1 leaderboard.
        assertTrue(logged("Games", "unlock achievement_started_earning_money"));
        game.chances = 0;
        stopOn(game, card -> true);
        assertTrue(logged("Games", "submitScore leaderboard_worlds_richest_persons__level1 " + prefs().getInt("best_score", -1)));
    }

    /**
     * The message of the alert dialog shown most recently.
     */
    private static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Each failure path shows its own message in an alert and brings the sign-in button back.
     */
    @Test
    public void signInFailuresShowTheirMessageAndTheSignInButton() {
        NewMainScreen game = game(1);
        game.onConnectionFailed(new ConnectionResult());
        assertEquals(game.getString(R.string.signin_other_error), alertMessage());
        assertEquals(View.VISIBLE, game.findViewById(R.id.sign_in_button).getVisibility());

        // For the same request code, three result codes are checked, each against the message it
        // must show; the last code falls through to the general error.
        game.onActivityResult(9001, 10002, null);
        assertEquals(game.getString(com.google.example.games.basegameutils.R.string.sign_in_failed), alertMessage());
        game.onActivityResult(9001, 10004, null);
        assertEquals(game.getString(com.google.example.games.basegameutils.R.string.app_misconfigured), alertMessage());
        game.onActivityResult(9001, 0, null);
        assertEquals(game.getString(R.string.signin_other_error), alertMessage());

        // After a disconnect, tapping sign-in reconnects within one frame and hides the button
        // again.
        game.googleApiClient.disconnect();
        game.findViewById(R.id.sign_in_button).performClick();
        idle(16);
        assertTrue(game.googleApiClient.isConnected());
        assertEquals(View.GONE, game.findViewById(R.id.sign_in_button).getVisibility());
    }

    /**
     * Each pair is chances left and the tick period in ms: 26 gives 600, 25 gives 500, 19 gives
     * 400, 14 gives 300 and 9 gives 200. The period is read 216 ms after start (200 + one frame),
     * before the stop spends a chance. The stop and the 1500 ms wait settle the round before the
     * next pair.
     */
    @Test
    public void tickPeriodFollowsTheChancesLeft() {
        NewMainScreen game = game(1);
        int[][] periods = {{26, 600}, {25, 500}, {19, 400}, {14, 300}, {9, 200}};
        for (int[] period : periods) {
            game.chances = period[0];
            game.findViewById(R.id.start_button).performClick();
            idle(216);
            assertEquals(period[1], game.shuffleDelay);
            game.findViewById(R.id.start_button).performClick();
            idle(1500);
        }
    }

    /**
     * Card 4 adds exactly 1. The pirate must zero both the shown score and the private field,
     * whether it starts at 1234 or at 40.
     */
    @Test
    public void oneAddsOneAndThePirateTakesTheScoreToZero() {
        NewMainScreen game = game(1);
        stopOn(game, card -> card == 4);
        assertEquals(1, score(game));
        for (int start : new int[] {1234, 40}) {
            ReflectionHelpers.setField(game, "currentScore", start);
            stopOn(game, card -> card == 0);
            assertEquals(0, score(game));
            assertEquals(0, (int) ReflectionHelpers.getField(game, "currentScore"));
        }
    }

    /**
     * The thousand hundred-times counter starts one short of 100 and the lakh counter starts at
     * 100. The first 1000 stop raises it to 100 without unlocking. The second stop keeps it capped
     * at 100 and unlocks the achievement. One lakh stop then unlocks the hundreds achievement but
     * not the thousands one.
     */
    @Test
    public void aCappedCounterIsStoredUpToItsCapThenTheAchievementIsUnlocked() {
        prefs().edit().putInt("ring_stopped_at_thousand_hundred_times", 99)
                .putInt("ring_stopped_at_onelakh_hundred_times", 100).commit();
        NewMainScreen game = game(1);
        stopOn(game, card -> card == 1);
        assertEquals(100, prefs().getInt("ring_stopped_at_thousand_hundred_times", 0));
        assertFalse(logged("Games", "unlock achievement_its_hundreds_time__1000"));
        stopOn(game, card -> card == 1);
        assertEquals(100, prefs().getInt("ring_stopped_at_thousand_hundred_times", 0));
        assertTrue(logged("Games", "unlock achievement_its_hundreds_time__1000"));
        stopOn(game, card -> card == 7);
        assertTrue(logged("Games", "unlock achievement_its_hundreds_time__1_lakh"));
        assertFalse(logged("Games", "unlock achievement_its_thousands_time__1_lakh"));
    }

    /**
     * A preset best score that no single round can beat means the dialog shows the plain
     * high-score text and leaves level 1's keys alone. Level 2 then stores its best under its own
     * two keys and leaves the level 1 and level 3 keys untouched.
     */
    @Test
    public void gameOverStoresOnlyABetterScoreUnderItsOwnLevel() {
        prefs().edit().putInt("best_score", 999999999).commit();
        NewMainScreen first = game(1);
        first.chances = 1;
        stopOn(first, CASH);
        stopOn(first, card -> true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(first.getString(R.string.high_score_text), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.high_score_dialog_text));
        assertEquals(999999999, prefs().getInt("best_score", 0));
        assertEquals("", prefs().getString("best_score_in_menu", ""));

        NewMainScreen second = game(2);
        second.chances = 1;
        int card = stopOn(second, CASH);
        stopOn(second, any -> true);
        assertEquals(VALUES[card], prefs().getInt("level_two_best_score", 0));
        HighScore best = new Gson().fromJson(prefs().getString("best_score_in_leveltwo", ""), HighScore.class);
        assertEquals(VALUES[card], best.children.get(0).amount);
        assertEquals(999999999, prefs().getInt("best_score", 0));
        assertEquals(0, prefs().getInt("level_three_best_score", 0));
    }

    /**
     * Preset counters, then one stop on 5000 (card 3) and one on 10000 (card 2). Each
     * thousand-times, five-thousand-times and ten-thousand-times counter the stop belongs to rises
     * by one (7 to 8, 20 to 21, 4 to 5). The fifty-thousand and one-lakh counters stay as set.
     */
    @Test
    public void prizeCountersAreReadWhereTheyAreWritten() {
        prefs().edit().putInt("ring_stopped_at_fivethousand_thousand_times", 7)
                .putInt("ring_stopped_at_fiftythousand_thousand_times", 40)
                .putInt("ring_stopped_at_tenthousand_tenthousand_times", 4)
                .putInt("ring_stopped_at_fivethousand_fivethousand_times", 20)
                .putInt("ring_stopped_at_onelakh_onelakh_times", 3)
                .putInt("ring_stopped_at_one_onelakh_times", 50).commit();
        NewMainScreen game = game(1);
        stopOn(game, card -> card == 3);
        stopOn(game, card -> card == 2);
        assertEquals(8, prefs().getInt("ring_stopped_at_fivethousand_thousand_times", 0));
        assertEquals(40, prefs().getInt("ring_stopped_at_fiftythousand_thousand_times", 0));
        assertEquals(21, prefs().getInt("ring_stopped_at_fivethousand_fivethousand_times", 0));
        assertEquals(5, prefs().getInt("ring_stopped_at_tenthousand_tenthousand_times", 0));
        assertEquals(3, prefs().getInt("ring_stopped_at_onelakh_onelakh_times", 0));

        StatisticsActivity statistics = start(StatisticsActivity.class, null).get();
        // Row 0 shows the one-lakh count of 3 and a remaining need of 100000 - 3 = 99997. This
        // shows it reads that key and not the one_onelakh key, which is set to 50.
        View billionaire = statisticsRow(statistics, 0);
        assertEquals("3", text(billionaire, R.id.ring_stopped_at_no_of_times_value));
        assertEquals("99997", text(billionaire, R.id.need_to_stop_at_value));
        assertEquals("40", text(statisticsRow(statistics, 7), R.id.ring_stopped_at_no_of_times_value));
        assertEquals("8", text(statisticsRow(statistics, 8), R.id.ring_stopped_at_no_of_times_value));
    }

    /**
     * Share wraps a send intent in a chooser, and its text is the share message plus the store
     * page link.
     */
    @Test
    public void shareSendsTheMessageAndLikeOpensTheStoreOrTheWebPage() {
        NewMainScreen game = game(1);
        game.findViewById(R.id.share_it_button).performClick();
        Intent chooser = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(game.getString(R.string.share_message) + "\nhttps://play.google.com/store/apps/details?id=game.suma.stopit.cashprogram",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, only intents that something resolves can start. When only the
        // web page resolves, like opens it. Once the market URI also resolves, like opens that
        // one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=game.suma.stopit.cashprogram");
        Uri store = Uri.parse("market://details?id=game.suma.stopit.cashprogram");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        game.findViewById(R.id.like_it_button).performClick();
        assertEquals(web, shadowOf(game).getNextStartedActivity().getData());

        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), browser);
        game.findViewById(R.id.like_it_button).performClick();
        assertEquals(store, shadowOf(game).getNextStartedActivity().getData());
    }

    /**
     * Level2 redraws its cards on a timer: the first redraw happens within 2 s and the count
     * reaches 6 by 32 s. Pressing back right after start means no redraw ever happens.
     */
    @Test
    public void level2RedrawsItsCardsSixTimesAndBackStopsIt() {
        Level2 screen = start(Level2.class, null).get();
        idle(2000);
        assertAllNineCards(screen);
        assertEquals(1, (int) ReflectionHelpers.getField(screen, "flipCount"));
        idle(30000);
        assertEquals(6, (int) ReflectionHelpers.getField(screen, "flipCount"));

        Level2 left = start(Level2.class, null).get();
        left.onBackPressed();
        idle(5000);
        assertEquals(0, (int) ReflectionHelpers.getField(left, "flipCount"));
    }

    /**
     * Level3 is rotated within 500 ms, draws its cards by 2 s and redraws them by 4 s. After back
     * it is finishing, and the cards stay as they were for 5 s.
     */
    @Test
    public void level3SpinsAndRedrawsItsCardsUntilBack() {
        Level3 screen = start(Level3.class, null).get();
        idle(500);
        View first = screen.findViewById(SLOT_IDS[0]);
        assertTrue(first.getRotationX() != 0 || first.getRotationY() != 0);
        idle(1500);
        String drawn = assertAllNineCards(screen);
        idle(2000);
        String redrawn = assertAllNineCards(screen);
        assertNotEquals(drawn, redrawn);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        idle(5000);
        assertEquals(redrawn, assertAllNineCards(screen));

        // Finishing and destroying the screen also freezes the cards and stops every spinner.
        ActivityController<Level3> finished = start(Level3.class, null);
        idle(2000);
        String last = assertAllNineCards(finished.get());
        finished.get().finish();
        finished.pause().stop().destroy();
        idle(5000);
        assertEquals(last, assertAllNineCards(finished.get()));
        for (ObjectAnimator spin : (ObjectAnimator[]) ReflectionHelpers.getField(finished.get(), "spinners")) {
            assertFalse(spin.isRunning());
        }
    }

    /** Checks that the nine slots show the nine cards once each; returns their order. */
    private static String assertAllNineCards(Activity screen) {
        // shownCard gives -1 for an unknown picture. Nine distinct values with no -1 therefore
        // means every card appears exactly once. The returned order lets callers compare one draw
        // with the next.
        List<Integer> cards = new ArrayList<>();
        for (int slot = 0; slot < 9; slot++) {
            cards.add(shownCard(screen, slot));
        }
        assertEquals(9, new HashSet<>(cards).size());
        assertFalse(cards.contains(-1));
        return cards.toString();
    }
}
