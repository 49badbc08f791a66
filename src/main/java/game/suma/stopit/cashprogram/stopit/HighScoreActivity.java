/*
 * Shows the saved rounds of one level's best game in a vertical list, with that level's trophy and
 * best score above it. onCreate reads the level from the launching intent once and wires the
 * views. onResume reloads the level's stored JSON and best score each time the screen comes back,
 * so new results show after a game. When nothing is stored for the level, an empty-state layout
 * shows instead, and its start text opens the main screen at level 1.
 */
package game.suma.stopit.cashprogram.stopit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import game.suma.stopit.cashprogram.R;

public class HighScoreActivity extends Activity {

    private RecyclerView scoreList;
    private LinearLayoutManager layoutManager;
    private RelativeLayout emptyLayout;
    private TextView bestScoreText;
    private ImageView trophyImage;
    private Intent nextIntent;
    private TextView startPlayingText;
    private final String TAG = "HighScoreActivity";
    /**
     * Set from the "level" extra in onCreate. 1 and 2 pick their own keys and images, and any
     * other value falls to the level-three branch.
     */
    private int level = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.high_score_activity);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bestScoreText = (TextView) findViewById(R.id.best_score_in_menu);
        startPlayingText = (TextView) findViewById(R.id.start_playing_game);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        trophyImage = (ImageView) findViewById(R.id.trophy);
        // The launching intent must carry extras. HighScoreMenus puts 1, 2 or 3 under "level".
        level = getIntent().getExtras().getInt("level");
        scoreList = (RecyclerView) findViewById(R.id.rv);
        scoreList.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        scoreList.setLayoutManager(layoutManager);
        startPlayingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextIntent = new Intent(getApplicationContext(), NewMainScreen.class);
                // Always starts level 1, whichever level's scores are on screen.
                nextIntent.putExtra("level",1);
                startActivity(nextIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onresume");
        // Reset on each resume so an empty view from an earlier pass doesn't cover a list that now
        // has data.
        emptyLayout.setVisibility(View.GONE);
        String allScore ="" ;
        if(level == 1){
            trophyImage.setImageResource(R.drawable.trophy_level1);
            allScore = GameManager.getInstance().getSettings(this).preferences.getString("best_score_in_menu", "");
            // The best score is read through the settings of GameManager's currentActivity, which
            // HighScoreMenus sets to itself, while the JSON above is read through this activity's
            // settings.
            bestScoreText.setText("" + GameManager.getInstance().getSettings(GameManager.getInstance().currentActivity).getBestScore());
        }
        else if(level == 2){
            trophyImage.setImageResource(R.drawable.trophy_level2);
            allScore = GameManager.getInstance().getSettings(this).preferences.getString("best_score_in_leveltwo", "");
            bestScoreText.setText("" + GameManager.getInstance().getSettings(GameManager.getInstance().currentActivity).getLevelTwoBestScore());
        }
        else {
            trophyImage.setImageResource(R.drawable.trophy_level3);
            allScore = GameManager.getInstance().getSettings(this).preferences.getString("best_score_in_levelthree", "");
            bestScoreText.setText("" + GameManager.getInstance().getSettings(GameManager.getInstance().currentActivity).getLevelThreeBestScore());
        }
        Log.e(TAG,"highscore length"+allScore);
        // A missing key returns the "" default, so length 0 means no game is saved for this level
        // and the empty layout is shown.
        if (allScore.length()>0) {
            Gson allScoresGson = new Gson();
            // The JSON maps onto the best game's HighScore, whose children (its rounds) feed the
            // adapter.
            HighScore allScores = allScoresGson.fromJson(allScore, HighScore.class);
            // A new adapter is set on every resume and replaces any earlier list.
            HighScoreAdapter adapter = new HighScoreAdapter(allScores.children);
            scoreList.setAdapter(adapter);

        }
        else{
            emptyLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.e(TAG,"onpause");
        super.onPause();
    }
}
