/*
 * Pairs an integer reward with a float probability, and getList supplies a fixed table of eight
 * such prizes.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel;

import java.util.ArrayList;
import java.util.List;

public class Bradano_Prize {

    private int mReward;
    private float mProbability;

    public Bradano_Prize(int reward, float probability) {
        mReward = reward;
        mProbability = probability;
    }

    public float getProbability() {
        return mProbability;
    }

    public int getReward() {
        return mReward;
    }

    /**
     * Builds a new list on each call, so a caller can change it without affecting later calls.
     * Entries keep the order they are added in: index 1 is 87 with 0.40f, and index 7 is 1500 with
     * 0.01f.
     */
    public static List<Bradano_Prize> getList() {

        List<Bradano_Prize> list = new ArrayList<>();
        list.add(new Bradano_Prize(20, 0.05f));
        list.add(new Bradano_Prize(87, 0.40f));
        list.add(new Bradano_Prize(42, 0.10f));
        list.add(new Bradano_Prize(70, 0.05f));
        list.add(new Bradano_Prize(126, 0.05f));
        list.add(new Bradano_Prize(170, 0.40f));
        list.add(new Bradano_Prize(500, 0.03f));
        list.add(new Bradano_Prize(1500, 0.01f));

        return list;
    }
}
