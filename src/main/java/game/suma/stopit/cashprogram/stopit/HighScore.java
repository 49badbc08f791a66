/*
 * Plain record of one high-score entry, four of whose fields HighScoreAdapter shows as text.
 */
package game.suma.stopit.cashprogram.stopit;

import java.util.ArrayList;

public class HighScore{
    int chance;
    String name;
    int bonusChances;
    int amount;
    ArrayList<HighScore> children;
}
