/*
 * Builder for ConfigMessage that starts from the shared default instance. It offers one chained
 * setter per field, and each setter forwards its value to the static ConfigMessage method of the
 * same name. Every setter first runs the same copy-on-write guard, so a builder used after
 * building detaches its working instance before changing it. Values are passed as given: long,
 * int, boolean, String, ConfigEntry or ConfigDetails.
 */
package unnamed;

public final class ConfigBuilder extends ProtoBuilder
        implements ProtoReadable {
    /**
     * Working instance begins as ConfigMessage's default; every field reads as that default until
     * a setter runs.
     */
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    /**
     * The BuilderAccess argument is not read, so this acts exactly like the no-argument
     * constructor.
     */
    public ConfigBuilder(BuilderAccess access) {
        super(ConfigMessage.getDefaultInstance());
    }

    /**
     * Once isBuilt is set, copyOnWrite runs before the first change and the flag is cleared, so
     * later setters skip the copy. This is the protobuf-lite builder pattern; removing the guard
     * would let edits reach an instance already handed out.
     */
    public final ConfigBuilder setR(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.R((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Writes a long through ConfigMessage.l0; returns this for chaining.
     */
    public final ConfigBuilder setl0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.l0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Same guard, then a long to ConfigMessage.P.
     */
    public final ConfigBuilder setP(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.P((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Stores a long via ConfigMessage.k0 after the copy guard.
     */
    public final ConfigBuilder setk0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.k0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long value to ConfigMessage.K; the builder itself is returned.
     */
    public final ConfigBuilder setK(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.K((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Passes the String unchanged to ConfigMessage.T, which alone decides how a null is handled.
     */
    public final ConfigBuilder setT(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.T((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long through ConfigMessage.O after the isBuilt check.
     */
    public final ConfigBuilder setO(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.O((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * String to ConfigMessage.U0, with no checks on the value here.
     */
    public final ConfigBuilder setU0(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.U0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long value forwarded to ConfigMessage.N.
     */
    public final ConfigBuilder setN(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.N((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long via ConfigMessage.S0; chaining continues on the same builder.
     */
    public final ConfigBuilder setS0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.S0((ConfigMessage) this.instance, value);
        return this;
    }

    @Deprecated
    public final ConfigBuilder setJ(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.J((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long to ConfigMessage.L0, a separate method from ConfigMessage.l0 used by setl0.
     */
    public final ConfigBuilder setL0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.L0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long stored via ConfigMessage.P0.
     */
    public final ConfigBuilder setP0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.P0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long through ConfigMessage.L, after the copy guard.
     */
    public final ConfigBuilder setL(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.L((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long to ConfigMessage.N0.
     */
    public final ConfigBuilder setN0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.N0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long via ConfigMessage.O0; returns this.
     */
    public final ConfigBuilder setO0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.O0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long forwarded to ConfigMessage.W.
     */
    public final ConfigBuilder setW(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.W((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long through ConfigMessage.i0 after the isBuilt check.
     */
    public final ConfigBuilder seti0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.i0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Takes a ConfigEntry object instead of a scalar and passes it to ConfigMessage.X.
     */
    public final ConfigBuilder setX(ConfigEntry value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.X((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long to ConfigMessage.X0.
     */
    public final ConfigBuilder setX0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.X0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long stored via ConfigMessage.Q0.
     */
    public final ConfigBuilder setQ0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.Q0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long through ConfigMessage.T0.
     */
    public final ConfigBuilder setT0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.T0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long value forwarded to ConfigMessage.G.
     */
    public final ConfigBuilder setG(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.G((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long via ConfigMessage.W0, unrelated to setw0, which takes an int.
     */
    public final ConfigBuilder setW0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.W0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long to ConfigMessage.I.
     */
    public final ConfigBuilder setI(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.I((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Takes a ConfigDetails object and forwards it to ConfigMessage.a0.
     */
    public final ConfigBuilder seta0(ConfigDetails value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.a0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * String passed as is to ConfigMessage.H.
     */
    public final ConfigBuilder setH(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.H((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * A second ConfigEntry setter, writing through ConfigMessage.Y rather than X.
     */
    public final ConfigBuilder setY(ConfigEntry value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.Y((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * First of six int setters; the value goes to ConfigMessage.v0 with no range check here.
     */
    public final ConfigBuilder setv0(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.v0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Int to ConfigMessage.z0.
     */
    public final ConfigBuilder setz0(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.z0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Int via ConfigMessage.w0.
     */
    public final ConfigBuilder setw0(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.w0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Int through ConfigMessage.y0.
     */
    public final ConfigBuilder sety0(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.y0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Int forwarded to ConfigMessage.x0.
     */
    public final ConfigBuilder setx0(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.x0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Last int setter, calling ConfigMessage.u0.
     */
    public final ConfigBuilder setu0(int value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.u0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Takes no value: ConfigMessage.Z acts on the working instance alone, after the same copy
     * guard.
     */
    public final ConfigBuilder setZ() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.Z((ConfigMessage) this.instance);
        return this;
    }

    /**
     * Long to ConfigMessage.e0.
     */
    public final ConfigBuilder sete0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.e0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * String through ConfigMessage.g0.
     */
    public final ConfigBuilder setg0(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.g0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long via ConfigMessage.f0.
     */
    public final ConfigBuilder setf0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.f0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long forwarded to ConfigMessage.j0.
     */
    public final ConfigBuilder setj0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.j0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * String to ConfigMessage.m0.
     */
    public final ConfigBuilder setm0(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.m0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * String via ConfigMessage.H0, a separate method from ConfigMessage.H used by setH.
     */
    public final ConfigBuilder setH0(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.H0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * String passed to ConfigMessage.S.
     */
    public final ConfigBuilder setS(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.S((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long through ConfigMessage.I0.
     */
    public final ConfigBuilder setI0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.I0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long to ConfigMessage.b0.
     */
    public final ConfigBuilder setb0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.b0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long via ConfigMessage.K0.
     */
    public final ConfigBuilder setK0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.K0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long forwarded to ConfigMessage.M0.
     */
    public final ConfigBuilder setM0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.M0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long to ConfigMessage.J0; unlike setJ it carries no deprecation.
     */
    public final ConfigBuilder setJ0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.J0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * String through ConfigMessage.G0.
     */
    public final ConfigBuilder setG0(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.G0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * String to ConfigMessage.V0.
     */
    public final ConfigBuilder setV0(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.V0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long via ConfigMessage.c0.
     */
    public final ConfigBuilder setc0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.c0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long forwarded to ConfigMessage.Q.
     */
    public final ConfigBuilder setQ(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.Q((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long to ConfigMessage.U.
     */
    public final ConfigBuilder setU(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.U((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long through ConfigMessage.R0.
     */
    public final ConfigBuilder setR0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.R0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long via ConfigMessage.V.
     */
    public final ConfigBuilder setV(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.V((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * The only boolean setter; the flag goes to ConfigMessage.o0.
     */
    public final ConfigBuilder seto0(boolean value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.o0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * String to ConfigMessage.n0.
     */
    public final ConfigBuilder setn0(String value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.n0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long through ConfigMessage.d0.
     */
    public final ConfigBuilder setd0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.d0((ConfigMessage) this.instance, value);
        return this;
    }

    /**
     * Long via ConfigMessage.p0, the last setter; like every other one it returns this.
     */
    public final ConfigBuilder setp0(long value) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        ConfigMessage.p0((ConfigMessage) this.instance, value);
        return this;
    }
}
