// Stands in for protobuf-lite (GeneratedMessageLite, its Builder, ByteString) and the generated
// config message whose setters ConfigBuilder calls. Compile-only: the setters keep nothing.
package unnamed;

interface ProtoReadable {}
interface BuilderAccess {}
interface ConfigEntry {}
interface ConfigDetails {}

final class ByteSequence {
    static final ByteSequence EMPTY = new ByteSequence();
}

abstract class ProtoMessage {
    /**
     * Nothing is recorded here, whereas protobuf-lite keeps the instance in its per-class map of
     * default instances.
     */
    static void registerDefaultInstance(Class<?> type, ProtoMessage defaultInstance) {}

    /**
     * Always returns null, unlike protobuf-lite, which builds the message's schema from info and
     * objects.
     */
    static Object newMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        return null;
    }

    public abstract Object dynamicMethod(int method, Object arg1, Object arg2);
}

class ProtoBuilder {
    protected Object instance;
    protected boolean isBuilt;

    ProtoBuilder(Object defaultInstance) {
        this.instance = defaultInstance;
    }

    /**
     * Does nothing, so a built builder still shares its instance, unlike protobuf-lite, which
     * copies the message before the next change.
     */
    protected void copyOnWrite() {}
}

final class SettingsProtoBuilder extends ProtoBuilder {
    SettingsProtoBuilder(SettingsProto defaultInstance) {
        super(defaultInstance);
    }
}

final class ConfigMessage {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    static ConfigMessage getDefaultInstance() { return DEFAULT_INSTANCE; }

    static void R(ConfigMessage m, long v) {}
    static void l0(ConfigMessage m, long v) {}
    static void P(ConfigMessage m, long v) {}
    static void k0(ConfigMessage m, long v) {}
    static void K(ConfigMessage m, long v) {}
    static void O(ConfigMessage m, long v) {}
    static void N(ConfigMessage m, long v) {}
    static void S0(ConfigMessage m, long v) {}
    static void J(ConfigMessage m, long v) {}
    static void L0(ConfigMessage m, long v) {}
    static void P0(ConfigMessage m, long v) {}
    static void L(ConfigMessage m, long v) {}
    static void N0(ConfigMessage m, long v) {}
    static void O0(ConfigMessage m, long v) {}
    static void W(ConfigMessage m, long v) {}
    static void i0(ConfigMessage m, long v) {}
    static void X0(ConfigMessage m, long v) {}
    static void Q0(ConfigMessage m, long v) {}
    static void T0(ConfigMessage m, long v) {}
    static void G(ConfigMessage m, long v) {}
    static void W0(ConfigMessage m, long v) {}
    static void I(ConfigMessage m, long v) {}
    static void e0(ConfigMessage m, long v) {}
    static void f0(ConfigMessage m, long v) {}
    static void j0(ConfigMessage m, long v) {}
    static void I0(ConfigMessage m, long v) {}
    static void b0(ConfigMessage m, long v) {}
    static void K0(ConfigMessage m, long v) {}
    static void M0(ConfigMessage m, long v) {}
    static void J0(ConfigMessage m, long v) {}
    static void c0(ConfigMessage m, long v) {}
    static void Q(ConfigMessage m, long v) {}
    static void U(ConfigMessage m, long v) {}
    static void R0(ConfigMessage m, long v) {}
    static void V(ConfigMessage m, long v) {}
    static void d0(ConfigMessage m, long v) {}
    static void p0(ConfigMessage m, long v) {}
    static void T(ConfigMessage m, String v) {}
    static void U0(ConfigMessage m, String v) {}
    static void H(ConfigMessage m, String v) {}
    static void g0(ConfigMessage m, String v) {}
    static void m0(ConfigMessage m, String v) {}
    static void H0(ConfigMessage m, String v) {}
    static void S(ConfigMessage m, String v) {}
    static void G0(ConfigMessage m, String v) {}
    static void V0(ConfigMessage m, String v) {}
    static void n0(ConfigMessage m, String v) {}
    static void v0(ConfigMessage m, int v) {}
    static void w0(ConfigMessage m, int v) {}
    static void y0(ConfigMessage m, int v) {}
    static void x0(ConfigMessage m, int v) {}
    static void u0(ConfigMessage m, int v) {}
    static void z0(ConfigMessage m, int v) {}
    static void X(ConfigMessage m, ConfigEntry v) {}
    static void Y(ConfigMessage m, ConfigEntry v) {}
    static void a0(ConfigMessage m, ConfigDetails v) {}
    static void o0(ConfigMessage m, boolean v) {}
    static void Z(ConfigMessage m) {}
}
