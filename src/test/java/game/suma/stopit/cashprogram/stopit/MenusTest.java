package game.suma.stopit.cashprogram.stopit;

import static game.suma.stopit.cashprogram.stopit.GameDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import game.suma.stopit.cashprogram.R;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    @Before
    public void setUp() {
        reset();
    }

    private static boolean clicked(Object screen) {
        SoundPool pool = ReflectionHelpers.getField(screen, "soundPool");
        return shadowOf(pool).wasResourcePlayed(R.raw.click1);
    }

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
}
