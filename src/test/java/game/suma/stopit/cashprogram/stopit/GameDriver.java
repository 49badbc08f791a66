package game.suma.stopit.cashprogram.stopit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import game.suma.stopit.cashprogram.R;

import java.time.Duration;

/**
 * Drives the app as a player does: starts screens from the intents the app sends, clicks, and lets
 * the main looper's time pass.
 */
final class GameDriver {
    static final int[] SLOT_IDS = {R.id.pirate, R.id.thousand, R.id.ten_thousand, R.id.five_thousand, R.id.one,
            R.id.video_add_two_chances, R.id.interstial_add_one_chance, R.id.one_lakh, R.id.fifty_thousand};
    static final int[] CARD_IMAGES = {R.drawable.pirate, R.drawable.thousand, R.drawable.tenthousand, R.drawable.fivethousand,
            R.drawable.one, R.drawable.videoadd2, R.drawable.interstialadd2, R.drawable.onelakh, R.drawable.fiftythousand};
    static final int[] VALUES = {0, 1000, 10000, 5000, 1, 0, 0, 100000, 50000};

    /**
     * Fresh app state: frames only as the clock moves (the game's endless animations would
     * otherwise never let the looper idle), music long enough that its loop never wraps in a test,
     * and a new GameManager.
     */
    static void reset() {
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(36000000, 0));
        GameManager.getInstance().release();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Lets time pass a frame at a time: a layout request holds the main looper's other messages
     * back until the next frame, as on a device.
     */
    static void idle(long millis) {
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - passed)));
        }
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(100);
        return controller;
    }

    /** The screen that from has just asked for, started from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent).get();
    }

    static Intent gameIntent(int level) {
        Context context = RuntimeEnvironment.getApplication();
        return new Intent(context, NewMainScreen.class).putExtra("level", level);
    }

    static NewMainScreen game(int level) {
        return start(NewMainScreen.class, gameIntent(level)).get();
    }

    static int createdFrom(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The slot whose background is the highlight border, or -1. */
    static int highlighted(Activity game) {
        for (int slot = 0; slot < SLOT_IDS.length; slot++) {
            View view = game.findViewById(SLOT_IDS[slot]);
            if (view.getBackground() != null && createdFrom(view.getBackground()) == R.drawable.money_border) {
                return slot;
            }
        }
        return -1;
    }

    /** Index into CARD_IMAGES of the picture a slot shows. */
    static int shownCard(Activity game, int slot) {
        int image = createdFrom(((ImageView) game.findViewById(SLOT_IDS[slot])).getDrawable());
        for (int card = 0; card < CARD_IMAGES.length; card++) {
            if (CARD_IMAGES[card] == image) {
                return card;
            }
        }
        return -1;
    }

    interface Wanted {
        boolean test(int card);
    }

    /**
     * Presses start, waits for ticks until the highlighted slot shows a wanted card, presses stop
     * and lets the score count finish. Returns the card that was stopped on.
     */
    static int stopOn(NewMainScreen game, Wanted wanted) {
        View button = game.findViewById(R.id.start_button);
        button.performClick();
        idle(200);
        for (int tick = 0; tick < 500; tick++) {
            idle(game.shuffleDelay);
            int slot = highlighted(game);
            if (button.isClickable() && slot >= 0 && wanted.test(shownCard(game, slot))) {
                int card = shownCard(game, slot);
                button.performClick();
                idle(1500);
                return card;
            }
        }
        throw new AssertionError("the highlight never reached a wanted card");
    }

    static final Wanted CASH = card -> VALUES[card] > 0;

    static int score(Activity game) {
        return Integer.parseInt(text(game, R.id.current_score_text_new));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The statistics list's row at position, scrolled into view. */
    static View statisticsRow(Activity statistics, int position) {
        android.support.v7.widget.RecyclerView list = statistics.findViewById(R.id.recycler_view_statistics);
        list.scrollToPosition(position);
        idle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Plays a whole game on cash slots; returns the final score shown before game over. */
    static int playWholeGame(NewMainScreen game) {
        int score = 0;
        while (game.chances > 0) {
            score += VALUES[stopOn(game, CASH)];
        }
        stopOn(game, card -> true);
        return score;
    }

    private GameDriver() {
    }
}
