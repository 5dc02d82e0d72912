/*
 * Protobuf-lite style message with a name, a payload and a timestamp, plus a presence bit field.
 * One shared default instance is registered at class load. dynamicMethod answers the runtime's
 * requests for initialization status, schema, new instances, builders and the default.
 */
package unnamed;

public final class SettingsProto extends ProtoMessage
        implements ProtoReadable {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private int bitField;
    private String name = "";
    private ByteSequence payload = ByteSequence.EMPTY;

    private long timestamp;

    static {
        ProtoMessage.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared DEFAULT_INSTANCE as getDefaultInstance, not a new object.
     */
    public static SettingsProto getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Codes shift down by one, so 4 gives i = 3 and a new SettingsProto; i = 0 reports byte 1
        // (initialized), 2 schema info, 4 a builder, 5 the default, and others null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", "", "", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE,
                    "", objArr);
        } else if (i == 3) {
            return new SettingsProto();
        } else {
            if (i == 4) {
                return new SettingsProtoBuilder(null);
            }
            if (i != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasTimestamp() {
        // Bit 0 of bitField records whether timestamp was set, since a zero timestamp is
        // indistinguishable otherwise.
        return (this.bitField & 1) != 0;
    }

}
