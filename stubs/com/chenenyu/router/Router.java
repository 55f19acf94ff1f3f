// Stand-in for chenenyu Router (com.chenenyu:router), not served by Maven Central: written from this
// app's callers, with only the members they use. No annotation processor runs here, so the route
// table is built at the first use from the manifest's activities and their @Route annotations.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.chenenyu.router.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public class Router {

    private static Map<String, Class<?>> table;

    public static IRouter build(String path) {
        return context -> {
            Class<?> target = routes(context).get(path);
            // An unknown path opens nothing and reports nothing here. The library's router instead
            // hands a not-found status to the route's callback.
            if (target == null) {
                return;
            }
            Intent intent = new Intent(context, target);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        };
    }

    private static synchronized Map<String, Class<?>> routes(Context context) {
        if (table != null) {
            return table;
        }
        Map<String, Class<?>> routes = new HashMap<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    addRoutes(routes, activity.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return routes;
        }
        table = routes;
        return table;
    }

    private static void addRoutes(Map<String, Class<?>> routes, String className) {
        try {
            Class<?> type = Class.forName(className);
            Route route = type.getAnnotation(Route.class);
            if (route != null) {
                for (String path : route.value()) {
                    routes.put(path, type);
                }
            }
        } catch (ClassNotFoundException e) {
            // An activity the manifest names but the build does not hold has no route.
        }
    }
}
