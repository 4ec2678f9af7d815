/*
 * Hands out the WebSphere system dependencies, making a new instance on each call.
 */
package com.pelvovio.util;

import com.pelvovio.util.websphere.WebsphereSystemDependencies;

public class SystemDependencyFactory {
    public static SystemDependencies getSystemDependencies() {
        return new WebsphereSystemDependencies();
    }
}
