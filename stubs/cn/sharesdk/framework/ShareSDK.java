// Stands in for ShareSDK: hands out share platforms (which only log).
package cn.sharesdk.framework;

public final class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
