/*
 * Sets how many grid spans each photo-list position takes: an item whose DocumentInfo dataType is
 * 1 fills four spans, and every other item takes one.
 */
package app.photo;

import androidx.recyclerview.widget.GridLayoutManager;

import pro.clean.greatful.cleaner.data.bean.DocumentInfo;
import pro.clean.greatful.cleaner.ui.img.PhotoDetailsAc;

public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PhotoDetailsAc activity;

    public PhotoSpanSizeLookup(PhotoDetailsAc photoDetailsAc) {
        this.activity = photoDetailsAc;
    }

    @Override
    public final int getSpanSize(int i) {
        PhotoDetailsAc photoDetailsAc = activity;
        // Positions at or beyond the adapter's item count get one span, which keeps the data
        // lookup below in range.
        if (i >= photoDetailsAc.picturesAdapter.getItemCount()) {
            return 1;
        }
        // If the data list is empty while the position is still in range, the item fills four
        // spans.
        if (photoDetailsAc.picturesAdapter.getData().isEmpty()) {
            return 4;
        }
        return ((DocumentInfo) photoDetailsAc.picturesAdapter.getData().get(i)).dataType == 1 ? 4 : 1;
    }
}
