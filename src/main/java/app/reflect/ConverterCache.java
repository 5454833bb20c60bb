package app.reflect;

import androidx.collection.ArrayMap;

import app.image.DefaultConverter;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import registry.ConverterEntry;
import registry.ConverterRegistry;

public final class ConverterCache {
    /**
     * Shared fallback registry with one Object-to-Object entry that uses DefaultConverter and an
     * empty list.
     */
    public static final ConverterRegistry DEFAULT_CACHE = new ConverterRegistry(Object.class, Object.class,
            Object.class, Collections.singletonList(new ConverterEntry(Object.class, Object.class,
            Object.class, Collections.emptyList(), new DefaultConverter(),
            null)), null);
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference reference = new AtomicReference();
}
