/*
 * A menu of three levels whose high-score screens open on tap, with a click sound and an ad. Level
 * two unlocks when the level-one best score reaches 2000000, and level three when the level-two
 * best does. onResume repaints locked or unlocked backgrounds from the stored scores, and onClick
 * checks the same thresholds before opening HighScoreActivity with the level number. onCreate
 * registers this activity as GameManager's currentActivity, which HighScoreActivity then uses to
 * read best scores.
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
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import game.suma.stopit.cashprogram.R;

public class HighScoreMenus extends Activity implements View.OnClickListener {
    private SoundPool soundPool;
    private int clickSoundId;
    private TextView levelOneView;
    private TextView levelTwoView;
    private TextView levelThreeView;
    private final String TAG = "HighScoreMenu";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.high_score_menu_screen);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // HighScoreActivity reads best scores through this context, so it has to be set before
        // that screen opens.
        GameManager.getInstance().currentActivity = this;
        // SoundPool.Builder exists from API 21, and older devices use the constructor with the
        // music stream. Both pools allow at most one stream to play at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes) .setMaxStreams(1).build ();
        }
        else{
            soundPool = new SoundPool(1,AudioManager.STREAM_MUSIC,0);
        }
        // load returns the ID at once while decoding continues in the background, so a tap before
        // it finishes may play nothing.
        clickSoundId = soundPool.load(this,R.raw.click1,1);
        levelOneView = (TextView) findViewById(R.id.levelone);
        levelTwoView = (TextView) findViewById(R.id.leveltwo);
        levelThreeView = (TextView) findViewById(R.id.levelthree);
        levelOneView.setOnClickListener(this);
        levelTwoView.setOnClickListener(this);
        levelThreeView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Checked on every resume so a level unlocked by a game just played shows unlocked on
        // return. For example, a level-one best of 1999999 keeps level two locked, and 2000000
        // unlocks it.
        if(GameManager.getInstance().getSettings(this).getBestScore() >= 2000000)
            levelTwoView.setBackgroundResource(R.drawable.unlocked_background);
        else
            levelTwoView.setBackgroundResource(R.drawable.locked_background);
        if(GameManager.getInstance().getSettings(this).getLevelTwoBestScore() >= 2000000)
            levelThreeView.setBackgroundResource(R.drawable.unlocked_background);
        else
            levelThreeView.setBackgroundResource(R.drawable.locked_background);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // The arguments give full left and right volume, priority 1, no loop and normal rate.
        if (GameManager.getInstance().getSettings(this).isSoundsEnabled())
            soundPool.play(clickSoundId,1,1,1,0,1);
        switch (view.getId()){
            case R.id.levelone:{
                 Intent intent = new Intent(HighScoreMenus.this,HighScoreActivity.class);
                 intent.putExtra("level",1);
                 startActivity(intent);
                 // The ad is shown only when a high-score screen actually opens, never on a tap on
                 // a locked level.
                 StartAppAd.showAd(this);
                 break;
            }
            case R.id.leveltwo:{
                // Uses the same threshold as onResume, so a locked level opens nothing and shows a
                // toast instead.
                if(GameManager.getInstance().getSettings(this).getBestScore() >= 2000000){

                    Intent intent = new Intent(HighScoreMenus.this,HighScoreActivity.class);

                    intent.putExtra("level",2);
                    startActivity(intent);
                    StartAppAd.showAd(this);

                }
                else{
                    Toast.makeText(HighScoreMenus.this,"You didn't started this level!",Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.levelthree:{
                if(GameManager.getInstance().getSettings(this).getLevelTwoBestScore() >= 2000000){

                    Intent intent = new Intent(HighScoreMenus.this,HighScoreActivity.class);
                    intent.putExtra("level",3);
                    startActivity(intent);
                    StartAppAd.showAd(this);

                }
                else{

                    Toast.makeText(HighScoreMenus.this,"You didn't started this level!",Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the loaded click sound and the pool's native resources. The pool can't be played
        // after this.
        soundPool.release();
        super.onDestroy();
    }
}
