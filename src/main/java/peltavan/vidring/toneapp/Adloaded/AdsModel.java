package peltavan.vidring.toneapp.Adloaded;

/**
 * One promoted app: its name, the icon Glide loads and the package its Play Store page opens.
 */
public class AdsModel {
    private String appName;
    private String appIcon;
    private String appPackageName;

    public AdsModel(String appName, String appIcon, String appPackageName) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.appPackageName = appPackageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppPackageName() {
        return appPackageName;
    }
}
