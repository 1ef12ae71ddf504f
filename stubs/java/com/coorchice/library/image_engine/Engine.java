// Stand-in for SuperTextView's image engine interface (com.coorchice.library, not served by any
// registry): loads an image URL and hands the drawable to the callback.
package com.coorchice.library.image_engine;

import com.coorchice.library.ImageEngine;

public interface Engine {

    void load(String url, ImageEngine.Callback callback);
}
