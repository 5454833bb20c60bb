package app.gateway;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults {
    // Default entry for a string to uint32 map.
    public static final MapEntryLite defaultEntry;

    static {
        // These defaults fill in a key or value that an encoded entry leaves out.
        MapEntryLite entry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.UINT32, 0);
        defaultEntry = entry;
    }
}
