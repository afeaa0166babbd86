/*
 * Stand-in for Google Play services' fused location provider, as play-services-location's
 * LocationServices hands it out: the real client needs the Play services app, which this machine
 * can't have (it fails at once without it). The stand-in's client answers the last location as the
 * fused provider does from the device's own location providers (LocationManager): the newest fix
 * any enabled provider knows, or null when none is known. Only getFusedLocationProviderClient and
 * the client's getLastLocation(), the calls the app makes, are served.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (client, method, args) -> {
                    if (method.getName().equals("getLastLocation") && (args == null || args.length == 0)) {
                        Location newest = null;
                        for (String provider : manager.getProviders(true)) {
                            Location fix = manager.getLastKnownLocation(provider);
                            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
                        }
                        return Tasks.forResult(newest);
                    }
                    if (method.getName().equals("toString")) return "FusedLocationProviderClient stand-in";
                    if (method.getName().equals("hashCode")) return System.identityHashCode(client);
                    if (method.getName().equals("equals")) return client == args[0];
                    throw new UnsupportedOperationException(method.getName() + " is not served by the stand-in");
                });
    }
}
