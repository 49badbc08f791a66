/*
 * Lazily builds one shared instance that owns a single PreferenceStore and a reference to the menu
 * activity.
 */
package game.suma.stopit.cashprogram.stopit;

import android.app.Activity;
import android.content.Context;

public final class GameManager {
    public static GameManager instance;
    public PreferenceStore settings;
    Activity currentActivity;

    public static GameManager getInstance() {
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

    /**
     * Only the first caller's context builds the store; later contexts are ignored until release()
     * discards this instance.
     */
    public final PreferenceStore getSettings(Context context) {
        if (settings == null) {
            settings = new PreferenceStore(context);
        }
        return settings;
    }

    // Drops the activity reference and the singleton so the next getInstance() starts fresh.
    public final void release(){
        currentActivity = null;
        instance = null;
    }

}
