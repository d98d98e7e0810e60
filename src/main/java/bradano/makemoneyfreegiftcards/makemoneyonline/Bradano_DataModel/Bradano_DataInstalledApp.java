/*
 * Holds one installed-app record with an id, a name and a package, the same three values as the
 * columns of the applist table in Bradano_SqlLiteDatabaseHelper, all kept as strings with plain
 * getters and setters.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel;

public class Bradano_DataInstalledApp {

    String ID;
    String APP_NAME;
    String PACKAGE;

    public Bradano_DataInstalledApp() {}

    public Bradano_DataInstalledApp(String id, String APP_NAME, String PACKAGE) {
        this.ID = id;
        this.APP_NAME = APP_NAME;
        this.PACKAGE = PACKAGE;
    }

    /**
     * Leaves ID null, so a caller that needs the id must call setID afterwards.
     */
    public Bradano_DataInstalledApp(String APP_NAME, String PACKAGE) {
        this.APP_NAME = APP_NAME;
        this.PACKAGE = PACKAGE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return APP_NAME;
    }

    public void setName(String name) {
        this.APP_NAME = name;
    }

    public String getPackage() {
        return PACKAGE;
    }

    public void setPackage(String PACKAGE) {
        this.PACKAGE = PACKAGE;
    }

}
