/*
 * Glide request options that center-crop the image and show the default book cover while loading
 * and on error.
 */
package utils;

import com.bumptech.glide.request.RequestOptions;
import com.kocz.kbweyhcx.sehwa.R;

public class ImageOptions {
    public static RequestOptions defaultOptions() {
        return new RequestOptions().centerCrop()
                .placeholder(R.drawable.default_book_cover)
                .error(R.drawable.default_book_cover);
    }
}
