/*
 * Operating system kinds, each exposing its fixed proto number through getNumber; UNKNOWN_OS is
 * zero.
 */
package messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum OsType implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    OsType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
