/*
 * Wraps the app's default SharedPreferences with typed getters and setters under fixed string
 * keys. Toggles for music, sounds and vibration default to true when never saved; best scores and
 * ring-stop counters default to 0. Each setter writes with commit(), which saves synchronously and
 * blocks the caller until the write finishes; its boolean result is ignored.
 */
package game.suma.stopit.cashprogram.stopit;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceStore{
    private Context context;
    /**
     * Package-private so classes in this package can read or edit the preferences directly.
     */
    SharedPreferences preferences;

    public PreferenceStore(Context context){
        this.context=context;
        // Default shared preferences are one file per package, so every PreferenceStore instance
        // sees the same values.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void setBackgroundMusic(boolean value){
        preferences.edit().putBoolean("background_music", value).commit();
    }

    public final boolean isBackgroundMusicOn(){
        // Defaults to true, so music is on for a fresh install.
        return (preferences.getBoolean("background_music", true));
    }

    public final void setSoundsEnabled(boolean value){
        preferences.edit().putBoolean("sounds", value).commit();
    }

    public final boolean isSoundsEnabled(){
        return(preferences.getBoolean("sounds", true));
    }

    public final void setVibrationEnabled(boolean value){
        preferences.edit().putBoolean("vibrate", value).commit();
    }

    public final boolean isVibrationEnabled(){
        return(preferences.getBoolean("vibrate", true));
    }

    /**
     * Level-one best score; LevelsActivity unlocks level two when this reaches 2000000.
     */
    public final int getBestScore(){
        return preferences.getInt("best_score", 0);
    }

    /**
     * Level-two best score; reaching 2000000 unlocks level three.
     */
    public final int getLevelTwoBestScore(){
        return preferences.getInt("level_two_best_score", 0);
    }

    public final int getLevelThreeBestScore(){
        return preferences.getInt("level_three_best_score", 0);
    }

    /**
     * Counters are read by key string; a key never written reads as 0 because the default is
     * returned when it is absent.
     */
    public final int getRingStoppedAtOneLakhOneLakhTimes(){
        return preferences.getInt("ring_stopped_at_onelakh_onelakh_times", 0);
    }

    /**
     * Overwrites the stored count with value rather than adding to it, so callers pass the new
     * total, e.g. read 4 and store 5.
     */
    public final void setRingStoppedAtOneLakhOneLakhTimes(int value){
        preferences.edit().putInt("ring_stopped_at_onelakh_onelakh_times", value).commit();
    }

    /**
     * Read with the same 0 default as every counter; the statistics rows subtract these from fixed
     * targets.
     */
    public final int getRingStoppedAtThousandThousandTimes(){
        return preferences.getInt("ring_stopped_at_thousand_thousand_times", 0);
    }

    public final int getRingStoppedAtFiveThousandFiveThousandTimes(){
        return preferences.getInt("ring_stopped_at_fivethousand_fivethousand_times", 0);
    }

    public final int getRingStoppedAtOneOneLakhTimes(){
        return preferences.getInt("ring_stopped_at_one_onelakh_times", 0);
    }

    public final int getRingStoppedAtOneThousandTimes(){
        return preferences.getInt("ring_stopped_at_one_thousand_times", 0);
    }

    public final int getRingStoppedAtFiveThousandThousandTimes(){
        return preferences.getInt("ring_stopped_at_fivethousand_thousand_times", 0);
    }

    public final int getRingStoppedAtTenThousandThousandTimes(){
        return preferences.getInt("ring_stopped_at_tenthousand_thousand_times", 0);
    }

    public final int getRingStoppedAtFiftyThousandThousandTimes(){
        return preferences.getInt("ring_stopped_at_fiftythousand_thousand_times", 0);
    }

    public final int getRingStoppedAtOneLakhThousandTimes(){
        return preferences.getInt("ring_stopped_at_onelakh_thousand_times", 0);
    }

    public final int getRingStoppedAtInterstitialAddThousandTimes(){
        return preferences.getInt("ring_stopped_at_interestialadd_thousand_times", 0);
    }

    public final int getRingStoppedAtVideoAddThousandTimes(){
        return preferences.getInt("ring_stopped_at_videoadd_thousand_times", 0);
    }

    /**
     * Hundred counters pair with a target of 100 on the statistics screen.
     */
    public final int getRingStoppedAtOneHundredTimes(){
        return preferences.getInt("ring_stopped_at_one_hundred_times", 0);
    }

    public final int getRingStoppedAtThousandHundredTimes(){
        return preferences.getInt("ring_stopped_at_thousand_hundred_times", 0);
    }

    public final int getRingStoppedAtFiveThousandHundredTimes(){
        return preferences.getInt("ring_stopped_at_fivethousand_hundred_times", 0);
    }

    public final int getRingStoppedAtTenThousandHundredTimes(){
        return preferences.getInt("ring_stopped_at_tenthousand_hundred_times", 0);
    }

    public final int getRingStoppedAtFiftyThousandHundredTimes(){
        return preferences.getInt("ring_stopped_at_fiftythousand_hundred_times", 0);
    }

    public final int getRingStoppedAtOneLakhHundredTimes(){
        return preferences.getInt("ring_stopped_at_onelakh_hundred_times", 0);
    }

    public final int getRingStoppedAtInterstitialAddHundredTimes(){
        return preferences.getInt("ring_stopped_at_interestialadd_hundred_times", 0);
    }

    public final int getRingStoppedAtVideoAddHundredTimes(){
        return preferences.getInt("ring_stopped_at_videoadd_hundred_times", 0);
    }
}
