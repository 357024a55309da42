/*
 * Installs a fresh AdProxyImpl as the ad proxy of the ADManager singleton.
 */
package app.ad.provider;

import com.garleria.base.ADManager;

public class AdRegistrar {
    public static void register() {
        ADManager.getInstance().registerADProxy(new AdProxyImpl());
    }
}
