// Stand-in for Permissions4M (com.joker.api, not served by any registry):
// the proxy that a host class (Host$$PermissionsProxy) implements to receive the results.
package com.joker.api.wrapper;

import android.content.Intent;

public interface AnnotationWrapper {

    interface PermissionsProxy<T> {
        /** True when the host shows its own rationale and requests again itself. */
        boolean customRationale(T object, int code);

        void granted(T object, int code);

        void denied(T object, int code);

        void rationale(T object, int code);

        /** Hands over the settings page intent after a forced request was refused for good. */
        void intent(T object, int code, Intent intent);

        void startSyncRequestPermissionsMethod(T object);
    }
}
