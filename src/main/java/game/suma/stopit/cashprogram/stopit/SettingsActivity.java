/*
 * Lets the player switch background music, sounds and vibration on or off, each shown as a pair of
 * buttons where exactly one is visible. onCreate reads the three stored flags to pick the visible
 * button of each pair; a tap hides the tapped button, shows its partner and saves the opposite
 * value through PreferenceStore. The settings icon spins from a loaded animation, and a one-stream
 * SoundPool plays clicks until onDestroy releases it.
 */
package game.suma.stopit.cashprogram.stopit;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import game.suma.stopit.cashprogram.R;

public class SettingsActivity extends Activity implements View.OnClickListener{
    private ImageView topIcon;
    private Animation rotateAnimation;
    private Button backgroundMusicOnButton;
    private Button backgroundMusicOffButton;
    private Button soundsOnButton;
    private Button soundsOffButton;
    private Button vibrationOnButton;
    private Button vibrationOffButton;
    private SoundPool soundPool;
    private int clickSoundId;

    @Override protected void onCreate(Bundle saved){
        // Must run before content is added, hence ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(saved);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.settings_layout);
        topIcon = (ImageView)findViewById(R.id.top_settings_icon);
        rotateAnimation= AnimationUtils.loadAnimation(this, R.anim.rotate_settings_image);
        topIcon.startAnimation(rotateAnimation);

        backgroundMusicOnButton = (Button)findViewById(R.id.background_music_on);
        backgroundMusicOffButton = (Button)findViewById(R.id.background_music_off);
        soundsOnButton = (Button)findViewById(R.id.sounds_on);
        soundsOffButton = (Button)findViewById(R.id.sounds_off);
        vibrationOnButton = (Button)findViewById(R.id.vibration_on);
        vibrationOffButton = (Button)findViewById(R.id.vibration_off);

        backgroundMusicOnButton.setOnClickListener(this);
        backgroundMusicOffButton.setOnClickListener(this);
        soundsOnButton.setOnClickListener(this);
        soundsOffButton.setOnClickListener(this);
        vibrationOnButton.setOnClickListener(this);
        vibrationOffButton.setOnClickListener(this);

        // The 'on' button is the visible one while the setting is enabled, so tapping it means
        // turn off.
        if(GameManager.getInstance().getSettings(this).isBackgroundMusicOn()){
            backgroundMusicOnButton.setVisibility(View.VISIBLE);
            backgroundMusicOffButton.setVisibility(View.GONE);
        }else{
            backgroundMusicOnButton.setVisibility(View.GONE);
            backgroundMusicOffButton.setVisibility(View.VISIBLE);
        }

        if(GameManager.getInstance().getSettings(this).isSoundsEnabled()){
            soundsOnButton.setVisibility(View.VISIBLE);
            soundsOffButton.setVisibility(View.GONE);
        }else{
            soundsOnButton.setVisibility(View.GONE);
            soundsOffButton.setVisibility(View.VISIBLE);
        }

        if(GameManager.getInstance().getSettings(this).isVibrationEnabled()){
            vibrationOnButton.setVisibility(View.VISIBLE);
            vibrationOffButton.setVisibility(View.GONE);
        }else{
            vibrationOnButton.setVisibility(View.GONE);
            vibrationOffButton.setVisibility(View.VISIBLE);
        }

        // API 21+ uses AudioAttributes tagged for game sonification; older devices fall back to
        // the music stream. Either pool allows one stream, so rapid taps cut the previous click.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(1).build();
        }else{
            soundPool =new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // load() returns at once and decodes in the background; a play() before it finishes is
        // silent.
        clickSoundId=soundPool.load(this, R.raw.click1, 1);
    }

    @Override public void onClick(View view){
        // The sound flag is read before the switch changes it: tapping sounds_on plays a click and
        // then disables sounds, while tapping sounds_off is silent and then enables them.
        if(GameManager.getInstance().getSettings(this).isSoundsEnabled())
            soundPool.play(clickSoundId, 1, 1, 1, 0, 1);
        switch(view.getId()){
            case R.id.background_music_on:
                // UI and stored value change together so the visible button matches the saved
                // flag.
                backgroundMusicOnButton.setVisibility(View.GONE);
                backgroundMusicOffButton.setVisibility(View.VISIBLE);
                // Each tap fetches the store through GameManager, which rebuilds it if the
                // singleton was released.
                GameManager.getInstance().getSettings(this).setBackgroundMusic(false);
                break;
            case R.id.background_music_off:
                // Mirror of the case above: show the 'on' button and store true.
                backgroundMusicOnButton.setVisibility(View.VISIBLE);
                backgroundMusicOffButton.setVisibility(View.GONE);
                GameManager.getInstance().getSettings(this).setBackgroundMusic(true);
                break;
            case R.id.sounds_on:
                soundsOnButton.setVisibility(View.GONE);
                soundsOffButton.setVisibility(View.VISIBLE);
                GameManager.getInstance().getSettings(this).setSoundsEnabled(false);
                break;
            case R.id.sounds_off:
                soundsOnButton.setVisibility(View.VISIBLE);
                soundsOffButton.setVisibility(View.GONE);
                GameManager.getInstance().getSettings(this).setSoundsEnabled(true);
                break;
            // Vibration only stores the flag here; nothing in this screen vibrates.
            case R.id.vibration_on:
                vibrationOnButton.setVisibility(View.GONE);
                vibrationOffButton.setVisibility(View.VISIBLE);
                GameManager.getInstance().getSettings(this).setVibrationEnabled(false);
                break;
            case R.id.vibration_off:
                vibrationOnButton.setVisibility(View.VISIBLE);
                vibrationOffButton.setVisibility(View.GONE);
                GameManager.getInstance().getSettings(this).setVibrationEnabled(true);
                break;
        }
    }

    /**
     * Frees the pool's loaded sample and native resources.
     */
    @Override protected void onDestroy(){
        soundPool.release();
        super.onDestroy();
    }
}
