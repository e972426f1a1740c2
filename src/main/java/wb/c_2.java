package wb;

import java.util.HashMap;

public abstract class c_2 implements ob.c_2 {

    public final HashMap a = new HashMap<>(250);
    public final HashMap b = new HashMap<>(250);

    public static c_2 c(ib.i_2 encoding) {
        if (ib.i_2.B5.equals(encoding)) {
            return h_2.i;
        }
        if (ib.i_2.k6.equals(encoding)) {
            return j.i;
        }
        if (ib.i_2.V3.equals(encoding)) {
            return g_2.i;
        }
        if (ib.i_2.U3.equals(encoding)) {
            return e_2.i;
        }
        return null;
    }

    public final void a(int code, String name) {
        a.put(code, name);
        if (!b.containsKey(name)) {
            b.put(name, code);
        }
    }

    public final String d(int code) {
        String entry = (String) a.get(code);
        return entry != null ? entry : ".notdef";
    }

    public abstract String b();

}
