/*
 * Shows three level buttons, marking levels two and three unlocked once the previous level's
 * stored best score reaches 2000000. Tapping an unlocked level starts NewMainScreen with an int
 * "level" extra of 1, 2 or 3; tapping a locked one opens a dialog saying what to score. Lock state
 * is read again in onResume, so returning from a game refreshes the backgrounds. A one-stream
 * SoundPool plays a click on each tap when sounds are enabled and is released in onDestroy.
 */
package game.suma.stopit.cashprogram.stopit;

import android.app.Activity;
import android.app.Dialog;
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

import game.suma.stopit.cashprogram.R;

public class LevelsActivity extends Activity implements View.OnClickListener{
    private TextView levelOneButton;
    private TextView levelTwoButton;
    private TextView levelThreeButton;
    private SoundPool soundPool;
    private int clickSoundId;
    private Dialog unlockDialog;

    @Override protected void onCreate(Bundle saved){
        // requestWindowFeature must come before content is set, so it runs ahead of super.onCreate
        // and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(saved);
        setContentView(R.layout.select_level_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        levelOneButton = (TextView)findViewById(R.id.level_one);
        levelTwoButton = (TextView)findViewById(R.id.level_two);
        levelThreeButton = (TextView)findViewById(R.id.level_three);
        levelOneButton.setOnClickListener(this);
        levelTwoButton.setOnClickListener(this);
        levelThreeButton.setOnClickListener(this);

        // API 21+ builds the pool from AudioAttributes; older versions use the legacy constructor
        // with the music stream. Either way maxStreams is 1, so a new click cuts off one still
        // playing.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(1).build();
        }else{
            soundPool =new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // load() is asynchronous; the returned ID is what play() needs later.
        clickSoundId=soundPool.load(this, R.raw.click1, 1);
    }

    @Override protected void onResume(){
        // Level two unlocks from the level-one best score and level three from the level-two best;
        // e.g. a best of 1999999 keeps level two locked, while 2000000 unlocks it.
        if(GameManager.getInstance().getSettings(this).getBestScore() >= 2000000)
            levelTwoButton.setBackgroundResource(R.drawable.unlocked_background);
        else
            levelTwoButton.setBackgroundResource(R.drawable.locked_background);
        if(GameManager.getInstance().getSettings(this).getLevelTwoBestScore() >= 2000000)
            levelThreeButton.setBackgroundResource(R.drawable.unlocked_background);
        else
            levelThreeButton.setBackgroundResource(R.drawable.locked_background);
        super.onResume();
    }

    @Override public void onClick(View view){
        // Arguments: full left and right volume, priority 1, no loop, normal rate; it plays before
        // the level check, so locked taps click too.
        if(GameManager.getInstance().getSettings(this).isSoundsEnabled())
            soundPool.play(clickSoundId, 1, 1, 1, 0, 1);
        switch(view.getId()){
            case R.id.level_one:
                Intent i = new Intent(LevelsActivity.this, NewMainScreen.class);
                i.putExtra("level", 1);
                startActivity(i);
                break;
            case R.id.level_two:
                // Same test as onResume, repeated here so the gate holds whatever background is
                // shown.
                if(GameManager.getInstance().getSettings(this).getBestScore() >= 2000000) {
                    i = new Intent(LevelsActivity.this, NewMainScreen.class);
                    i.putExtra("level", 2);
                    startActivity(i);
                }
                else{
                    showUnlockDialog("Make your best score as greater than or equal to TWENTY LAKH in level 1 to unlock level 2!");
                }
                break;
            case R.id.level_three:
                if(GameManager.getInstance().getSettings(this).getLevelTwoBestScore() >= 2000000) {
                    i = new Intent(LevelsActivity.this, NewMainScreen.class);
                    i.putExtra("level", 3);
                    startActivity(i);
                }
                else{
                    showUnlockDialog("Make your best score as greater than or equal to TWENTY LAKH in level 2 to unlock level 3!");
                }
                break;
        }
    }

    /**
     * Builds a new cancelable dialog on each call; back, an outside touch or the OK button each
     * dismiss it.
     */
    private void showUnlockDialog(String message){
        unlockDialog = new Dialog(this);
        unlockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        unlockDialog.setContentView(R.layout.show_level_unlock_dialog);
        unlockDialog.setCancelable(true);
        unlockDialog.setCanceledOnTouchOutside(true);
        ((TextView)unlockDialog.findViewById(R.id.unlock_message)).setText(message);
        unlockDialog.findViewById(R.id.ok_unlock_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unlockDialog.cancel();
            }
        });
        unlockDialog.show();
    }

    @Override protected void onDestroy(){
        soundPool.release();
        super.onDestroy();
    }
}
