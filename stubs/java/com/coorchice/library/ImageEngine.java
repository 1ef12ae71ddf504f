// Stand-in for SuperTextView's ImageEngine (com.coorchice.library, not served by any registry):
// holds the engine the app installs and loads URL images through it for SuperTextView.
package com.coorchice.library;

import android.graphics.drawable.Drawable;

import com.coorchice.library.image_engine.Engine;

public final class ImageEngine {

    private static Engine sEngine;

    private ImageEngine() {
    }

    public interface Callback {
        void onCompleted(Drawable drawable);
    }

    public static void install(Engine engine) {
        sEngine = engine;
    }

    static void load(String url, Callback callback) {
        if (sEngine != null && url != null) {
            sEngine.load(url, callback);
        }
    }
}
