/*
 * Wraps one reply: a status number and the offers list, with getters only, so the fields must be
 * filled directly. DATA stays null when it is not set.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel;

import java.util.List;

/** The offers server's reply: STATUS 1 with the offers in DATA, any other STATUS when there are none. */
public class Bradano_GsonApp {

    int STATUS;
    List<Bradano_DataInstallApp> DATA;

    public int getSTATUS() {
        return STATUS;
    }

    public List<Bradano_DataInstallApp> getDATA() {
        return DATA;
    }
}
