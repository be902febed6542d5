/*
 * Defines a protobuf-lite message with a shared default instance that is registered when the class
 * loads. It carries a string label and an integer status, which getStatusCode maps onto codes 1 to
 * 5.
 */
package unnamed;

public final class AppConfig extends GeneratedMessage implements MessageLite {
    private static final AppConfig DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private String zzf = "";

    static {
        AppConfig appConfig = new AppConfig();
        DEFAULT_INSTANCE = appConfig;
        GeneratedMessage.registerDefaultInstance(AppConfig.class, appConfig);
    }

    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Protobuf-lite dispatch on the requested operation
    @Override
    public final Object dynamicMethod(int method, GeneratedMessage other) {
        // Operations arrive one-based, so step 0 is the first. Step 1, and any step above 5, falls
        // through to null.
        int step = method - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step == 2) {
            Object[] objects = {"", "", EnumVerifiers.STATUS, ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (step == 3) {
            return new AppConfig();
        }
        if (step == 4) {
            return new MessageBuilder(11, DEFAULT_INSTANCE);
        }
        if (step == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final String getLabel() {
        return this.zzf;
    }

    public final int getStatusCode() {
        // Stored values 0 to 4 map to 1 to 5; for example, a stored 3 becomes 4. Any other value,
        // such as 7, becomes 0 and is then returned as 1, the same as a stored 0.
        int i = this.zze;
        int code = 1;
        if (i != 0) {
            if (i == 1) {
                code = 2;
            } else if (i == 2) {
                code = 3;
            } else if (i == 3) {
                code = 4;
            } else {
                code = i != 4 ? 0 : 5;
            }
        }
        if (code == 0) {
            return 1;
        }
        return code;
    }
}
