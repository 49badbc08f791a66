/*
 * Builds achievement rows from three parallel 19-entry string arrays and the ring-stop counters in
 * PreferenceStore, then shows them in a vertical RecyclerView. buildStatisticsRows runs once in
 * onCreate, pairing each index with one counter getter and a fixed target to compute the stops
 * remaining. onResume wraps the same row list in a new StatisticsAdapter each time, so the rows
 * hold the counts read when the activity was created.
 */
package game.suma.stopit.cashprogram.stopit;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import game.suma.stopit.cashprogram.R;

import java.util.ArrayList;

public class StatisticsActivity extends Activity{
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private final String logTag = StatisticsActivity.class.getSimpleName();
    /**
     * Filled once by buildStatisticsRows in onCreate and handed to each adapter built in onResume.
     */
    private ArrayList<StatRow> rows = new ArrayList<StatRow>();
    /**
     * The loop is bounded by this array's length, so the other two arrays need at least as many
     * entries or indexing throws ArrayIndexOutOfBoundsException.
     */
    private String [] achievementNames={"Become a billionaire", "Become a millionaire", "I Love You - 5000", "Change is very important",
                                           "It's Thousand's Time - Rs. 1", "It's Thousand's Time - 10, 000", "It's Thousand's Time - 1 Lakh",
                                           "It's Thousand's Time - 50, 000", "It's Thousand's Time - 5, 000", "It's Thousand's Time - Advertisement",
                                           "It's Thousand's Time - Rewarded Video", "It's Hundred's Time - 1", "It's Hundred's Time - 10,000",
                                           "It's Hundred's Time - 1 Lakh", "It's Hundred's Time - 50, 000", "It's Hundred's Time - 1000", "It's Hundred's Time - 5000",
                                           "It's Hundred's Time - Advertisement", "It's Hundred's Time - Rewarded Video"};
    /**
     * Shown as each row's ringStoppedText beside the count.
     */
    private String [] ringStoppedTexts={"Ring stopped at 1 Lakh", "Ring stopped at 1000", "Ring stopped at 5000", "Ring stopped at 1",
                                             "Ring stopped at 1", "Ring stopped at 10, 000", "Ring stopped at 1 Lakh", "Ring stopped at 50, 000",
                                             "Ring stopped at 5000", "Ring stopped at Add + 1 Chance", "Ring stopped at Video Add + 2 Chances",
                                             "Ring stopped at 1", "Ring stopped at 10, 000", "Ring stopped at 1 1 Lakh", "Ring stopped at 50, 000",
                                             "Ring stopped at 1000", "Ring stopped at 5000", "Ring stopped at Add + 1 Chance", "Ring stopped at Video add + 2 Chances"};
    /**
     * Shown as each row's needToStopText beside the remaining number.
     */
    private String [] needToStopTexts={"Need to Stop at 1 Lakh", "Need to Stop at 1000", "Need to Stop at 5000", "Need to Stop at 1",
                                       "Need to Stop at 1", "Need to Stop at 10, 000", "Need to Stop at 1 Lakh", "Need to Stop at 50, 000",
                                       "Need to Stop at 5000", "Need to Stop at Add + 1 Chance", "Need to Stop at Video Add + 2 Chances",
                                       "Need to Stop at 1", "Need to Stop at 10, 000", "Need to Stop at 1 1 Lakh", "Need to Stop at 50, 000",
                                       "Need to Stop at 1000", "Need to Stop at 5000", "Need to Stop at Add + 1 Chance", "Need to Stop at Video add + 2 Chances"};
    @Override protected void onCreate(Bundle saved){
        // Must precede content creation, so it runs before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(saved);
        setContentView(R.layout.statistics_layout);
        // Fullscreen hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Logs the two array lengths at error level on each create; both print 19.
        Log.e(logTag, "achievemens name length"+achievementNames.length);
        Log.e(logTag, "ring stopped at length"+ringStoppedTexts.length);
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view_statistics);
        // false tells RecyclerView that adapter changes may alter its size, so it re-measures.
        recyclerView.setHasFixedSize(false);
        // A vertical LinearLayoutManager lays rows out top to bottom in list order.
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Rows are built after the layout manager is set; the adapter is attached later in
        // onResume.
        buildStatisticsRows();
    }

    @Override protected void onResume(){
        Log.e(logTag, "onresume");
        // onResume follows onCreate, so the rows exist before the first adapter is built; each
        // later resume swaps in a new adapter that rebinds the visible rows from the same list.
        RecyclerView.Adapter adapter = new StatisticsAdapter(rows);
        recyclerView.setAdapter(adapter);
        super.onResume();
    }

    /**
     * Only logs; nothing is saved or rebuilt on pause.
     */
    @Override protected void onPause(){
        Log.e(logTag, "onpause");
        super.onPause();
    }

    // Fills one row per achievement with its stop count and how many stops remain to reach the target.
    private ArrayList<StatRow> buildStatisticsRows(){
        // Builds 19 rows, index 0 to 18, in array order; row order on screen follows this index.
        for(int r=0; r<achievementNames.length; r++){
            StatRow row = new StatRow();
            // Titles and stop texts come straight from the arrays at the same index.
            row.achievement = achievementNames[r];
            row.ringStoppedText = ringStoppedTexts[r];
            // Stays 0 only if r has no case, which cannot happen for r in 0 to 18.
            int count=0;
            // Case r must correspond to position r in the three arrays.
            switch(r){
                // Rows 0-3 are single achievements; rows 4-10 read the 'Thousand' counters and
                // rows 11-18 the 'Hundred' counters, in the array's order rather than the getter
                // order in PreferenceStore.
                case 0:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhOneLakhTimes();
                    break;
                case 1:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtThousandThousandTimes();
                    break;
                case 2:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandFiveThousandTimes();
                    break;
                case 3:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtOneOneLakhTimes();
                    break;
                case 4:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtOneThousandTimes();
                    break;
                case 5:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtTenThousandThousandTimes();
                    break;
                case 6:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhThousandTimes();
                    break;
                case 7:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtFiftyThousandThousandTimes();
                    break;
                case 8:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandThousandTimes();
                    break;
                case 9:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtInterstitialAddThousandTimes();
                    break;
                case 10:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtVideoAddThousandTimes();
                    break;
                case 11:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtOneHundredTimes();
                    break;
                case 12:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtTenThousandHundredTimes();
                    break;
                case 13:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhHundredTimes();
                    break;
                case 14:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtFiftyThousandHundredTimes();
                    break;
                case 15:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtThousandHundredTimes();
                    break;
                case 16:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandHundredTimes();
                    break;
                case 17:
                    // Rows 9 and 17 read the interstitial counters, rows 10 and 18 the video
                    // counters.
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtInterstitialAddHundredTimes();
                    break;
                case 18:
                    count = GameManager.getInstance().getSettings(this).getRingStoppedAtVideoAddHundredTimes();
                    break;
            }
            // Stored as read, with no clamping to the target.
            row.count = count;
            row.needToStopText = needToStopTexts[r];
            // remaining is the row's target minus the counter read again from preferences, e.g. a
            // target of 1000 with 250 stops gives 750; a count above the target yields a negative
            // number.
            int remaining=0;
            switch(r){
                case 0:
                    // Rows 0 and 3 use a target of 100000.
                    remaining = 100000 - GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhOneLakhTimes();
                    break;
                case 1:
                    // Row 1 and rows 4-10 use 1000.
                    remaining = 1000 - GameManager.getInstance().getSettings(this).getRingStoppedAtThousandThousandTimes();
                    break;
                case 2:
                    // Row 2 uses 5000, e.g. 4990 stops leaves 10.
                    remaining = 5000 - GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandFiveThousandTimes();
                    break;
                case 3:
                    remaining = 100000 - GameManager.getInstance().getSettings(this).getRingStoppedAtOneOneLakhTimes();
                    break;
                case 4:
                    remaining = 1000 - GameManager.getInstance().getSettings(this).getRingStoppedAtOneThousandTimes();
                    break;
                case 5:
                    remaining = 1000 - GameManager.getInstance().getSettings(this).getRingStoppedAtTenThousandThousandTimes();
                    break;
                case 6:
                    remaining = 1000 - GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhThousandTimes();
                    break;
                case 7:
                    remaining = 1000 - GameManager.getInstance().getSettings(this).getRingStoppedAtFiftyThousandThousandTimes();
                    break;
                case 8:
                    remaining = 1000 - GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandThousandTimes();
                    break;
                case 9:
                    remaining = 1000 - GameManager.getInstance().getSettings(this).getRingStoppedAtInterstitialAddThousandTimes();
                    break;
                case 10:
                    remaining = 1000 - GameManager.getInstance().getSettings(this).getRingStoppedAtVideoAddThousandTimes();
                    break;
                case 11:
                    // Rows 11-18 all use 100, e.g. 100 stops leaves 0.
                    remaining = 100 - GameManager.getInstance().getSettings(this).getRingStoppedAtOneHundredTimes();
                    break;
                case 12:
                    remaining = 100 - GameManager.getInstance().getSettings(this).getRingStoppedAtTenThousandHundredTimes();
                    break;
                case 13:
                    remaining = 100 - GameManager.getInstance().getSettings(this).getRingStoppedAtOneLakhHundredTimes();
                    break;
                case 14:
                    remaining = 100 - GameManager.getInstance().getSettings(this).getRingStoppedAtFiftyThousandHundredTimes();
                    break;
                case 15:
                    remaining = 100 - GameManager.getInstance().getSettings(this).getRingStoppedAtThousandHundredTimes();
                    break;
                case 16:
                    remaining = 100 - GameManager.getInstance().getSettings(this).getRingStoppedAtFiveThousandHundredTimes();
                    break;
                case 17:
                    remaining = 100 - GameManager.getInstance().getSettings(this).getRingStoppedAtInterstitialAddHundredTimes();
                    break;
                case 18:
                    remaining = 100 - GameManager.getInstance().getSettings(this).getRingStoppedAtVideoAddHundredTimes();
                    break;
            }
            row.remaining = remaining;
            // Appended to the field, so calling this again would add a second set of 19 rows.
            rows.add(row);
        }
        // Returns the same list as the field; onCreate ignores the return value.
        return rows;
    }
}
