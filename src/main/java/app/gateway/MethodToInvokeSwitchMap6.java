/*
 * Fills, at class load, a table mapping each protobuf MethodToInvoke ordinal to a fixed number
 * from 1 to 7, so the numbers do not depend on how the enum orders its constants at run time.
 * Slots not assigned remain 0.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class MethodToInvokeSwitchMap6 {
    /**
     * One slot per enum constant present at run time, so any ordinal indexes inside the array.
     */
    public static final int[] messageTypeSwitchMap = new int[MethodToInvoke.values().length];

    static {
        // Guarding each assignment separately means a constant missing at run time costs only its
        // own slot, left at 0, and never class initialization.
        try {
            MethodToInvokeSwitchMap6.messageTypeSwitchMap[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            MethodToInvokeSwitchMap6.messageTypeSwitchMap[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            MethodToInvokeSwitchMap6.messageTypeSwitchMap[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            MethodToInvokeSwitchMap6.messageTypeSwitchMap[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            MethodToInvokeSwitchMap6.messageTypeSwitchMap[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            MethodToInvokeSwitchMap6.messageTypeSwitchMap[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            MethodToInvokeSwitchMap6.messageTypeSwitchMap[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        }
        catch(NoSuchFieldError ignored) {
        }
    }
}
