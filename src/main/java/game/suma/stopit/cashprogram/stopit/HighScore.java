package game.suma.stopit.cashprogram.stopit;

import java.util.ArrayList;

/**
 * One high-score row. HighScoreAdapter never reads children.
 */
public class HighScore{
    int chance;
    String ringStoppedAt;
    int chancesAdded;
    int score;
    ArrayList<HighScore> children;
}
