// Stand-in for RichText's (com.zzhoujay.richtext, not served here) image click callback: the urls of all images in
// the rendered text, in document order, and the index of the tapped one.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
