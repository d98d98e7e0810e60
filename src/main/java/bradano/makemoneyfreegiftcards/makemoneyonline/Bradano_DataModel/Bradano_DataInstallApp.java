/*
 * Holds one install offer as String fields with plain getters and setters. Every value, points
 * included, is text, so adding points up needs parsing first. No field has an initial value, so an
 * offer that lacks one makes its getter return null.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel;

/** An install offer, as the offers server sends it. */
public class Bradano_DataInstallApp {

    String appId;
    String appName;
    String appDesc;
    /**
     * The value Glide loads into the row icon in the install-offer adapter.
     */
    String appLogo;
    String appPoint;
    String packageName;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppPoint() {
        return appPoint;
    }

    public void setAppPoint(String appPoint) {
        this.appPoint = appPoint;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
