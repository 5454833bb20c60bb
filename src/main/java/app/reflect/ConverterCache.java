/*
 * Each instance keeps its own ArrayMap and AtomicReference, and every instance shares one Glide
 * LoadPath constant.
 */
package app.reflect;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterCache {
    /**
     * Shared fallback registry with one Object-to-Object entry that uses UnitTranscoder and an
     * empty list.
     */
    public static final LoadPath DEFAULT_CACHE = new LoadPath(Object.class, Object.class,
            Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class,
            Object.class, Collections.emptyList(), new UnitTranscoder(),
            null)), null);
    /**
     * An androidx ArrayMap does no locking of its own, whereas the AtomicReference beside it gives
     * atomic get and set of a single value.
     */
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference reference = new AtomicReference();
}
