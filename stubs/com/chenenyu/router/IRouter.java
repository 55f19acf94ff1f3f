// Stand-in for chenenyu Router (com.chenenyu.router), not served by Maven Central.
package com.chenenyu.router;

import android.content.Context;

/** A route request for one path. */
public interface IRouter {
    void go(Context context);
}
