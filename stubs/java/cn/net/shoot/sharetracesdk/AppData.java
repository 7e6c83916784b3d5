package cn.net.shoot.sharetracesdk;

/**
 * Stand-in for the ShareTrace SDK's attribution data (not served by Maven Central): the query of
 * the link that opened the app, and its channel parameter.
 */
public class AppData {

    private final String paramsData;
    private final String channel;

    public AppData(String paramsData, String channel) {
        this.paramsData = paramsData;
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "AppData{paramsData='" + paramsData + "', channel='" + channel + "'}";
    }
}
