/*
 * Acts as the entry menu: sets up the ad SDK, registers itself in GameManager, and routes four
 * buttons to the level picker, settings, high-score and statistics screens. Each tap first plays a
 * click sound if the stored setting allows. Leaving the menu, by back or by destruction, releases
 * the GameManager singleton along with the PreferenceStore it holds.
 */
package game.suma.stopit.cashprogram.stopit;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.startapp.android.publish.StartAppSDK;

import game.suma.stopit.cashprogram.R;

public class MenuScreen extends Activity implements View.OnClickListener{
    private TextView playButton;
    private TextView settingsButton;
    private TextView highScoreButton;
    private TextView statisticsButton;
    private SoundPool soundPool;
    private int clickSoundId;
    private final String logTag = MenuScreen.class.getSimpleName();

    @Override protected void onCreate(Bundle saved){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        super.onCreate(saved);
        setContentView(R.layout.menu_screen);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shared through GameManager until release() clears it.
        GameManager.getInstance().currentActivity = this;
        // Same one-stream click pool as the other screens: AudioAttributes on API 21+, the legacy
        // stream constructor below.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(1).build();
        }else{
            soundPool =new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        clickSoundId=soundPool.load(this, R.raw.click1, 1);
        playButton = (TextView)findViewById(R.id.play);
        settingsButton = (TextView)findViewById(R.id.settings);
        highScoreButton = (TextView)findViewById(R.id.highscore);
        statisticsButton = (TextView)findViewById(R.id.statistics);
        playButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        highScoreButton.setOnClickListener(this);
        statisticsButton.setOnClickListener(this);
    }

    @Override public void onClick(View view){
        if(GameManager.getInstance().getSettings(this).isSoundsEnabled())
            soundPool.play(clickSoundId, 1, 1, 1, 0, 1);
        switch(view.getId()){
            case R.id.play:
                // Intent i is declared in the first case and reused by the others, since switch
                // cases share one scope.
                Intent i = new Intent(MenuScreen.this, LevelsActivity.class);
                startActivity(i);
                break;
            case R.id.settings:
                i= new Intent(this, SettingsActivity.class);
                startActivity(i);
                break;
            case R.id.highscore:
                i = new Intent(this, HighScoreMenus.class);
                startActivity(i);
                break;
            case R.id.statistics:
                i = new Intent(MenuScreen.this, StatisticsActivity.class);
                startActivity(i);
                break;
        }
    }

    /**
     * Releasing before super means the next getInstance() anywhere gets a new GameManager and
     * reads preferences through a new store.
     */
    @Override public void onBackPressed(){
        GameManager.getInstance().release();
        super.onBackPressed();
    }

    @Override protected void onDestroy(){
        soundPool.release();
        super.onDestroy();
        // Runs after super.onDestroy; if back already released the singleton, getInstance() here
        // creates a new one that release() drops again at once.
        GameManager.getInstance().release();
    }
}
